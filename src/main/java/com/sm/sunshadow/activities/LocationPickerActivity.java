/*
 * Lets the user keep a list of saved cities and pick one of them. Saved cities come from the
 * location DAO and fill one list. Opening search shows a second list, the full city catalogue.
 * LoadCitiesTask loads that catalogue once in the background, and it is filtered on every text
 * change. Tapping a search result saves it unless the same address already exists. Tapping a saved
 * city works out today's sunrise and sunset for it, stores them in preferences and opens
 * MainActivity. A long-press starts a multi-selection, tracked by per-item flags and
 * selectedCount. The selection can be deleted through a dialog. Back closes search first, then
 * clears any selection, and only then leaves the screen.
 */
package com.sm.sunshadow.activities;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.module.storage.AppPref;
import com.common.module.view.CustomRecyclerView;
import com.sm.sunshadow.R;
import com.sm.sunshadow.adapter.AllCityAdapter;
import com.sm.sunshadow.adapter.AllCountryAdapter;
import com.sm.sunshadow.datalayers.CityList;
import com.sm.sunshadow.datalayers.database.ReminderDatabase;
import com.sm.sunshadow.datalayers.database.dao.LocationDao;
import com.sm.sunshadow.datalayers.database.model.LocationDetail;
import com.sm.sunshadow.datalayers.model.CityLocationModel;

