/*
 * Room data-access interface for the reminderData table of ReminderData entities. It offers
 * single-row lookups by id, alert times or coordinates, list queries, a date list, and insert,
 * update and delete keyed on the entity's primary key.
 */
package com.sm.sunshadow.datalayers.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sm.sunshadow.datalayers.database.model.ReminderData;

import java.util.List;

@Dao
public interface ReminderDao {

    @Query("SELECT * FROM reminderData WHERE id LIKE :id")
    public ReminderData getReminderData(int id);

    /**
     * Selects all rows but returns one entity: the first row, or null on an empty table.
     */
    @Query("SELECT * FROM reminderData")
    public ReminderData getReminderAllData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(ReminderData reminderData);

    @Update
    public void update(ReminderData reminderData);

    @Delete
    public void delete(ReminderData reminderData);

    @Query("SELECT * FROM reminderData")
    public List<ReminderData> getAll();

    /**
     * Matched against the city column with SQLite LIKE, so ASCII case is ignored.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM reminderData WHERE city LIKE :title LIMIT 1)")
    public  boolean isTitleExist(String title);

    @Query("SELECT Date FROM reminderData")
    public List<String> getAllDate();

    @Query("SELECT * FROM reminderData WHERE Date LIKE :date")
    public List<ReminderData> getDateWiseReminder(String date);

    /**
     * The parameters are declared sunrise first, but Room binds them by name, so their order in
     * the SQL does not matter.
     */
    @Query("SELECT id FROM  reminderData WHERE citySunsetAlertTime LIKE :citySunsetAlerttime AND citySunriseAlertTime LIKE :citySunriseAlerttime")
    public int getId(long citySunriseAlerttime, long citySunsetAlerttime);

    @Query("SELECT * FROM reminderData WHERE latitude LIKE :lat AND longitude LIKE :lng")
    public ReminderData getCityWiseReminder(Double lat,Double lng);
}
