/*
 * Room entity for one saved location row in locationDetails, and Serializable so it can be passed
 * whole between components. It holds coordinates, address, country, sunrise and sunset reminder
 * flags and times, reminder text, a snooze time, a time zone and UI selection flags. LocationDao
 * reads and writes these rows, matching on lat and lng, on reminderId or on locationAddress. Some
 * fields are public as well as having accessors. The shortBySelection comparator orders lists so
 * that rows with isDoneSelection come first.
 */
package com.sm.sunshadow.datalayers.database.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Comparator;

@Entity(tableName = "locationDetails")
public class LocationDetail implements Serializable {

    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "locationOptionState")
    private String locationOptionState;

    @ColumnInfo(name = "locationAddress")
    private String locationAddress;

    /**
     * Boxed Double, so an unset coordinate stays null. The DAO queries match rows on this column
     * together with lng through LIKE.
     */
    @ColumnInfo(name = "lat")
    private Double lat;

    @ColumnInfo(name = "lng")
    private Double lng;

    /**
     * LocationDao looks up and deletes rows by this value, separately from the primary key.
     */
    @ColumnInfo(name = "reminderId")
    private int reminderId;

    @ColumnInfo(name = "isSunRiseReminder")
    public boolean isSunRiseReminder;

    @ColumnInfo(name = "isSunSetReminder")
    public boolean isSunSetReminder;

    /**
     * Written by LocationDao.updateIsSunRiseTime for every row at the same coordinates.
     */
    @ColumnInfo(name = "sunRiseTime")
    private int sunRiseTime;

    @ColumnInfo(name = "sunSetTime")
    private int sunSetTime;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "remindMeTo")
    private String remindMeTo;

    /**
     * Public primitive long that defaults to 0. LocationDao.updateSnoozeTime sets it on every row
     * at once.
     */
    @ColumnInfo(name = "snoozeTime")
    public long snoozeTime;

    @ColumnInfo(name = "timeZone")
    private String timeZone;

    @ColumnInfo(name = "isDarkTheme")
    private boolean isLightTheme;

    @ColumnInfo(name = "isLightTheme")
    private boolean isDarkTheme;

    /**
     * Starts false when the no-argument constructor is used. The full constructor overwrites it.
     */
    @ColumnInfo(name = "isSelected")
    private boolean isSelected=false;

    @ColumnInfo(name = "countryName")
    private String countryName;

    @ColumnInfo(name = "isDoneSelection")
    public boolean isDoneSelection;

    public String getCountryName() {
        return countryName;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationOptionState() {
        return locationOptionState;
    }

    public String getRemindMeTo() {
        return remindMeTo;
    }

    public int getReminderId() {
        return reminderId;
    }

    public long getSnoozeTime() {
        return snoozeTime;
    }

    public int getSunRiseTime() {
        return sunRiseTime;
    }

    public int getSunSetTime() {
        return sunSetTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isDarkTheme() {
        return isDarkTheme;
    }

    public boolean isDoneSelection() {
        return isDoneSelection;
    }

    public boolean isLightTheme() {
        return isLightTheme;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSunRiseReminder() {
        return isSunRiseReminder;
    }

    public boolean isSunSetReminder() {
        return isSunSetReminder;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDarkTheme(boolean darkTheme) {
        isDarkTheme = darkTheme;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoneSelection(boolean doneSelection) {
        isDoneSelection = doneSelection;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLightTheme(boolean lightTheme) {
        isLightTheme = lightTheme;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationOptionState(String locationOptionState) {
        this.locationOptionState = locationOptionState;
    }

    public void setRemindMeTo(String remindMeTo) {
        this.remindMeTo = remindMeTo;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSnoozeTime(long snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

    public void setSunRiseReminder(boolean sunRiseReminder) {
        isSunRiseReminder = sunRiseReminder;
    }

    public void setSunRiseTime(int sunRiseTime) {
        this.sunRiseTime = sunRiseTime;
    }

    public void setSunSetReminder(boolean sunSetReminder) {
        isSunSetReminder = sunSetReminder;
    }

    public void setSunSetTime(int sunSetTime) {
        this.sunSetTime = sunSetTime;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Example: if a has isDoneSelection true and b has it false, compare(a, b) is 0 - 1 = -1, so a
     * sorts before b. Rows with equal flags give 0, and a stable sort such as List.sort keeps
     * their existing order.
     */
    public static Comparator<LocationDetail> shortBySelection = (locationDetail, t1) -> (t1.isDoneSelection() ? 1 : 0) - (locationDetail.isDoneSelection() ? 1 : 0);

    /**
     * Used by Room and by code that fills the entity through setters. Fields left unset stay null,
     * 0 or false.
     */
    public LocationDetail() {

    }

    /**
     * Sets every column except id, which stays 0 so that an insert assigns a new key.
     */
    public LocationDetail(String locationOptionState, String locationAddress, Double lat, Double lng, int reminderId, boolean isSunRiseReminder, boolean isSunSetReminder, int sunRiseTime, int sunSetTime, String description, String remindMeTo, long snoozeTime, String timeZone, boolean isLightTheme, boolean isDarkTheme, boolean isSelected, String countryName, boolean isDoneSelection) {
        this.locationOptionState = locationOptionState;
        this.locationAddress = locationAddress;
        this.lat = lat;
        this.lng = lng;
        this.reminderId = reminderId;
        this.isSunRiseReminder = isSunRiseReminder;
        this.isSunSetReminder = isSunSetReminder;
        this.sunRiseTime = sunRiseTime;
        this.sunSetTime = sunSetTime;
        this.description = description;
        this.remindMeTo = remindMeTo;
        this.snoozeTime = snoozeTime;
        this.timeZone = timeZone;
        this.isLightTheme = isLightTheme;
        this.isDarkTheme = isDarkTheme;
        this.isSelected = isSelected;
        this.countryName = countryName;
        this.isDoneSelection = isDoneSelection;
    }
}
