/*
 * Plays sun-event reminders in the background, either by speaking text through TextToSpeech or by
 * looping an alarm sound, and opens the alarm screen. Commands arrive only as broadcasts to
 * announceReceiver, which is registered in onCreate and unregistered in onDestroy. Each action
 * goes to a handler that updates the shared locationDetail, textToSpeech and mediaPlayer fields.
 * Speech is asynchronous: a new TextToSpeech calls back onInit, which reads locationDetail, so
 * that field must be set before the engine is created.
 */
package com.sm.sunshadow.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import androidx.core.content.ContextCompat;

import com.sm.sunshadow.activities.AlaramScreenActivity;
import com.sm.sunshadow.application.BaseApplication;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import app.common.lib.utils.AppConstants;
import app.ui.dialogs.AppUtils;

import java.util.HashMap;

public class AnnouncerService extends Service implements TextToSpeech.OnInitListener {

    String action;
    LocationDetail locationDetail;
    MediaPlayer mediaPlayer;
    TextToSpeech textToSpeech;
    String channelId = null;
    /**
     * Passed to every speak call; showReminder replaces it with a map holding a fixed utterance
     * id.
     */
    private HashMap<String, String> speechParams = new HashMap<>();
    LocationDao locationDao;
    BroadcastReceiver announceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any running engine is stopped and shut down on every broadcast, before the action is
            // checked, so even music actions end current speech.
            if (textToSpeech != null) {
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            action = intent.getAction();

            // The locationdetail extra is a serialized LocationDetail for every case here except
            // BROADCAST_PLAY_ANNOUNCE, which carries an int id.
            switch (action) {
                case "BROADCAST_ANNOUNCE_MSG":
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }
                    onAnnounceMessage(intent);
                    break;

                case "BROADCAST_ANNOUNCE_STOP":
                    stopSpeaking();
                    break;

                case "BROADCAST_MUSICSTART":
                    startReminder(intent);
                    break;

                case "BROADCAST_MUSICSTOP":
                    handleMusicStop();
                    break;

                case "BROADCAST_PLAY_ANNOUNCE":
                    startAnnounce(intent);
                    break;

                case "BROADCAST_PLAY_MUSIC":
                    // Plays the alarm sound without opening the alarm screen.
                    locationDetail = (LocationDetail) intent.getSerializableExtra("locationdetail");
                    playAlarmSound();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service can only be used as a started service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Kept for startAnnounce, which looks reminders up by id.
        locationDao = ReminderDatabase.getInstance(getApplicationContext()).locationDao();
        AppUtils.scheduleJob(this);
        registerAnnounceReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored because all work arrives by broadcast.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(announceReceiver);
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int initStatus) {

        // Runs once for each engine created; a failed init or a null locationDetail says nothing.
        // For remindMeTo "Walk" and description "Go out", the text is "reminder Walkmessage is Go
        // out".
        if (initStatus == TextToSpeech.SUCCESS && locationDetail != null) {


            String remindMessage = "reminder " + locationDetail.getRemindMeTo() + "message is " + locationDetail.getDescription();

            speakMessage(remindMessage);
        }
    }

    private void onAnnounceMessage(Intent intent) {
        this.locationDetail = (LocationDetail) intent.getSerializableExtra("locationdetail");
        System.currentTimeMillis();

        // A broadcast without the extra does nothing further.
        if (this.locationDetail == null) return;

        // With both sunrise and sunset flags set, showReminder still runs once.
        if (this.locationDetail.isSunRiseReminder)
            showReminder(this.locationDetail, false);
        else if (this.locationDetail.isSunSetReminder)
            showReminder(this.locationDetail, false);

    }


    private boolean isSpeaking() {
        // Callers must first check that textToSpeech is not null.
        if (this.textToSpeech.isSpeaking()) {
            return true;
        }
        return false;
    }

    private void startAnnounce(Intent intent) {
        // The id comes from an int extra, defaulting to 0. locationDetail is set before the engine
        // is built, so the later onInit speaks this row.
        this.locationDetail = locationDao.getIdViseAllData(intent.getIntExtra("locationdetail", 0));
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(this, this);
    }

