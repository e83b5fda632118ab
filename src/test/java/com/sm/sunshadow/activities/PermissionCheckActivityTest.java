/*
 * Drives PermissionCheckActivity under Robolectric through each of its exits: asking for location
 * and opening main once it is granted, a denial leading to the rationale and then app settings, no
 * network showing the internet dialog, and GPS off showing the location dialog. Each test first
 * calls FreshProcess.begin(), then sets GPS, connectivity and granted permissions on the shadows
 * before building the activity, because setup already reads them. Started screens are read through
 * SplashActivityTest.nextStarted, which returns the next started activity's class name or null.
 */
package com.sm.sunshadow.activities;

import static com.sm.sunshadow.activities.SplashActivityTest.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckActivityTest {
    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
    }

    /**
     * Order matters: assertArrayEquals compares this element by element with the requested
     * permissions, and the same array is passed back into onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Tests grant permissions on this application's shadow and configure the shadows of its system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the GPS provider is toggled on the shadow LocationManager; tests call this before the
     * activity is built.
     */
    private void setGps(boolean on) {
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * The looper is idled after the click so anything the click posts to the main looper has run
     * before the test looks.
     */
    private static void tapEnable(PermissionCheckActivity activity) {
        activity.btnEnable.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void asksForLocationAndOpensMainOnceGranted() {
        setGps(true);
        // With GPS on but no permission granted, setup starts nothing, so the gate waits for the
        // tap.
        PermissionCheckActivity gate = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        assertNull(nextStarted(gate));

        tapEnable(gate);
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        // 222 is the code the activity uses for the location permission request; the denial test
        // sees it reused for app settings.
        assertEquals(222, request.requestCode);
        assertArrayEquals(LOCATION, request.requestedPermissions);

        // The grant goes on the shadow application before the result is delivered, so a permission
        // recheck inside the callback sees both granted.
        shadowOf(app).grantPermissions(LOCATION);
        gate.onRequestPermissionsResult(222, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), nextStarted(gate));

        // With everything already in place the gate lets the user straight through.
        PermissionCheckActivity again = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void denialShowsTheRationaleWhichLeadsToAppSettings() {
        setGps(true);
        PermissionCheckActivity gate = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        tapEnable(gate);
        // A single denied entry out of the two is enough to show the rationale instead of opening
        // main.
        gate.onRequestPermissionsResult(222, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.location_permission_aceess), ((TextView) rationale.findViewById(R.id.tvMessage)).getText().toString());
        TextView positive = rationale.findViewById(R.id.btnPositive);
        assertEquals(app.getString(R.string.skip_action), positive.getText().toString());

        // No rationale left to show: only the app's settings can grant it now.
        positive.performClick();
        // The app settings screen is started for a result under 222, the same code as the
        // permission request.
        ShadowActivity.IntentForResult settings = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(222, settings.requestCode);
    }

    @Test
    public void noNetworkShowsTheInternetDialog() {
        // A null active network counts as offline, even though permissions and GPS below are all
        // in place.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(LOCATION);
        setGps(true);
        PermissionCheckActivity gate = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        // Setup alone shows the dialog with ivClose; the tap below still neither starts a screen
        // nor asks for a permission.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        ShadowDialog.getLatestDialog().dismiss();

        tapEnable(gate);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));
        assertNull(nextStarted(gate));
        assertNull(shadowOf(gate).getLastRequestedPermission());
    }

    @Test
    public void gpsOffShowsTheLocationDialogAndSettingsLeadToMain() {
        shadowOf(app).grantPermissions(LOCATION);
        setGps(false);
        PermissionCheckActivity gate = Robolectric.buildActivity(PermissionCheckActivity.class).setup().get();
        // With GPS off and permissions granted, launch shows no dialog; only the enable tap brings
        // up the location dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Cancel closes the dialog and opens nothing; a second tap asks again.
        tapEnable(gate);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnCancel).performClick();
        assertFalse(confirm.isShowing());
        assertNull(nextStarted(gate));

        tapEnable(gate);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(gate).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // 111 is the request code for the location source settings screen, kept apart from the
        // permission code 222.
        assertEquals(111, settings.requestCode);

        // The shadow GPS is still off here, yet delivering RESULT_OK for code 111 is enough for
        // the activity to open main.
        shadowOf(gate).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), nextStarted(gate));
    }
}
