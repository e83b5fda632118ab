/*
 * Builds the app's date and time formatters from fixed patterns. Each method returns a fresh
 * SimpleDateFormat, so callers never share a formatter, which matters because that class keeps
 * mutable state. Each formatter uses the default locale and zone in force when it is created.
 */
package app.ui.dialogs;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date and time patterns used across the app. Each call returns a new formatter, so it takes the
 * default time zone in force at that moment (callers set it to the shown place's zone first).
 * The five date patterns are the values saved under AppPref "dateformte".
 */
public class DateFormats {

    public static SimpleDateFormat getWeekdayDayMonthFormat() {
        // There is no space after the comma. In an English locale this gives, for example, "Mon,05
        // Feb".
        return new SimpleDateFormat("EEE,dd MMM");
    }

    public static SimpleDateFormat getDateFormatddMMyyyy() {
        return new SimpleDateFormat("dd/MM/yyyy");
    }

    public static SimpleDateFormat getDateFormatMMddyyyy() {
        return new SimpleDateFormat("MM/dd/yyyy");
    }

    public static SimpleDateFormat getDateFormatMMddyy() {
        // Two-digit year: 2024 prints as "24".
        return new SimpleDateFormat("MM/dd/yy");
    }

    public static SimpleDateFormat getDateFormatddMMyy() {
        return new SimpleDateFormat("dd/MM/yy");
    }

    /** 24-hour rise times. */
    public static SimpleDateFormat getRiseTime24hFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /** Parsed by callers as two hour digits, a separator and the minutes, e.g. "06:42". */
    public static SimpleDateFormat getTime24hFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /** 24-hour set times. */
    public static SimpleDateFormat getSetTime24hFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /** 12-hour rise times. */
    public static SimpleDateFormat getRiseTime12hFormat() {
        // Uses a 12-hour clock with an AM/PM marker, so 18:05 prints as "06:05 PM" in an English
        // locale.
        return new SimpleDateFormat("hh:mm a");
    }

    /** 12-hour set times. */
    public static SimpleDateFormat getSetTime12hFormat() {
        return new SimpleDateFormat("hh:mm a");
    }

    public static String getTimeZoneName(Calendar calendar) {
        // Returns the zone's id, such as "Europe/Paris", rather than a display name.
        return calendar.getTimeZone().getID();
    }
}
