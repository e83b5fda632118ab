/*
 * A one-off worker that schedules NotificationWorkManager to repeat every 12 hours, only while a
 * network connection is available. It reports success as soon as the request is enqueued.
 */
package com.sm.sunshadow.notification.workmanager;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class NotificationWorkStart extends Worker {

    /**
     * Holds only the request built by the latest doWork call.
     */
    private PeriodicWorkRequest mPeriodicWorkRequest;

    public NotificationWorkStart(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        Constraints.Builder consts = new Constraints.Builder();
        consts.setRequiredNetworkType(NetworkType.CONNECTED);

        Constraints constraints = consts.build();
        mPeriodicWorkRequest = new PeriodicWorkRequest.Builder(NotificationWorkManager.class, 12, TimeUnit.HOURS)
                .addTag(NotificationWorkManager.class.getName())
                .setConstraints(constraints)
                .build();

        // The unique name with KEEP means that running this starter again leaves an existing
        // schedule and its 12-hour period as they are instead of replacing them.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork(NotificationWorkManager.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP, mPeriodicWorkRequest);

        return Result.success();
    }

}
