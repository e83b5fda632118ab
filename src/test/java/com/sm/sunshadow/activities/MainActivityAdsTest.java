/*
 * Checks how the main screen reacts to the ads status document served by a local stub server. A
 * status with a change sends the user to a demo screen for another app, and a null status clears
 * the stored flag. A banner is added only when the install source, consent and ad-free setting all
 * allow it. startMain stores consent, starts the activity and waits until the answer is written to
 * disk, so every assertion runs after the status has been handled. Starting the server, waiting
 * and reading the next started activity come from static helpers in SplashActivityTest.
 */
package com.sm.sunshadow.activities;

import static com.sm.sunshadow.activities.SplashActivityTest.nextStarted;
import static com.sm.sunshadow.activities.SplashActivityTest.startServer;
import static com.sm.sunshadow.activities.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.common.module.storage.AppPref;
import com.google.android.gms.ads.AdView;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    /**
     * Started by each test, and stopped in tearDown only when a test actually assigned it.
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

    /**
     * Opens MainActivity with consent stored and the server answering the given app status, and
     * waits until the answer has been handled (it is stored in the ad-data file).
     */
    public static ActivityController<MainActivity> startMain(AdConsentServer server, String status) throws Exception {
        // The document is set before the activity exists, so its first request already gets this
        // answer.
        server.setAdsDocument(status);
        Application app = Host.startWithLocation();
        AppPref.getInstance(app).setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        File adData = new File(app.getApplicationInfo().dataDir, "adDataFile");
        // The activity's work runs outside the test thread, so the test polls for the file instead
        // of idling the looper.
        waitFor(adData::exists);
        return main;
    }

    @Test
    public void flaggedStatusLeadsToDemoWhichSkipsToMain() throws Exception {
        server = startServer();
        // buttonText carries two parts joined by "##"; the demo screen splits it into the app name
        // "Star Map" and the button label "Install".
        MainActivity main = startMain(server, "{\"changeStatus\":{\"description\":\"Sky charts\","
                + "\"buttonText\":\"Star Map##Install\",\"playStoreUrl\":\"market://details?id=star.map\"}}").get();
        Application app = main.getApplication();
        assertTrue(AppPref.getInstance(app).getValue(AppPref.IS_STATUS_CHANGED, false));
        assertEquals(DemoActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());

        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("Star Map", demo.tvName.getText().toString());
        assertEquals("Install", demo.tvNavigate.getText().toString());
        assertEquals("Sky charts", demo.tvDescription.getText().toString());

        demo.tvNavigate.performClick();
        // The click posts its work, so the looper is idled before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=star.map", store.getDataString());
        // Opening the store link leaves the demo screen running; only Skip finishes it and returns
        // to the main screen with comeFromDemo set.
        assertFalse(demo.isFinishing());

        demo.findViewById(R.id.tvSkip).performClick();
        Intent skip = shadowOf(demo).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), skip.getComponent().getClassName());
        assertTrue(skip.getBooleanExtra("comeFromDemo", false));
        assertTrue(demo.isFinishing());
    }

    @Test
    public void unflaggedStatusClearsTheFlagAndStaysOnMain() throws Exception {
        server = startServer();
        // The flag is set to true before the main screen starts, so the assertion shows that a
        // null changeStatus actively resets it rather than leaving a default in place.
        AppPref.getInstance(Host.start()).setValue(AppPref.IS_STATUS_CHANGED, true);
        MainActivity main = startMain(server, "{\"changeStatus\":null}").get();

        assertFalse(AppPref.getInstance(main).getValue(AppPref.IS_STATUS_CHANGED, false));
        assertFalse(main.isFinishing());
        assertNull(nextStarted(main));
    }

    @Test
    public void bannerOnlyForStoreInstallWithConsentAndNoAdFree() throws Exception {
        server = startServer();
        ActivityController<MainActivity> controller = startMain(server, "{\"changeStatus\":null}");
        MainActivity main = controller.get();
        AppPref pref = AppPref.getInstance(main);
        // Not a store install: no banner and no ad-free offer.
        assertEquals(0, main.rlAds.getChildCount());
        assertEquals(View.GONE, main.rlAds.getVisibility());
        assertEquals(View.GONE, main.ivInApp.getVisibility());

        // Each case changes one input and runs pause().resume() so the activity repeats its banner
        // check. The store installer with ad-free on gives no banner, and consent off gives no
        // banner. Only the store installer with consent on and ad-free off adds an AdView.
        main.getPackageManager().setInstallerPackageName(main.getPackageName(), "com.android.vending");
        pref.setValue(AppPref.REMOVE_ADS_KEY, true);
        controller.pause().resume();
        assertEquals(0, main.rlAds.getChildCount());

        pref.setValue(AppPref.REMOVE_ADS_KEY, false);
        pref.setValue(AppPref.ADS_CONSENT_SET_KEY, false);
        controller.pause().resume();
        assertEquals(0, main.rlAds.getChildCount());

        pref.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
        controller.pause().resume();
        assertTrue(main.rlAds.getChildAt(0) instanceof AdView);
    }
}
