/*
 * Alarm screen for a reminder, shown over the lock screen. onCreate sets the window flags, makes
 * sure AnnouncerService runs and computes the silence timeout. It then calls init, which loads the
 * reminder by the id in the intent, shows its text and starts two timers: one requests playback
 * after a second, the other dismisses the reminder once the timeout ends. Snooze adds to the
 * stored snooze time and dismiss resets it; both save through LocationDao and reopen MainActivity
 * in a new task. onStop broadcasts stop requests, so leaving the screen silences it.
 */
package com.sm.sunshadow.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.services.AnnouncerService;

import app.ui.dialogs.DisplayMetricsUtil;
import lib.app.common.interfaces.Presenter;

public class AlaramScreenActivity extends BaseActivity {
    @BindView(R.id.tvReminderTime)
    AppCompatTextView tvReminderTime;
    @BindView(R.id.tvType)
    AppCompatTextView tvType;
    @BindView(R.id.tvValue)
    AppCompatTextView tvValue;
    @BindView(R.id.llSnooze)
    LinearLayout llSnooze;
    @BindView(R.id.llDone)
    LinearLayout llDone;
    @BindView(R.id.llbutton)
    LinearLayout llbutton;
    @BindView(R.id.cdReminder)
    CardView cdReminder;

    /**
     * Null when no reminder matches the intent's id; each use below checks for null first.
     */
    LocationDetail locationDetail;

    AppPref appPref;
    /**
     * Milliseconds until the screen dismisses itself, derived from a preference given in minutes.
     */
    long silenceTime;
    CountDownTimer silenceTimer;
    LocationDao locationDao;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_alaram_screen;
    }


    /**
     * Starts the service only when no running service has the same class name. Since Android 8
     * getRunningServices lists only the caller's own services, which is enough to find this app's
     * own service.
     */
    public void startServiceIfNotRunning(Class<?> cls) {
        final ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        if(manager == null) {
            return;
        }

        boolean serviceRunning = false;

        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }

        if (!serviceRunning) {
            startService(new Intent(this, cls));
        }
    }

    private void playAnnouncement() {
        // Only alarm launches play sound, and only for a reminder that init found.
        if (getIntent().hasExtra(DisplayMetricsUtil.ALARM_INTENT_EXTRA) && locationDetail != null) {
            // The SPEAK preference (default true) chooses spoken announcement or music; the
            // announcement carries the location id, the music the whole location.
            if (AppPref.getInstance(this).getValue("SPEAK", true)) {
                Intent intent = new Intent("BROADCAST_PLAY_ANNOUNCE");
                intent.putExtra("locationdetail", locationDetail.getId());
                sendBroadcast(intent);
            } else {
                Intent intent = new Intent("BROADCAST_PLAY_MUSIC");
                intent.putExtra("locationdetail", locationDetail);
                sendBroadcast(intent);
            }
        }
    }

    /**
     * A 500 ms one-shot vibration; VibrationEffect exists only from API 26, so older versions use
     * the long overload.
     */
    private void vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startServiceIfNotRunning(AnnouncerService.class);

        // With the default of 2 minutes this gives 2 * 1000 * 60 = 120000 ms. It must be set
        // before init, which passes it to the silence timer.
        silenceTime = AppPref.getInstance(this).getValue("SILENCE_TIME", 2) * 1000 * 60;

        init();

        // appPref is assigned only inside init, so this read has to come after that call.
        boolean isVibrate = appPref.getValue("VIBRATE", true);
        if (isVibrate) {
            vibrate();
        }
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh task and drops
     * everything that was in the old one.
     */
    private void goToMain() {
        Intent intent = new Intent(AlaramScreenActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }

    @Override
    protected void onStop() {

        // Both stop broadcasts are sent whichever one was started, so every way of leaving the
        // screen, whether snooze, done, back or another app coming to the front, stops the sound.
        sendBroadcast(new Intent("BROADCAST_ANNOUNCE_STOP"));
        sendBroadcast(new Intent("BROADCAST_MUSICSTOP"));

        super.onStop();
    }

    private void snooze() {
        int snoozeTime = appPref.getValue("SNOOZE_TIME", 10);
        // Snoozes accumulate: with the default 10, two snoozes take 0 to 10 to 20. A reminder
        // deleted meanwhile has nothing to save.
        if (locationDetail != null) {
            locationDetail.setSnoozeTime(locationDetail.getSnoozeTime() + snoozeTime);
            locationDao.update(locationDetail);
        }
        goToMain();
    }

    private void dismiss() {
        if (locationDetail != null) {
            // Resetting to 0 means the next snooze counts up from zero again.
            locationDetail.setSnoozeTime(0);
            locationDao.update(locationDetail);
        }
        goToMain();
    }

    private void init() {
        appPref = AppPref.getInstance(this);
        locationDao = ReminderDatabase.getInstance(this).locationDao();
        // Id 0 is used when the extra is absent; a missing reminder leaves locationDetail null.
        int id = getIntent().getIntExtra("locationdetail", 0);
        locationDetail = locationDao.getIdViseAllData(id);
        if (locationDetail != null) {
            tvValue.setText(locationDetail.getRemindMeTo() + "\n" + locationDetail.getDescription());
        }

        // The duration equals the interval, so this fires once after about one second, after
        // startServiceIfNotRunning has already run in onCreate.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                playAnnouncement();
            }
        }.start();

        // Ticks come once a minute and are ignored. When the time runs out, the reminder is
        // handled as if Done were pressed, e.g. after 120000 ms with the default setting.
        silenceTimer = new CountDownTimer(silenceTime, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending auto-dismiss once the activity is destroyed, e.g. after snooze;
        // otherwise dismiss would later reset the snooze time just saved.
        silenceTimer.cancel();
        super.onDestroy();
    }

    /**
     * Snooze leaves through goToMain, which already finishes. Done dismisses and then finishes.
     */
    @OnClick({R.id.llSnooze, R.id.llDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSnooze:
                snooze();
                break;
            case R.id.llDone:
                dismiss();
                finish();
                break;
        }
    }
}
