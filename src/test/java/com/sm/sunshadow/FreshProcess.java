/*
 * begin sets app singletons back to null through reflection, so the next getInstance or provider
 * call builds them again. It also clears the consent and the geocoder places, and turns
 * ButterKnife's click debounce back on. Tests call it first in setUp, before any app code runs.
 */
package com.sm.sunshadow;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.retrofit.RetrofitProvider;

import java.lang.reflect.Field;

import app.ui.dialogs.DisplayMetricsUtil;

/** Robolectric keeps the app's static fields between tests; this sets them as a new process has them. */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void begin() throws Exception {
        clear(AppPref.class, "instance");
        clear(ReminderDatabase.class, "instance");
        clear(RetrofitProvider.class, "retrofit");
        clear(RetrofitProvider.class, "adRetrofit");
        clear(RetrofitProvider.class, "retrofitConsent");
        // consent is public, so it is set directly rather than through reflection.
        DisplayMetricsUtil.consent = null;
        DeviceGeocoder.places.clear();
        // ButterKnife's click debounce stays off if its re-enable was still queued when a test ended.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because enabled is static.
        enabled.set(null, true);
    }

    private static void clear(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, so a renamed or moved
        // field makes begin throw NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only for static fields; an instance field would throw here.
        field.set(null, null);
    }
}