    private void playAlarmSound() {
        try {
            AssetFileDescriptor fromAsset = getAssets().openFd("alarm_clock.mp3");

            // A sound still looping from an earlier alarm is released before it is replaced.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fromAsset.getFileDescriptor(), fromAsset.getStartOffset(), fromAsset.getLength());
            // Closed once setDataSource has taken the descriptor's offset and length.
            fromAsset.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            // Looping playback starts from the prepared callback.
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            });
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only logged, and no sound plays.
            e.printStackTrace();
        }
    }

    private void openAlarmScreen(LocationDetail locationDetail) {
        Intent intent = new Intent(getApplicationContext(), AlaramScreenActivity.class);
        // NEW_TASK lets a Service start an activity; CLEAR_TASK clears that activity's existing
        // task first. Only the id is passed, not the object.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("locationdetail", locationDetail.getId());
        startActivity(intent);
    }

    private void registerAnnounceReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ANNOUNCE_MSG");
        intentFilter.addAction("BROADCAST_ANNOUNCE_STOP");
        intentFilter.addAction("BROADCAST_MUSICSTART");
        intentFilter.addAction("BROADCAST_MUSICSTOP");
        intentFilter.addAction("BROADCAST_NOTIFICATION");
        intentFilter.addAction("BROADCAST_PLAY_MUSIC");
        intentFilter.addAction("BROADCAST_PLAY_ANNOUNCE");
        // Not exported, so only broadcasts from this app arrive; senders also set the package.
        ContextCompat.registerReceiver(this, announceReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * playSound true loops the alarm sound; false creates a speech engine, and its onInit speaks
     * the current locationDetail rather than the argument.
     */
    private void showReminder(LocationDetail locationDetail, boolean playSound) {

        // On P and later without overlay permission, a notification is posted instead of opening
        // the screen, whatever playSound says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!Settings.canDrawOverlays(this)) {

                channelId = getPackageName().concat("ANDROID");
                Intent intent = new Intent(getApplicationContext(), AlaramScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("locationdetail", locationDetail.getId());
                intent.putExtra(AppConstants.IS_FROM_NOTIFICATION, true);

                // The notification title is remindMeTo and the body is the description; tapping it
                // opens the alarm screen with IS_FROM_NOTIFICATION set.
                AppUtils.showNotification(getApplicationContext(), channelId, ((BaseApplication) getApplicationContext()).generateUniqueId(), locationDetail.getRemindMeTo(), locationDetail.getDescription(), intent);

            } else {
                if (playSound) {
                    playAlarmSound();
                } else {
                    textToSpeech = new TextToSpeech(this, this);
                    speechParams = new HashMap<>();
                    speechParams.put("utteranceId", "UniqueID");
                }
                openAlarmScreen(locationDetail);
            }
        } else {
            // Below P there is no overlay check, so this matches the permitted branch above.
            if (playSound) {
                playAlarmSound();
            } else {
                textToSpeech = new TextToSpeech(this, this);
                speechParams = new HashMap<>();
                speechParams.put("utteranceId", "UniqueID");
            }
            openAlarmScreen(locationDetail);
        }
    }

    private void speakMessage(String message) {
        // Queues the same message 40 times with QUEUE_ADD so it repeats back to back until
        // stopSpeaking or another broadcast stops the engine.
        for (int i = 0; i < 40; i++) {
            if (this.textToSpeech != null)
                this.textToSpeech.speak(message, TextToSpeech.QUEUE_ADD, speechParams);
        }

    }

    private void startReminder(Intent intent) {
        LocationDetail reminder = (LocationDetail) intent.getSerializableExtra("locationdetail");
        this.locationDetail = reminder;
        System.currentTimeMillis();


        // true selects the looping alarm sound instead of speech.
        showReminder(reminder, true);
    }

    private void stopSpeaking() {
        // Only a speaking engine is shut down and cleared; an idle engine stays in the field.
        if (this.textToSpeech != null && isSpeaking()) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
            this.textToSpeech = null;
        }
    }

    private void handleMusicStop() {
        stopMusic();
    }

    /**
     * Only a player that is playing is stopped, released and cleared. An IllegalStateException
     * from a player in a bad state is caught and logged.
     */
    public void stopMusic() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
