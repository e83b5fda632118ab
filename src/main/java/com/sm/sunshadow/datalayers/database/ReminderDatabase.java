package com.sm.sunshadow.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.dao.ReminderDao;

abstract public class ReminderDatabase extends RoomDatabase {


    private static String databaseName = "SmartVoicePrompt.db";
    private static ReminderDatabase instance;

    /**
     * The application context is used so the singleton never holds an Activity.
     */
    private static ReminderDatabase buildDatabase(final Context context) {
        RoomDatabase.Builder<ReminderDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ReminderDatabase.class, databaseName);
        builder.allowMainThreadQueries();
        return builder.build();
    }

    /**
     * The first caller's context builds the instance. Later calls return it and ignore their
     * context. Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized ReminderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public abstract ReminderDao reminderDao();

    public abstract LocationDao locationDao();


}
