/*
 * Wraps one private SharedPreferences file and a single editor in a singleton created at class
 * load, which needs ApplicationAlarmClock.instance to be set. Lists are stored as JSON strings and
 * decoded with Gson into typed ArrayLists. A missing key yields a new empty list rather than null.
 * Every write goes through the shared editor.
 */
package world.clock.alarm.app.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.models.AlarmIdKey;
import world.clock.alarm.app.models.AlarmTonesData;

public final class AppPreferences {

    public static final AppPreferences instance;

    public SharedPreferences preferences;
    /**
     * One editor is kept for the object's lifetime; saveInt commits through it synchronously, so
     * the value is on disk when the call returns.
     */
    public SharedPreferences.Editor editor;

    static {
        AppPreferences appPreferences = new AppPreferences();
        appPreferences.preferences = ApplicationAlarmClock.instance.getApplicationContext().getSharedPreferences("PREF_WORLD_ALARM_CLOCK_APP", Context.MODE_PRIVATE);
        appPreferences.editor = appPreferences.preferences.edit();
        instance = appPreferences;
    }

    public final ArrayList getAddedCustomTones() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AlarmTonesData>>() {
        }.getType();
        ArrayList<AlarmTonesData> tones = new ArrayList<>();
        String json = this.preferences.getString("KEY_ADDED_ALARM_CUSTOM_TONES", "");
        if (json.isEmpty()) {
            return tones;
        }
        return gson.fromJson(json, type);
    }

    public final ArrayList getAddedWorldClockCities() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CityItem>>() {
        }.getType();
        ArrayList<CityItem> cities = new ArrayList<>();
        String json = this.preferences.getString("KEY_ADDED_WORLD_CLOCK_CITIES", "");
        if (json.isEmpty()) {
            return cities;
        }
        return gson.fromJson(json, type);
    }

    /**
     * Returns 1 when no mode has been stored.
     */
    public final int getAppMode() {
        return this.preferences.getInt("KEY_APP_MODE", 1);
    }

    /**
     * Decoded entries are sorted by alarmId in ascending order before being returned, so callers
     * get them in id order whatever order they were stored in.
     */
    public final List getExistingAlarmNames() {
        List<AlarmIdKey> alarmNames = new ArrayList<>();
        Gson gson = new Gson();
        TypeToken<ArrayList<AlarmIdKey>> typeToken = new TypeToken<ArrayList<AlarmIdKey>>() {
        };
        String json = this.preferences.getString("KEY_APP_EXISTING_ALARM_NAMES", "");
        if (!json.isEmpty()) {
            alarmNames = gson.fromJson(json, typeToken.getType());
            alarmNames.sort(Comparator.comparingInt(new AlarmOrderFunction(0)));
        }
        return alarmNames;
    }

    public final void saveInt(int value, String key) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }
}
