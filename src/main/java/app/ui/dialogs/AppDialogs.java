/*
 * Builds and shows modal Android dialogs through static helpers; each one creates a fresh Dialog,
 * sizes its window from CommonUtils.SCREEN_WIDTH, wires click or check listeners and calls show().
 * The settings pickers (date filter, date format, silence, snooze) all work the same way: they
 * read one AppPref value, check the matching radio button, write the resolved value back, and on a
 * new selection they save it, notify the Context through a nested listener interface and dismiss.
 * The sun alert loads the LocationDetail row for a latitude/longitude pair and writes reminder
 * flags, labels, descriptions and offsets back through LocationDao as its switches and toggles
 * change. Callers must pass a Context that implements whichever listener interface a dialog casts
 * it to. The other dialogs only forward button clicks to the View.OnClickListener callbacks they
 * are given.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtils;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;

import java.text.SimpleDateFormat;

/**
 * Holds no state; every method builds its own Dialog, so calling a method twice stacks two
 * independent dialogs.
 */
public class AppDialogs {

    // Interface to update reminders
    public interface ReminderUpdateListener {
        /**
         * Called from showSunAlert after each reminder write, including when the dialog opens with
         * a reminder already enabled, so the implementing Context may get this callback before the
         * user touches anything.
         */
        void onRemindersUpdated();
    }

    /**
     * Must be implemented by the Context passed to showDateFilterDialog, which casts it directly
     * and would throw ClassCastException otherwise.
     */
    public interface DateFilterListener {
        /**
         * Receives exactly the string just saved under the "dssas" key, which is always "year",
         * "month" or "week".
         */
        void onDateFilterChanged(String filter);
    }

