/*
 * Tests call start, or startWithLocation when the app needs location, before launching activities.
 * Both return the Robolectric application, and startWithLocation adds permission grants and an
 * enabled GPS provider on top of what start does.
 */
package com.sm.sunshadow;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part for tests: what a device gives the app at process start. */
public final class Host {
    private Host() {
    }

    /** Creates the manifest's providers (WorkManager's start-up among them), as a device does. */
    public static Application start() {
        // The authority string passed here is the one Robolectric registers the provider under.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.sm.sunshadow.androidx-startup");
        return RuntimeEnvironment.getApplication();
    }

    /** Location granted and GPS on. */
    public static Application startWithLocation() {
        Application app = start();
        // Both fine and coarse location are granted, so a check for either one passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only GPS is switched on; every other provider keeps its default state.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return app;
    }
}
