/*
 * Turns each incoming Firebase push message that has a notification payload into a local
 * notification. onMessageReceived first sets the channel id and a new notification id in fields.
 * sendOtherNotification then reads those fields along with the title and body. Tapping opens
 * SplashActivity unless BaseApplication.enabled reads false. Nothing is posted while the
 * REMOVE_ADS_KEY preference is true.
 */
package com.sm.sunshadow.notification.push.service;

import android.content.Intent;

import com.common.module.storage.AppPref;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sm.sunshadow.activities.SplashActivity;
import com.sm.sunshadow.application.BaseApplication;

import app.ui.dialogs.AppUtils;

import java.util.Date;
import java.util.Random;

public class FCMIntentService extends FirebaseMessagingService {

    public int NOTIFICATION_ID = 0;
    String channelId = null;

    private void sendOtherNotification(RemoteMessage remoteMessage) {

        if (remoteMessage.getNotification() == null)
            return;

        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();

        boolean enabled = true;
        Intent intent = null;
        try {
            // Reading this static can fail with class-initialisation errors; those are caught and
            // logged, and enabled stays true.
            enabled = BaseApplication.enabled;
        } catch (ExceptionInInitializerError | Exception | NoClassDefFoundError e) {
            e.printStackTrace();
        }

        if (enabled)
            intent = new Intent(getApplicationContext(), SplashActivity.class);

        if (intent == null)
            intent = new Intent();

        if (!AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false))
            AppUtils.showNotification(this, channelId, NOTIFICATION_ID, title, message, intent);

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null)
            return;

        channelId = getPackageName().concat("PUSH");

        try {
            // Seconds since the epoch, wrapped into int range, so messages in different seconds
            // get different ids; for example 5,000,500 ms gives 5,000.
            NOTIFICATION_ID = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        } catch (Exception e) {
            e.printStackTrace();
            // Fallback ids fall between 10 and 9008 inclusive.
            NOTIFICATION_ID = new Random().nextInt(8999) + 10;
        }

        sendOtherNotification(remoteMessage);

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
