/*
 * Gives the times when the sun crosses sunrise, twilight and photo-light altitudes at one fixed
 * place, using the SunriseSunsetCalculator library. Each getter asks the library for its event and
 * passes the answer through nearestIfNone. That method keeps a real time and otherwise estimates
 * the sun's nearest approach from the day of year, the latitude and the longitude. The place, its
 * zone and one library calculator are fixed at construction and shared by every getter, so one
 * instance serves any number of days.
 */
package app.common.lib.sun;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sun event times for one place, handed to the SunriseSunsetCalculator library. Each getter takes
 * the day as a Calendar and returns the event as a Calendar in the place's zone. Where the sun does
 * not cross that altitude that day (polar day or night, white nights), it returns the moment the sun
 * comes nearest to it: solar midnight when it stays above, solar noon when it stays below.
 */
public class SunTimeCalculator {

    /** Sun altitudes in degrees: blue hour at 4° below the horizon, golden hour at 6° above it. */
    private static final double BLUE_HOUR = -4;
    /**
     * Both custom altitudes go to the library's static getters, which accept any altitude, and
     * they also steer the fallback.
     */
    private static final double GOLDEN_HOUR = 6;
    /** The library's own altitudes: sunrise and sunset, then astronomical, nautical and civil twilight. */
    private static final double OFFICIAL = -0.8333;
    /**
     * These four values only steer the fallback, because the library's named getters use their own
     * built-in altitudes.
     */
    private static final double ASTRONOMICAL = -18;
    private static final double NAUTICAL = -12;
    private static final double CIVIL = -6;

    private final GeoPoint point;
    /**
     * Kept for the static library calls, which take the zone on each call, and for giving fallback
     * results the place's zone.
     */
    private final TimeZone timeZone;
    /**
     * Built once for the place and zone. Only the official, astronomical, nautical and civil
     * getters use it.
     */
    private final SunriseSunsetCalculator calculator;

    public SunTimeCalculator(GeoPoint point, String timeZoneId) {
        this.point = point;
        // An unknown id gives the GMT zone rather than an error, so a misspelt id shifts every
        // result without any warning.
        this.timeZone = TimeZone.getTimeZone(timeZoneId);
        this.calculator = new SunriseSunsetCalculator(new Location(point.getLatitude(), point.getLongitude()), timeZone);
    }

    public Calendar getSunrise(Calendar day) {
        return nearestIfNone(calculator.getOfficialSunriseCalendarForDate(day), day, OFFICIAL);
    }

    public Calendar getSunset(Calendar day) {
        return nearestIfNone(calculator.getOfficialSunsetCalendarForDate(day), day, OFFICIAL);
    }

    public Calendar getAstronomicalRise(Calendar day) {
        return nearestIfNone(calculator.getAstronomicalSunriseCalendarForDate(day), day, ASTRONOMICAL);
    }

    public Calendar getAstronomicalSet(Calendar day) {
        return nearestIfNone(calculator.getAstronomicalSunsetCalendarForDate(day), day, ASTRONOMICAL);
    }

    public Calendar getNauticalRise(Calendar day) {
        return nearestIfNone(calculator.getNauticalSunriseCalendarForDate(day), day, NAUTICAL);
    }

    public Calendar getNauticalSet(Calendar day) {
        return nearestIfNone(calculator.getNauticalSunsetCalendarForDate(day), day, NAUTICAL);
    }

    public Calendar getCivilRise(Calendar day) {
        return nearestIfNone(calculator.getCivilSunriseCalendarForDate(day), day, CIVIL);
    }

    public Calendar getCivilSet(Calendar day) {
        return nearestIfNone(calculator.getCivilSunsetCalendarForDate(day), day, CIVIL);
    }

    public Calendar getBlueHourRise(Calendar day) {
        // The blue- and golden-hour getters pass the coordinates to the static methods on every
        // call instead of using the shared calculator.
        return nearestIfNone(SunriseSunsetCalculator.getSunrise(point.getLatitude(), point.getLongitude(), timeZone, day, BLUE_HOUR), day, BLUE_HOUR);
    }

