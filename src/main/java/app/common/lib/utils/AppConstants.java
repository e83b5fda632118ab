/*
 * Holds one shared string constant that serves as an intent extra key.
 */
package app.common.lib.utils;

public class AppConstants {
    // Marks an intent sent from a reminder notification
    public static final String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
}
