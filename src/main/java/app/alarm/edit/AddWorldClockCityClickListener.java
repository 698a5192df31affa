/*
 * Handles clicks on the add-city screen, with the action number fixed at construction choosing the
 * branch. Action 0 goes back. Action 1 saves the cities the adapter reports as added and closes
 * with RESULT_OK. Any other value works on the search field.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import world.clock.alarm.app.activities.AddWorldClockCityActivity;
import world.clock.alarm.app.utility.AppPreferences;

public final class AddWorldClockCityClickListener implements android.view.View.OnClickListener {
    /**
     * Values other than 0 and 1 fall to the search-field branch in onClick.
     */
    public final int action;
    public final AddWorldClockCityActivity activity;

    public AddWorldClockCityClickListener(
            AddWorldClockCityActivity addWorldClockCityActivity, int action) {
        this.action = action;
        this.activity = addWorldClockCityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddWorldClockCityActivity addWorldClockCityActivity = this.activity;
        switch (this.action) {
            case 0:
                addWorldClockCityActivity.onBackClick();
                return;
            case 1:
                // Gson serializes the whole added list, and putString replaces any earlier value
                // under the key, so the stored list is exactly what the adapter returns now.
                ArrayList cities = addWorldClockCityActivity.cityAdapter.getAddedCities();
                AppPreferences appPreferences = AppPreferences.instance;
                appPreferences.getClass();
                String json = new Gson().toJson(cities);
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("KEY_ADDED_WORLD_CLOCK_CITIES", json);
                // commit writes synchronously, so the list is already stored before setResult and
                // finish let the calling screen react.
                editor.commit();
                addWorldClockCityActivity.setResult(Activity.RESULT_OK);
                addWorldClockCityActivity.finish();
                return;
            default:
                Editable text = addWorldClockCityActivity.binding.edtSearchCity.getText();
                // A field holding only whitespace just hides the keyboard; a field with text, or a
                // null Editable, is cleared instead. Example: "  " trims to empty and hides the
                // keyboard, while "Paris" is replaced by an empty string.
                if (text != null && text.toString().trim().isEmpty()) {
                    addWorldClockCityActivity.hideKeyboard(view);
                    return;
                } else {
                    addWorldClockCityActivity.binding.edtSearchCity.setText("");
                    return;
                }
        }
    }
}
