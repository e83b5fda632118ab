package com.common.module.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.common.module.R;
import com.common.module.model.AdsOfThisCategory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Shared UI helpers for an advertising panel: they put an app name and icon into views, read the
 * cached ad file from the app data directory, record the screen size, and show a confirmation
 * dialog before leaving for the store. setWindowDimensions fills the static screen fields that the
 * dialog later uses for its width, so it must run first.
 */
public class CommonUtils {

    /*
     **************************** Load Image From Path *******************************************/
    public static void loadImageFromPath(ImageView ivAdvertiseAppIcon, String strAppIcon, String strAppName, TextView tvAdvertiseAppName, Activity activity) {
        // Both views are needed; if either is null, nothing is set, not even the name.
        if (tvAdvertiseAppName != null && ivAdvertiseAppIcon != null) {
            tvAdvertiseAppName.setText(strAppName);
            try {
                // The 0.2 thumbnail request shows a version at a fifth of full size while the full
                // icon loads; exceptions thrown while starting the request are printed and
                // ignored.
                Glide.with(activity).load(strAppIcon).thumbnail(0.2f).into(ivAdvertiseAppIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    static String AD_FILE_NAME = "adDataFile";

    /*
     **************************** Read Data From File *******************************************/
    public static String readeDataFromFile(Context context) {
        String filedata = "";
        File file;
        try {
            // Uses the same file name as FileUtils, so this reads what
            // writeJsonFileToStoreAdResponse stored there.
            file = new File(context.getApplicationInfo().dataDir + "/" + AD_FILE_NAME);
            FileInputStream is = new FileInputStream(file);
            // The buffer is sized from available(), and the bytes are decoded with the platform
            // default charset.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Reached only after an IOException, including a missing file, so callers get an empty
        // string rather than null.
        return filedata;
    }

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /*
     **************************** Set Window Dimension *******************************************/
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void setWindowDimensions(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) {
            return;
        }
        Display display = mWindowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Kept in static fields so later code can read them without a Context; both stay 0 until
        // this method runs.
        SCREEN_WIDTH = size.x;
        SCREEN_HEIGHT = size.y;
    }

    /*
     **************************** Show navigate to Playstore Dialog *******************************************/
    public static void showNavigateToPlaystoreDialog(Activity activity, AdsOfThisCategory category, View.OnClickListener mClickListener) {
        WindowManager.LayoutParams lWindowParams;
        final Dialog dialogNavigateToPlaystore = new Dialog(activity);
        dialogNavigateToPlaystore.setContentView(R.layout.dialog_navigate_playstore);
        lWindowParams = new WindowManager.LayoutParams();
        Window lWindow = dialogNavigateToPlaystore.getWindow();
        if (lWindow != null) {
            lWindowParams.copyFrom(lWindow.getAttributes());
            lWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Replaces the MATCH_PARENT width set above with nine tenths of the recorded screen
            // width, e.g. 1080 - 1080 / 10 = 972; while SCREEN_WIDTH is still 0 the result is 0.
            lWindowParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10;
            lWindow.setAttributes(lWindowParams);
        }
        AppCompatImageView ivAdvAppLogo = dialogNavigateToPlaystore.findViewById(R.id.ivAdvAppLogo);
        AppCompatTextView tvAdvAppName = dialogNavigateToPlaystore.findViewById(R.id.tvAdvAppName);
        TextView tvAdvDescription = dialogNavigateToPlaystore.findViewById(R.id.tvAdvDescription);
        TextView tvYes = dialogNavigateToPlaystore.findViewById(R.id.tvYes);
        TextView tvNo = dialogNavigateToPlaystore.findViewById(R.id.tvNo);
        // Puts the app name into tvAdvAppName and loads the logo into ivAdvAppLogo through the
        // helper in FileUtils.
        FileUtils.loadImageFromPath(ivAdvAppLogo, category.getAppLogo(), category.getAppName(), tvAdvAppName, activity);
        tvAdvDescription.setText(activity.getResources().getString(R.string.are_you_sure_you_want_to_open).concat(category.getAppName()).concat(activity.getResources().getString(R.string.in_playstore)));
        // Yes dismisses the dialog and then forwards the click to the caller's listener; No only
        // dismisses it.
        tvYes.setOnClickListener(v -> {
            dialogNavigateToPlaystore.dismiss();
            mClickListener.onClick(v);
        });
        tvNo.setOnClickListener(v -> {
            dialogNavigateToPlaystore.dismiss();
        });
        // Touches outside the dialog do not close it, so it ends through Yes, No, or the back key.
        dialogNavigateToPlaystore.setCanceledOnTouchOutside(false);
        dialogNavigateToPlaystore.show();
    }
}
