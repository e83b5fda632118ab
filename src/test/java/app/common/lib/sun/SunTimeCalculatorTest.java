/*
 * Checks SunTimeCalculator at a high-latitude point on two days when the sun never crosses the
 * asked altitude, comparing each answer with a reference local time. The day helper builds 09:00
 * on the given date in the Oslo zone, the same zone the calculator is given, so expected and
 * actual times share one clock.
 */
package app.common.lib.sun;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

/** The times given where the sun does not cross an altitude on a day. */
public class SunTimeCalculatorTest {
    private static final String OSLO = "Europe/Oslo";
    private final SunTimeCalculator tromso = new SunTimeCalculator(new GeoPoint(69.65, 18.96), OSLO);

    private static Calendar day(int month, int date) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(OSLO));
        // clear() drops the seconds and milliseconds that getInstance copied from the current
        // time, so the day starts at exactly 09:00:00.000.
        day.clear();
        day.set(2026, month, date, 9, 0);
        return day;
    }

    /** The time is within two minutes of NOAA's local time ("yyyy-MM-ddTHH:mm:ss") in Tromsø. */
    private static void assertNear(String noaa, Calendar time) {
        // The reference is read in the Oslo zone with its summer-time rules, so the June time
        // converts with summer time and the December time without it.
        long expected = LocalDateTime.parse(noaa).atZone(ZoneId.of(OSLO)).toInstant().toEpochMilli();
        // 120_000 ms is the two minutes, allowed in either direction.
        assertTrue(time.getTime() + " is not within two minutes of " + noaa, Math.abs(time.getTimeInMillis() - expected) <= 120_000);
    }

    @Test
    public void staysAboveGivesSolarMidnightAndStaysBelowGivesSolarNoon() {
        // Midnight sun on 21 June 2026: NOAA's solar noon is 12:45:58, so the day's solar midnight is 00:45:58.
        Calendar june = day(Calendar.JUNE, 21);
        // The sun stays above both the horizon and the astronomical altitude all day, so sunrise
        // and astronomical set give the same solar midnight.
        assertNear("2026-06-21T00:45:58", tromso.getSunrise(june));
        assertNear("2026-06-21T00:45:58", tromso.getAstronomicalSet(june));
        // Polar night on 16 December 2026: NOAA's solar noon is 11:39:46.
        Calendar december = day(Calendar.DECEMBER, 16);
        // The sun stays below both the horizon and the golden-hour altitude, so sunset and
        // golden-hour rise both give solar noon.
        assertNear("2026-12-16T11:39:46", tromso.getSunset(december));
        assertNear("2026-12-16T11:39:46", tromso.getGoldenHourRise(december));
    }
}
