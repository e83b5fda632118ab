/*
 * Room data-access interface for the locationDetails table, whose rows are LocationDetail
 * entities. Rows are found by a coordinate pair through lat and lng, by the reminderId column, or
 * by locationAddress text. Most update queries change one column on every row whose coordinates
 * match. Room generates the implementation. Methods that return a single LocationDetail give the
 * first matching row, or null when no row matches.
 */
package com.sm.sunshadow.datalayers.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import java.util.List;

@Dao
public interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationDetail locationDetail);

    /**
     * Every bound value is compared with LIKE on the stored column. Pass the same Double values
     * that were saved, because the lookup depends on the coordinates matching.
     */
    @Query("SELECT id FROM locationDetails WHERE lat LIKE :lat AND lng LIKE :lng")
    int getId(Double lat,Double lng);

    @Update
    void update(LocationDetail locationDetail);

    @Delete
    void delete(LocationDetail locationDetail);

    /**
     * Has the same annotation as delete, so both remove the row whose primary key equals the
     * entity's id.
     */
    @Delete
    void deleteData(LocationDetail locationDetail);


    /**
     * Selects every row but returns only one entity, the first row. Use getAll for the full list.
     */
    @Query("SELECT * FROM locationDetails")
    LocationDetail getAllData();


    @Query("SELECT * FROM locationDetails WHERE lat LIKE :lat AND lng LIKE :lng")
    LocationDetail getAllCityViseData(Double lat, Double lng);

    @Query("SELECT * FROM locationDetails WHERE reminderId LIKE :id")
    LocationDetail getlocationFromId(int id);

    @Query("DELETE from locationDetails where reminderId LIKE :id")
    void deleteById(int id);

    @Query("SELECT * FROM locationDetails WHERE reminderId LIKE :id")
    LocationDetail getIdViseAllData(int id);

    /**
     * There is no WHERE clause, so the snooze time is written to every row in the table.
     */
    @Query("UPDATE locationDetails SET snoozeTime=:snoozeTime")
    void updateSnoozeTime(long snoozeTime);


    @Query("UPDATE locationDetails SET sunRiseTime=:sunRiseTime WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateIsSunRiseTime(int sunRiseTime,Double lat,Double lng);

    @Query("UPDATE locationDetails SET sunSetTime=:sunSetTime WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateIsSunSetTime(int sunSetTime,Double lat,Double lng);

    @Query("UPDATE locationDetails SET description=:description WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateDescription(String description,Double lat,Double lng);

    @Query("UPDATE locationDetails SET remindMeTo=:remindMeTo WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateRemindMeToData(String remindMeTo,Double lat,Double lng);

    @Query("UPDATE locationDetails SET isSunRiseReminder=:isSunRiseReminder WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateIsSunRiseReminder(boolean isSunRiseReminder,Double lat,Double lng);

    @Query("UPDATE locationDetails SET isSunSetReminder=:isSunSetReminder WHERE lat LIKE :lat AND lng LIKE :lng")
    void updateIsSunSetReminder(boolean isSunSetReminder,Double lat,Double lng);

    @Query("SELECT * from locationDetails where locationAddress like :locationAddress")
    LocationDetail getDataFromCity(String locationAddress);

    /**
     * SQLite LIKE ignores ASCII case, and any % or _ in title acts as a wildcard. A lowercase
     * title therefore still finds a capitalised stored address.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM locationDetails WHERE locationAddress LIKE :title LIMIT 1)")
    boolean isTitleExist(String title);

    @Query("SELECT * FROM locationDetails")
    List<LocationDetail> getAll();

    @Query("SELECT * FROM locationDetails WHERE lat LIKE :lat AND lng LIKE :lng")
    List<LocationDetail> getAllCityViseListData(Double lat, Double lng);
}
