package com.sm.sunshadow.datalayers.database;

import android.content.Context;

import androidx.room.i;
import androidx.room.j;

import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.dao.ReminderDao;

abstract public class ReminderDatabase extends j {


    private static String databaseName = "SmartVoicePrompt.db";
    private static ReminderDatabase instance;

    /**
     * The application context is used so the singleton never holds an Activity.
     */
    private static ReminderDatabase buildDatabase(final Context context) {
        j.a builder = i.a(context.getApplicationContext(), ReminderDatabase.class, databaseName);
        builder.c();
        return (ReminderDatabase) builder.d();
    }

    /**
     * The first caller's context builds the instance. Later calls return it and ignore their
     * context.
     */
    public static ReminderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public abstract ReminderDao reminderDao();

    public abstract LocationDao locationDao();


}
