/*
 * Refilters the city list of AddWorldClockCityActivity after every edit of the search text. Only
 * afterTextChanged does any work, and it reads the activity's adapter and empty-state view.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import world.clock.alarm.app.activities.AddWorldClockCityActivity;

/**
 * Text watcher of the city search field: type 1 filters the city list by the typed text.
 */
public final class CitySearchWatcher implements TextWatcher {
    public final AddWorldClockCityActivity activity;
    public final int type;

    public CitySearchWatcher(AddWorldClockCityActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilds the list from the full source on every edit; empty text matches every name,
        // since any string contains "".
        activity.cityAdapter.filter(activity.binding.llNoSearchDataFound, s.toString());
    }
}
