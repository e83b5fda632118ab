/*
 * Robolectric tests of AlaramScreenActivity against the real Room database. setUp inserts one
 * Tokyo sunrise reminder and keeps its id, and open builds the screen with that id under the
 * locationdetail extra, marking it as from the notification when asked. The tests cover snoozes
 * adding to the stored snooze total and Done resetting it, a destroyed snoozed screen leaving the
 * total alone, and speech or a looping sound when the screen is opened from the notification. They
 * also cover dismissal after the silence length and a reminder deleted before the screen opens.
 * Each test sets its preferences before opening the screen.
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.services.AnnouncerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.lib.utils.AppConstants;

/** The alarm screen a due reminder opens. */
@RunWith(RobolectricTestRunner.class)
public class AlaramScreenActivityTest {
    private Application app;
    private LocationDao dao;
    private int id;

    @Before
    public void setUp() throws Exception {
        // FreshProcess runs before Host.start, so the database and preference singletons are
        // rebuilt for this test's application.
        FreshProcess.begin();
        app = Host.start();
        dao = ReminderDatabase.getInstance(app).locationDao();
        LocationDetail row = new LocationDetail();
        row.setLocationAddress("Tokyo");
        row.setSunRiseReminder(true);
        row.setRemindMeTo("Sunrise");
        row.setDescription("My sun sets to rise again.");
        dao.insert(row);
        // The id is read back by city name because the database assigns it on insert.
        id = dao.getDataFromCity("Tokyo").getId();
    }

    /** The screen as a reminder opens it: with the reminder's id, and a mark when from its notification. */
    private AlaramScreenActivity open(boolean fromNotification) {
        Intent intent = new Intent(app, AlaramScreenActivity.class).putExtra("locationdetail", id);
        if (fromNotification)
            intent.putExtra(AppConstants.IS_FROM_NOTIFICATION, true);
        return Robolectric.buildActivity(AlaramScreenActivity.class, intent).setup().get();
    }

    private Vibrator vibrator() {
        return app.getSystemService(Vibrator.class);
    }

    @Test
    public void showsTheReminderVibratesAndSnoozesAddUpUntilDone() {
        AppPref.getInstance(app).setValue("SNOOZE_TIME", 15);
        AlaramScreenActivity screen = open(false);
        // The text is the reminder's remindMeTo, then a newline, then its description.
        assertEquals("Sunrise\nMy sun sets to rise again.", ((TextView) screen.findViewById(R.id.tvValue)).getText().toString());
        assertTrue(shadowOf(vibrator()).isVibrating());
        // No VIBRATE setting is stored here, and the screen still vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator()).getMilliseconds());

        screen.findViewById(R.id.llSnooze).performClick();
        // One snooze stores 15, the value of the snooze setting.
        assertEquals(15, dao.getIdViseAllData(id).getSnoozeTime());
        assertTrue(screen.isFinishing());
        // Snooze closes the screen and opens the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        open(false).findViewById(R.id.llSnooze).performClick();
        // A second snooze from a new screen makes 30, so each snooze adds the setting to the
        // stored total rather than replacing it.
        assertEquals(30, dao.getIdViseAllData(id).getSnoozeTime());

        screen = open(false);
        screen.findViewById(R.id.llDone).performClick();
        // The looper is idled so that work queued after Done has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Done sets the snooze total back to 0.
        assertEquals(0, dao.getIdViseAllData(id).getSnoozeTime());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSnoozedScreenOnceGoneLeavesTheSnoozeAndOpensNothingMore() {
        AppPref.getInstance(app).setValue("SNOOZE_TIME", 5);
        // SILENCE_TIME of 1 would dismiss an open screen after 60 seconds, as the notification
        // test shows.
        AppPref.getInstance(app).setValue("SILENCE_TIME", 1);
        ActivityController<AlaramScreenActivity> controller = Robolectric.buildActivity(AlaramScreenActivity.class,
                new Intent(app, AlaramScreenActivity.class).putExtra("locationdetail", id)).setup();
        AlaramScreenActivity screen = controller.get();
        screen.findViewById(R.id.llSnooze).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The finished screen is taken down, as the system does.
        controller.pause().stop().destroy();

        // Two minutes pass, longer than that one-minute silence length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // The total stays 5: neither a dismissal nor anything else ran on the destroyed screen to
        // reset it.
        assertEquals(5, dao.getIdViseAllData(id).getSnoozeTime());
        // The destroyed screen starts nothing more.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void openedFromTheNotificationSpeaksTheReminderAndDismissesItselfAfterTheSilenceLength() {
        AppPref.getInstance(app).setValue("SILENCE_TIME", 1);
        AppPref.getInstance(app).setValue("VIBRATE", false);
        LocationDetail row = dao.getIdViseAllData(id);
        // A stored total of 20 lets the final check show that dismissal resets it.
        row.setSnoozeTime(20);
        dao.update(row);
        // The announcer service is created before open(true), the order that every notification
        // test here follows.
        Robolectric.buildService(AnnouncerService.class).create();
        AlaramScreenActivity screen = open(true);
        // VIBRATE false turns off the vibration the first test saw.
        assertFalse(shadowOf(vibrator()).isVibrating());

        // One second lets the queued work create the TextToSpeech instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine reports it is ready, as a device's would.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text contains the reminder's description.
        assertTrue(shadowOf(speech).getLastSpokenText().contains("My sun sets to rise again."));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        // At 59 seconds after opening, one second plus fifty-eight, the screen is still open.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // At 60 seconds it has finished, so a SILENCE_TIME of 1 counts one minute.
        assertTrue(screen.isFinishing());
        // Dismissal resets the snooze total from 20 to 0, just as Done does.
        assertEquals(0, dao.getIdViseAllData(id).getSnoozeTime());
    }

    @Test
    public void openedFromTheNotificationWithSpeechOffPlaysTheAlarmSound() {
        AppPref.getInstance(app).setValue("SPEAK", false);
        List<MediaPlayer> players = new ArrayList<>();
        // Robolectric's player needs media info for a data source; this provider gives empty info
        // for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Every MediaPlayer created is recorded so the test can count them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.buildService(AnnouncerService.class).create();
        open(true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, players.size());
        // One looping player, so the sound repeats until it is stopped.
        assertTrue(players.get(0).isLooping());
        // With SPEAK false, no TextToSpeech instance is created at all.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void aReminderDeletedMeanwhileOpensSilentlyAndDoneGoesToTheMainScreen() {
        Robolectric.buildService(AnnouncerService.class).create();
        // The row is deleted before the screen opens, so the id in the intent finds no reminder.
        dao.deleteData(dao.getIdViseAllData(id));
        AlaramScreenActivity screen = open(true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A missing reminder produces no speech.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        screen.findViewById(R.id.llDone).performClick();
        assertTrue(screen.isFinishing());
        // Done still goes to the main screen even though no row exists.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