    public Calendar getBlueHourSet(Calendar day) {
        return nearestIfNone(SunriseSunsetCalculator.getSunset(point.getLatitude(), point.getLongitude(), timeZone, day, BLUE_HOUR), day, BLUE_HOUR);
    }

    public Calendar getGoldenHourRise(Calendar day) {
        return nearestIfNone(SunriseSunsetCalculator.getSunrise(point.getLatitude(), point.getLongitude(), timeZone, day, GOLDEN_HOUR), day, GOLDEN_HOUR);
    }

    public Calendar getGoldenHourSet(Calendar day) {
        return nearestIfNone(SunriseSunsetCalculator.getSunset(point.getLatitude(), point.getLongitude(), timeZone, day, GOLDEN_HOUR), day, GOLDEN_HOUR);
    }

    /**
     * The library's time, or where it has none, the moment of that day when the sun comes nearest
     * to the altitude, from NOAA's approximation of the equation of time and the declination.
     */
    private Calendar nearestIfNone(Calendar time, Calendar day, double altitude) {
        // The library gives null for a day with no crossing. Any real time is returned unchanged.
        if (time != null) {
            return time;
        }
        // Fractional year in radians, which uses 366 days in a leap year. For example, 1 January
        // gives 0, and day 183 of a 365-day year gives 2π·182/365 ≈ 3.133.
        double year = 2 * Math.PI / day.getActualMaximum(Calendar.DAY_OF_YEAR) * (day.get(Calendar.DAY_OF_YEAR) - 1);
        // Equation of time in minutes, where 229.18 is 1440/2π. At year = 0 it is 229.18 ×
        // (0.000075 + 0.001868 − 0.014615) ≈ −2.90 minutes.
        double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(year) - 0.032077 * Math.sin(year)
                - 0.014615 * Math.cos(2 * year) - 0.040849 * Math.sin(2 * year));
        // Declination converted to degrees. At year = 0 the sum is about −0.4024 rad, which is
        // about −23.06°.
        double declination = Math.toDegrees(0.006918 - 0.399912 * Math.cos(year) + 0.070257 * Math.sin(year)
                - 0.006758 * Math.cos(2 * year) + 0.000907 * Math.sin(2 * year)
                - 0.002697 * Math.cos(3 * year) + 0.00148 * Math.sin(3 * year));
        // Sun altitude at solar noon and at solar midnight. At latitude 70 with declination
        // −23.06, noon is −3.06° and midnight is −43.06°. For the official −0.8333, noon is 2.23°
        // away and midnight 42.23° away, so solar noon is returned.
        double noonAltitude = 90 - Math.abs(point.getLatitude() - declination);
        double midnightAltitude = Math.abs(point.getLatitude() + declination) - 90;

        // Solar noon, in minutes after midnight UTC of that date.
        Calendar nearest = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clears the current clock time, so the date set next starts at exactly midnight UTC.
        nearest.clear();
        nearest.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Four minutes per degree of longitude. At longitude 15 with an equation of time of −2.90,
        // this gives 720 − 60 + 2.90 = 662.90 minutes, so 39774 s, which is 11:02:54 UTC.
        nearest.add(Calendar.SECOND, (int) Math.round((720 - 4 * point.getLongitude() - equationOfTime) * 60));
        // Keeps the same instant but reads its fields in the place's zone, so the hour tested
        // below is local time.
        nearest.setTimeZone(timeZone);
        // It stays above when the altitude lies nearer the sun's at midnight than at noon; then the
        // solar midnight twelve hours from noon that falls within the same day.
        if (Math.abs(midnightAltitude - altitude) < Math.abs(noonAltitude - altitude)) {
            // For example, a local solar noon of 12:40 becomes 00:40, and one of 11:50 becomes
            // 23:50.
            nearest.add(Calendar.HOUR_OF_DAY, nearest.get(Calendar.HOUR_OF_DAY) < 12 ? 12 : -12);
        }
        return nearest;
    }
}
