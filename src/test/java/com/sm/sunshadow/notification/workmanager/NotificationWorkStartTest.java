/*
 * Checks that one run of NotificationWorkStart enqueues unique periodic work named after
 * NotificationWorkManager, repeating every 12 hours and needing a connected network. It also
 * checks that this work posts the app-name notification that opens SplashActivity, and that a
 * second start leaves the same work id in place. setUp clears WorkManager's and App Startup's
 * static instances by reflection so that Host.start() builds them for this test's application. The
 * work runs on WorkManager's threads, so the assertions poll through SplashActivityTest.waitFor
 * instead of reading once.
 */
package com.sm.sunshadow.notification.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.startup.AppInitializer;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.activities.SplashActivity;
import com.sm.sunshadow.activities.SplashActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkStartTest {
    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        // WorkManager and the start-up provider are process singletons too: let Host.start() build them anew.
        WorkManagerImpl.setDelegate(null);
        // These are private library fields looked up by name, so if one is renamed,
        // getDeclaredField throws NoSuchFieldException and every test here fails in setUp.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Without this, an AppInitializer cached by an earlier test in the same JVM would be
        // reused instead of being created for the new application.
        instance = AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }


    @Test
    public void schedulesTheTwelveHourNotificationWhichOpensTheSplash() throws Exception {
        Application app = Host.start();
        // The device's network is up and validated, as the schedule's network constraint asks.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        WorkManager workManager = WorkManager.getInstance(app);
        workManager.enqueue(OneTimeWorkRequest.from(NotificationWorkStart.class));

        String name = NotificationWorkManager.class.getName();
        // The unique work exists only after the start worker has run, so this waits until the
        // lookup by name returns at least one entry.
        SplashActivityTest.waitFor(() -> !workInfos(workManager, name).isEmpty());
        String id = workInfos(workManager, name).get(0).getId().toString();
        // Runs the DAO query on a common-pool thread and waits for the result, which keeps the
        // Room query off the test's main thread.
        WorkSpec spec = CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        // intervalDuration is in milliseconds: 12 hours is 43,200,000.
        assertEquals(TimeUnit.HOURS.toMillis(12), spec.intervalDuration);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Waits for the periodic work's first run to post its notification.
        SplashActivityTest.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(app.getString(R.string.notification_description), shadowOf(notification).getContentText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Running the start again keeps the existing schedule.
        workManager.enqueue(OneTimeWorkRequest.from(NotificationWorkStart.class));
        // The worker's class name is one of its tags, so this waits until both start requests, the
        // first and this one, have SUCCEEDED before the schedule is compared.
        SplashActivityTest.waitFor(() -> done(workManager.getWorkInfosByTag(NotificationWorkStart.class.getName()))
                .stream().allMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED));
        // An unchanged id shows that the second start left the first periodic request in place and
        // did not replace it.
        assertEquals(id, workInfos(workManager, name).get(0).getId().toString());
    }

    private static List<WorkInfo> workInfos(WorkManager workManager, String name) {
        return done(workManager.getWorkInfosForUniqueWork(name));
    }

    /**
     * Blocks until the future finishes and turns any failure, including interruption, into an
     * AssertionError, so the lambdas given to waitFor need no checked exceptions.
     */
    private static List<WorkInfo> done(ListenableFuture<List<WorkInfo>> infos) {
        try {
            return infos.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
