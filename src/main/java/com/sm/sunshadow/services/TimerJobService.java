/*
 * On each run, checks every stored location's sunrise and sunset reminders against the current
 * minute and fires the due ones, then asks AppUtils to schedule the next run. checkReminders sets
 * nowMinute and minutesSinceLastRun before its loop, and isDue reads both. A due reminder becomes
 * a notification on P and later when AnnouncerService is not running. Otherwise it becomes a
 * broadcast to that service, choosing speech or sound by the SPEAK preference, which defaults to
 * speech.
 */
package com.sm.sunshadow.services;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.activities.AlaramScreenActivity;
import com.sm.sunshadow.application.BaseApplication;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import app.common.lib.sun.GeoPoint;
import app.common.lib.sun.SunTimeCalculator;
import app.common.lib.utils.AppConstants;
import app.ui.dialogs.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class TimerJobService extends JobService {
    SunTimeCalculator sunCalculator;
    Context context;
    String channelId = null;
    LocationDao locationDao;
    int nowMinute;
    long minutesSinceLastRun;

    @Override
    public boolean onStartJob(JobParameters params) {
        context = getApplicationContext();
        channelId = getPackageName().concat("ANDROID");

        ReminderDatabase.getInstance(context).reminderDao();
        locationDao = ReminderDatabase.getInstance(context).locationDao();

        checkReminders();
        AppUtils.scheduleJob(getApplicationContext());


        // The work is done by now, so false tells the system the job has finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // true asks the system to reschedule a job stopped before it finished.
        return true;
    }

    private void checkReminders() {
        Calendar c = Calendar.getInstance();

        // A reminder fires when its HH:mm minute is this run's or one that passed since the last
        // run, so a run the system deferred still fires it; the first run covers its own minute.
        String currentHour = new SimpleDateFormat("HH").format(new Date(c.getTimeInMillis()));
        String currentMinute = new SimpleDateFormat("mm").format(new Date(c.getTimeInMillis()));
        AppPref appPref = AppPref.getInstance(context);
        nowMinute = Integer.parseInt(currentHour) * 60 + Integer.parseInt(currentMinute);
        // Whole epoch minutes between now and the stored last check; the first run defaults to
        // 60,000 ms ago, giving 1. For example, last check at minute 1000 and now at minute 1003
        // gives 3.
        minutesSinceLastRun = c.getTimeInMillis() / 60000 - appPref.getValue("LAST_REMINDER_CHECK", c.getTimeInMillis() - 60000) / 60000;
        // Stored before the loop so the next run measures its gap from this run.
        appPref.setValue("LAST_REMINDER_CHECK", c.getTimeInMillis());

        List<LocationDetail> locationList = locationDao.getAll();

        for (LocationDetail detail : locationList) {
            GeoPoint location = new GeoPoint(detail.getLat(), detail.getLng());
            // Sun times use each location's own time zone.
            sunCalculator = new SunTimeCalculator(location, detail.getTimeZone());

            Calendar riseDate = sunCalculator.getSunrise(c);
            Calendar setDate = sunCalculator.getSunset(c);

            if (detail.isSunRiseReminder) {

                // Offsets sunrise by the reminder minutes plus the snooze minutes; for example
                // sunrise at 06:10 with 15 and 5 gives 06:30. The HH and mm are then formatted in
                // the device's default zone.
                long nextRiseMinute = riseDate.getTimeInMillis() + (detail.getSunRiseTime() + detail.getSnoozeTime()) * 60000L;

                Date riseDateTime = new Date(nextRiseMinute);
                String nextRiseHour = new SimpleDateFormat("HH").format(riseDateTime);
                String nextRiseMinutes = new SimpleDateFormat("mm").format(riseDateTime);

                if (isDue(nextRiseHour, nextRiseMinutes)) {
                    triggerReminder(detail);
                }
            }

            if (detail.isSunSetReminder) {

                // Same rule as sunrise, using the sunset minutes plus snooze.
                long nextSetMinute = setDate.getTimeInMillis() + (detail.getSunSetTime() + detail.getSnoozeTime()) * 60000L;

                Date setDateTime = new Date(nextSetMinute);
                String nextSetHour = new SimpleDateFormat("HH").format(setDateTime);
                String nextSetMinutes = new SimpleDateFormat("mm").format(setDateTime);

                if (isDue(nextSetHour, nextSetMinutes)) {
                    triggerReminder(detail);
                }
            }
        }
    }

    private boolean isDue(String hour, String minute) {
        // Minutes from the due minute to now, across midnight too.
        int late = (nowMinute - Integer.parseInt(hour) * 60 - Integer.parseInt(minute) + 24 * 60) % (24 * 60);
        // late 0 fires on every run within the due minute. Otherwise the due minute must lie
        // inside the gap. For example, now 00:02 (2) and due 23:59 (1439) gives late 3, which
        // fires only when minutesSinceLastRun is 4 or more.
        return late == 0 || late < minutesSinceLastRun;
    }

    private void triggerReminder(LocationDetail detail) {

        // On P and later, a missing AnnouncerService means a notification instead of a broadcast;
        // below P the broadcast is always sent.
        if (!AppUtils.isServiceRunning(context, AnnouncerService.class) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showAlarmNotification(detail);
            return;
        }

        if (AppPref.getInstance(context).getValue("SPEAK", true)) {
            Intent intent = new Intent("BROADCAST_ANNOUNCE_MSG");
            intent.setPackage(getPackageName());
            // The whole object is serialized into the extra; AnnouncerService reads it back with
            // getSerializableExtra.
            intent.putExtra("locationdetail", detail);
            sendBroadcast(intent);
        } else {

            Intent intent = new Intent("BROADCAST_MUSICSTART");
            intent.setPackage(getPackageName());
            intent.putExtra("locationdetail", detail);
            sendBroadcast(intent);
        }
    }

    private void showAlarmNotification(LocationDetail detail) {
        channelId = getPackageName().concat("ANDROID");
        Intent intent = new Intent(getApplicationContext(), AlaramScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The alarm screen receives only the id, not the object.
        intent.putExtra("locationdetail", detail.getId());
        intent.putExtra(AppConstants.IS_FROM_NOTIFICATION, true);

        AppUtils.showNotification(getApplicationContext(), channelId, ((BaseApplication) getApplicationContext()).generateUniqueId(), detail.getRemindMeTo(), detail.getDescription(), intent);
    }
}