import lib.app.common.interfaces.Presenter;
import app.common.lib.sun.GeoPoint;
import app.common.lib.sun.SunTimeCalculator;
import app.ui.dialogs.AdsHelper;
import app.ui.dialogs.AppDialogs;
import app.ui.dialogs.AppUtils;
import app.ui.dialogs.DateFormats;
import app.ui.dialogs.DisplayMetricsUtil;
import app.ui.dialogs.PermissionHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class LocationPickerActivity extends BaseActivity implements AllCityAdapter.OnCityClickListener, AllCountryAdapter.OnCountryClickListener {
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    @BindView(R.id.tvSearch)
    AppCompatTextView tvSearch;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.rvSearchedCity)
    CustomRecyclerView rvSearchedCity;
    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;
    @BindView(R.id.rvCountryList)
    CustomRecyclerView rvCountryList;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.rlSearchAreaList)
    RelativeLayout rlSearchAreaList;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;

    /**
     * Taken from the shared ReminderDatabase in init, before any list setup reads saved cities
     * through it.
     */
    private LocationDao locationDao;
    AppPref appPref;
    /**
     * init finishes the activity when PermissionHelper reports that these location permissions are
     * not held.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    AllCityAdapter cityAdapter;
    AllCountryAdapter countryAdapter;
    double latitude;
    double longitude;
    /**
     * Saved cities shown in rvSearchedCity. Click positions from cityAdapter index into this list,
     * so every change is pushed back with setLocations to keep the two aligned.
     */
    public ArrayList<LocationDetail> locations;


    private CityList cityList;
    /**
     * The whole catalogue as loaded. filterCities always filters this list, never the adapter's
     * current subset, so deleting text widens the results again.
     */
    private ArrayList<CityLocationModel> countryCities = new ArrayList<>();
    private Toast toast;
    private String selectedAddress;
    private String selectedTimeZone;
    private String selectedCountry;
    /**
     * Number of saved cities flagged for deletion. While it is above zero, taps on saved cities
     * toggle the selection instead of opening the city.
     */
    private int selectedCount = 0;
    /**
     * Assigned only while null and never reset, so the catalogue loads at most once per activity
     * instance.
     */
    private AsyncTask searchTask;

    /**
     * Resets every flag and the count together, keeping the delete and search icons, the flags
     * and selectedCount in step.
     */
    private void clearSelection() {
        for (LocationDetail location : locations) {
            location.setSelected(false);
        }
        cityAdapter.setLocations(locations);
        selectedCount = 0;
        ivDelete.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Compares only exact, case-sensitive address strings, so two entries with the same city name
     * count as the same city whatever their country. Returns false when nothing is saved.
     */
    private boolean isAlreadyAdded(String newCity) {
        for (LocationDetail city : locations) {
            if (newCity.equals(city.getLocationAddress())) {
                return true;
            }
        }
        return false;
    }

    private void init() {
        if (!PermissionHelper.hasPermissions(this, locationPermissions)) {
            finish();
        }
        appPref = AppPref.getInstance(this);
        setupAds();
        cityList = new CityList(this);
        locationDao = ReminderDatabase.getInstance(this).locationDao();
        readIntentExtras();
        // Has to come after the DAO assignment above, because setupCityAdapter reads the saved
        // cities through locationDao.
        setupCityAdapter();
        // The search list has its adapter before any text is typed or the city list has loaded.
        setupCountryAdapter();
        addSearchListener();
    }

    /**
     * Removes each flagged city from the database and turns off the sunrise reminder stored for
     * its latitude and longitude. Unflagged cities are kept in their original order. The selection
     * state and icons are then reset, as in clearSelection.
     */
    private void deleteSelectedCities() {
        List<LocationDetail> updatedLocations = new ArrayList<>();
        for (LocationDetail location : locations) {
            if (location.isSelected()) {
                ReminderDatabase.getInstance(this).locationDao().deleteData(location);
                locationDao.updateIsSunRiseReminder(false, location.getLat(), location.getLng());
            } else {
                updatedLocations.add(location);
            }
        }
        // Refills the same list object rather than assigning a new one, so the reference already
        // handed to cityAdapter stays valid.
        locations.clear();
        locations.addAll(updatedLocations);
        cityAdapter.setLocations(locations);
        locationDao.getAll();
        selectedCount = 0;
        ivDelete.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        showToast(getString(R.string.cities_are_deleted));
    }

    /**
     * Case-insensitive substring match of the trimmed query against the city name or the country
     * name. For example, " par " becomes "par" and matches the city "Paris" as well as any country
     * whose name contains "par". A blank query keeps every city.
     */
    private void filterCities(String query) {
        String city = query.trim();
        ArrayList<CityLocationModel> filteredCities = new ArrayList<>();
        for (CityLocationModel loc : countryCities) {
            if (loc.getCityName().toLowerCase().contains(city.toLowerCase()) || loc.getCountryName().toLowerCase().contains(city.toLowerCase())) {
                filteredCities.add(loc);
            }
        }
        countryAdapter.setLocations(filteredCities);
    }

    private ArrayList<CityLocationModel> loadCitiesFromDatabase() {
        return cityList.getDataFromDatabase();
    }

    /**
     * Called each time search opens; only the first call creates and starts the task.
     */
    private void startLoadingCities() {
        if (searchTask == null) {
            searchTask = new LoadCitiesTask().execute();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        Location location = intent.getParcelableExtra("location");
        String address = intent.getStringExtra("city");
        locationDao.getAll();
    }

    private void setupAds() {
        AdsHelper.showBanner(rlAds, this);
        AdsHelper.loadInterstitial(this);
    }

    // The currently selected city cannot be marked for deletion
    private void toggleSelection(int i) {
        String address = locations.get(i).getLocationAddress();
        String country = locations.get(i).getCountryName();
        // Reads the stored selectedCity preference fresh on each call; the matching row is refused
        // with a warning toast and no flag changes.
        if (!AppPref.getInstance(this).getValue("selectedCity", "").equals(address)) {
            if (locations.get(i).isSelected()) {
                locations.get(i).setSelected(false);
                // Unmarking lowers the count, and at zero the toolbar goes back to the search
                // icon. For example, with two marked, unmarking one leaves a count of 1 and the
                // delete icon stays; unmarking the other gives 0, which hides delete and shows
                // search.
                selectedCount -= 1;
                ivDelete.setVisibility(View.VISIBLE);
                if (selectedCount <= 0) {
                    ivDelete.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.VISIBLE);
                }
            } else {
                locations.get(i).setSelected(true);
                selectedCount += 1;
                ivDelete.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.GONE);
            }
            // A full refresh, so the tapped row's selected look is redrawn.
            cityAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.delete_city_warning_msg));
        }
    }

    private void confirmDelete() {
        // The third argument tells the dialog whether any city is marked; the lambda is its action
        // and runs deleteSelectedCities.
        AppDialogs.showDeleteDialog(this, v -> deleteSelectedCities(), selectedCount > 0);
    }

    /**
     * Hides the saved list and both toolbar icons, shows the search field and results list,
     * focuses the field, and starts the one-time catalogue load.
     */
    private void showSearch() {
        AppUtils.toggleKeyboard(this, ivBack);
        edtSearch.setVisibility(View.VISIBLE);
        rvCountryList.setVisibility(View.VISIBLE);
        rvSearchedCity.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        edtSearch.requestFocus();
        startLoadingCities();
    }

    /**
     * Changes each model in place, turning every hyphen in the city name into a space;
     * "Saint-Denis" becomes "Saint Denis". Returns a new list holding the same objects in the same
     * order.
     */
    private ArrayList<CityLocationModel> replaceHyphens(ArrayList<CityLocationModel> cities) {
        ArrayList<CityLocationModel> filteredCities = new ArrayList<>();
        for (CityLocationModel city : cities) {
            if (city.getCityName().contains("-")) {
                city.setCityName(city.getCityName().replace("-", " "));
            }
            filteredCities.add(city);
        }
        return filteredCities;
    }

    private void addSearchListener() {
        // Only afterTextChanged acts. Before the catalogue has loaded, countryCities is empty, so
        // every filter result is empty as well.
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filterCities(s.toString());
            }
        });
    }

    private void setupCityAdapter() {
        // The cast needs the DAO to return an ArrayList at runtime; any other List type would
        // throw ClassCastException here.
        locations = (ArrayList<LocationDetail>) locationDao.getAll();
        cityAdapter = new AllCityAdapter(this, locations, true, this);
        rvSearchedCity.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
    }

    private void setupCountryAdapter() {
        // Built around countryCities itself. onPostExecute calls this again after the list is
        // filled, replacing the adapter.
        countryAdapter = new AllCountryAdapter(this, countryCities, this);
        rvCountryList.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }


    @Override
    protected Integer getLayoutId() {
        // Picks the light or dark layout from a stored boolean preference, defaulting to dark.
        return AppPref.getInstance(this).getValue("isLightTheme ", false) ? R.layout.activity_location_picker : R.layout.activity_location_picker_dark;
    }

    @Override
    public void onCityItemClick(View view, int i) {
        // While cities are marked, a tap marks like a long-press and leaves the stored city alone.
        if (selectedCount > 0) {
            toggleSelection(i);
            return;
        }
        // Copies the tapped city into fields; saveSunTimesAndOpen later reads selectedAddress and
        // selectedCountry from them for the MainActivity intent.
        latitude = locations.get(i).getLat();
        longitude = locations.get(i).getLng();
        selectedAddress = locations.get(i).getLocationAddress();
        selectedTimeZone = locations.get(i).getTimeZone();
        selectedCountry = locations.get(i).getCountryName();
        appPref.setValue("timeZone", selectedTimeZone);
        saveSunTimesAndOpen(latitude, longitude, selectedTimeZone, i);
    }

    @Override
    public void onItemClick(View view, int i) {
        AppUtils.hideKeyboard(this, ivBack);
        Double latitude = Double.valueOf(countryAdapter.getLocations().get(i).getCityLat());
        Double longitude = Double.valueOf(countryAdapter.getLocations().get(i).getCityLong());
        String address = countryAdapter.getLocations().get(i).getCityName();
        String countryName = countryAdapter.getLocations().get(i).getCountryName();
        String timezoneId = countryAdapter.getLocations().get(i).getTimeZone();
        // A duplicate address only shows a toast. Either way, the search view then closes and the
        // saved list returns.
        if (!isAlreadyAdded(address)) {
            LocationDetail locationTemp = new LocationDetail();
            locationTemp.setLat(latitude);
            locationTemp.setLng(longitude);
            locationTemp.setLocationAddress(address);
            locationTemp.setCountryName(countryName);
            locationTemp.setTimeZone(timezoneId);
            locationDao.insert(locationTemp);
            // Reloads from the DAO, so the list holds the newly inserted row as stored; this
            // replaces the locations reference that is then passed to cityAdapter.
            locations = (ArrayList<LocationDetail>) locationDao.getAll();
        } else {
            showToast(getString(R.string.city_already_exits));
        }
        cityAdapter.setLocations(locations);
        rvCountryList.setVisibility(View.GONE);
        edtSearch.setVisibility(View.GONE);
        tvSearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        rvSearchedCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemLongClick(View view, int i) {
        toggleSelection(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back works in layers: an open search closes first and also drops any selection;
        // otherwise a selection is cleared; only with nothing selected does the screen close,
        // after an interstitial.
        if (rvCountryList.isShown()) {
            rvCountryList.setVisibility(View.GONE);
            tvSearch.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            edtSearch.setVisibility(View.GONE);
            rvSearchedCity.setVisibility(View.VISIBLE);
            if (selectedCount > 0) {
                ivDelete.setVisibility(View.GONE);
                clearSelection();
            }
        } else {
            // A cancelled AsyncTask does not get onPostExecute, and cancel(true) also interrupts
            // the background thread, so no catalogue results reach the views after leaving.
            if (searchTask != null && (searchTask.getStatus() == AsyncTask.Status.PENDING || searchTask.getStatus() == AsyncTask.Status.RUNNING)) {
                searchTask.cancel(true);
            }
            // Stops a pending toast from staying on screen after this activity closes.
            if (toast != null) {
                toast.cancel();
            }
            if (selectedCount > 0) {
                ivDelete.setVisibility(View.GONE);
                clearSelection();
            } else {
                AdsHelper.showInterstitial(this);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.ivSearch, R.id.tvSearch})
    public void onViewClicked(View view) {
        AppUtils.hideKeyboard(this, ivBack);
        // Back clicks go through onBackPressed so the layered back handling applies; the search
        // icon and the search text both open search.
        int viewId = view.getId();
        if (viewId != R.id.ivBack) {
            if (viewId != R.id.ivDelete) {
                if (viewId == R.id.ivSearch || viewId == R.id.tvSearch) {
                    showSearch();
                }
            } else {
                confirmDelete();
            }
        } else {
            onBackPressed();
        }
    }

    public void saveSunTimesAndOpen(double lat, double lng, String tz, int i) {
        GeoPoint location = new GeoPoint(lat, lng);
        // TimeZone.setDefault changes the default for the whole process, so this Calendar and any
        // later default-zone date handling use the city's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(tz));
        Calendar c = Calendar.getInstance();
        SunTimeCalculator calculator = new SunTimeCalculator(location, tz);
        Calendar sunRise = calculator.getSunrise(c);
        Calendar sunSet = calculator.getSunset(c);
        SimpleDateFormat sdfTime24 = DateFormats.getTime24hFormat();
        String riseString = sdfTime24.format(sunRise.getTime());
        String setString = sdfTime24.format(sunSet.getTime());
        // Stores today's sunrise and sunset as hour and minute for the chosen time zone
        int sunriseHour = Integer.parseInt(riseString.substring(0, 2));
        // Expects five-character "HH:mm" text; for "06:42", substring(0, 2) gives "06", which
        // parses to hour 6, and substring(3) gives "42", which parses to minute 42.
        int sunriseMin = Integer.parseInt(riseString.substring(3));
        int sunsetHour = Integer.parseInt(setString.substring(0, 2));
        int sunsetMin = Integer.parseInt(setString.substring(3));
        appPref.setValue("currentSunrise ", sunriseHour);
        appPref.setValue("currentSunrise_min ", sunriseMin);
        appPref.setValue("currentSunset", sunsetHour);
        appPref.setValue("currentSunset_min", sunsetMin);
        // With no selection active, this opens MainActivity for the chosen city and closes this
        // screen. Otherwise the tap toggles selection like a long-press.
        if (selectedCount == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("lat", lat);
            intent.putExtra("lon", lng);
            intent.putExtra("cityName", selectedAddress);
            intent.putExtra("countryName", this.selectedCountry);
            intent.putExtra("TIME_ZONE", tz);
            intent.putExtra(DisplayMetricsUtil.EXTRA_LOCATION_CHANGED, true);
            startActivity(intent);
            AdsHelper.showInterstitial(this);
            finish();
            return;
        }
        toggleSelection(i);
    }

    /**
     * Uses the empty view to show a please-wait message while the list has no items; onPostExecute
     * replaces it with a no-data message.
     */
    private void showLoadingState() {
        rvCountryList.setEmptyView(llEmptyViewMain);
        rvCountryList.setEmptyData(getString(R.string.please_wait), getString(R.string.fetch_data), true);
    }

    /**
     * Cancels any toast still showing, so rapid messages replace each other instead of queueing.
     */
    private void showToast(String text) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // Centres the toast and halves its default offsets.
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    /**
     * An inner class: doInBackground builds the catalogue off the main thread, and the pre- and
     * post-execute callbacks update the activity's views on the main thread.
     */
    public class LoadCitiesTask extends AsyncTask<Void, Void, ArrayList<CityLocationModel>> {
        @Override
        protected ArrayList<CityLocationModel> doInBackground(Void... voids) {
            // Both the database read and the hyphen replacement run on the background thread.
            return replaceHyphens(loadCitiesFromDatabase());
        }

        @Override
        protected void onPostExecute(ArrayList<CityLocationModel> cities) {
            // Skips all view updates if the activity is already closing when the results arrive.
            if (!isFinishing()) {
                countryCities.clear();
                // Sets the no-data message in advance; it shows when the catalogue is empty or
                // when a later filter matches nothing.
                rvCountryList.setEmptyData(getString(R.string.no_data_found), false);
                if (!cities.isEmpty()) {
                    edtSearch.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.GONE);
                    for (CityLocationModel city : cities) {
                        // Checks the task's cancel flag before each copy and stops early once it
                        // is set.
                        if (searchTask.isCancelled()) {
                            break;
                        }
                        countryCities.add(city);
                    }
                    setupCountryAdapter();
                }
                // Text typed while the list loaded filters it at once.
                filterCities(edtSearch.getText().toString());
            }
        }

        @Override
        protected void onPreExecute() {
            // The loading state is shown on the main thread before doInBackground starts.
            showLoadingState();
            super.onPreExecute();
        }
    }
}
