/*
 * Static helpers around Android system services. They cover connectivity, GPS and installer
 * checks, opening settings and the store listing, sharing, the soft keyboard, edge-to-edge insets,
 * notifications and the reminder job. Every method fetches its service from the given context on
 * each call and keeps no state. The one exception is the fixed job id, which ties all scheduled
 * reminder jobs together.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.sm.sunshadow.R;
import com.sm.sunshadow.activities.SplashActivity;
import com.sm.sunshadow.services.TimerJobService;

import java.util.Calendar;

public class AppUtils {
    /**
     * Every reminder job uses this id, and scheduling a job with an id already in use replaces the
     * pending one.
     */
    private static final int TIMER_JOB_ID = 1;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInstalledFromStore(Context context) {
        // A sideloaded app has a null installer name. The constant-first equals then returns false
        // instead of throwing.
        return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void requestLocationSettings(Activity activity, int requestCode) {
        // The choice made in settings comes back to the activity's onActivityResult under
        // requestCode.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    public static void openAppSettings(Activity activity, int requestCode) {
        // Opens this app's own details page, where the user can grant permissions that were
        // denied.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    // The app's store page, for rating and for updates; falls back to the web page without a store app
    public static void openStoreListing(Context context) {
        String id = context.getPackageName();
        try {
            // The NEW_TASK flag allows a non-activity context to start these screens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading in place.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void toggleKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard when it is hidden and hides it when it is shown. The view only
        // supplies the window token.
        if (imm != null) imm.toggleSoftInputFromWindow(view.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Draws behind the system bars, keeping the toolbar below the status bar and the content above the navigation bar
    public static void applyEdgeToEdge(Activity activity, Toolbar toolbar) {
        // Turns off window fitting so the content is laid out under the status and navigation
        // bars.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The status-bar height replaces the toolbar's top padding on every insets pass, so
            // the padding does not grow with repeated passes.
            toolbar.setPadding(toolbar.getPaddingLeft(), bars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            // The top is left at 0 because the toolbar already takes that inset.
            view.setPadding(bars.left, 0, bars.right, bars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
    }

    public static void showNotification(Context context, String channelId, int id, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O on. Creating a channel whose id
            // already exists keeps that channel, so calling this each time is harmless.
            manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT puts the newest intent extras into it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // A later notification with the same id replaces the one shown earlier.
        manager.notify(id, builder.build());
    }

    public static Intent getSplashIntent(Context context) {
        // The NEW_TASK flag lets a service or receiver context open the splash screen.
        return new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches by fully qualified class name against each running service entry.
            if (serviceClass.getName().equals(info.service.getClassName())) return true;
        }
        return false;
    }

    // Schedules the next reminder check about a minute ahead; it replaces any pending one
    public static void scheduleJob(Context context) {
        JobInfo job = new JobInfo.Builder(TIMER_JOB_ID, new ComponentName(context, TimerJobService.class))
                .setMinimumLatency(60 * 1000L)
                .setOverrideDeadline(61 * 1000L)
                .build();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) scheduler.schedule(job);
    }

    // Notification windows open every 12 hours, at midnight and noon, the period NotificationWorkStart sets
    public static long minutesToNextWindow() {
        Calendar now = Calendar.getInstance();
        // At 14:35 this gives 720 − (2·60 + 35) = 565 minutes. At exactly 00:00 or 12:00 it gives
        // 720, a full window, never 0.
        return 12 * 60 - (now.get(Calendar.HOUR_OF_DAY) % 12 * 60 + now.get(Calendar.MINUTE));
    }
}
