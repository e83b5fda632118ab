/*
 * Tests SplashActivity: the version label and the three-second wait before
 * PermissionCheckActivity, an offline start with IS_STATUS_CHANGED set opening DemoActivity, and
 * an unreachable consent server still letting the splash go on. It also holds startServer, waitFor
 * and nextStarted, which other tests reuse; each test begins with FreshProcess.begin().
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Only the test that needs a server sets this field; tearDown checks for null and stops it if
     * set.
     */
    private AdConsentServer server;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Starts the server stand-in and points the app at it (before the app's first call in this test). */
    public static AdConsentServer startServer() throws Exception {
        AdConsentServer server = new AdConsentServer();
        server.start();
        server.pointAppHere();
        return server;
    }

    /** Idles the main looper until the condition holds, waiting up to 5 s for the server's answer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop makes at most 250 rounds of 20 ms, about 5 s; it sleeps before idling so the
        // server thread can post, and the final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity is queued; since each call consumes one intent, a second
        // null call shows only one screen was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsVersionAndOpensPermissionCheckAfterThreeSeconds() {
        // Storing the consent flag first means setup starts the timer at once, with no server
        // round trip.
        AppPref.getInstance(RuntimeEnvironment.getApplication()).setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("Version 1.0.3", splash.tvAppVersion.getText().toString());
        // 2900 ms is not enough; the next 100 ms reaches 3000 ms, and only then does the
        // permission check start.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(PermissionCheckActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
    }

    @Test
    public void offlineWithFlaggedChangeOpensDemo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppPref.getInstance(app).setValue(AppPref.IS_STATUS_CHANGED, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(DemoActivity.class.getName(), nextStarted(splash));
        assertNull(nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentServerDownStillLetsTheSplashGoOn() throws Exception {
        // Starting then stopping leaves the app pointed at a server address that no longer
        // answers.
        server = startServer();
        server.stop();
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Online with no stored consent: the wait starts only once the consent step has ended.
        waitFor(() -> splash.tvAppVersion.getText().length() > 0);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(PermissionCheckActivity.class.getName(), nextStarted(splash));
        // The failed consent step leaves ADS_CONSENT_SET_KEY unset, so it will be asked again on a
        // later start.
        assertFalse(AppPref.getInstance(app).getValue(AppPref.ADS_CONSENT_SET_KEY, false));
    }
}
