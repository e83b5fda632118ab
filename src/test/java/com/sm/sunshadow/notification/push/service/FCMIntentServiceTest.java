/*
 * Checks that a push handed to FCMIntentService becomes a notification that shows the message's
 * title and body and opens SplashActivity. It also checks that a data-only message, or any message
 * that arrives once ads are removed, posts nothing. Each push builds a new service and gives it
 * the message as its start intent, and the messaging service passes those extras on as the
 * RemoteMessage.
 */
package com.sm.sunshadow.notification.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMIntentServiceTest {
    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses flags 0 and startId 1 on a newly created service, so each call acts as a first start
     * and no earlier instance is involved.
     */
    private static void push(Intent message) {
        Robolectric.buildService(FCMIntentService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void pushBecomesANotificationThatOpensTheSplash() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        push(new Intent().putExtra("title", "Eclipse").putExtra("body", "Look up at noon"));

        // The manager held no notifications before this push, so index 0 is the one the push
        // posted.
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Eclipse", shadowOf(notification).getContentTitle().toString());
        assertEquals("Look up at noon", shadowOf(notification).getContentText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A data-only message, or any message once ads are removed, posts nothing.
        notifications.cancelAll();
        push(new Intent().putExtra("campaign", "spring"));
        // The flag is set only after the data-only push, so that push is checked while ads are
        // still on. The single empty check at the end covers both pushes.
        AppPref.getInstance(app).setValue(AppPref.REMOVE_ADS_KEY, true);
        push(new Intent().putExtra("title", "Eclipse").putExtra("body", "Look up at noon"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
