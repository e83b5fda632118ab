/*
 * Shows the rate-app and ad-free offer dialogs. Both are built from their own layout by one shared
 * helper that wires a positive and a negative button.
 */
package com.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.module.R;

public class Utils {

    public static void showRateAppDialog(Activity activity, View.OnClickListener onRate) {
        showDialog(activity, R.layout.dialog_rate_app, onRate);
    }

    public static void showDialogBuyAdFree(Activity activity, View.OnClickListener onBuy) {
        showDialog(activity, R.layout.dialog_buy_ad_free, onBuy);
    }

    // The positive button closes the dialog and runs the listener; the negative one only closes it
    private static void showDialog(Activity activity, int layoutId, View.OnClickListener onPositive) {
        // Each call builds a new dialog. Dialogs can be cancelled by default, so the back key also
        // closes this one without running the listener.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        // Both layouts must contain views with the ids btnPositive and btnNegative.
        dialog.findViewById(R.id.btnPositive).setOnClickListener(v -> {
            dialog.dismiss();
            onPositive.onClick(v);
        });
        dialog.findViewById(R.id.btnNegative).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
