/*
 * Gate screen that must be passed before MainActivity opens: it requires a network connection,
 * both location permissions and enabled GPS. On creation it checks silently and moves on at once
 * if everything is already in place. The enable button runs the same checks but actively asks for
 * whatever is missing. Results return under request code 222 (permission prompts and the app
 * settings screen) and 111 (location settings). The 222 path re-enters checkPermissions, while 111
 * with an OK result launches MainActivity directly. The network is tested only until it is first
 * seen connected, which networkSeen records.
 */
package com.sm.sunshadow.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sm.sunshadow.R;

import lib.app.common.interfaces.Presenter;
import app.ui.dialogs.AppDialogs;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckActivity extends BaseActivity {

    @BindView(R.id.tvPermissionText)
    AppCompatTextView tvPermissionText;
    @BindView(R.id.btnEnable)
    Button btnEnable;
    /**
     * Set only by checkPermissionsQuietly; once true, every later check skips the network test.
     */
    boolean networkSeen = false;

    /**
     * Requested together, and passed again by showRationale after a denial.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_permission_check;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @OnClick(R.id.btnEnable)
    public void onViewClicked() {
        checkPermissions();
    }


    private void init() {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Amplitude 0.2 and frequency 20 give a fast-decaying wobble; getInterpolation shows the
        // resulting values.
        BounceInterpolator interpolator = new BounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnEnable.startAnimation(myAnim);
        // Runs after the animation starts. If network, permissions and GPS are already in place,
        // MainActivity is launched straight from onCreate with no user input.
        checkPermissionsQuietly();
    }


    /**
     * Checks network (until first seen), then permissions, then GPS, and each failure asks the
     * user for only that one thing. This method reads networkSeen but never sets it, so without a
     * successful quiet check the network is retested on every call.
     */
    private void checkPermissions() {
        if (networkSeen) {
            if (PermissionHelper.hasPermissions(this, permissions)) {
                if (AppUtils.isGpsEnabled(this)) {
                    launchActivity(new Intent(this, MainActivity.class));
                } else {
                    AppDialogs.showLocationConfirmationDialog(this, view -> AppUtils.requestLocationSettings(PermissionCheckActivity.this, 111));
                }
            } else {
                PermissionHelper.requestPermissions(this,
                        permissions,
                        222);
            }
        } else {
            if (AppUtils.isNetworkConnected(this)) {
                if (PermissionHelper.hasPermissions(this, permissions)) {
                    if (AppUtils.isGpsEnabled(this)) {
                        launchActivity(new Intent(this, MainActivity.class));
                    } else {
                        AppDialogs.showLocationConfirmationDialog(this, view -> AppUtils.requestLocationSettings(PermissionCheckActivity.this, 111));
                    }
                } else {
                    PermissionHelper.requestPermissions(this,
                            permissions,
                            222);
                }
            } else {
                AppDialogs.showInternetConnectionDialog(this);
            }
        }

    }

    /**
     * Follows the same order as checkPermissions but acts only when it can proceed. Missing
     * permissions or GPS produce no prompt, though a missing network still shows a dialog.
     */
    private void checkPermissionsQuietly() {
        if (networkSeen) {
            if (PermissionHelper.hasPermissions(this, permissions)) {
                if (AppUtils.isGpsEnabled(this)) {
                    launchActivity(new Intent(this, MainActivity.class));
                }
            }

        } else {
            if (AppUtils.isNetworkConnected(this)) {
                // Always true here, since the enclosing test just passed.
                networkSeen = AppUtils.isNetworkConnected(this);
                if (PermissionHelper.hasPermissions(this, permissions)) {
                    if (AppUtils.isGpsEnabled(this)) {
                        launchActivity(new Intent(this, MainActivity.class));
                    }
                }

            } else {
                AppDialogs.showInternetConnectionDialog(this);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The app settings screen opened with 222 always returns a cancelled result.
        if (resultCode == Activity.RESULT_OK || requestCode == 222) {
            switch (requestCode) {
                // An OK result from location settings launches MainActivity without rechecking GPS
                // or permissions.
                case 111:
                    launchActivity(new Intent(this, MainActivity.class));
                    break;

                case 222:
                    // If GPS is still off nothing happens, and the user has to press the button
                    // again.
                    if (AppUtils.isGpsEnabled(this)) {
                        checkPermissions();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults and permissions are parallel arrays, so index i pairs each result with its
        // permission.
        List<String> grantedPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            }
        }
        switch (requestCode) {
            case 222:

                // An empty result array also matches an empty list, so the length check below
                // keeps an interrupted request from restarting the flow.
                if (grantedPermissions.size() == grantResults.length) {
                    if (grantResults.length > 0) {
                        checkPermissions();
                    }
                } else {
                    // Any single denial shows the rationale for the full permission set, not only
                    // the denied entries.
                    showRationale(requestCode,
                            getString(R.string.location_permission_aceess),
                            getString(R.string.skip_action), this.permissions);
                }

                break;

        }
    }

    private void showRationale(final int reqCode, String dialogMsg,
                               String positiveAction,
                               final String[] permissions) {
        PermissionHelper.dismissDialog();
        // The settings route reuses reqCode, so returning from settings reaches the 222 case of
        // onActivityResult. The negative action does nothing and leaves the user on this screen.
        PermissionHelper.showPermissionDialog(this, dialogMsg,
                positiveAction,
                v -> {
                    // Without a rationale to show the user can only grant the permission from the app settings
                    if (!PermissionHelper.shouldShowRationale(this, permissions))
                        AppUtils.openAppSettings(this, reqCode);
                    else
                        PermissionHelper.requestPermissions(this, permissions, reqCode);

                },
                v -> {});
    }

    static class BounceInterpolator implements Interpolator {
        private double amplitude = 1;
        private double frequency = 10;

        BounceInterpolator(double amplitude, double frequency) {
            this.amplitude = amplitude;
            this.frequency = frequency;
        }

        // Damped oscillation around 1 for the bounce effect
        @Override
        public float getInterpolation(float time) {
            // With amplitude 0.2 and frequency 20: t=0 gives 0; t=0.1 gives 1 + 0.61·0.42 ≈ 1.25,
            // an overshoot; t=1 gives about 0.997, so the animation settles at its end value.
            return (float) (-1 * Math.pow(Math.E, -time / amplitude) *
                    Math.cos(frequency * time) + 1);
        }
    }
}
