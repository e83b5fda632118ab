/*
 * Exercises the city picker under Robolectric against the app's own database. It covers searching
 * the bundled city list, adding a found city only once, marking and deleting saved cities, and
 * opening the main screen for a tapped city. Each test starts a fresh process with location
 * granted and copies the city list the way the main screen does. It then reads saved cities back
 * through the location DAO to check what the picker stored. Rows are reached through RecyclerView
 * view holders after the main looper has run, so queued layout and click work is done before any
 * assertion.
 */
package com.sm.sunshadow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.Host;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.CityList;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

import app.ui.dialogs.DisplayMetricsUtil;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerActivityTest {
    /**
     * Captured when the test instance is built, before anything changes the default zone, so
     * tearDown can restore it and a zone set during one test never reaches the next.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private Application app;
    private LocationDao dao;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        app = Host.startWithLocation();
        // MainActivity copies the bundled city list before the picker can be opened.
        new CityList(app).CopyDataBaseFromAsset();
        // Taken after the city list is copied; tests insert rows through it directly and compare
        // what it returns with what the picker shows and saves.
        dao = ReminderDatabase.getInstance(app).locationDao();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void searchFiltersBundledCitiesAndTapAddsOnceOnly() throws Exception {
        // setup() drives create, start and resume, so the picker has already begun loading its
        // lists when the test looks them up.
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        RecyclerView found = picker.findViewById(R.id.rvCountryList);
        EditText search = picker.findViewById(R.id.edtSearch);
        // Search is opened before any text is typed; the found-city list read below is
        // rvCountryList, while saved cities live in rvSearchedCity.
        picker.findViewById(R.id.ivSearch).performClick();
        // Typed while the list still loads: the list comes filtered.
        search.setText("jap");
        // Polls at most 250 times while the found list is empty, idling the looper and sleeping 20
        // ms of real time on each pass. This gives a list loaded on another thread roughly 5 s of
        // wall time (250 × 20 ms) to arrive before the first row is read.
        for (int i = 0; i < 250 && found.getAdapter().getItemCount() == 0; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("Tokyo, Japan", rowText(found, 0));
        search.setText("");
        idle();
        // An empty query shows the whole bundled list again, which holds 59 cities.
        assertEquals(59, found.getAdapter().getItemCount());
        // The query is padded with spaces and upper-case, so the filter must trim it and ignore
        // case; exactly one bundled city matches.
        search.setText(" SALAAM ");
        idle();
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Dar es Salaam, Tanzania", rowText(found, 0));

        // Tapping a found city saves it with the bundled zone and latitude, then hides the found
        // list and shows the saved list with the new row.
        row(found, 0).performClick();
        idle();
        List<LocationDetail> saved = dao.getAll();
        assertEquals(1, saved.size());
        assertEquals("Africa/Dar_es_Salaam", saved.get(0).getTimeZone());
        assertEquals(-6.7924, saved.get(0).getLat(), 0);
        RecyclerView savedList = picker.findViewById(R.id.rvSearchedCity);
        assertEquals(View.VISIBLE, savedList.getVisibility());
        assertEquals(View.GONE, found.getVisibility());
        assertEquals("Dar es Salaam, Tanzania", rowText(savedList, 0));

        // The same city is found and tapped a second time; the duplicate toast appears and the
        // table still holds one row, so a repeat tap never inserts twice.
        click(picker, R.id.ivSearch);
        idle();
        row(found, 0).performClick();
        idle();
        assertEquals(app.getString(R.string.city_already_exits), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void longPressMarksOtherCitiesAndDeleteRemovesThemAfterConfirm() {
        save("Tokyo", "Japan", 35.6762, 139.6503, "Asia/Tokyo");
        save("Paris", "France", 48.8566, 2.3522, "Europe/Paris");
        save("London", "United Kingdom", 51.5074, -0.1278, "Europe/London");
        // Tokyo is stored as the selected city, which makes it the one row that cannot be marked
        // for deletion.
        AppPref.getInstance(app).setValue("selectedCity", "Tokyo");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSearchedCity);
        idle();

        // A long press on the selected city only shows a warning toast; no mark is set, so the
        // delete icon stays hidden.
        row(list, position(picker, "Tokyo")).performLongClick();
        assertEquals(app.getString(R.string.delete_city_warning_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, picker.findViewById(R.id.ivDelete).getVisibility());

        // Marking any other city hides the search icon while marks are present.
        row(list, position(picker, "Paris")).performLongClick();
        assertEquals(View.GONE, picker.findViewById(R.id.ivSearch).getVisibility());
        // Back clears the marks and brings the search back, and stays on the screen.
        picker.onBackPressed();
        assertFalse(picker.locations.get(position(picker, "Paris")).isSelected());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ivSearch).getVisibility());
        assertFalse(picker.isFinishing());

        // After Back cleared the marks, Paris is marked again so the tap and delete steps below
        // start from one marked city.
        row(list, position(picker, "Paris")).performLongClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ivDelete).getVisibility());
        // While cities are marked, a tap marks too instead of opening the city or storing its zone.
        row(list, position(picker, "London")).performClick();
        assertTrue(picker.locations.get(position(picker, "London")).isSelected());
        // A tap while in marking mode starts no activity and leaves the timeZone preference empty.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals("", AppPref.getInstance(app).getValue("timeZone", ""));

        // The first confirm dialog is cancelled: it closes and all three rows remain. The second
        // is confirmed, which deletes Paris and London and keeps the unmarked Tokyo.
        click(picker, R.id.ivDelete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvCancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(3, dao.getAll().size());

        click(picker, R.id.ivDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        idle();
        List<LocationDetail> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("Tokyo", left.get(0).getLocationAddress());
        // The adapter shrinks with the table, and with no marks left the delete icon hides again.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.ivDelete).getVisibility());
        assertEquals(app.getString(R.string.cities_are_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlaceSavedWithoutAnAddressIsListedByItsCountryAndCanBeMarked() {
        // MainActivity saves a fix so when the geocoder names no locality.
        save(null, "Iceland", 64.1466, -21.9426, "Atlantic/Reykjavik");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvSearchedCity);
        assertEquals("Iceland", rowText(list, 0));
        row(list, 0).performLongClick();
        assertTrue(picker.locations.get(0).isSelected());
    }

    @Test
    public void tapOnSavedCitySavesItsSunTimesAndOpensMainForIt() {
        save("Tokyo", "Japan", 35.6762, 139.6503, "Asia/Tokyo");
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        idle();
        // Tapping a saved city, outside marking mode, stores sun times and the zone, then starts
        // the main screen and finishes the picker.
        row(picker.findViewById(R.id.rvSearchedCity), 0).performClick();

        AppPref pref = AppPref.getInstance(app);
        // In Tokyo's own time the sun rises between 4 and 7 and sets between 16 and 19 all year.
        int sunrise = pref.getValue("currentSunrise ", -1);
        int sunset = pref.getValue("currentSunset", -1);
        assertTrue(sunrise + " " + sunset, sunrise >= 4 && sunrise <= 6 && sunset >= 16 && sunset <= 19);
        assertEquals("Asia/Tokyo", pref.getValue("timeZone", ""));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tokyo", next.getStringExtra("cityName"));
        assertEquals("Asia/Tokyo", next.getStringExtra("TIME_ZONE"));
        assertTrue(next.getBooleanExtra(DisplayMetricsUtil.EXTRA_LOCATION_CHANGED, false));
        assertTrue(picker.isFinishing());

        // The main screen is built from the exact intent the picker sent, so its extras drive
        // which place it shows. The latitude is then read back as the string "35.6762".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("Tokyo", ((TextView) main.findViewById(R.id.tvLocation)).getText().toString());
        assertEquals("35.6762", pref.getValue("selectedLat ", ""));
        assertFalse(main.isFinishing());
    }

    /**
     * Builds and inserts a saved place directly, without going through the picker, so a test can
     * begin with rows already present. Any field may be null, as the null-city test relies on.
     */
    private void save(String city, String country, double lat, double lng, String zone) {
        LocationDetail detail = new LocationDetail();
        detail.setLocationAddress(city);
        detail.setCountryName(country);
        detail.setLat(lat);
        detail.setLng(lng);
        detail.setTimeZone(zone);
        dao.insert(detail);
    }

    /** A tap, then the pause before the next one (ButterKnife ignores taps until its main-thread re-enable runs). */
    private static void click(LocationPickerActivity picker, int id) {
        picker.findViewById(id).performClick();
        idle();
    }

    /**
     * Linear scan of the picker's own list by address, so tests do not depend on row order. Rows
     * with a null address never match. An unlisted city fails the test with its name instead of an
     * index error.
     */
    private static int position(LocationPickerActivity picker, String city) {
        for (int i = 0; i < picker.locations.size(); i++)
            if (city.equals(picker.locations.get(i).getLocationAddress()))
                return i;
        throw new AssertionError(city + " not listed");
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out the row; findViewHolderForAdapterPosition
        // gives null for a position that is not laid out, and reading itemView from it would then
        // throw.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvCity)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs everything due in that time, so short
        // posted delays run as well as tasks due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
