/*
 * Drives MainActivity with a stub ads and consent server, a stubbed geocoder and a simulated GPS
 * fix, then checks the place, zone and sun times it shows. Each test picks a device zone unlike
 * the place's, so the saved zone reveals which lookup the app used: the city database, the
 * country, or the device. Shown times are parsed from either the 12h or the 24h form and compared
 * with almanac values within two minutes. Further tests cover the date filter, the today button,
 * lifecycle restarts and recreation, and the reminder dialog that waits for overlay permission.
 * Both zone and locale are restored after every test.
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.module.storage.AppPref;
import com.google.android.material.tabs.TabLayout;
import com.sm.sunshadow.DeviceGeocoder;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.adapter.CoverPagerAdapter;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

/** Sun times for the current place, day range, today, reminders. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One server per test instance. setUp starts it, points the app at it, and serves a null
     * status and a consent document with eeaUser false, so the screen's network calls get answers.
     */
    private final AdConsentServer server = new AdConsentServer();
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final Locale deviceLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        server.start();
        server.pointAppHere();
        server.setAdsDocument("{\"changeStatus\":null}");
        server.setConsentDocument("{\"data\":{\"eeaUser\":false}}");
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(deviceZone);
        // Locale is restored too, because the filter test sets a default with a first-weekday
        // extension.
        Locale.setDefault(deviceLocale);
    }

    static void idle() {
        // Runs only the main-looper tasks that are due now without moving the clock, unlike the
        // picker test's helper, which advances 100 ms.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts MainActivity with location granted on a device in the given zone (one with the place's clock
     * under another name, so the zone the app finds tells whence it came), then gives it a fix that the
     * geocoder names.
     */
    static MainActivity launch(String deviceZone, double lat, double lon, String city, String country) {
        // The activity is fully set up before the fix arrives, so the test covers a screen that is
        // already waiting for location.
        MainActivity activity = start(deviceZone, city, country).get();
        fix(lat, lon);
        return activity;
    }

    static ActivityController<MainActivity> start(String deviceZone, String city, String country) {
        // The default zone is set before the host starts, so everything the app derives from the
        // device zone sees the test's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(deviceZone));
        Host.startWithLocation();
        Address address = new Address(Locale.US);
        address.setLocality(city);
        address.setCountryName(country);
        // Queued on the geocoder stub; its locality and country become the city and country that
        // the app saves for the fix.
        DeviceGeocoder.places.add(address);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Stamped with the current time so the fix is fresh. Idling afterwards runs the work the
        // location callback posted.
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    static View shownPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Reads the view of the fragment the adapter holds at the current item, meaning the page
        // actually on screen.
        return ((CoverPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * The page of one tab date ("dd/MM/yy", as MainActivity makes them) at the place it saved. The app's
     * Calendar reads the machine's clock, which a test can't set, so dated pages are paged in here.
     */
    static View day(MainActivity activity, String tabDate) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager gets a one-page adapter for tabDate alone, and the page is built on the next
        // idle.
        pager.setAdapter(new CoverPagerAdapter(activity.getSupportFragmentManager(), new String[]{tabDate}, 0, 0, ""));
        idle();
        return shownPage(activity);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Minute of the day of a shown time, "HH:mm" or "hh:mm AM". */
    static int minutes(String shown) {
        // Splits on colon or space. For example "05:45 PM" gives hour 5 % 12 + 12 = 17 and 17 × 60
        // + 45 = 1065, "12:10 AM" gives 0 × 60 + 10 = 10, and "17:53" has two parts and gives
        // 1073.
        String[] s = shown.split("[: ]");
        int hour = Integer.parseInt(s[0]);
        if (s.length > 2) hour = hour % 12 + (s[2].equalsIgnoreCase("PM") ? 12 : 0);
        return hour * 60 + Integer.parseInt(s[1]);
    }

    /** The time shown in the view is within two minutes of the almanac's "HH:mm". */
    static void assertNear(String almanac, View page, int id) {
        // Both sides become minutes of the day; for example "05:47 AM" against "05:45" differs by
        // 2 and passes, while 3 fails.
        int diff = minutes(text(page, id)) - minutes(almanac);
        assertTrue(text(page, id) + " is not within two minutes of " + almanac, Math.abs(diff) <= 2);
    }

    @Test
    public void fixInCityOfTheDatabaseShowsItsSunTimesIn12hAndEachDateFormat() {
        // Seoul shares Tokyo's clock, so Asia/Tokyo in the saved row can only have come from the
        // city database, not from the device.
        MainActivity activity = launch("Asia/Seoul", 35.6762, 139.6503, "Tokyo", "Japan");
        LocationDetail saved = ReminderDatabase.getInstance(activity).locationDao().getDataFromCity("Tokyo");
        assertEquals("Asia/Tokyo", saved.getTimeZone());
        assertEquals(139.6503, saved.getLng(), 0);
        assertEquals("Tokyo", text(activity.getWindow().getDecorView(), R.id.tvLocation));
        assertEquals("Asia/Tokyo", ((TextClock) activity.findViewById(R.id.textClock)).getTimeZone());
        // The loading overlay is hidden once the fix has been geocoded and saved.
        assertEquals(View.GONE, activity.findViewById(R.id.rlLoad).getVisibility());
        // The page shown first is today's at the place.
        String today = LocalDate.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("EEE,dd MMM", Locale.getDefault()));
        assertEquals(today, text(shownPage(activity), R.id.tvDateDay));

        // Almanac (NOAA) for Tokyo on 2024-03-20: sunrise 05:45, sunset 17:53.
        View page = day(activity, "20/03/24");
        assertNear("05:45", page, R.id.tvSunriseTime);
        assertNear("17:53", page, R.id.tvSunsetTime);
        // hours24 is never set in this test, so the page shows 12h times with AM and PM.
        assertTrue(text(page, R.id.tvSunriseTime).endsWith("AM") && text(page, R.id.tvSunsetTime).endsWith("PM"));

        String[][] formats = {{"EEE,dd MMM", "Wed,20 Mar"}, {"dd/MM/yyyy", "20/03/2024"}, {"MM/dd/yyyy", "03/20/2024"},
                {"MM/dd/yy", "03/20/24"}, {"dd/MM/yy", "20/03/24"}};
        for (String[] format : formats) {
            // Each format is stored before day() builds a new page, because the page reads the
            // format only when it is created.
            AppPref.getInstance(activity).setValue("dateformte", format[0]);
            assertEquals(format[1], text(day(activity, "20/03/24"), R.id.tvDateDay));
        }
    }

    @Test
    public void cityFoundByCountryShowsTwilightTimesIn24h() {
        // Set through a host started before launch, so the activity reads 24h mode from its very
        // first render.
        AppPref.getInstance(Host.start()).setValue("hours24", true);
        // The geocoder's "New York" is not in the city database: the zone comes from the country.
        MainActivity activity = launch("America/Toronto", 40.7128, -74.0060, "New York", "United States");
        assertEquals("America/New_York", ReminderDatabase.getInstance(activity).locationDao().getDataFromCity("New York").getTimeZone());
        // The clock widget follows the 24h preference as well as the page rows.
        assertEquals("HH:mm", ((TextClock) activity.findViewById(R.id.textClock)).getFormat24Hour().toString());

        // Almanac (NOAA) for New York on 2024-06-21.
        View page = day(activity, "21/06/24");
        assertNear("05:25", page, R.id.tvSunriseTime);
        assertNear("20:31", page, R.id.tvSunsetTime);
        assertNear("04:52", page, R.id.tvCSunriseTime);
        assertNear("21:04", page, R.id.tvCSunsetTime);
        assertNear("04:09", page, R.id.tvNSunriseTime);
        assertNear("21:47", page, R.id.tvNSunsetTime);
        assertNear("03:19", page, R.id.tvASunriseTime);
        assertNear("22:37", page, R.id.tvASunsetTime);
        // Blue hour (4 degrees below) lies between civil dawn and sunrise, golden hour (6 above) after it;
        // the evening mirrors the morning.
        assertTrue(minutes(text(page, R.id.tvCSunriseTime)) < minutes(text(page, R.id.tvBSunriseTime)));
        assertTrue(minutes(text(page, R.id.tvBSunriseTime)) < minutes(text(page, R.id.tvSunriseTime)));
        assertTrue(minutes(text(page, R.id.tvSunriseTime)) < minutes(text(page, R.id.tvGSunriseTime)));
        assertTrue(minutes(text(page, R.id.tvGSunsetTime)) < minutes(text(page, R.id.tvSunsetTime)));
        assertTrue(minutes(text(page, R.id.tvSunsetTime)) < minutes(text(page, R.id.tvBSunsetTime)));
        assertTrue(minutes(text(page, R.id.tvBSunsetTime)) < minutes(text(page, R.id.tvCSunsetTime)));
        // A 24h row is exactly two-digit hour and minute, with no AM or PM suffix.
        assertTrue(text(page, R.id.tvSunsetTime).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void leftBeforeTheFirstFixAndBackTheScreenStillFindsThePlace() {
        // The screen is stopped and restarted before any fix arrives. The fix delivered afterwards
        // must still reach it and name the place.
        ActivityController<MainActivity> controller = start("Asia/Seoul", "Tokyo", "Japan");
        idle();
        controller.pause().stop().restart().resume();
        idle();
        fix(35.6762, 139.6503);
        assertEquals("Tokyo", text(controller.get().getWindow().getDecorView(), R.id.tvLocation));
    }

    @Test
    public void pagesRecreatedWithTheScreenKeepTheirDays() {
        ActivityController<MainActivity> controller = start("Asia/Seoul", "Tokyo", "Japan");
        fix(35.6762, 139.6503);
        // After recreate the fix is sent again. The pages one before and one after the current
        // item are instantiated, and each must show its own day relative to today.
        controller.recreate();
        fix(35.6762, 139.6503);
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo"));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEE,dd MMM", Locale.getDefault());
        for (int i = -1; i <= 1; i++) {
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem() + i);
            assertEquals(today.plusDays(i).format(format), text(page.getView(), R.id.tvDateDay));
        }
    }

    @Test
    public void placeUnknownToTheDatabaseTakesTheDeviceZone() {
        // The saved zone equals the device zone Europe/Zurich, the one remaining source when the
        // city database gives no zone.
        MainActivity activity = launch("Europe/Zurich", 47.3769, 8.5417, "Zurich", "Switzerland");
        assertEquals("Europe/Zurich", ReminderDatabase.getInstance(activity).locationDao().getDataFromCity("Zurich").getTimeZone());
    }

    @Test
    public void pagesWhereTheSunMissesAnAltitudeShowATimeInEveryRow() {
        // Abidjan is the device zone for a Reykjavik fix. Every one of the twelve rows on both
        // dates must hold a full 12h time, never a blank or a placeholder.
        MainActivity activity = launch("Africa/Abidjan", 64.1466, -21.9426, "Reykjavik", "Iceland");
        int[] rows = {R.id.tvSunriseTime, R.id.tvSunsetTime, R.id.tvASunriseTime, R.id.tvASunsetTime, R.id.tvNSunriseTime,
                R.id.tvNSunsetTime, R.id.tvCSunriseTime, R.id.tvCSunsetTime, R.id.tvBSunriseTime, R.id.tvBSunsetTime,
                R.id.tvGSunriseTime, R.id.tvGSunsetTime};
        // In December the sun stays below 6 degrees all day; on 21 June it never goes 4 degrees below the horizon.
        for (String date : new String[]{"16/12/26", "21/06/26"}) {
            View page = day(activity, date);
            for (int row : rows) {
                assertTrue(date + ": " + text(page, row), text(page, row).matches("\\d\\d:\\d\\d [AP]M"));
            }
        }
    }

    /** Picks an option of the filter dialog that the filter icon opens; returns the tab count after. */
    static TabLayout filter(MainActivity activity, int option) {
        // Opens the dialog, taps the radio option and idles. The dialog must be closed afterwards;
        // callers then read the TabLayout it returns.
        activity.findViewById(R.id.ivFiltter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return activity.findViewById(R.id.tabs);
    }

    static String label(TabLayout tabs, int index) {
        return tabs.getTabAt(index).getText().toString();
    }

    @Test
    public void filterRebuildsTheTabsForWeekMonthAndYear() {
        MainActivity activity = launch("Asia/Seoul", 35.6762, 139.6503, "Tokyo", "Japan");
        // The host's clock is the machine's: the year and month are today's at the place, plain or leap.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo"));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEE,dd MMM", Locale.getDefault());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The first view is a whole year, with one tab per day, so a leap year gives 366.
        assertEquals(today.lengthOfYear(), tabs.getTabCount());

        filter(activity, R.id.rbMonth);
        // Month view: one tab and one page per day of the place's current month, starting on day 1
        // and selecting today.
        assertEquals(today.lengthOfMonth(), tabs.getTabCount());
        assertEquals(today.lengthOfMonth(), pager.getAdapter().getCount());
        assertEquals(today.withDayOfMonth(1).format(format), label(tabs, 0));
        assertEquals(today.format(format), label(tabs, tabs.getSelectedTabPosition()));

        // A user whose weeks start on Tuesday still gets the week from Monday that holds today.
        Locale.setDefault(Locale.forLanguageTag(deviceLocale.toLanguageTag() + "-u-fw-tue"));
        filter(activity, R.id.rbWeek);
        assertEquals(7, tabs.getTabCount());
        assertEquals("Mon", label(tabs, 0).substring(0, 3));
        assertEquals(today.format(format), label(tabs, tabs.getSelectedTabPosition()));

        filter(activity, R.id.rbYear);
        assertEquals(today.lengthOfYear(), tabs.getTabCount());
        assertEquals(today.lengthOfYear(), pager.getAdapter().getCount());
        assertEquals(today.withDayOfYear(1).format(format), label(tabs, 0));
        // Year view runs from 1 January to the last day of the place's current year.
        assertEquals(today.withDayOfYear(today.lengthOfYear()).format(format), label(tabs, tabs.getTabCount() - 1));
    }

    @Test
    public void anotherDaySwapsTheLocationButtonForTodayWhichGoesBack() {
        MainActivity activity = launch("Asia/Seoul", 35.6762, 139.6503, "Tokyo", "Japan");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        View location = activity.findViewById(R.id.ivLocation);
        View todayButton = activity.findViewById(R.id.tvToday);
        int today = tabs.getSelectedTabPosition();
        assertEquals(LocalDate.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("EEE,dd MMM", Locale.getDefault())), label(tabs, today));
        assertEquals(View.VISIBLE, location.getVisibility());
        assertEquals(View.GONE, todayButton.getVisibility());

        // The previous day is used when possible, otherwise the next one, so the chosen tab always
        // exists and is never today.
        int other = today == 0 ? 1 : today - 1;
        tabs.getTabAt(other).select();
        idle();
        assertEquals(other, pager.getCurrentItem());
        assertEquals(View.GONE, location.getVisibility());
        assertEquals(View.VISIBLE, todayButton.getVisibility());

        // The today button returns both the tab and the page to today and swaps the buttons back.
        todayButton.performClick();
        idle();
        assertEquals(today, tabs.getSelectedTabPosition());
        assertEquals(today, pager.getCurrentItem());
        assertEquals(View.VISIBLE, location.getVisibility());
        assertEquals(View.GONE, todayButton.getVisibility());
    }

    static int icon(MainActivity activity) {
        // The resource id the alarm icon's drawable was created from, which tells the on and off
        // icons apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.ivAlarm)).getDrawable()).getCreatedFromResId();
    }

    static boolean checked(Dialog dialog, int id) {
        return ((CompoundButton) dialog.findViewById(id)).isChecked();
    }

    @Test
    public void alarmIconOpensTheSunAlertAfterOverlayPermissionAndSavesRemindersPerCity() {
        MainActivity activity = launch("Asia/Seoul", 35.6762, 139.6503, "Tokyo", "Japan");
        LocationDao dao = ReminderDatabase.getInstance(activity).locationDao();
        // Osaka is inserted with no reminders and must stay that way, which shows the dialog saves
        // reminders for the shown city only.
        LocationDetail osaka = new LocationDetail();
        osaka.setLocationAddress("Osaka");
        osaka.setLat(34.6937);
        osaka.setLng(135.5023);
        dao.insert(osaka);
        assertEquals(R.drawable.ic_notifications_off, icon(activity));

        // Overlay permission is denied first, so the alarm tap shows a permission dialog whose
        // Allow button opens overlay settings for a result. The permission is then granted but the
        // result code is CANCELED. The alert still opens, so the check relies on the permission
        // itself, not on the result code.
        ShadowSettings.setCanDrawOverlays(false);
        activity.findViewById(R.id.ivAlarm).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllow).performClick();
        Intent overlaySettings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(overlaySettings, Activity.RESULT_CANCELED, null);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Tokyo", ((TextView) alert.findViewById(R.id.tvCityName)).getText().toString());
        // Sunrise on with the 30-minute option is stored as -30, and sunset on with the 1-hour
        // option as -60. Offsets are negative minutes before the event.
        alert.findViewById(R.id.swSunRise).performClick();
        alert.findViewById(R.id.tbgB30R).performClick();
        alert.findViewById(R.id.swSunSet).performClick();
        alert.findViewById(R.id.tbgB1HS).performClick();
        alert.findViewById(R.id.tvOk).performClick();
        assertFalse(alert.isShowing());
        LocationDetail tokyo = dao.getDataFromCity("Tokyo");
        assertTrue(tokyo.isSunRiseReminder && tokyo.isSunSetReminder);
        assertEquals(-30, tokyo.getSunRiseTime());
        assertEquals(-60, tokyo.getSunSetTime());
        osaka = dao.getDataFromCity("Osaka");
        assertFalse(osaka.isSunRiseReminder || osaka.isSunSetReminder);
        assertEquals(0, osaka.getSunRiseTime());
        // The icon switches to "on" once any reminder is saved.
        assertEquals(R.drawable.ic_notifications, icon(activity));

        // Opened again (the permission now held), the dialog reads the saved choices back.
        activity.findViewById(R.id.ivAlarm).performClick();
        alert = ShadowDialog.getLatestDialog();
        assertTrue(checked(alert, R.id.swSunRise) && checked(alert, R.id.tbgB30R) && !checked(alert, R.id.tbgB10R));
        assertTrue(checked(alert, R.id.swSunSet) && checked(alert, R.id.tbgB1HS) && !checked(alert, R.id.tbgOnS));
        alert.findViewById(R.id.swSunRise).performClick();
        // Turning sunrise off keeps the icon on while sunset is still on; turning both off
        // switches it off. The sunrise offset stays -30 after its switch is off.
        assertEquals(R.drawable.ic_notifications, icon(activity));
        alert.findViewById(R.id.swSunSet).performClick();
        assertEquals(R.drawable.ic_notifications_off, icon(activity));
        assertEquals(-30, dao.getDataFromCity("Tokyo").getSunRiseTime());
    }
}
