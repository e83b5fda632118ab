/*
 * Holds app-wide shared values: the consent that BaseActivity stores after each answered request,
 * and intent extra key strings.
 */
package app.ui.dialogs;

import com.common.module.model.Consent;

import app.common.lib.utils.AppConstants;

public class DisplayMetricsUtil {
    // Consent fetched from the consent server, kept for the settings screen
    public static Consent consent;

    /**
     * Each of these key strings has its own name as its value.
     */
    public static final String EXTRA_DATE_FORMAT_CHANGED = "EXTRA_DATE_FORMAT_CHANGED";
    public static final String EXTRA_HOURS24_CHANGED = "EXTRA_HOURS24_CHANGED";
    public static final String EXTRA_LOCATION_CHANGED = "EXTRA_LOCATION_CHANGED";
    // The alarm screen plays the reminder when opened from a reminder notification
    public static final String ALARM_INTENT_EXTRA = AppConstants.IS_FROM_NOTIFICATION;
}
