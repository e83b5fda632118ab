/*
 * Room entity for one reminder, stored as one row of the ReminderData table, with each column
 * mapped to a field of the same name.
 */
package com.sm.sunshadow.datalayers.database.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reminder row. ReminderDao_Impl reads and writes the fields directly, isSelected through its
 * accessors.
 */
@Entity(tableName = "ReminderData")
public class ReminderData {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign the next
     * rowid.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "remindMeTo")
    public String remindMeTo;

    /**
     * Primitive fields such as this int map to NOT NULL columns, so a stored row always has a
     * value here.
     */
    @ColumnInfo(name = "type")
    public int type;

    @ColumnInfo(name = "createdDate")
    public String createdDate;

    @ColumnInfo(name = "soundType")
    public int soundType;

    @ColumnInfo(name = "sound")
    public String sound;

    @ColumnInfo(name = "time")
    public long time;

    @ColumnInfo(name = "snoozeTime")
    public long snoozeTime;

    @ColumnInfo(name = "date")
    public long date;

    @ColumnInfo(name = "repeatingState")
    public int repeatingState;

    /**
     * Boxed Double rather than double, so this column and longitude may hold null; unboxing a null
     * value into a double throws.
     */
    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

    @ColumnInfo(name = "label")
    public int label;

    @ColumnInfo(name = "itemType")
    public int itemType;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "contactName")
    public String contactName;

    @ColumnInfo(name = "contactNumber")
    public String contactNumber;

    @ColumnInfo(name = "recordedPath")
    public String recordedPath;

    @ColumnInfo(name = "isSelected")
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
