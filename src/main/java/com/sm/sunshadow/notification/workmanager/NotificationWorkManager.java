/*
 * Runs as a periodic worker and posts one fixed notification. The title is the app name string,
 * the body is the notification description string, and the tap intent comes from
 * AppUtils.getSplashIntent. It posts nothing while REMOVE_ADS_KEY is true and reports success
 * either way.
 */
package com.sm.sunshadow.notification.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.R;
import com.sm.sunshadow.application.BaseApplication;

import app.ui.dialogs.AppUtils;

public class NotificationWorkManager extends Worker {

    Context context;
    String channelId = null;

    public NotificationWorkManager(Context ctx, WorkerParameters params) {
        super(ctx, params);
    }

    @Override
    public Result doWork() {

        context = getApplicationContext();
        channelId = context.getPackageName().concat("ANDROID");
        Intent intent = AppUtils.getSplashIntent(context);

        String templateTitle = context.getResources().getString(R.string.app_name);
        String templateMessage = context.getResources().getString(R.string.notification_description);

        if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false))
            AppUtils.showNotification(context, channelId, ((BaseApplication) getApplicationContext()).generateUniqueId(), templateTitle, templateMessage, intent);

        return Result.success();
    }

}
