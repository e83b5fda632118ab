package app.common.lib.sun;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sun event times for one place, handed to the SunriseSunsetCalculator library. Each getter takes
 * the day as a Calendar and returns the event as a Calendar in the place's zone, or null when the
 * sun does not reach that altitude that day (polar day or night).
 */
public class SunTimeCalculator {

    /** Sun altitudes in degrees: blue hour at 4° below the horizon, golden hour at 6° above it. */
    private static final double BLUE_HOUR = -4;
    private static final double GOLDEN_HOUR = 6;

    private final GeoPoint point;
    private final TimeZone timeZone;
    private final SunriseSunsetCalculator calculator;

    public SunTimeCalculator(GeoPoint point, String timeZoneId) {
        this.point = point;
        this.timeZone = TimeZone.getTimeZone(timeZoneId);
        this.calculator = new SunriseSunsetCalculator(new Location(point.getLatitude(), point.getLongitude()), timeZone);
    }

    public Calendar getSunrise(Calendar day) {
        return calculator.getOfficialSunriseCalendarForDate(day);
    }

    public Calendar getSunset(Calendar day) {
        return calculator.getOfficialSunsetCalendarForDate(day);
    }

    public Calendar getAstronomicalRise(Calendar day) {
        return calculator.getAstronomicalSunriseCalendarForDate(day);
    }

    public Calendar getAstronomicalSet(Calendar day) {
        return calculator.getAstronomicalSunsetCalendarForDate(day);
    }

    public Calendar getNauticalRise(Calendar day) {
        return calculator.getNauticalSunriseCalendarForDate(day);
    }

    public Calendar getNauticalSet(Calendar day) {
        return calculator.getNauticalSunsetCalendarForDate(day);
    }

    public Calendar getCivilRise(Calendar day) {
        return calculator.getCivilSunriseCalendarForDate(day);
    }

    public Calendar getCivilSet(Calendar day) {
        return calculator.getCivilSunsetCalendarForDate(day);
    }

    public Calendar getBlueHourRise(Calendar day) {
        return SunriseSunsetCalculator.getSunrise(point.getLatitude(), point.getLongitude(), timeZone, day, BLUE_HOUR);
    }

    public Calendar getBlueHourSet(Calendar day) {
        return SunriseSunsetCalculator.getSunset(point.getLatitude(), point.getLongitude(), timeZone, day, BLUE_HOUR);
    }

    public Calendar getGoldenHourRise(Calendar day) {
        return SunriseSunsetCalculator.getSunrise(point.getLatitude(), point.getLongitude(), timeZone, day, GOLDEN_HOUR);
    }

    public Calendar getGoldenHourSet(Calendar day) {
        return SunriseSunsetCalculator.getSunset(point.getLatitude(), point.getLongitude(), timeZone, day, GOLDEN_HOUR);
    }
}