    // Interface to notify activities of settings changes
    public interface SettingsChangeListener {
        /**
         * Called by showSnoozeDialog only after a new SNOOZE_TIME value has been saved, so the
         * implementer can read the stored value back right away.
         */
        void onSnoozeChanged();
        /**
         * Called by showSilenceAfterDialog after SILENCE_TIME has been saved.
         */
        void onSilenceChanged();
        /**
         * Called by showDateFormatDialog after the "dateformte" pattern string has been saved.
         */
        void onDateFormatChanged();
    }
    /**
     * Shows the per-city sunrise/sunset reminder editor. Changes are written straight to the
     * database as each control changes, so OK only closes the dialog and there is no cancel or
     * rollback. The context must implement ReminderUpdateListener.
     */
    public static void showSunAlert(final Context context, String cityName, double cityLatitude, double cityLongitude, boolean isSilentNight) {


        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The key "isLightTheme " includes the trailing space and must match the key other code
        // writes; false (or no stored value) selects the dark layout.
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            dialog.setContentView(R.layout.dialog_alarm_alert);// Light theme layout
        } else {
            dialog.setContentView(R.layout.dialog_alarm_alert_dark);// Dark theme layout
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            // This later assignment is the width that takes effect: screen width minus a tenth
            // with integer division, so 1080 px gives 1080 - 108 = 972 px.
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        TextView tvCityName = dialog.findViewById(R.id.tvCityName);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        SwitchCompat swSunRise = dialog.findViewById(R.id.swSunRise);
        SwitchCompat swSunSet = dialog.findViewById(R.id.swSunSet);
        RelativeLayout rlSunSetTiming = dialog.findViewById(R.id.rlSunSetTiming);
        RelativeLayout rlSunRiseTiming = dialog.findViewById(R.id.rlSunRiseTiming);
        RadioGroup rgSunSet = dialog.findViewById(R.id.rgSunSet);
        RadioGroup rgSunRise = dialog.findViewById(R.id.rgSunRise);
        SingleSelectToggleGroup group_single_radiobutton_R = dialog.findViewById(R.id.group_single_radiobutton_R);
        SingleSelectToggleGroup group_single_radiobutton_S = dialog.findViewById(R.id.group_single_radiobutton_S);

        tvCityName.setText(cityName);

        RadioButton tbgB10R = dialog.findViewById(R.id.tbgB10R);
        RadioButton tbgB30R = dialog.findViewById(R.id.tbgB30R);
        RadioButton tbgB1HR = dialog.findViewById(R.id.tbgB1HR);
        RadioButton tbgOnR = dialog.findViewById(R.id.tbgOnR);

        RadioButton tbgB10S = dialog.findViewById(R.id.tbgB10S);
        RadioButton tbgB30S = dialog.findViewById(R.id.tbgB30S);
        RadioButton tbgB1HS = dialog.findViewById(R.id.tbgB1HS);
        RadioButton tbgOnS = dialog.findViewById(R.id.tbgOnS);

        // The DAO obtained here is captured by every listener below, so all reads and writes for
        // this dialog go through this one instance.
        LocationDao locationDao = ReminderDatabase.getInstance(context).locationDao();

        // The row for these exact coordinates must exist, because its fields are read without a
        // null check a few lines below.
        final LocationDetail locationDetail = locationDao.getAllCityViseData(cityLatitude, cityLongitude);

        // Only closes the dialog; nothing is saved here because every control saves itself the
        // moment it changes.
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // When a sunrise reminder is already stored, opening the dialog writes the flag, the
        // "Sunrise" label and a description again and notifies the listener, before any user
        // action.
        if (locationDetail.isSunRiseReminder) {
            swSunRise.setChecked(true);

            locationDao.updateIsSunRiseReminder(true, cityLatitude, cityLongitude);

            locationDao.updateRemindMeToData("Sunrise", cityLatitude, cityLongitude);
            locationDao.updateDescription("My sun sets to rise again.", cityLatitude, cityLongitude);

            ((ReminderUpdateListener) context).onRemindersUpdated();
            // Shows the sunrise timing row only when the reminder is on; the layout decides
            // whether it starts hidden.
            rlSunRiseTiming.setVisibility(View.VISIBLE);
        }
        // Runs after the sunrise block, so when both reminders are stored as on, the label field
        // ends up as "Sunset", because this second write replaces "Sunrise".
        if (locationDetail.isSunSetReminder) {
            swSunSet.setChecked(true);

            locationDao.updateIsSunSetReminder(true, cityLatitude, cityLongitude);

            locationDao.updateRemindMeToData("Sunset", cityLatitude, cityLongitude);
            // The sunset description comes from a string resource, while the sunrise description
            // on open is a literal text.
            locationDao.updateDescription(context.getString(R.string.every_sunset_has_opportunity_to_reset), cityLatitude, cityLongitude);

            ((ReminderUpdateListener) context).onRemindersUpdated();
            rlSunSetTiming.setVisibility(View.VISIBLE);
        }
        // Maps the stored sunrise offset to a button: -10, -30, -60 and 0 each select one, and any
        // other value leaves none of the four checked.
        if (locationDetail.getSunRiseTime() == -10) {
            tbgB10R.setChecked(true);
        } else if (locationDetail.getSunRiseTime() == -30) {
            tbgB30R.setChecked(true);
        } else if (locationDetail.getSunRiseTime() == -60) {
            tbgB1HR.setChecked(true);
        } else if (locationDetail.getSunRiseTime() == 0) {
            tbgOnR.setChecked(true);
        }
        // Same mapping for the sunset offset; for example, a stored -30 checks tbgB30S.
        if (locationDetail.getSunSetTime() == -10) {
            tbgB10S.setChecked(true);
        } else if (locationDetail.getSunSetTime() == -30) {
            tbgB30S.setChecked(true);
        } else if (locationDetail.getSunSetTime() == -60) {
            tbgB1HS.setChecked(true);
        } else if (locationDetail.getSunSetTime() == 0) {
            tbgOnS.setChecked(true);
        }
        // Registered only after the switches and buttons above are preset, so those setChecked
        // calls do not fire these listeners or write anything a second time.
        swSunRise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on saves the flag, the "Sunrise" label and the description,
                // then notifies the listener, in that order.
                if (isChecked) {
                    rlSunRiseTiming.setVisibility(View.VISIBLE);

                    locationDao.updateIsSunRiseReminder(isChecked, cityLatitude, cityLongitude);

                    locationDao.updateRemindMeToData("Sunrise", cityLatitude, cityLongitude);
                    locationDao.updateDescription(context.getString(R.string.my_sun_sets_to_rise_again), cityLatitude, cityLongitude);

                    ((ReminderUpdateListener) context).onRemindersUpdated();
                } else {
                    // Turning it off only clears the flag and hides the timing row; the label,
                    // description and offset stay stored for the next time it is turned on.
                    rlSunRiseTiming.setVisibility(View.GONE);

                    locationDao.updateIsSunRiseReminder(false, cityLatitude, cityLongitude);

                    ((ReminderUpdateListener) context).onRemindersUpdated();
                }
            }
        });
        swSunSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Mirrors the sunrise switch for sunset. Turning sunset on after sunrise
                    // replaces the shared label field with "Sunset".
                    rlSunSetTiming.setVisibility(View.VISIBLE);

                    locationDao.updateIsSunSetReminder(isChecked, cityLatitude, cityLongitude);

                    locationDao.updateRemindMeToData("Sunset", cityLatitude, cityLongitude);
                    locationDao.updateDescription(context.getString(R.string.every_sunset_has_opportunity_to_reset), cityLatitude, cityLongitude);

                    ((ReminderUpdateListener) context).onRemindersUpdated();
                } else {
                    // Off clears only the sunset flag; the stored sunset offset is kept.
                    rlSunSetTiming.setVisibility(View.GONE);

                    locationDao.updateIsSunSetReminder(false, cityLatitude, cityLongitude);

                    ((ReminderUpdateListener) context).onRemindersUpdated();
                }
            }
        });
        // Saves the sunrise offset for the checked toggle; an id outside the four cases saves
        // nothing. Unlike the switches, it does not call onRemindersUpdated.
        group_single_radiobutton_R.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                // The offsets saved here are the same four values the preset above recognises, so
                // a saved choice is shown checked when the dialog opens again.
                switch (checkedId) {

                    case R.id.tbgB10R:
                        locationDao.updateIsSunRiseTime(-10, cityLatitude, cityLongitude);

                        break;
                    case R.id.tbgB1HR:
                        locationDao.updateIsSunRiseTime(-60, cityLatitude, cityLongitude);

                        break;
                    case R.id.tbgB30R:
                        locationDao.updateIsSunRiseTime(-30, cityLatitude, cityLongitude);

                        break;
                    case R.id.tbgOnR:
                        locationDao.updateIsSunRiseTime(0, cityLatitude, cityLongitude);

                        break;
                }
            }
        });
        // Sunset version of the offset group: saves -10, -30, -60 or 0 for the matching toggle,
        // and does not notify the listener.
        group_single_radiobutton_S.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.tbgB10S:
                        locationDao.updateIsSunSetTime(-10, cityLatitude, cityLongitude);

                        break;

                    case R.id.tbgB30S:
                        locationDao.updateIsSunSetTime(-30, cityLatitude, cityLongitude);

                        break;
                    case R.id.tbgB1HS:
                        locationDao.updateIsSunSetTime(-60, cityLatitude, cityLongitude);

                        break;
                    case R.id.tbgOnS:
                        locationDao.updateIsSunSetTime(0, cityLatitude, cityLongitude);

                        break;
                }
            }
        });

        // Show the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is cancelable by default, so back or an outside touch closes it too; nothing
        // is lost because every change is already saved.
        dialog.show();


    }


    /**
     * Lets the user pick the date filter period. The context must implement DateFilterListener.
     */
    public static void showDateFilterDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            dialog.setContentView(R.layout.dialog_date_filter);// Light theme layout
        } else {
            dialog.setContentView(R.layout.dialog_date_filter_dark);// Dark theme layout
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            // Same sizing as the other dialogs: for example, 720 px gives 720 - 72 = 648 px.
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        RadioGroup rgDates = dialog.findViewById(R.id.rgDates);
        RadioButton rbYear = dialog.findViewById(R.id.rbYear);
        RadioButton rbMonth = dialog.findViewById(R.id.rbMonth);
        RadioButton rbWeek = dialog.findViewById(R.id.rbWeek);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // A missing or unknown stored value falls through to week; writing the resolved value back
        // means the key is always "year", "month" or "week" once this dialog has opened.
        if (AppPref.getInstance(context).getValue("dssas", "").equals("year")) {
            rbYear.setChecked(true);
            AppPref.getInstance(context).setValue("dssas", "year");
        } else if (AppPref.getInstance(context).getValue("dssas", "").equals("month")) {
            rbMonth.setChecked(true);
            AppPref.getInstance(context).setValue("dssas", "month");
        } else {
            rbWeek.setChecked(true);
            AppPref.getInstance(context).setValue("dssas", "week");
        }

        // Attached after the preset check, so opening the dialog alone never notifies the
        // listener. Each case saves first, then notifies, then dismisses, so the listener can read
        // the new value back.
        rgDates.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbYear:
                        AppPref.getInstance(context).setValue("dssas", "year");
                        ((DateFilterListener) context).onDateFilterChanged("year");
                        dialog.dismiss();
                        break;
                    case R.id.rbMonth:
                        AppPref.getInstance(context).setValue("dssas", "month");
                        ((DateFilterListener) context).onDateFilterChanged("month");
                        dialog.dismiss();
                        break;
                    case R.id.rbWeek:
                        AppPref.getInstance(context).setValue("dssas", "week");
                        ((DateFilterListener) context).onDateFilterChanged("week");
                        dialog.dismiss();
                        break;
                }
            }
        });

        // Closes without writing or notifying; the value normalised on open stays stored.
        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();  // Dismiss the dialog when Cancel button is clicked
        });

        // Show the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Lets the user pick how dates are displayed. Each option is labelled with today's date in
     * that format. The context must implement SettingsChangeListener.
     */
    public static void showDateFormatDialog(Context context) {
        SimpleDateFormat dateFormatDayMonth = DateFormats.getWeekdayDayMonthFormat();
        SimpleDateFormat dateFormatDmy = DateFormats.getDateFormatddMMyyyy();
        SimpleDateFormat dateFormatMdy = DateFormats.getDateFormatMMddyyyy();
        SimpleDateFormat dateFormatMdyShort = DateFormats.getDateFormatMMddyy();
        SimpleDateFormat dateFormatDmyShort = DateFormats.getDateFormatddMMyy();


        // Each label formats the current time with its own formatter from DateFormats, so the user
        // sees today's date in every candidate format instead of the pattern text.
        String dayMonthLabel = dateFormatDayMonth.format(System.currentTimeMillis());

        String dmyLabel = dateFormatDmy.format(System.currentTimeMillis());

        String mdyLabel = dateFormatMdy.format(System.currentTimeMillis());

        String mdyShortLabel = dateFormatMdyShort.format(System.currentTimeMillis());

        String dmyShortLabel = dateFormatDmyShort.format(System.currentTimeMillis());

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            dialog.setContentView(R.layout.dialog_date_format_light);// Light theme layout
        } else {
            dialog.setContentView(R.layout.dialog_date_format_dark);// Dark theme layout
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        // The group's resource id is rgDateFormat, although the local variable is named rgDates.
        RadioGroup rgDates = dialog.findViewById(R.id.rgDateFormat);
        RadioButton rbEEE_ddMMM = dialog.findViewById(R.id.rbEEE);
        RadioButton rbdddmmyyyy = dialog.findViewById(R.id.rbddmmyyyy);
        RadioButton rbMMddyyyy = dialog.findViewById(R.id.rbMMddyyyy);
        RadioButton rbMMddyy = dialog.findViewById(R.id.rbMMddyy);
        RadioButton rbdddmmyy = dialog.findViewById(R.id.rbddmmyy);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        rbEEE_ddMMM.setText(dayMonthLabel);
        rbdddmmyyyy.setText(dmyLabel);
        rbMMddyyyy.setText(mdyLabel);
        rbMMddyy.setText(mdyShortLabel);
        rbdddmmyy.setText(dmyShortLabel);

        // The stored value is a pattern string that must match one of these case labels exactly.
        // "EEE,dd MMM" is the fallback when the key has never been set.
        String dateFormatPref = AppPref.getInstance(context).getValue("dateformte", "EEE,dd MMM");
        switch (dateFormatPref) {
            case "EEE,dd MMM":
                rbEEE_ddMMM.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "EEE,dd MMM");
                break;
            case "dd/MM/yyyy":
                rbdddmmyyyy.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "dd/MM/yyyy");
                break;
            case "MM/dd/yyyy":
                rbMMddyyyy.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "MM/dd/yyyy");
                break;
            case "MM/dd/yy":
                rbMMddyy.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "MM/dd/yy");
                break;
            case "dd/MM/yy":
                rbdddmmyy.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "dd/MM/yy");
                break;
            // Any unrecognised stored string is reset to "EEE,dd MMM", so the key holds one of the
            // five known patterns afterwards.
            default:
                rbEEE_ddMMM.setChecked(true);
                AppPref.getInstance(context).setValue("dateformte", "EEE,dd MMM");
        }

        // Each case saves the pattern string tied to its button, calls onDateFormatChanged and
        // closes. An id outside these five cases changes nothing and keeps the dialog open.
        rgDates.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbEEE:
                        AppPref.getInstance(context).setValue("dateformte", "EEE,dd MMM");
                        ((SettingsChangeListener) context).onDateFormatChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbddmmyyyy:
                        AppPref.getInstance(context).setValue("dateformte", "dd/MM/yyyy");
                        ((SettingsChangeListener) context).onDateFormatChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbMMddyyyy:
                        AppPref.getInstance(context).setValue("dateformte", "MM/dd/yyyy");
                        ((SettingsChangeListener) context).onDateFormatChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbMMddyy:
                        AppPref.getInstance(context).setValue("dateformte", "MM/dd/yy");
                        ((SettingsChangeListener) context).onDateFormatChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbddmmyy:
                        AppPref.getInstance(context).setValue("dateformte", "dd/MM/yy");
                        ((SettingsChangeListener) context).onDateFormatChanged();
                        dialog.dismiss();
                        break;
                }
            }
        });

        // Closes without changing the saved format.
        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();  // Dismiss the dialog when Cancel button is clicked
        });

        // Show the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Lets the user pick one of five silence settings stored as integers 1 to 5 under
     * SILENCE_TIME. The context must implement SettingsChangeListener.
     */
    public static void showSilenceAfterDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            dialog.setContentView(R.layout.dialog_silence_after_light);// Light theme layout
        } else {
            dialog.setContentView(R.layout.dialog_silence_after_dark);// Dark theme layout
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        RadioGroup rgSilence = dialog.findViewById(R.id.rgSilence);
        RadioButton rbSilence1 = dialog.findViewById(R.id.rbSilence1);
        RadioButton rbSilence2 = dialog.findViewById(R.id.rbSilence2);
        RadioButton rbSilence3 = dialog.findViewById(R.id.rbSilence3);
        RadioButton rbSilence4 = dialog.findViewById(R.id.rbSilence4);
        RadioButton rbSilence5 = dialog.findViewById(R.id.rbSilence5);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Zero is the fallback when nothing is stored; it falls to the default branch below.
        int savedTime = AppPref.getInstance(context).getValue("SILENCE_TIME", 0);
        switch (savedTime) {
            case 1:
                rbSilence1.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 1);
                break;
            case 2:
                rbSilence2.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 2);
                break;
            case 3:
                rbSilence3.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 3);
                break;
            case 4:
                rbSilence4.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 4);
                break;
            case 5:
                rbSilence5.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 5);
                break;
            // Any stored value outside 1 to 5, including the fallback 0 or, for example, 7,
            // selects button 2 and saves 2.
            default:
                rbSilence2.setChecked(true);
                AppPref.getInstance(context).setValue("SILENCE_TIME", 2);
        }

        // Saves the button's number (rbSilence3 saves 3), then calls onSilenceChanged and closes.
        rgSilence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rbSilence1:
                        AppPref.getInstance(context).setValue("SILENCE_TIME", 1);
                        ((SettingsChangeListener) context).onSilenceChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSilence2:
                        AppPref.getInstance(context).setValue("SILENCE_TIME", 2);
                        ((SettingsChangeListener) context).onSilenceChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSilence3:
                        AppPref.getInstance(context).setValue("SILENCE_TIME", 3);
                        ((SettingsChangeListener) context).onSilenceChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSilence4:
                        AppPref.getInstance(context).setValue("SILENCE_TIME", 4);
                        ((SettingsChangeListener) context).onSilenceChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSilence5:
                        AppPref.getInstance(context).setValue("SILENCE_TIME", 5);
                        ((SettingsChangeListener) context).onSilenceChanged();
                        dialog.dismiss();
                        break;
                }
            }
        });

        // Cancel leaves SILENCE_TIME as it was after the normalisation on open.
        tvCancel.setOnClickListener(view -> dialog.dismiss());

        // Show the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Lets the user pick a snooze value from 5 to 55 in steps of 5, stored as an int under
     * SNOOZE_TIME. The context must implement SettingsChangeListener.
     */
    public static void showSnoozeDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            dialog.setContentView(R.layout.dialog_snooze_light);// Light theme layout
        } else {
            dialog.setContentView(R.layout.dialog_snooze_dark);// Dark theme layout
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        RadioGroup rgSnooze = dialog.findViewById(R.id.rgSnooze);
        RadioButton rbSnooze5 = dialog.findViewById(R.id.rbSnooze5);
        RadioButton rbSnooze10 = dialog.findViewById(R.id.rbSnooze10);
        RadioButton rbSnooze15 = dialog.findViewById(R.id.rbSnooze15);
        RadioButton rbSnooze20 = dialog.findViewById(R.id.rbSnooze20);
        RadioButton rbSnooze25 = dialog.findViewById(R.id.rbSnooze25);
        RadioButton rbSnooze30 = dialog.findViewById(R.id.rbSnooze30);
        RadioButton rbSnooze35 = dialog.findViewById(R.id.rbSnooze35);
        RadioButton rbSnooze40 = dialog.findViewById(R.id.rbSnooze40);
        RadioButton rbSnooze45 = dialog.findViewById(R.id.rbSnooze45);
        RadioButton rbSnooze50 = dialog.findViewById(R.id.rbSnooze50);
        RadioButton rbSnooze55 = dialog.findViewById(R.id.rbSnooze55);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Zero is returned when the key is missing; it is not one of the valid values, so it falls
        // to the default.
        int savedTime = AppPref.getInstance(context).getValue("SNOOZE_TIME", 0);
        switch (savedTime) {
            case 5:
                rbSnooze5.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 5);
                break;
            case 10:
                rbSnooze10.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 10);
                break;
            case 15:
                rbSnooze15.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 15);
                break;
            case 20:
                rbSnooze20.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 20);
                break;
            case 25:
                rbSnooze25.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 25);
                break;
            case 30:
                rbSnooze30.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 30);
                break;
            case 35:
                rbSnooze35.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 35);
                break;
            case 40:
                rbSnooze40.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 40);
                break;
            case 45:
                rbSnooze45.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 45);
                break;
            case 50:
                rbSnooze50.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 50);
                break;
            case 55:
                rbSnooze55.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 55);
                break;
            // Any value that is not a multiple of 5 between 5 and 55 resets to 10; for example, a
            // stored 12 or 0 becomes 10 and rbSnooze10 is checked.
            default:
                rbSnooze10.setChecked(true);
                AppPref.getInstance(context).setValue("SNOOZE_TIME", 10);
        }

        // Each button saves the number in its id (rbSnooze35 saves 35), notifies through
        // onSnoozeChanged and closes the dialog.
        rgSnooze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rbSnooze5:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 5);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze10:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 10);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze15:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 15);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze20:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 20);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze25:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 25);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze30:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 30);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze35:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 35);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze40:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 40);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze45:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 45);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze50:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 50);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                    case R.id.rbSnooze55:
                        AppPref.getInstance(context).setValue("SNOOZE_TIME", 55);
                        ((SettingsChangeListener) context).onSnoozeChanged();
                        dialog.dismiss();
                        break;
                }
            }
        });

        // Closes without notifying; SNOOZE_TIME keeps the value normalised when the dialog opened.
        tvCancel.setOnClickListener(view -> dialog.dismiss());

        // Show the dialog
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }


    /**
     * Shows a delete confirmation that uses one layout for both themes. showFileDeleteDialog swaps
     * in the file-deletion title and message; otherwise the layout's own texts are shown.
     */
    public static void showDeleteDialog(Context context, View.OnClickListener onClickListener, boolean showFileDeleteDialog) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_alert);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        TextView tvDeleteConfirmTitle = dialog.findViewById(R.id.tvDeleteConfirmTitle);
        TextView tvDeleteMsg = dialog.findViewById(R.id.tvDeleteMsg);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvDelete = dialog.findViewById(R.id.tvDelete);

        // Only the text changes here; both cases use the same buttons and the same callback.
        if (showFileDeleteDialog) {
            tvDeleteConfirmTitle.setText(R.string.delete_files);
            tvDeleteMsg.setText(R.string.delete_files_msg);
        }

        tvCancel.setOnClickListener(view -> dialog.dismiss());

        // The caller's listener gets the Delete view and runs before the dismiss, so the deletion
        // work starts while the dialog is still showing.
        tvDelete.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dialog.dismiss();
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }


    /**
     * Shows a notice that can be closed only with its single button.
     */
    public static void showBuyAdFreePendingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_buy_adfree_pending);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        // Back and outside touches are ignored, so tvBuy is the only way to close this dialog.
        dialog.setCancelable(false);

        // UI Initialization
        AppCompatTextView tvBuy = dialog.findViewById(R.id.tvBuy);

        // Only dismisses; no purchase state is read or written here.
        tvBuy.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
    /**
     * Offers to open the app's store listing now or later.
     */
    public static void showUpdateCheckDialog(Context context) {

        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_update_check_temp);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        TextView dialogUpdateNowBtn = dialog.findViewById(R.id.tvUpdateNow);
        TextView dialogLaterBtn = dialog.findViewById(R.id.tvLater);

        // Opens the listing through AppUtils.openStoreListing, then cancels. cancel() calls any
        // OnCancelListener before dismissing, but none is set in this method.
        dialogUpdateNowBtn.setOnClickListener(view -> {
            AppUtils.openStoreListing(context);
            dialog.cancel();
        });

        // Later just cancels; no preference records the choice, so the next call shows the dialog
        // again.
        dialogLaterBtn.setOnClickListener(view -> dialog.cancel());

        // Outside touches are ignored, but the back key can still cancel because setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Shows an overlay-permission prompt that cannot be cancelled, with Allow and Not Now
     * forwarded to the caller. The dialog is narrower than the others and fills the window height.
     */
    public static void showOverlayPermissionDialog(Activity activity, View.OnClickListener onAllowClickListener, View.OnClickListener onNotNowClickListener) {
        Dialog dialog = new Dialog(activity);

        dialog.setContentView(R.layout.dialog_overlay_permisions_custom);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT; // Set dialog width to 80% of the screen width
            // Uses a fifth instead of a tenth: 1080 px gives 1080 - 216 = 864 px, about 80% of the
            // width.
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 5;
            // Vertical centering applies within the window, whose height here is MATCH_PARENT
            // instead of WRAP_CONTENT.
            layoutParams.gravity = Gravity.CENTER_VERTICAL; // Center the dialog vertically
            window.setAttributes(layoutParams);
        }

        CardView cvMain = dialog.findViewById(R.id.cvMain);
        TextView tvAllow = dialog.findViewById(R.id.tvAllow);
        TextView tvSkip = dialog.findViewById(R.id.tvSkip);

        // The animation starts on the card before show(), so it runs as the dialog first appears.
        Animation slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom_coustom);
        cvMain.startAnimation(slideAnimation);

        // Back and outside touches are ignored, so the user must choose Allow or Not Now.
        dialog.setCancelable(false);

        // Here the dialog is dismissed before the callback runs, the reverse of the delete and
        // location dialogs.
        tvAllow.setOnClickListener(view -> {
            dialog.dismiss();
            onAllowClickListener.onClick(view);
        });

        // Not Now dismisses first, then hands the clicked view to the caller's listener.
        tvSkip.setOnClickListener(view -> {
            dialog.dismiss();
            onNotNowClickListener.onClick(view);
        });
        dialog.show();
    }


    // Internet Connection Dialog
    public static void showInternetConnectionDialog(Context context) {
        // Shows a connection notice with a close icon.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_internet_connection);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        final Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to 90% of the screen width
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 10;
            window.setAttributes(layoutParams);
        }

        // UI Initialization
        AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        // The close icon only dismisses; the dialog stays cancelable, so back and outside touches
        // close it too.
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    // Location Confirmation Dialog
    public static void showLocationConfirmationDialog(Activity activity, View.OnClickListener onOkClickListener) {
        // Asks the user to confirm using their location, and runs the caller's callback only on
        // OK.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_location_confirmation);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set dialog width to seven eighths of the screen width
            // An eighth is taken off: 1080 px gives 1080 - 135 = 945 px.
            layoutParams.width = CommonUtils.SCREEN_WIDTH - CommonUtils.SCREEN_WIDTH / 8;
            window.setAttributes(layoutParams);
        }

        // UI Initialization
        Button btnOk = dialog.findViewById(R.id.btnOk);
        AppCompatTextView btnCancel = dialog.findViewById(R.id.btnCancel);

        // Button Click Listeners
        btnOk.setOnClickListener(v -> {
            // The callback runs before the dismiss, so it sees the dialog still open.
            onOkClickListener.onClick(v);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        // Outside touches do not close it, but the back key still can, and that path never calls
        // onOkClickListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
