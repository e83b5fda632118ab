/*
 * Holds one city, filled through setters: its name, country, time zone, and latitude and longitude
 * kept as text. Callers must parse the coordinates before doing any arithmetic with them.
 */
package com.sm.sunshadow.datalayers.model;

/**
 * One row of the bundled CityList table. Coordinates stay text, as the table holds them.
 */
public class CityLocationModel {

    private int id;
    private String cityName;
    private String cityLat;
    private String cityLong;
    private String countryName;
    private String timeZone;

    public void setId(int id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Null until setCityLat is called; Double.parseDouble throws on null or on text that is not a
     * number.
     */
    public String getCityLat() {
        return cityLat;
    }

    public void setCityLat(String cityLat) {
        this.cityLat = cityLat;
    }

    public String getCityLong() {
        return cityLong;
    }

    public void setCityLong(String cityLong) {
        this.cityLong = cityLong;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
