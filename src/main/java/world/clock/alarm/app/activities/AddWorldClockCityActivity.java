/*
 * Lets the user pick world clock cities from every time zone ID the JVM reports. onCreate wraps
 * each ID in a CityItem, marks those whose name matches a saved city as selected, and sorts them
 * by the key WorldClockCityMapper gives. It then gives the adapter its own copy as originalList
 * before filtering with an empty query. Back, Done and clear-search taps go to
 * AddWorldClockCityClickListener with codes 0, 1 and 2. Typing goes to CitySearchWatcher and city
 * taps to KeepOnScreenConditionProvider with code 18.
 */
package world.clock.alarm.app.activities;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TimeZone;

import watchers.CitySearchWatcher;

import splash.KeepOnScreenConditionProvider;

import app.alarm.edit.AddWorldClockCityClickListener;
import app.alarm.edit.WorldClockCityMapper;

import world.clock.alarm.app.adapters.TimeZonePickerAdapter;
import world.clock.alarm.app.databinding.ActivityAddWorldClockCityBinding;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.CityItem;
import base.AppContext;

public class AddWorldClockCityActivity extends AppContext {

    /**
     * Used both as a constant and as the back button's listener code.
     */
    public static final int DEFAULT_INDEX = 0;

    public ActivityAddWorldClockCityBinding binding;
    public TimeZonePickerAdapter cityAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWorldClockCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.crdActivityBack.setOnClickListener(new AddWorldClockCityClickListener(this, DEFAULT_INDEX));

        setUpActivityStatsBar(binding.rlActivityRoot);

        //Set Recyclerview
        binding.rvWorldClockCites.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new TimeZonePickerAdapter();
        binding.rvWorldClockCites.setAdapter(cityAdapter);
        ArrayList<CityItem> cities = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone.getTimeZone(id).getDisplayName();
            cities.add(new CityItem(id));
        }

        final ArrayList<CityItem> savedCities = AppPreferences.instance.getAddedWorldClockCities();

        //Matching
        for (CityItem city : cities) {
            for (CityItem savedCity : savedCities) {
                if (savedCity.name.equals(city.name)) {
                    city.selected = true;
                    break;
                }
            }
        }

        //Sorting
        cities.sort(Comparator.comparing(new WorldClockCityMapper()));
        // A new list is handed over, so later changes to the local cities list do not reach the
        // adapter.
        cityAdapter.originalList = new ArrayList<>(cities);
        // Filtering runs only after originalList is set; the no-results view is passed along to
        // the filter together with the empty query.
        cityAdapter.filter(binding.llNoSearchDataFound, "");

        cityAdapter.onCityClickListener = new KeepOnScreenConditionProvider(this, 18);

        binding.crdAddCityDone.setOnClickListener(new AddWorldClockCityClickListener(this, 1));

        binding.imgClearSearch.setOnClickListener(new AddWorldClockCityClickListener(this, 2));

        binding.edtSearchCity.addTextChangedListener(new CitySearchWatcher(this, 1));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // From Android P on, the height of the first display cutout rectangle becomes the top
        // inset; with no cutout, or on older versions, the status bar height is used. Nothing
        // happens if no topInsetListener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                final Rect cutoutRect = cutout.getBoundingRects().get(0);
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(cutoutRect.height());
                }
            } else {
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(getStatusBarHeight());
                }
            }
        } else {
            if (topInsetListener != null) {
                topInsetListener.setTopInset(getStatusBarHeight());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The app language is applied on every resume, not only when the screen is created.
        AlarmHelper.applyAppLanguage(this);
    }

    @Override
    public final void onBackAction() {
        finish();
    }
}
