/*
 * Runs TimerJobService the way JobScheduler would, against a Tokyo row with a sunrise reminder and
 * an Oslo row with none. It checks that the reminder fires only in its due minute: as a
 * notification when AnnouncerService is not running, or through the running announcer as speech
 * and the alarm screen. It also checks that a deferred run catches a skipped minute exactly once,
 * and that a second alarm sound releases the first. Due times are set from the real clock and the
 * calculated sunrise, and every run also checks that the job stays scheduled one minute out.
 */
package com.sm.sunshadow.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.activities.AlaramScreenActivity;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.common.lib.sun.GeoPoint;
import app.common.lib.sun.SunTimeCalculator;

/** TimerJobService, run as JobScheduler runs it, checks each saved place for a reminder due this minute. */
@RunWith(RobolectricTestRunner.class)
public class TimerJobServiceTest {
    private Application app;
    private LocationDao dao;
    private LocationDetail tokyo;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        app = Host.start();
        dao = ReminderDatabase.getInstance(app).locationDao();
        LocationDetail row = new LocationDetail();
        row.setLocationAddress("Tokyo");
        row.setLat(35.6762);
        row.setLng(139.6503);
        row.setTimeZone("Asia/Tokyo");
        row.setSunRiseReminder(true);
        row.setRemindMeTo("Sunrise");
        row.setDescription("My sun sets to rise again.");
        row.setSnoozeTime(10);
        dao.insert(row);
        // Read back from the database instead of using row, so tokyo carries the generated id that
        // the notification and alarm intents are checked against.
        tokyo = dao.getDataFromCity("Tokyo");
        // A place without reminders is checked too, and never fires.
        LocationDetail quiet = new LocationDetail();
        quiet.setLocationAddress("Oslo");
        quiet.setLat(59.9139);
        quiet.setLng(10.7522);
        quiet.setTimeZone("Europe/Oslo");
        dao.insert(quiet);
    }

    /** The machine's minute, the clock the job reads. */
    private static long minuteNow() {
        // Whole minutes since the epoch; the integer division floors, so for example 119,999 ms is
        // minute 1.
        return Calendar.getInstance().getTimeInMillis() / 60000;
    }

    /** Runs the job that JobScheduler holds, as the scheduler would, and checks that it is kept going. */
    private void runScheduledJob() {
        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        // Exactly one pending job: a run must leave one, not none and not a second copy.
        assertEquals(1, jobs.size());
        assertEquals(TimerJobService.class.getName(), jobs.get(0).getService().getClassName());
        // A minimum latency of 60,000 ms puts the next run one minute out.
        assertEquals(60000, jobs.get(0).getMinLatencyMillis());
        // Done on return: nothing holds the job open after it.
        assertFalse(Robolectric.buildService(TimerJobService.class).create().get().onStartJob(null));
        // The count is taken again after the run, so this shows the job still has its single
        // pending entry after it finishes.
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
    }

    /**
     * Sets Tokyo's sunrise offset so that sunrise + offset + snooze falls `shift` minutes from now, runs the
     * job and returns how many notifications it posted; runs again when the minute turned meanwhile.
     */
    private int notificationsWithReminderDueIn(int shift) {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        while (true) {
            long minute = minuteNow();
            long sunrise = new SunTimeCalculator(new GeoPoint(tokyo.getLat(), tokyo.getLng()), tokyo.getTimeZone())
                    .getSunrise(Calendar.getInstance()).getTimeInMillis() / 60000;
            // The offset is minute − sunrise − snooze + shift, so sunrise + offset + snooze equals
            // minute + shift. For example, minute 1000, sunrise 600, snooze 10 and shift 0 give an
            // offset of 390, and 600 + 390 + 10 = 1000.
            tokyo.setSunRiseTime((int) (minute - sunrise - tokyo.getSnoozeTime() + shift));
            dao.update(tokyo);
            // Counted before each run, so the result covers only this run even when earlier calls
            // in the same test already posted.
            int before = shadowOf(notifications).getAllNotifications().size();
            runScheduledJob();
            // If the clock reached the next minute during the run, the reminder was not due in the
            // minute that was checked. The loop then recomputes the offset from the new minute and
            // runs again.
            if (minute == minuteNow())
                return shadowOf(notifications).getAllNotifications().size() - before;
        }
    }

    @Test
    public void dueReminderBecomesANotificationWhenTheAnnouncerIsNotRunningOnlyInItsMinute() {
        // The announcer scheduled the job and has since stopped.
        Robolectric.buildService(AnnouncerService.class).create().destroy();

        // The neighbouring minutes are tried first and post nothing, so the notification checked
        // below is the only one this test has.
        assertEquals(0, notificationsWithReminderDueIn(1));
        assertEquals(0, notificationsWithReminderDueIn(-1));
        assertEquals(1, notificationsWithReminderDueIn(0));
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Sunrise", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("My sun sets to rise again.", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AlaramScreenActivity.class.getName(), opens.getComponent().getClassName());
        // The intent carries the row id as an int extra; the -1 default would fail the check if
        // the extra were missing.
        assertEquals(tokyo.getId(), opens.getIntExtra("locationdetail", -1));
    }

    @Test
    public void dueReminderGoesToTheRunningAnnouncerWhichSpeaksAndOpensTheAlarmScreen() {
        // Created and not destroyed, so the announcer stays alive to receive what the job sends
        // it.
        Robolectric.buildService(AnnouncerService.class).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AnnouncerService.class);
        // ActivityManager must also list the announcer as running, because a service that was only
        // created is not reported by it on its own.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        // Reports the permission to draw over other apps as granted to the app.
        ShadowSettings.setCanDrawOverlays(true);

        // No notification: a due reminder goes to the running announcer instead.
        assertEquals(0, notificationsWithReminderDueIn(0));
        // Runs what the job queued on the main looper, so the announcer has acted before the
        // started activity and the speech instance are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlaramScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(tokyo.getId(), opened.getIntExtra("locationdetail", -1));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine reports it is ready, as a device's would.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(speech).getLastSpokenText().contains("My sun sets to rise again."));
    }

    @Test
    public void aRunTheSystemDeferredFiresAReminderWhoseMinuteItSkipped() {
        Robolectric.buildService(AnnouncerService.class).create().destroy();
        long minute = minuteNow();
        long sunrise = new SunTimeCalculator(new GeoPoint(tokyo.getLat(), tokyo.getLng()), tokyo.getTimeZone())
                .getSunrise(Calendar.getInstance()).getTimeInMillis() / 60000;
        // Due two minutes ago; the run before this one came five minutes ago.
        tokyo.setSunRiseTime((int) (minute - sunrise - tokyo.getSnoozeTime() - 2));
        dao.update(tokyo);
        // Stored under a raw key in epoch milliseconds: for minute 1000 that is 995 × 60,000. The
        // run at minute 1000 then covers minutes 995 to 1000, which include the due minute 998.
        // This test needs no retry loop, because a minute turning before the run only widens that
        // window.
        AppPref.getInstance(app).setValue("LAST_REMINDER_CHECK", (minute - 5) * 60000);
        runScheduledJob();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        // The next run covers only the time since this one: the reminder does not fire twice.
        runScheduledJob();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void aSecondAlarmSoundReplacesTheOneLooping() {
        // The test keeps this instance so it can read its mediaPlayer field directly.
        AnnouncerService announcer = Robolectric.buildService(AnnouncerService.class).create().get();
        ShadowSettings.setCanDrawOverlays(true);
        // Gives every data source default media info; without a provider, ShadowMediaPlayer
        // rejects data sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // With speech off a due reminder starts the alarm sound, as the job sends it; a second comes while it loops.
        Intent due = new Intent("BROADCAST_MUSICSTART").setPackage(app.getPackageName()).putExtra("locationdetail", tokyo);
        app.sendBroadcast(due);
        // Idling the main looper delivers the broadcast to the announcer's receiver before the
        // player is read.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer first = announcer.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertTrue(first.isLooping());
        app.sendBroadcast(due);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, announcer.mediaPlayer);
        // END is the state a MediaPlayer reaches after release(), so the first player was released
        // and not just stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
