/*
 * Serializable holder for one day's sun times at a coordinate pair. The six-argument constructor
 * fills in the date, sunrise, sunset, coordinates and time zone. The other Calendar fields, the
 * calculator and timeinmillies stay null or 0 until their setters are called, so check them for
 * null before use. Getters return the stored Calendar references themselves, so changing a
 * returned Calendar changes this model.
 */
package com.sm.sunshadow.datalayers.model;

import app.common.lib.sun.SunTimeCalculator;

import java.io.Serializable;
import java.util.Calendar;

public class SunriseSunsetDataModel implements Serializable {

    private Calendar calDate;
    private Calendar calSunRise;
    private Calendar calSunSet;
    private Calendar calAstro;
    private Calendar calAstros;
    private Calendar calNautical;
    private Calendar calCivil;
    private Calendar calGoldenHour;
    private Calendar calBlueHour;
    /**
     * Boxed Doubles, so both are null after the no-argument constructor.
     */
    private Double latitude,longitude;
    /**
     * Primitive long that stays 0 until setTimeinmillies is called; no constructor sets it.
     */
    private long timeinmillies;
    /**
     * Not set by either constructor, so it is null until setSunriseSunsetCalculator is called.
     */
    private SunTimeCalculator sunriseSunsetCalculator;
    /**
     * Kept as the text given; nothing here parses or checks it.
     */
    private String timeZone;

    /**
     * Keeps the passed references without copying, so the caller's Calendar objects and this model
     * share state.
     */
    public SunriseSunsetDataModel(Calendar calSunRise, Calendar calSunSet, Calendar calDate, Double latitude, Double longitude,String timeZone) {
        this.calSunRise = calSunRise;
        this.calSunSet = calSunSet;
        this.calDate = calDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeZone = timeZone;
    }
    public Calendar getCalAstro() {
        return calAstro;
    }

    public Calendar getCalAstros() {
        return calAstros;
    }

    public Calendar getCalBlueHour() {
        return calBlueHour;
    }

    public Calendar getCalCivil() {
        return calCivil;
    }

    public Calendar getCalDate() {
        return calDate;
    }

    public Calendar getCalGoldenHour() {
        return calGoldenHour;
    }

    public Calendar getCalNautical() {
        return calNautical;
    }

    public Calendar getCalSunRise() {
        return calSunRise;
    }

    public Calendar getCalSunSet() {
        return calSunSet;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public SunTimeCalculator getSunriseSunsetCalculator() {
        return sunriseSunsetCalculator;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getTimeinmillies() {
        return timeinmillies;
    }

    public void setCalAstro(Calendar calAstro) {
        this.calAstro = calAstro;
    }

    public void setCalAstros(Calendar calAstros) {
        this.calAstros = calAstros;
    }

    public void setCalBlueHour(Calendar calBlueHour) {
        this.calBlueHour = calBlueHour;
    }

    public void setCalCivil(Calendar calCivil) {
        this.calCivil = calCivil;
    }

    public void setCalDate(Calendar calDate) {
        this.calDate = calDate;
    }

    public void setCalGoldenHour(Calendar calGoldenHour) {
        this.calGoldenHour = calGoldenHour;
    }

    public void setCalNautical(Calendar calNautical) {
        this.calNautical = calNautical;
    }

    public void setCalSunRise(Calendar calSunRise) {
        this.calSunRise = calSunRise;
    }

    public void setCalSunSet(Calendar calSunSet) {
        this.calSunSet = calSunSet;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSunriseSunsetCalculator(SunTimeCalculator sunriseSunsetCalculator) {
        this.sunriseSunsetCalculator = sunriseSunsetCalculator;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeinmillies(long timeinmillies) {
        this.timeinmillies = timeinmillies;
    }

    /**
     * Leaves every field null or 0, so the setters must supply data before the getters return
     * anything.
     */
    public SunriseSunsetDataModel() {

    }
}
