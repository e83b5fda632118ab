/*
 * Wraps two private SharedPreferences files behind one lazily created instance: one file holds
 * general settings under the key constants below, the other holds only boolean hint flags. Callers
 * get the instance through getInstance. They read with the getValue or getString overloads, which
 * are chosen by the type of the default, and write with setValue overloads, each of which commits
 * synchronously. Lists are stored as Gson JSON strings.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;

public final class AppPref {
    public static final String BEFORE_5_SUNRISE ="before5minSunRise";
    public static final String BEFORE_10_SUNRISE ="before10minSunRise";
    public static final String BEFORE_5_SUNSET ="before5minSunSet";
    public static final String BEFORE_10_SUNSET ="before10minSunSet";
    public static final String AFTER_5_SUNRISE ="after5minSunRise";
    public static final String AFTER_10_SUNRISE ="after10minSunRise";
    public static final String AFTER_5_SUNSET ="after5minSunSet";
    public static final String AFTER_10_SUNSET ="after10minSunSet";
    public static final String ONTIME_SUNRISE ="onTimeSunRise";
    public static final String ONTIME_SUNSET ="onTimeSunSet";
    public static final String IS_STATUS_CHANGED ="isStatusChanged";
    public static final String SUNSETTIME ="sun_set_timme";
    public static final String SUNRISETIME ="sun_rise_timme";

    /**
     * Several keys, like this one, end in a space that is part of the stored key, so callers must
     * use the constant rather than retype the text.
     */
    public static final String CURRENT_LAT ="currentLat ";
    public static final String CURRENT_LON ="currentLon";
    public static final String CURRENT_SUNSET ="currentSunset";
    public static final String CURRENT_SUNRISE ="currentSunrise ";
    public static final String CURRENT_SUNSET_MIN ="currentSunset_min";
    public static final String CURRENT_SUNRISE_MIN ="currentSunrise_min ";
    public static final String CURRENT_TIME ="currentTime ";
    public static final String IS_LIGHT_THEME ="isLightTheme ";

    public static final String SAVE_LAT ="saveLat ";
    public static final String SAVE_LON ="saveLon";

    public static final String SELECTED_CITY ="selectedCity";
    public static final String SELECTED_COUNTRY ="selectedCountry";
    public static final String SELECTED_LAT ="selectedLat ";
    public static final String SELECTED_LON ="selectedLon";

    public static final String SPEAK ="SPEAK";
    public static final String VIBRATE ="VIBRATE";
    public static final String SNOOZE_TIME ="SNOOZE_TIME";
    public static final String SILENCE_TIME ="SILENCE_TIME";
    public static final String SET_SUNSET_ALARM ="set_sunset_alarm";
    public static final String SET_SUNRISE_ALARM ="set_sunrise_alarm";
    public static final String SET_DATA ="set_data";

    public static final String DATE_FORMATE ="dateformte";
    public static final String R_STRING ="Rstring";
    public static final String S_STRING ="Sstring";
    public static final String HOURS_24 ="hours24";
    public static final String DUMMY ="dssas";
    public static final String MONTH ="month";
    public static final String WEEK ="week";
    public static final String YEAR ="year";
    public static final String TEMP_LAT ="temp_lat";
    public static final String TEMP_LON ="temp_lon";
    public static final String TIME_ZONE ="timeZone";

    private static final String PREF_NAME = "user_data";
    private static final String PREF_HINT_NAME = "app_hint_data";
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS_KEY";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET_KEY";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS_KEY";
    public static final String IS_FROM_PLAY_STORE = "IS_FROM_PLAY_STORE";
    public static final String IS_PURCHASE_PENDING = "IS_PURCHASE_PENDING";
    public static final String SELECTED_TIME_ZONE = "SELECTED_TIME_ZONE";
    public static final String NATIVE_ADS_CODE = "NATIVE_ADS_CODE";

    /**
     * Static because the constructor assigns it for the whole process; the editors belong to the
     * instance, but the private constructor is only reached from getInstance, so there is one
     * instance.
     */
    private static SharedPreferences sharedPreferences;
    private SharedPreferences.Editor edit;

    private static SharedPreferences sharedPreferencesHint;
    private SharedPreferences.Editor editHint;

    private static AppPref instance = null;

    /**
     * Opening both files and their editors here means every accessor can assume they are non-null.
     */
    private AppPref(Context context) {

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();

        sharedPreferencesHint = context.getSharedPreferences(PREF_HINT_NAME, Context.MODE_PRIVATE);
        editHint = sharedPreferencesHint.edit();
    }

    /**
     * Synchronized so concurrent first calls build a single instance; the Context of the first
     * call decides which preferences are opened, and the Context passed on later calls is ignored.
     */
    public synchronized static AppPref getInstance(Context context) {
        if (instance == null) {
            instance = new AppPref(context);
        }
        return instance;
    }

    public void clear() {
        // Clears only the general settings file; hint flags in the second file are kept. commit
        // blocks until the write finishes.
        edit.clear().commit();
    }

    public boolean getHintValue(String type, boolean value) {
        return sharedPreferencesHint.getBoolean(type, value);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue){
        return sharedPreferences.getStringSet(key,defaultValue);
    }

    /**
     * The overload is picked by the type of the default, and that type must match the type the key
     * was written with, because SharedPreferences throws ClassCastException on a mismatch; for
     * example, a key stored by setValue(key, 5) read with getValue(key, 5L) throws.
     */
    public String getValue(String type, String value) {
        return sharedPreferences.getString(type, value);
    }

    public void setHintValue(String type, boolean value) {
        editHint.putBoolean(type, value).commit();
    }

    public <T> void setList(String key, ArrayList<T> list) {
        // The list is stored as a JSON string under the given key, so an empty list becomes "[]";
        // reading it back means getString followed by a Gson parse with the element type.
        String json = new Gson().toJson(list);
        edit.putString(key, json).commit();
    }

    public void setStringSet(String key, Set<String> set) {
        edit.putStringSet(key, set).commit();
    }

    public void setValue(String type, String value) {
        // commit writes on the calling thread and returns a success flag, which is not used here.
        edit.putString(type, value).commit();
    }

    public int getValue(String type, int value) {
        return sharedPreferences.getInt(type, value);
    }

    public void setValue(String type, int value) {
        edit.putInt(type, value).commit();
    }

    public long getValue(String type, long value) {
        return sharedPreferences.getLong(type, value);
    }

    public void setValue(String type, long value) {
        edit.putLong(type, value).commit();
    }

    public boolean getValue(String type, boolean value) {
        return sharedPreferences.getBoolean(type, value);
    }

    public void setValue(String type, boolean value) {
        edit.putBoolean(type, value).commit();
    }

    public float getValue(String type, float value) {
        return sharedPreferences.getFloat(type, value);
    }

    public void setValue(String type, float value) {
        edit.putFloat(type, value).commit();
    }
}
