/*
 * Shows sunrise and sunset times for a chosen place as a strip of day tabs over a ViewPager, with
 * a clock set to that place's time zone. onCreate runs init, which reads preferences, starts the
 * location client, opens the city and reminder databases and builds the day tabs. A place arrives
 * either from the launching intent (applyIntentLocation) or from a location fix
 * (onLocationChanged, then onLocationReceived, restoreSelectedLocation and resolveLocation). Each
 * path ends in updateSunTimes, which stores the coordinates and sun times in AppPref and calls
 * refreshTabs. The fields latitude, longitude, cityName, countryName and timeZone are shared by
 * all these steps, and buildDateTabs must fill tabDates and todayIndex before refreshTabs reads
 * them.
 */
package com.sm.sunshadow.activities;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.storage.AppPref;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.module.activitys.ExitActivity;
import com.module.utils.Utils;
import com.sm.sunshadow.R;
import com.sm.sunshadow.adapter.CoverPagerAdapter;
import com.sm.sunshadow.datalayers.CityList;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.datalayers.model.CityLocationModel;
import com.sm.sunshadow.datalayers.serverad.OnAdLoaded;
import com.sm.sunshadow.notification.workmanager.NotificationWorkStart;
import com.sm.sunshadow.services.AnnouncerService;

import lib.app.common.interfaces.Presenter;
import app.common.lib.sun.GeoPoint;
import app.common.lib.sun.SunTimeCalculator;
import app.ui.dialogs.AdsHelper;
import app.ui.dialogs.AppDialogs;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.DateFormats;
import app.ui.dialogs.DisplayMetricsUtil;
import app.ui.dialogs.PermissionHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements Presenter, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnAdLoaded, android.location.LocationListener, AppDialogs.ReminderUpdateListener, AppDialogs.DateFilterListener {
    /**
     * Set in init from the "comeFromDemo" intent extra; adLoad skips the DemoActivity redirect
     * when it is true.
     */
    boolean comeFromDemo = false;
    ArrayList<Address> addresses = new ArrayList<>();
    CityList cityList;
    @BindView(R.id.ivAlarm)
    AppCompatImageView ivAlarm;
    @BindView(R.id.rlButton)
    RelativeLayout rlButton;
    @BindView(R.id.ivAppCenter)
    AppCompatImageView ivAppCenter;
    @BindView(R.id.pbLoad)
    ProgressBar pbLoad;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivInApp)
    AppCompatImageView ivInApp;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;
    @BindView(R.id.ivFiltter)
    AppCompatImageView ivFiltter;
    @BindView(R.id.ivLocation)
    AppCompatImageView ivLocation;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rlLoad)
    public RelativeLayout rlLoad;
    @BindView(R.id.tvLoad)
    AppCompatTextView tvLoad;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.textClock)
    TextClock textClock;
    /**
     * Time zone ID string of the current place, passed to TimeZone.getTimeZone, SunTimeCalculator
     * and the TextClock, and stored under the "timeZone" pref.
     */
    private String timeZone;
    private LocationDetail locationDetail;
    AppPref prefs;
    /**
     * The selected* fields hold the place last saved in AppPref, read only by
     * restoreSelectedLocation.
     */
    private Double selectedLat;
    private Double selectedLon;
    private String selectedCity;
    private String selectedCountry;
    private String selectedTimeZone;
    String cityName;
    String countryName;

    GoogleApiClient apiClient;
    private static final int REQ_ENABLE_LOCATION_SETTINGS = 202;

    /**
     * True once applyIntentLocation has run; it stops later location fixes from replacing the
     * place the intent supplied.
     */
    boolean fromIntent;
    private double latitude, longitude;
    private LocationDao locationDao;

    private FusedLocationProviderClient locationClient;
    Location currentLocation;

    /**
     * Today formatted with dayFormat, the same format as the tab labels, so a plain string compare
     * finds today's tab.
     */
    private String todayDate;
    /**
     * tabLabels and tabDates are parallel arrays indexed by tab position; tabDates goes to the
     * pager adapter.
     */
    private String[] tabLabels;
    private String[] tabDates;
    /**
     * Position of today's tab, set by buildDateTabs and used to select the tab and to switch
     * between the location button and the "today" label.
     */
    private int todayIndex;
    private Calendar today;
    private String lastTabLabel;
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected Integer getLayoutId() {
        // The pref key has a trailing space and must match the writer exactly; when the pref is
        // unset the default false picks the dark layout.
        return AppPref.getInstance(this).getValue("isLightTheme ", false) ? R.layout.activity_main : R.layout.activity_main_dark;
    }

    @Override
    public void adLoad(boolean isLoaded) {
        // When the pref "isStatusChanged" is set and the screen was not opened from the demo,
        // DemoActivity replaces this screen.
        if (!comeFromDemo && AppPref.getInstance(this).getValue("isStatusChanged", false)) {
            startActivity(new Intent(this, DemoActivity.class));
            finish();
        }
    }

    // -------------------------------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------------------------------

    private void init() {
        // prefs must be set here, before any method below that reads or writes through it.
        prefs = AppPref.getInstance(this);
        setUpToolbar();
        // This must be read before loadServerAds starts ad loading, because adLoad checks it to
        // decide whether to redirect.
        comeFromDemo = getIntent().hasExtra("comeFromDemo");
        dayFormat = DateFormats.getWeekdayDayMonthFormat();
        dateFormat = DateFormats.getDateFormatddMMyy();
        // Computed once per creation, so a screen left open past midnight keeps marking the
        // earlier day as today.
        todayDate = dayFormat.format(Calendar.getInstance().getTime());
        // finish only schedules the close, so the rest of init still runs when permission is
        // missing.
        if (!PermissionHelper.hasPermissions(this, locationPermissions)) {
            finish();
        }
        AppUtils.applyEdgeToEdge(this, tbMain);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The client is built before connect; onConnected then requests location updates.
        buildApiClient();
        apiClient.connect();
        locationDao = ReminderDatabase.getInstance(this).locationDao();
        locationDao.getAll();
        // startServiceIfNotRunning checks the running services first, so a second creation does
        // not start AnnouncerService again.
        setupReminders();
        startServiceIfNotRunning(AnnouncerService.class);
        AppUtils.scheduleJob(this);
        prepareUi();
        scheduleNotificationWork();
        checkPendingPurchase();
        cityList = new CityList(this);
        try {
            // The bundled city database is copied from assets before it is opened; an IOException
            // is printed and openDataBase still runs.
            cityList.CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cityList.openDataBase();
        updateAlarmIcons();
        // Only the tabs are built here; the pager adapter is set later, when updateSunTimes calls
        // refreshTabs.
        buildDateTabs();
        // A place chosen elsewhere arrives with this extra and takes the place of GPS.
        if (getIntent().hasExtra(DisplayMetricsUtil.EXTRA_LOCATION_CHANGED))
            applyIntentLocation();
    }


    SimpleDateFormat dayFormat;
    SimpleDateFormat dateFormat;

    private void prepareUi() {
        loadServerAds();
    }

    private void applyIntentLocation() {
        Intent intent = getIntent();
        // Missing coordinate extras default to 0.0.
        latitude = intent.getDoubleExtra("lat", 0.0);
        longitude = intent.getDoubleExtra("lon", 0.0);
        cityName = intent.getStringExtra("cityName");
        countryName = intent.getStringExtra("countryName");
        timeZone = intent.getStringExtra("TIME_ZONE");
        tvLocation.setText(cityName);
        // The key "selectedLat " with its trailing space is the same string
        // restoreSelectedLocation reads.
        prefs.setValue("selectedLat ", String.valueOf(latitude));
        prefs.setValue("selectedLon", String.valueOf(longitude));
        prefs.setValue("selectedCity", cityName);
        prefs.setValue("selectedCountry", countryName);
        prefs.setValue("SELECTED_TIME_ZONE", timeZone);
        fromIntent = true;
        // The sun times and tabs are recomputed right away for the supplied place.
        updateSunTimes();
    }

    private void restoreSelectedLocation() {
        if (!fromIntent) {
            // Coordinates are stored as strings, so they are parsed back here; an unset pref gives
            // "0.0", which parses to 0.0.
            selectedLat = Double.valueOf(AppPref.getInstance(this).getValue("selectedLat ", String.valueOf(0.0)));
            selectedLon = Double.valueOf(AppPref.getInstance(this).getValue("selectedLon", String.valueOf(0.0)));
            selectedCity = AppPref.getInstance(this).getValue("selectedCity", cityName);
            selectedCountry = AppPref.getInstance(this).getValue("selectedCountry", countryName);
            selectedTimeZone = AppPref.getInstance(this).getValue("SELECTED_TIME_ZONE", timeZone);
            // 0.0/0.0 means no place has been saved, for example on first launch, so the place is
            // taken from the GPS fix instead.
            if (selectedLat == 0 && selectedLon == 0) {
                resolveLocation();
            } else {
                latitude = selectedLat;
                longitude = selectedLon;
                cityName = selectedCity;
                countryName = selectedCountry;
                tvLocation.setText(cityName);
                timeZone = selectedTimeZone;
                Calendar calendar = Calendar.getInstance();
                // The time zone is looked up by city first, then by country, and last falls back
                // to the device's current zone. A lookup misses when the returned model has a null
                // name.
                CityLocationModel cityLocationModelCity = cityList.getCityWiseDataFromDatabase(cityName);
                if (cityLocationModelCity.getCityName() != null) {
                    timeZone = cityLocationModelCity.getTimeZone();
                } else {
                    CityLocationModel cityLocationModelCountry = cityList.getCountryWiseDataFromDatabase(countryName);
                    if (cityLocationModelCountry.getCountryName() != null) {
                        timeZone = cityLocationModelCountry.getTimeZone();
                    } else {
                        timeZone = (DateFormats.getTimeZoneName(calendar));
                    }
                }
                LocationDetail locationDetail = new LocationDetail();
                locationDetail.setLat(latitude);
                locationDetail.setLng(longitude);
                locationDetail.setLocationAddress(cityName);
                locationDetail.setCountryName(countryName);
                locationDetail.setTimeZone(timeZone);
                // The saved place is written back through update, not insert.
                locationDao.update(locationDetail);
                updateSunTimes();
            }
        }
    }

    // -------------------------------------------------------------------------------------------------
    // GPS & Location
    // -------------------------------------------------------------------------------------------------

    private void onLocationReceived(Location location) {
        // Fixes are ignored once an intent has supplied the place.
        if (!fromIntent) {
            currentLocation = location;
            restoreSelectedLocation();
        }
    }

    private void resolveLocation() {
        // Nothing happens until a fix exists, since onLocationReceived sets currentLocation before
        // this runs.
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // At most one address is asked for; an empty result keeps the previous city and
                // country names.
                addresses = (ArrayList<Address>) geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses.size() > 0) {
                    cityName = addresses.get(0).getLocality();
                    countryName = addresses.get(0).getCountryName();
                }
                tvLocation.setText(cityName);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            CityLocationModel cityLocationModelCity = cityList.getCityWiseDataFromDatabase(cityName);
            if (cityLocationModelCity.getCityName() != null) {
                timeZone = cityLocationModelCity.getTimeZone();
            } else {
                CityLocationModel cityLocationModelCountry = cityList.getCountryWiseDataFromDatabase(countryName);
                if (cityLocationModelCountry.getCountryName() != null) {
                    timeZone = cityLocationModelCountry.getTimeZone();
                } else {
                    timeZone = DateFormats.getTimeZoneName(calendar);
                }
            }
            // refreshTabs reads this pref when it builds the pager adapter.
            prefs.setValue("timeZone", timeZone);
            // The place is saved by city name: with no matching row a new row is inserted, a row
            // with a null address also leads to an insert, and otherwise the found row gets the
            // new coordinates and zone.
            locationDetail = locationDao.getDataFromCity(cityName);
            if (locationDetail != null) {
                if (locationDetail.getLocationAddress() == null) {
                    LocationDetail locationDetail = new LocationDetail();
                    locationDetail.setLat(currentLocation.getLatitude());
                    locationDetail.setLng(currentLocation.getLongitude());
                    locationDetail.setLocationAddress(cityName);
                    locationDetail.setCountryName(countryName);
                    locationDetail.setTimeZone(timeZone);
                    locationDao.insert(locationDetail);
                } else {
                    locationDetail.setLat(currentLocation.getLatitude());
                    locationDetail.setLng(currentLocation.getLongitude());
                    locationDetail.setLocationAddress(cityName);
                    locationDetail.setCountryName(countryName);
                    locationDetail.setTimeZone(timeZone);
                    locationDao.update(locationDetail);
                }
            } else {
                LocationDetail locationDetail = new LocationDetail();
                locationDetail.setLat(currentLocation.getLatitude());
                locationDetail.setLng(currentLocation.getLongitude());
                locationDetail.setLocationAddress(cityName);
                locationDetail.setCountryName(countryName);
                locationDetail.setTimeZone(timeZone);
                locationDao.insert(locationDetail);
            }
            updateSunTimes();
            // The clock then shows local time at the resolved place, not device time.
            textClock.setTimeZone(timeZone);
            updateClockFormat();
        }
    }

    // -------------------------------------------------------------------------------------------------
    // Tabs
    // -------------------------------------------------------------------------------------------------

    // One tab per day of the range stored under "dssas": week, month or (default) year
    private void buildDateTabs() {
        // Any stored value other than "week" or "month", including the default "", gives a tab for
        // every day of the current year.
        if (prefs.getValue("dssas", "").equals("week")) {
            tabLabels = null;
            tabs.removeAllTabs();
            Calendar calendar = Calendar.getInstance();
            // This moves to the Monday of the current week, counted from Monday whatever day the
            // locale starts weeks on, so the week always holds today.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            // Example: on Wednesday the 12th the calendar moves back to Monday the 10th, the tabs
            // run from the 10th to the 16th, and todayIndex becomes 2.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            tabLabels = new String[7];
            tabDates = new String[7];
            for (int i = 0; i < 7; i++) {
                calendar.getTime();
                tabLabels[i] = dayFormat.format(calendar.getTime());
                tabDates[i] = dateFormat.format(calendar.getTime());
                tabs.addTab(tabs.newTab().setText(dayFormat.format(calendar.getTime())));
                lastTabLabel = dayFormat.format(calendar.getTime());
                if (todayDate.equals(lastTabLabel)) {
                    todayIndex = tabs.getTabCount() - 1;
                }
                // Adding one day rolls over month and year ends, so a week that spans two months
                // still gets seven consecutive days.
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }
        } else if (prefs.getValue("dssas", "").equals("month")) {
            tabLabels = null;
            tabs.removeAllTabs();
            Calendar calendar = Calendar.getInstance();
            // The number of days in the current month, for example 28 for February outside a leap
            // year, and therefore the number of tabs.
            int last = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DATE, 1);
            tabLabels = new String[last];
            tabDates = new String[last];
            for (int i = 0; i < last; i++) {
                calendar.getTime();
                tabLabels[i] = dayFormat.format(calendar.getTime());
                tabDates[i] = dateFormat.format(calendar.getTime());
                tabs.addTab(tabs.newTab().setText(dayFormat.format(calendar.getTime())));
                lastTabLabel = dayFormat.format(calendar.getTime());
                if (todayDate.equalsIgnoreCase(lastTabLabel)) {
                    todayIndex = tabs.getTabCount() - 1;
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            tabLabels = null;
            tabs.removeAllTabs();
            Calendar calendar = Calendar.getInstance();
            // 365 or 366 tabs, starting on January 1 of the current year.
            int last = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            tabLabels = new String[last];
            tabDates = new String[last];
            for (int i = 0; i < last; i++) {
                calendar.getTime();
                tabLabels[i] = dayFormat.format(calendar.getTime());
                tabDates[i] = dateFormat.format(calendar.getTime());
                tabs.addTab(tabs.newTab().setText(dayFormat.format(calendar.getTime())));
                lastTabLabel = dayFormat.format(calendar.getTime());
                if (todayDate.equals(lastTabLabel)) {
                    todayIndex = tabs.getTabCount() - 1;
                }
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        // When a day other than today is selected, the location button is swapped for the "today"
        // shortcut label. The listener of an earlier build is dropped first.
        tabs.clearOnTabSelectedListeners();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same position, so tab index and page
                // index must stay equal.
                viewPager.setCurrentItem(tabs.getSelectedTabPosition());
                if (tabs.getSelectedTabPosition() != todayIndex) {
                    ivLocation.setVisibility(View.GONE);
                    tvToday.setVisibility(View.VISIBLE);
                } else {
                    ivLocation.setVisibility(View.VISIBLE);
                    tvToday.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void refreshTabs() {
        // Coordinates come from the "temp_lat" and "temp_lon" prefs that updateSunTimes writes, so
        // updateSunTimes must run before this for the adapter to get the current place.
        CoverPagerAdapter adapter = new CoverPagerAdapter(getSupportFragmentManager(), tabDates, Double.parseDouble(prefs.getValue("temp_lat", String.valueOf(0.0))),
                Double.parseDouble(prefs.getValue("temp_lon", String.valueOf(0.0))), prefs.getValue("timeZone", ""));
        viewPager.setAdapter(adapter);
        // Posted so the page switch runs after the new adapter has been laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(todayIndex);
            }
        });
        // This check runs before the posted switch, so it reflects the page shown at that moment.
        // The posted tab select then fires the tab listener, which sets visibility again.
        if (viewPager.getCurrentItem() != todayIndex) {
            ivLocation.setVisibility(View.GONE);
            tvToday.setVisibility(View.VISIBLE);
        } else {
            ivLocation.setVisibility(View.VISIBLE);
            tvToday.setVisibility(View.GONE);
        }
        tabs.post(new Runnable() {
            @Override
            public void run() {
                // todayIndex must be a valid position in the tab list built by buildDateTabs.
                tabs.getTabAt(todayIndex).select();
            }
        });
        if (tabs.getSelectedTabPosition() != todayIndex) {
            ivLocation.setVisibility(View.GONE);
            tvToday.setVisibility(View.VISIBLE);
        } else {
            ivLocation.setVisibility(View.VISIBLE);
            tvToday.setVisibility(View.GONE);
        }
        // Old page listeners are removed so that rebuilds do not stack them; the listener moves
        // the tab strip when the user swipes pages.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }

    private void rebuildTabs() {
        try {
            if (tabs != null) {
                // The tabs must be rebuilt before refreshTabs, which reads the new tabDates and
                // todayIndex.
                buildDateTabs();
                refreshTabs();
            }
        } catch (Exception ignored) {

        }
    }

    // -------------------------------------------------------------------------------------------------
    // Settings
    // -------------------------------------------------------------------------------------------------

    private void updateClockFormat() {
        // Example: at 14:05 the clock shows "14:05" when "hours24" is set and "02:05 PM"
        // otherwise.
        if (prefs.getValue("hours24", false)) {
            textClock.setFormat24Hour("HH:mm");
            textClock.setFormat12Hour(null);
        } else {
            textClock.setFormat12Hour("hh:mm a");
            textClock.setFormat24Hour(null);
        }
    }

    private void setupReminders() {

    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        // Request code 1111 is handled in onActivityResult, which reacts to the 24-hour and
        // date-format extras returned by settings.
        startActivityForResult(intent, 1111);
    }

    private void showRateDialog() {
        Utils.showRateAppDialog(this, view -> AppUtils.openStoreListing(this));
    }

    private void showFilterDialog() {
        AppDialogs.showDateFilterDialog(this);
    }

    private void goToToday() {
        // Both moves are posted so they run after any pending layout; the tab select also fires
        // the listener that swaps the today label for the location button.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(todayIndex);
            }
        });
        tabs.post(new Runnable() {
            @Override
            public void run() {
                tabs.getTabAt(todayIndex).select();
            }
        });
    }
    // -------------------------------------------------------------------------------------------------
    // Toolbar
    // -------------------------------------------------------------------------------------------------

    private void setUpToolbar() {
        ivInApp.setVisibility(View.VISIBLE);
        ivEnd.setVisibility(View.VISIBLE);
        ivAppCenter.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void checkPendingPurchase() {
        // Also called from onComplete, so the dialog can show again after the ad callback.
        if (AppPref.getInstance(this).getValue("IS_PURCHASE_PENDING", false)) {
            AppDialogs.showBuyAdFreePendingDialog(this);
        }
    }

    private void onBuyAdFreeClicked() {
        // The purchase dialog is offered only with a network connection; otherwise a connection
        // dialog is shown.
        if (AppUtils.isNetworkConnected(this)) {
            Utils.showDialogBuyAdFree(this, view -> purchaseAdFree());
        } else {
            AppDialogs.showInternetConnectionDialog(this);
        }
    }

    private static void onLastLocation(Location location) {
    }

    private void loadServerAds() {
        loadAds(this);
    }

    private void showSunAlert() {
        // autoLocationEnabled is never changed in this class, so the alert always receives true.
        AppDialogs.showSunAlert(this, cityName, latitude, longitude, autoLocationEnabled);
    }

    private void openLocationPicker() {
        if (PermissionHelper.hasPermissions(this, locationPermissions)) {
            Intent intent = new Intent(this, LocationPickerActivity.class);
            // currentLocation is null until the first fix arrives, so the picker may receive a
            // null location.
            intent.putExtra("city", cityName);
            intent.putExtra("location", currentLocation);
            launchActivity(intent);
        } else {
            // The result comes back in onRequestPermissionsResult with the same code, which opens
            // the picker if GPS is enabled.
            PermissionHelper.requestPermissions(this, locationPermissions, REQ_ENABLE_LOCATION_SETTINGS);
        }
    }

    private boolean autoLocationEnabled = true;

    private void checkOverlayPermission() {
        // Overlay permission is checked only from Android P upward. Older versions go straight to
        // the sun alert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!Settings.canDrawOverlays(this)) {
                AppDialogs.showOverlayPermissionDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        // Request code 700 is handled in onActivityResult: RESULT_OK shows the sun
                        // alert, and any other result runs this check again.
                        startActivityForResult(i, 700);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                showSunAlert();
            }
        } else {
            showSunAlert();
        }
    }

    private void updateAlarmIcons() {
        // Every row overwrites the icon, so the last row returned by getAll decides it; with no
        // rows the layout's own icon stays.
        for (LocationDetail detail : locationDao.getAll()) {
            if (detail.isSunRiseReminder || detail.isSunSetReminder) {
                ivAlarm.setImageResource(R.drawable.ic_notifications);
            } else {
                ivAlarm.setImageResource(R.drawable.ic_notifications_off);
            }
        }
    }

    private void scheduleNotificationWork() {
        // The delay is in minutes; a value of 30 makes the worker first run about 30 minutes after
        // this screen is created.
        long delay = AppUtils.minutesToNextWindow();
        final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorkStart.class).setInitialDelay(delay, TimeUnit.MINUTES);
        final OneTimeWorkRequest workRequest = builder.build();
        WorkManager
                .getInstance(getApplicationContext())
                .enqueue(workRequest);
    }

    synchronized void buildApiClient() {
        // The activity registers itself for both connection callbacks; onConnected starts the
        // location updates.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_ENABLE_LOCATION_SETTINGS) {
                // After the location permission request succeeds, the picker opens only if GPS is
                // on.
                if (AppUtils.isGpsEnabled(this)) openLocationPicker();
            } else if (requestCode == 700) {
                showSunAlert();
            } else if (requestCode == 1111) {
                // Switching the clock format hides the today label and rebuilds the pager so the
                // pages pick up the new format.
                if (data.hasExtra(DisplayMetricsUtil.EXTRA_HOURS24_CHANGED)) {
                    tvToday.setVisibility(View.GONE);
                    updateClockFormat();
                    refreshTabs();
                }
                if (data.hasExtra(DisplayMetricsUtil.EXTRA_DATE_FORMAT_CHANGED)) {
                    refreshTabs();
                }
            }
        } else {
            // Leaving overlay settings without RESULT_OK re-runs the check. The sun alert then
            // opens if the permission was granted, otherwise the dialog is shown again.
            if (requestCode == 700) {
                checkOverlayPermission();
            }
        }
    }

    public void startServiceIfNotRunning(Class<?> serviceClass) {
        // Returns without starting anything if the activity manager is unavailable.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return;
        boolean isRunning = false;
        // A service counts as running when its class name matches an entry in the running list.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        if (!isRunning) {
            // Any exception from startService is caught here, so a failed start leaves the screen
            // as it is.
            try {
                Intent intent = new Intent(this, serviceClass);
                startService(intent);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The location client is released before leaving. super is not called, so this screen is
        // not finished here and ExitActivity opens on top of it.
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
        launchActivity(new Intent(this, ExitActivity.class));
    }


    public void updateSunTimes() {

        Calendar.getInstance().getTime();
        GeoPoint selectedPoint = new GeoPoint(latitude, longitude);
        prefs.setValue("temp_lat", String.valueOf(latitude));
        prefs.setValue("temp_lon", String.valueOf(longitude));
        prefs.setValue("selectedCity", cityName);
        prefs.setValue("selectedCountry", countryName);
        // setDefault changes the default time zone for the whole process, so every later
        // Calendar.getInstance in the app uses the chosen place's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone));

        today = Calendar.getInstance();
        // SunTimeCalculator gets the coordinates and zone ID, and the results are then formatted
        // with the 24-hour format.
        SunTimeCalculator calculator = new SunTimeCalculator(selectedPoint, timeZone);
        Calendar sunRiseTime = calculator.getSunrise(today);
        Calendar sunSetTime = calculator.getSunset(today);
        SimpleDateFormat sdf24 = DateFormats.getTime24hFormat();
        String sunriseTime = sdf24.format(sunRiseTime.getTime());
        String sunsetTime = sdf24.format(sunSetTime.getTime());
        // The "HH:mm" text is split into numbers: for "06:42", substring(0, 2) gives 6 and
        // substring(3) gives 42. Any other pattern from getTime24hFormat would break this parse.
        int sunRiseHour = Integer.parseInt(sunriseTime.substring(0, 2));
        int sunRiseMin = Integer.parseInt(sunriseTime.substring(3));
        int sunSetHour = Integer.parseInt(sunsetTime.substring(0, 2));
        int sunSetMin = Integer.parseInt(sunsetTime.substring(3));
        new SimpleDateFormat("HH:mm:ss").format(new Date(sunRiseHour * 3600000 + sunRiseMin * 60000));
        prefs.setValue("timeZone", timeZone);
        // The sunrise keys have a trailing space; whatever reads them must use the exact same
        // strings.
        prefs.setValue("currentSunrise ", sunRiseHour);
        prefs.setValue("currentSunrise_min ", sunRiseMin);
        prefs.setValue("currentSunset", sunSetHour);
        prefs.setValue("currentSunset_min", sunSetMin);
        for (LocationDetail detail : locationDao.getAll()) {
            // Coordinates are compared with ==, so only a row holding exactly these doubles sets
            // the alarm icon.
            if (detail.getLat() == latitude && detail.getLng() == longitude) {
                if (detail.isSunRiseReminder || detail.isSunSetReminder) {
                    ivAlarm.setImageResource(R.drawable.ic_notifications);
                } else {
                    ivAlarm.setImageResource(R.drawable.ic_notifications_off);
                }
            }
        }
        // The pager is rebuilt last, after the "temp_lat", "temp_lon" and "timeZone" prefs it
        // reads have been written.
        refreshTabs();
    }

    @Override
    public void onComplete() {
        // The banner shows only when the consent pref is set; otherwise the ad area is hidden.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            AdsHelper.showBanner(rlAds, this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        checkPendingPurchase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for high accuracy fixes every 1000 ms. onLocationChanged disconnects after the
        // first one, so in practice a single fix is taken per connection.
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(1000);
        // The method returns only when both fine and coarse location are denied; either grant is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        // The last known location goes to onLastLocation, not to onLocationReceived, so only a
        // fresh fix sets the place.
        locationClient.getLastLocation().addOnSuccessListener(this, location -> onLastLocation(location));
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The client is rebuilt after a failed connection, but connect is not called here; the
        // next onStart calls it if no fix has arrived yet.
        buildApiClient();
    }

    @Override
    public void onLocationChanged(Location location) {
        onLocationReceived(location);
        // Disconnecting after the first fix stops further updates until onStart connects again.
        apiClient.disconnect();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up button calls the base back handling, not this class's
            // onBackPressed, so ExitActivity is not opened.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // openLocationPicker asks with this code; once granted it opens the picker.
        if (requestCode == REQ_ENABLE_LOCATION_SETTINGS && PermissionHelper.hasPermissions(this, locationPermissions) && AppUtils.isGpsEnabled(this))
            openLocationPicker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back before the first fix, the client that onStop disconnected looks again.
        if (currentLocation == null) apiClient.connect();
    }

    @Override
    protected void onStop() {
        // The client is disconnected whenever the screen stops; onStart reconnects only if no fix
        // has arrived yet.
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @OnClick({R.id.ivAppCenter, R.id.ivInApp, R.id.ivEnd, R.id.ivLocation, R.id.ivAlarm, R.id.ivFiltter, R.id.tvToday})
    public void onViewClicked(View view) {
        // Each action except rate, buy and today is blocked while the loading overlay rlLoad is
        // visible.
        switch (view.getId()) {
            case R.id.ivAppCenter:
                showRateDialog();
                break;
            case R.id.ivInApp:
                onBuyAdFreeClicked();
                break;
            case R.id.ivAlarm:
                if (rlLoad.isShown()) {
                    showMessage(getString(R.string.please_wait_while_data_loading), true);
                } else {
                    // From Android P upward, a missing overlay permission routes through
                    // checkOverlayPermission, which shows its dialog first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (!Settings.canDrawOverlays(this)) {
                            checkOverlayPermission();
                        } else {
                            showSunAlert();
                        }
                    } else {
                        showSunAlert();
                    }
                }
                break;
            case R.id.ivLocation:
                if (rlLoad.isShown()) {
                    showMessage(getString(R.string.please_wait_while_data_loading), true);
                } else {
                    openLocationPicker();
                }
                break;
            case R.id.ivEnd:
                if (rlLoad.isShown()) {
                    showMessage(getString(R.string.please_wait_while_data_loading), true);
                } else {
                    openSettings();
                }
                break;
            case R.id.ivFiltter:
                if (rlLoad.isShown()) {
                    showMessage(getString(R.string.please_wait_while_data_loading), true);
                }else {
                    if (rlLoad.isShown()) {
                        showMessage(getString(R.string.please_wait_while_data_loading), true);
                    } else {
                        showFilterDialog();
                    }
                }
                break;
            case R.id.tvToday:
                goToToday();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The ad area and purchase button are set up again on every resume, so pref changes made
        // on other screens show up here.
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            AdsHelper.showBanner(rlAds, this);
        } else {
            rlAds.setVisibility(View.GONE);
        }
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        // The buy button is hidden when ads are already removed or when "IS_FROM_PLAY_STORE" is
        // not set.
        if (!AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            ivInApp.setVisibility(View.GONE);
        }
        // The time zone is looked up again from the stored city and country on each resume, using
        // the same city, then country, then device-zone order.
        String citys = AppPref.getInstance(this).getValue("selectedCity", "");
        String country = AppPref.getInstance(this).getValue("selectedCountry", "");
        Calendar calendar = Calendar.getInstance();
        CityLocationModel cityLocationModelCity = cityList.getCityWiseDataFromDatabase(citys);
        if (cityLocationModelCity.getCityName() != null) {
            timeZone = cityLocationModelCity.getTimeZone();
        } else {
            CityLocationModel cityLocationModelCountry = cityList.getCountryWiseDataFromDatabase(country);
            if (cityLocationModelCountry.getCountryName() != null) {
                timeZone = cityLocationModelCountry.getTimeZone();
            } else {
                timeZone = DateFormats.getTimeZoneName(calendar);
            }
        }
        textClock.setTimeZone(timeZone);
        updateClockFormat();
        super.onResume();
    }

    @Override
    protected Presenter createPresenter() {
        // The activity acts as its own presenter.
        return this;
    }

    @Override
    public void onRemindersUpdated() {
        for (LocationDetail detail : locationDao.getAll()) {
            // Uses the same exact coordinate match as updateSunTimes to refresh the alarm icon
            // after reminders change.
            if (detail.getLat() == latitude && detail.getLng() == longitude) {
                if (detail.isSunRiseReminder || detail.isSunSetReminder) {
                    ivAlarm.setImageResource(R.drawable.ic_notifications);
                } else {
                    ivAlarm.setImageResource(R.drawable.ic_notifications_off);
                }
            }
        }
    }

    @Override
    public void onDateFilterChanged(String filterType) {
        // The filter type is not passed on: buildDateTabs reads the range from the "dssas" pref,
        // so that pref decides the range. Values other than these three are ignored.
        switch (filterType) {
            case "week":
                rebuildTabs();
                break;
            case "month":
                rebuildTabs();
                break;
            case "year":
                rebuildTabs();
                break;
        }
    }
}
