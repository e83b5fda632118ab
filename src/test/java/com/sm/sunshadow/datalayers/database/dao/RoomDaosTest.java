/*
 * Tests the Room DAOs that ReminderDatabase.getInstance returns after FreshProcess.begin():
 * ReminderDao rows are inserted, found by coordinates and by date and time, updated, read by id
 * and deleted, and LocationDao rows are ordered, looked up by city, title, id and coordinates,
 * updated by coordinates or by entity, and deleted.
 */
package com.sm.sunshadow.datalayers.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sm.sunshadow.FreshProcess;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.datalayers.database.model.ReminderData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomDaosTest {
    private ReminderDatabase database;

    @Before
    public void setUp() throws Exception {
        FreshProcess.begin();
        database = ReminderDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reminderRowsAreInsertedUpdatedReadAndDeleted() {
        ReminderDao dao = database.reminderDao();
        ReminderData reminder = new ReminderData();
        reminder.remindMeTo = "Sunrise";
        reminder.latitude = 48.8566;
        reminder.longitude = 2.3522;
        reminder.date = 20240621;
        reminder.time = 425;
        dao.insert(reminder);

        // The inserted object is found by its coordinates, and the stored copy carries the
        // generated id used below.
        ReminderData stored = dao.getCityWiseReminder(48.8566, 2.3522);
        assertEquals("Sunrise", stored.remindMeTo);
        // getId looks up by the same date and time values as the insert and must return that id.
        assertEquals(stored.id, dao.getId(20240621, 425));
        stored.description = "My sun sets to rise again.";
        stored.setSelected(true);
        // update matches on the stored row's id, so both the description and the selected flag are
        // written back.
        dao.update(stored);
        ReminderData read = dao.getReminderData(stored.id);
        assertEquals("My sun sets to rise again.", read.description);
        assertTrue(read.isSelected());
        assertEquals(1, dao.getAll().size());

        dao.delete(read);
        // After deletion the lookup by id returns null rather than throwing.
        assertNull(dao.getReminderData(stored.id));
        assertEquals(0, dao.getAll().size());
    }

    @Test
    public void locationRowsAreKeyedByIdAndUpdatedByCoordinates() {
        LocationDao dao = database.locationDao();
        dao.insert(place("Paris", 48.8566, 2.3522));
        dao.insert(place("Tokyo", 35.6762, 139.6503));
        // getAll lists the later insert, Tokyo, before Paris.
        List<LocationDetail> all = dao.getAll();
        assertEquals("Tokyo", all.get(0).getLocationAddress());
        assertEquals("Paris", all.get(1).getLocationAddress());
        assertTrue(dao.isTitleExist("Paris"));
        assertFalse(dao.isTitleExist("Lyon"));

        // These updates select the row by latitude and longitude, not by id.
        dao.updateIsSunRiseReminder(true, 35.6762, 139.6503);
        dao.updateIsSunRiseTime(-30, 35.6762, 139.6503);
        LocationDetail tokyo = dao.getAllCityViseData(35.6762, 139.6503);
        assertTrue(tokyo.isSunRiseReminder);
        // The negative offset -30 is stored and read back unchanged.
        assertEquals(-30, tokyo.getSunRiseTime());
        assertEquals("Asia/Tokyo", tokyo.getTimeZone());
        assertEquals("Tokyo", dao.getIdViseAllData(tokyo.getId()).getLocationAddress());
        // Paris was not touched by the coordinate updates and keeps sunRiseTime at its default 0.
        assertEquals(0, dao.getDataFromCity("Paris").getSunRiseTime());

        tokyo.setCountryName("Nippon");
        // The entity read back carries its id, so update and deleteData act on that row only,
        // leaving Paris as the single remaining row.
        dao.update(tokyo);
        assertEquals("Nippon", dao.getDataFromCity("Tokyo").getCountryName());
        dao.deleteData(tokyo);
        assertNull(dao.getDataFromCity("Tokyo"));
        assertEquals(1, dao.getAll().size());
    }

    private static LocationDetail place(String city, double lat, double lng) {
        LocationDetail detail = new LocationDetail();
        detail.setLocationAddress(city);
        detail.setLat(lat);
        detail.setLng(lng);
        // The zone is chosen from the city name alone: Tokyo gets Asia/Tokyo and every other city
        // gets Europe/Paris.
        detail.setTimeZone(city.equals("Tokyo") ? "Asia/Tokyo" : "Europe/Paris");
        return detail;
    }
}
