/*
 * Stores a native ads code under the preference key "NATIVE_ADS_CODE" on every start, installs
 * multidex support and records window dimensions through the shared utilities; it also builds an
 * int ID from the current time in seconds.
 */
package com.sm.sunshadow.application;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtils;

import java.util.Date;
import java.util.Random;

public class BaseApplication extends MultiDexApplication {
    public static boolean enabled = true;

    public int generateUniqueId() {
        int id;

        try {
            long time = new Date().getTime() / 1000L;

            // Seconds since the epoch, taken modulo Integer.MAX_VALUE so the cast to int keeps the
            // value; two calls within the same second return the same ID.
            id = (int) (time % Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
            Random random = new Random();
            int max = 9008;
            int min = 10;
            // The range is 10 to 9008 inclusive: nextInt(8999) gives 0 to 8998, then 10 is added.
            id = random.nextInt(max - min + 1) + min;
        }
        return id;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppPref.getInstance(this).setValue("NATIVE_ADS_CODE", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        MultiDex.install(this);

        CommonUtils.setWindowDimensions(this);
    }
}
