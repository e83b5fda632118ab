/*
 * Writes a named event and its value to the debug log under a fixed tag.
 */
package app.ui.dialogs;

import android.util.Log;

public class FirebaseLogger {

    // Events go to the log; no analytics service is configured
    public static void logEvent(String event, String value) {
        Log.d("FirebaseLogger", event + ": " + value);
    }
}
