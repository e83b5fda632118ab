/*
 * Builds one page of sun-event times for a single day and fills a themed layout with them.
 * newInstance packs a position and a list of "dd/MM/yy" date strings into the arguments; onCreate
 * reads them back, onCreateView inflates the light or dark layout and binds views with
 * ButterKnife, and onViewCreated does the work. That step reads the saved coordinates and time
 * zone from AppPref, picks the day dateStrings[position] (or today), asks SunTimeCalculator for
 * sunrise, sunset and five pairs of twilight times, formats them as 12- or 24-hour text, writes
 * the chosen date format, and finally hides the host activity's loading view.
 */
package com.sm.sunshadow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.module.storage.AppPref;
import com.sm.sunshadow.R;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.model.SunriseSunsetDataModel;

import app.common.lib.sun.GeoPoint;
import app.common.lib.sun.SunTimeCalculator;
import app.ui.dialogs.DateFormats;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class FragmentCover01 extends Fragment {

    /**
     * Index into dateStrings that selects which day this page shows; it is restored from the
     * arguments in onCreate.
     */
    int position;


    View rootView;
    @BindView(R.id.ivSunriseLogo)
    AppCompatImageView ivSunriseLogo;
    @BindView(R.id.tvSunRiseTitle)
    AppCompatTextView tvSunRiseTitle;
    @BindView(R.id.ivSunsetLogo)
    AppCompatImageView ivSunsetLogo;
    @BindView(R.id.tvSunSetTitle)
    AppCompatTextView tvSunSetTitle;
    @BindView(R.id.tvSunriseTime)
    AppCompatTextView tvSunriseTime;
    @BindView(R.id.tvAmPmSunrise)
    AppCompatTextView tvAmPmSunrise;
    @BindView(R.id.tvSunsetTime)
    AppCompatTextView tvSunsetTime;
    @BindView(R.id.tvAmPmSunset)
    AppCompatTextView tvAmPmSunset;
    @BindView(R.id.ivSunriseLogo1)
    AppCompatImageView ivSunriseLogo1;
    @BindView(R.id.ivSunsetLogo1)
    AppCompatImageView ivSunsetLogo1;
    @BindView(R.id.tvAstro)
    AppCompatTextView tvAstro;
    @BindView(R.id.tvASunriseTime)
    AppCompatTextView tvASunriseTime;
    @BindView(R.id.tvASunsetTime)
    AppCompatTextView tvASunsetTime;
    @BindView(R.id.llSubAstroView)
    LinearLayout llSubAstroView;
    @BindView(R.id.tvNautical)
    AppCompatTextView tvNautical;
    @BindView(R.id.tvNSunriseTime)
    AppCompatTextView tvNSunriseTime;
    @BindView(R.id.tvNSunsetTime)
    AppCompatTextView tvNSunsetTime;
    @BindView(R.id.llSubNauticalView)
    LinearLayout llSubNauticalView;
    @BindView(R.id.tvCivil)
    AppCompatTextView tvCivil;
    @BindView(R.id.tvCSunriseTime)
    AppCompatTextView tvCSunriseTime;
    @BindView(R.id.tvCSunsetTime)
    AppCompatTextView tvCSunsetTime;
    @BindView(R.id.llSubCivilView)
    LinearLayout llSubCivilView;
    @BindView(R.id.tvBlueHour)
    AppCompatTextView tvBlueHour;
    @BindView(R.id.tvBSunriseTime)
    AppCompatTextView tvBSunriseTime;
    @BindView(R.id.tvBSunsetTime)
    AppCompatTextView tvBSunsetTime;
    @BindView(R.id.llSubBlueHourView)
    LinearLayout llSubBlueHourView;
    @BindView(R.id.tvGoldenHour)
    AppCompatTextView tvGoldenHour;
    @BindView(R.id.tvGSunriseTime)
    AppCompatTextView tvGSunriseTime;
    @BindView(R.id.tvGSunsetTime)
    AppCompatTextView tvGSunsetTime;
    /**
     * Rise and set times copied out of the data model; the model reuses the same slots for rise
     * and set twilight values, so each must be copied before it is overwritten.
     */
    private Calendar sunRiseCal;
    private Calendar sunSetCal;
    private Calendar astroRiseCal;
    private Calendar nauticalRiseCal;
    private Calendar civilRiseCal;
    private Calendar blueHourRiseCal;
    private Calendar goldenHourRiseCal;
    @BindView(R.id.llSubGoldenHourView)
    LinearLayout llSubGoldenHourView;
    @BindView(R.id.llSubView)
    LinearLayout llSubView;
    @BindView(R.id.tvDateDay)
    AppCompatTextView tvDateDay;
    @BindView(R.id.cvImageToPDF)
    CardView cvImageToPDF;
    private Calendar astroSetCal;
    private Calendar nauticalSetCal;
    private Calendar civilSetCal;
    private Calendar blueHourSetCal;
    private Calendar goldenHourSetCal;
    /**
     * Day for which every time is computed, today unless a date string parses.
     */
    private Calendar dateCal;
    @BindView(R.id.rlData)
    RelativeLayout rlData;

    /**
     * Dates in "dd/MM/yy" form, one per page; null leaves the page on today's date.
     */
    private String[] dateStrings;
    Context context;
    AppPref appPref;

    public FragmentCover01() {
    }

    /**
     * Values travel in the arguments Bundle, so a fragment that the system recreates through the
     * empty constructor gets its own position and dateStrings back in onCreate.
     */
    public static FragmentCover01 newInstance(int pos, double lat, double lon, String timeZone, String[] dateStrings) {

        FragmentCover01 f = new FragmentCover01();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putStringArray("dateStrings", dateStrings);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = requireArguments().getInt("position");
        dateStrings = requireArguments().getStringArray("dateStrings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The preference decides which of the two layouts is inflated; both must contain every
        // view id bound below.
        if (AppPref.getInstance(context).getValue("isLightTheme ", false)) {
            rootView = inflater.inflate(R.layout.frg_cover01, container, false);
        } else {
            rootView = inflater.inflate(R.layout.frg_cover01_dark, container, false);
        }

        // Fills the @BindView fields through the generated FragmentCover01_ViewBinding; any view
        // used in onViewCreated is null before this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading view belongs to the host activity, not this fragment, so it is looked up
        // there and hidden once the page is filled.
        RelativeLayout rlLoad = getActivity().findViewById(R.id.rlLoad);

        appPref = AppPref.getInstance(context);
        ReminderDatabase db = ReminderDatabase.getInstance(context);
        db.locationDao();
        // Coordinates are stored as strings; when none is saved, each parses from "0.0" to 0.0
        // degrees.
        GeoPoint geoPoint = new GeoPoint(Double.parseDouble(appPref.getValue("temp_lat", String.valueOf(0.0D))),
                (Double.parseDouble(appPref.getValue("temp_lon", String.valueOf(0.0D)))));
        SunTimeCalculator calculator = new SunTimeCalculator(geoPoint, appPref.getValue("timeZone", ""));

        // Sets the JVM-wide default zone, so every SimpleDateFormat created after this line, here
        // and in DateFormats, parses and prints in the saved zone.
        TimeZone.setDefault((TimeZone.getTimeZone(appPref.getValue("timeZone", ""))));
        // A two-digit year is resolved by SimpleDateFormat to the century window around now, so
        // "05/03/24" becomes 5 March 2024.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        try {
            // Starts as the current moment; a failed parse, an out-of-range position or a null
            // array all leave it at today.
            dateCal = Calendar.getInstance();
            if (dateStrings != null) {

                Date dateObj;
                dateObj = dateFormat.parse(dateStrings[position]);
                if (dateObj != null) {
                    dateCal.setTime(dateObj);

                }

            }
        } catch (Exception e) {
            // Any parse or index failure is only printed, and the page falls back to today's
            // times.
            e.printStackTrace();

        }
        SunriseSunsetDataModel sunRiseBean = new SunriseSunsetDataModel();
        sunRiseBean.setCalDate(dateCal);

        // Rise values are fetched only when the model holds no sunrise yet; the twilight slots
        // filled here are rise times.
        if (sunRiseBean.getCalSunRise() == null) {
            sunRiseBean.setCalSunRise(calculator.getSunrise(dateCal));
            sunRiseBean.setCalAstro(calculator.getAstronomicalRise(dateCal));
            sunRiseBean.setCalNautical(calculator.getNauticalRise(dateCal));
            sunRiseBean.setCalCivil(calculator.getCivilRise(dateCal));
            sunRiseBean.setCalBlueHour(calculator.getBlueHourRise(dateCal));
            sunRiseBean.setCalGoldenHour(calculator.getGoldenHourRise(dateCal));


        }

        // Read the rise values now, because the sunset block below writes set times into the same
        // astro, nautical, civil, blue hour and golden hour slots.
        sunRiseCal = sunRiseBean.getCalSunRise();
        astroRiseCal = sunRiseBean.getCalAstro();
        nauticalRiseCal = sunRiseBean.getCalNautical();
        civilRiseCal = sunRiseBean.getCalCivil();
        blueHourRiseCal = sunRiseBean.getCalBlueHour();
        goldenHourRiseCal = sunRiseBean.getCalGoldenHour();


        // Same slots, now filled with set times; after this block the model's twilight getters
        // return only set values.
        if (sunRiseBean.getCalSunSet() == null) {
            sunRiseBean.setCalSunSet(calculator.getSunset(dateCal));
            sunRiseBean.setCalAstro(calculator.getAstronomicalSet(dateCal));
            sunRiseBean.setCalNautical(calculator.getNauticalSet(dateCal));
            sunRiseBean.setCalCivil(calculator.getCivilSet(dateCal));
            sunRiseBean.setCalBlueHour(calculator.getBlueHourSet(dateCal));
            sunRiseBean.setCalGoldenHour(calculator.getGoldenHourSet(dateCal));
        }

        sunSetCal = sunRiseBean.getCalSunSet();
        astroSetCal = sunRiseBean.getCalAstro();
        nauticalSetCal = sunRiseBean.getCalNautical();
        civilSetCal = sunRiseBean.getCalCivil();
        blueHourSetCal = sunRiseBean.getCalBlueHour();
        goldenHourSetCal = sunRiseBean.getCalGoldenHour();


        // Round-trips the sunset through Date.toString and back, which keeps whole seconds only: a
        // sunset at 18:42:07.350 is stored as the millis for 18:42:07.000. A ParseException is
        // printed and leaves the value unset.
        String dt = sunRiseBean.getCalSunSet().getTime().toString();
        SimpleDateFormat date_parse = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        try {
            // convert sunset calendar to timeinmillies.
            sunRiseBean.setTimeinmillies(date_parse.parse(dt).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        SimpleDateFormat sdfDate = DateFormats.getWeekdayDayMonthFormat();
        SimpleDateFormat dateFormatddMMyyyy = DateFormats.getDateFormatddMMyyyy();
        SimpleDateFormat dateFormatMMddyyyy = DateFormats.getDateFormatMMddyyyy();
        SimpleDateFormat dateFormatMMddyy = DateFormats.getDateFormatMMddyy();
        SimpleDateFormat dateFormatddMMyy = DateFormats.getDateFormatddMMyy();
        SimpleDateFormat riseTime12hFormat = DateFormats.getRiseTime12hFormat();
        SimpleDateFormat setTime12hFormat = DateFormats.getSetTime12hFormat();
        SimpleDateFormat riseTime24hFormat = DateFormats.getRiseTime24hFormat();
        SimpleDateFormat setTime24hFormat = DateFormats.getSetTime24hFormat();
        // The "hours24" preference picks one format pair for all twelve fields, so rise and set
        // times on a page always share one clock style.
        if (AppPref.getInstance(context).getValue("hours24", false)) {
            tvSunriseTime.setText(riseTime24hFormat.format(sunRiseCal.getTime()));
            tvSunsetTime.setText(setTime24hFormat.format(sunSetCal.getTime()));
            tvASunriseTime.setText(riseTime24hFormat.format(astroRiseCal.getTime()));
            tvASunsetTime.setText(setTime24hFormat.format(astroSetCal.getTime()));
            tvNSunriseTime.setText(riseTime24hFormat.format(nauticalRiseCal.getTime()));
            tvNSunsetTime.setText(setTime24hFormat.format(nauticalSetCal.getTime()));
            tvCSunriseTime.setText(riseTime24hFormat.format(civilRiseCal.getTime()));
            tvCSunsetTime.setText(setTime24hFormat.format(civilSetCal.getTime()));
            tvBSunriseTime.setText(riseTime24hFormat.format(blueHourRiseCal.getTime()));
            tvBSunsetTime.setText(setTime24hFormat.format(blueHourSetCal.getTime()));
            tvGSunriseTime.setText(riseTime24hFormat.format(goldenHourRiseCal.getTime()));
            tvGSunsetTime.setText(setTime24hFormat.format(goldenHourSetCal.getTime()));

        } else {
            tvSunriseTime.setText(riseTime12hFormat.format(sunRiseCal.getTime()));
            tvSunsetTime.setText(setTime12hFormat.format(sunSetCal.getTime()));
            tvASunriseTime.setText(riseTime12hFormat.format(astroRiseCal.getTime()));
            tvASunsetTime.setText(setTime12hFormat.format(astroSetCal.getTime()));
            tvNSunriseTime.setText(riseTime12hFormat.format(nauticalRiseCal.getTime()));
            tvNSunsetTime.setText(setTime12hFormat.format(nauticalSetCal.getTime()));
            tvCSunriseTime.setText(riseTime12hFormat.format(civilRiseCal.getTime()));
            tvCSunsetTime.setText(setTime12hFormat.format(civilSetCal.getTime()));
            tvBSunriseTime.setText(riseTime12hFormat.format(blueHourRiseCal.getTime()));
            tvBSunsetTime.setText(setTime12hFormat.format(blueHourSetCal.getTime()));
            tvGSunriseTime.setText(riseTime12hFormat.format(goldenHourRiseCal.getTime()));
            tvGSunsetTime.setText(setTime12hFormat.format(goldenHourSetCal.getTime()));

        }

        // The stored pattern is matched as an exact string; an empty or unknown value falls
        // through to the weekday form. The shown date comes from the sunrise calendar, not from
        // dateCal.
        String strDate = appPref.getValue("dateformte", "");
        switch (strDate) {
            case "EEE,dd MMM":
                tvDateDay.setText(sdfDate.format(sunRiseCal.getTime()));
                break;
            case "dd/MM/yyyy":
                tvDateDay.setText(dateFormatddMMyyyy.format(sunRiseCal.getTime()));
                break;
            case "MM/dd/yyyy":
                tvDateDay.setText(dateFormatMMddyyyy.format(sunRiseCal.getTime()));
                break;
            case "MM/dd/yy":
                tvDateDay.setText(dateFormatMMddyy.format(sunRiseCal.getTime()));
                break;
            case "dd/MM/yy":
                tvDateDay.setText(dateFormatddMMyy.format(sunRiseCal.getTime()));
                break;
            default:
                tvDateDay.setText(sdfDate.format(sunRiseCal.getTime()));
                break;
        }

        // Reached only if everything above completes; an exception thrown earlier in this method
        // leaves the loading view visible.
        rlLoad.setVisibility(View.GONE);
    }


}
