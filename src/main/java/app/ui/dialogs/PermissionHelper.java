/*
 * Checks, requests and explains runtime permissions. The checks loop over every permission given
 * and use AndroidX compatibility calls. The explanation dialog is tracked in one static field, so
 * dismissDialog can close it from elsewhere.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sm.sunshadow.R;

public class PermissionHelper {
    /**
     * Only the most recent dialog is remembered. An earlier dialog that is still open is no longer
     * reachable through dismissDialog.
     */
    private static Dialog lastDialog;

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Fails on the first permission not granted. An empty array passes.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // True if any single permission needs an explanation.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    public static void showPermissionDialog(Activity activity, String message, String positiveAction, View.OnClickListener onPositive, View.OnClickListener onNegative) {
        Dialog dialog = new Dialog(activity);
        // Replaces any earlier reference before the dialog is shown.
        lastDialog = dialog;
        dialog.setContentView(R.layout.dialog_permission);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        TextView btnPositive = dialog.findViewById(R.id.btnPositive);
        btnPositive.setText(positiveAction);
        btnPositive.setOnClickListener(v -> {
            // Both buttons close the dialog before running their listener, so neither listener may
            // be null.
            dialog.dismiss();
            onPositive.onClick(v);
        });
        dialog.findViewById(R.id.btnNegative).setOnClickListener(v -> {
            dialog.dismiss();
            onNegative.onClick(v);
        });
        dialog.show();
    }

    // Closes the dialog shown last, if it is still open
    public static void dismissDialog() {
        if (lastDialog != null && lastDialog.isShowing()) lastDialog.dismiss();
        // Cleared even when the dialog had already been closed, so a second call does nothing.
        lastDialog = null;
    }
}
