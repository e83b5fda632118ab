/*
 * Exercises SettingActivity: switches and chooser dialogs that write AppPref keys and refresh
 * their labels, the single extra sent back on back press, MainActivity redrawing from that result,
 * rows that open share, store, licence and privacy pages, and consent and in-app rows that depend
 * on server answers. setUp runs in a fixed order: a fresh process, the local server started and
 * pointed at, the app started with a location, then the consent flag stored. tearDown stops the
 * server and restores the default time zone, so a zone change made during a test does not leak
 * into the next.
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.adapter.CoverPagerAdapter;
import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.ui.dialogs.DisplayMetricsUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Local HTTP server whose documents each test sets; pointAppHere directs the app's requests to
     * it.
     */
    private final AdConsentServer server = new AdConsentServer();
    /**
     * Captured when the test instance is built, before any test runs, so tearDown can put the
     * device zone back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Application app;
    private AppPref pref;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        server.start();
        server.pointAppHere();
        server.setPolicyButtonDocument("{}");
        // Called after pointAppHere so the app's first requests already reach the local server.
        app = Host.startWithLocation();
        pref = AppPref.getInstance(app);
        // Consent was settled at the first start, so opening a screen asks the server nothing.
        pref.setValue(AppPref.ADS_CONSENT_SET_KEY, true);
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void switchesAndDialogsSaveAtOnceAndShowTheNewValue() {
        SettingActivity settings = open();
        // Reading with a default of true below proves a false was actually stored, not just
        // missing.
        click(settings, R.id.swAlarmVibration);
        click(settings, R.id.swSpeak);
        assertFalse(pref.getValue("VIBRATE", true));
        assertFalse(pref.getValue("SPEAK", true));

        click(settings, R.id.rlAlarm);
        Dialog snooze = ShadowDialog.getLatestDialog();
        snooze.findViewById(R.id.rbSnooze25).performClick();
        // The radio click saves at once, closes the dialog and rewrites the label as a number
        // followed by "minutes".
        assertEquals(25, pref.getValue("SNOOZE_TIME", 0));
        assertEquals("25 minutes", text(settings, R.id.tvSnoozeLength));
        assertFalse(snooze.isShowing());

        click(settings, R.id.rlSilence);
        ShadowDialog.getLatestDialog().findViewById(R.id.rbSilence4).performClick();
        assertEquals(4, pref.getValue("SILENCE_TIME", 0));
        assertEquals("4 minutes", text(settings, R.id.tvSilenceLength));

        click(settings, R.id.rlDateFormate);
        ShadowDialog.getLatestDialog().findViewById(R.id.rbddmmyyyy).performClick();
        assertEquals("dd/MM/yyyy", pref.getValue("dateformte", ""));
        // The label is compared with today's date formatted with the same pattern, so it must show
        // the current date in the chosen format.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(settings, R.id.tvDateFormate));
    }

    @Test
    public void backSendsOneExtraAndTheDateFormatWins() {
        // Back press with nothing changed reports RESULT_CANCELED.
        SettingActivity unchanged = open();
        unchanged.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).getResultCode());

        // The 24-hour switch goes from its default false to true, and the result carries exactly
        // one extra.
        SettingActivity clock = open();
        click(clock, R.id.swTime);
        assertTrue(pref.getValue("hours24", false));
        clock.onBackPressed();
        Intent result = shadowOf(clock).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(clock).getResultCode());
        assertTrue(result.hasExtra(DisplayMetricsUtil.EXTRA_HOURS24_CHANGED));
        assertEquals(1, result.getExtras().size());

        // With both changed, the result still holds one extra, the date-format flag, which takes
        // the place of the hours flag.
        SettingActivity both = open();
        click(both, R.id.swTime);
        click(both, R.id.rlDateFormate);
        ShadowDialog.getLatestDialog().findViewById(R.id.rbMMddyy).performClick();
        both.onBackPressed();
        result = shadowOf(both).getResultIntent();
        assertTrue(result.hasExtra(DisplayMetricsUtil.EXTRA_DATE_FORMAT_CHANGED));
        assertEquals(1, result.getExtras().size());
        assertTrue(both.isFinishing());
    }

    @Test
    public void resultRedrawsMainWithTheNewClockAndDateFormat() {
        // The ads document and the "dssas" preference are set before MainActivity is built.
        server.setAdsDocument("{\"changeStatus\":null}");
        pref.setValue("dssas", "week");
        Intent forTokyo = new Intent(app, MainActivity.class)
                .putExtra("lat", 35.6762).putExtra("lon", 139.6503).putExtra("cityName", "Tokyo")
                .putExtra("countryName", "Japan").putExtra("TIME_ZONE", "Asia/Tokyo")
                .putExtra(DisplayMetricsUtil.EXTRA_LOCATION_CHANGED, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, forTokyo).setup().get();
        // idle advances the clock by 500 ms, so delayed main-looper work from setup also runs.
        idle();
        click(main, R.id.ivEnd);
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());

        // The preference is written directly; the result only carries a boolean flag, so main must
        // read the new clock format from storage.
        pref.setValue("hours24", true);
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, new Intent().putExtra(DisplayMetricsUtil.EXTRA_HOURS24_CHANGED, true));
        idle();
        TextClock clock = main.findViewById(R.id.textClock);
        // "HH:mm" is the 24-hour pattern the stored hours24 value selects.
        assertEquals("HH:mm", clock.getFormat24Hour().toString());

        pref.setValue("dateformte", "dd/MM/yyyy");
        shadowOf(main).receiveResult(toSettings, Activity.RESULT_OK, new Intent().putExtra(DisplayMetricsUtil.EXTRA_DATE_FORMAT_CHANGED, true));
        idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // getItem is asked for the page at the current index, and the date is read from that
        // fragment's view.
        Fragment page = ((CoverPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        String date = ((TextView) page.getView().findViewById(R.id.tvDateDay)).getText().toString();
        // The pattern of two digits, two digits and four digits matches dd/MM/yyyy; the sunrise
        // check shows the earlier 24-hour setting still applies after the second redraw.
        assertTrue(date, date.matches("\\d\\d/\\d\\d/\\d{4}"));
        String sunrise = ((TextView) page.getView().findViewById(R.id.tvSunriseTime)).getText().toString();
        assertTrue(sunrise, sunrise.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void shareRateUpdateAndLicenceRowsOpenTheirPages() throws Exception {
        SettingActivity settings = open();
        click(settings, R.id.llShareApp);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_app_message), share.getStringExtra(Intent.EXTRA_TEXT));

        // The rate dialog's positive button and the update dialog's update-now button both open
        // this store listing for the app's own package.
        String listing = "market://details?id=" + app.getPackageName();
        click(settings, R.id.llRateApp);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals(listing, shadowOf(settings).getNextStartedActivity().getDataString());
        click(settings, R.id.llCheckUpdate);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();
        assertEquals(listing, shadowOf(settings).getNextStartedActivity().getDataString());

        click(settings, R.id.llLicenses);
        Intent licences = shadowOf(settings).getNextStartedActivity();
        assertEquals(LicenseDetailActivity.class.getName(), licences.getComponent().getClassName());
        LicenseDetailActivity page = Robolectric.buildActivity(LicenseDetailActivity.class, licences).setup().get();
        assertEquals("file:///android_asset/license/license.html", shadowOf((WebView) page.findViewById(R.id.wvAll)).getLastLoadedUrl());
        // Opening the asset throws IOException if the licence page is missing from the assets, and
        // the test declares throws Exception for this.
        app.getAssets().open("license/license.html").close();
    }

    @Test
    public void privacyPolicyOpensOnlyOnceTheConsentServerAnswers() {
        SettingActivity settings = open();
        click(settings, R.id.llPrivacy);
        // A condition that is never true just pumps the looper for about a second; the server has
        // no consent document yet, so nothing opens.
        waitFor(() -> false, 1000);
        assertNull(shadowOf(settings).getNextStartedActivity());

        String policy = server.getBaseUrl() + "privacy";
        // Once the consent document carries urlPp, the privacy row opens PrivacyPolicyActivity
        // with that URL in the "url" extra.
        server.setConsentDocument("{\"data\":{\"eeaUser\":false,\"account\":{\"urlPp\":\"" + policy + "\"}}}");
        click(settings, R.id.llPrivacy);
        // getNextStartedActivity consumes the intent it returns, so the lambda stores it in this
        // one-element array for the asserts below.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(settings).getNextStartedActivity()) != null, 5000);
        assertEquals(PrivacyPolicyActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(policy, next[0].getStringExtra("url"));
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, next[0]).setup().get();
        assertEquals(policy, shadowOf((WebView) page.findViewById(com.common.module.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void consentRowIsForStoreInstallsInTheEeaAndSavesTheChoice() {
        pref.setValue(AppPref.IS_FROM_PLAY_STORE, true);
        // A store install that is not marked EEA keeps the consent row hidden.
        assertEquals(View.GONE, open().findViewById(R.id.llConsent).getVisibility());

        // Both the stored EEA flag and the server's document mark the user as EEA before the
        // screen opens.
        pref.setValue(AppPref.EEA_USER_KEY, true);
        server.setConsentDocument("{\"data\":{\"eeaUser\":true,\"account\":{\"urlPp\":\"x\"}}}");
        SettingActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llConsent).getVisibility());
        click(settings, R.id.llConsent);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNonPersonalized).performClick();
        // The choice is stored as soon as the click returns, while the posted body reaches the
        // server later, hence the wait below.
        assertTrue(pref.getValue(AppPref.SHOW_NON_PERSONALIZE_ADS_KEY, false));
        waitFor(() -> server.getLastPostedBody() != null, 5000);
        assertTrue(server.getLastPostedBody(), server.getLastPostedBody().contains("\"nonPersonalized\":true"));
    }

    @Test
    public void buyingAdFreeWithoutAStoreUnlocksNothing() {
        // A store install shows the in-app row; after the positive button and a second of pumping,
        // the remove-ads flag stays unset and the row still shows.
        pref.setValue(AppPref.IS_FROM_PLAY_STORE, true);
        SettingActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llInApp).getVisibility());
        click(settings, R.id.llInApp);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> false, 1000);
        assertFalse(pref.getValue(AppPref.REMOVE_ADS_KEY, false));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llInApp).getVisibility());
    }

    /**
     * Each call builds a new activity through create, start and resume, so it reads the current
     * preferences.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** A tap, then the pause before the next one (ButterKnife ignores taps until its main-thread re-enable runs). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Unlike click, which runs only tasks already due, this moves the clock by 500 ms and runs
     * delayed tasks as well.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Server answers come back on the main looper from OkHttp's thread. */
    private static void waitFor(BooleanSupplier condition, long millis) {
        // The loop runs at most millis / 20 rounds, for example 250 rounds for 5000, sleeping for
        // real so the other thread can post; unlike SplashActivityTest.waitFor it never fails, so
        // callers assert afterwards.
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
