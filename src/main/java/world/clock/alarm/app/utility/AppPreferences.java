package world.clock.alarm.app.utility;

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

/**
 * One SharedPreferences file and a single shared editor, both created when the class loads, which
 * requires ApplicationAlarmClock.instance to be set.
 */
public final class AppPreferences {

    public static final AppPreferences instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    static {
        AppPreferences appPreferences = new AppPreferences();
        appPreferences.preferences = ApplicationAlarmClock.instance.getApplicationContext().getSharedPreferences("PREF_WORLD_ALARM_CLOCK_APP", 0);
        appPreferences.editor = appPreferences.preferences.edit();
        instance = appPreferences;
    }

    /**
     * A missing or empty entry gives a new empty list. Otherwise the list parsed by Gson is
     * returned.
     */
    public final ArrayList getAddedCustomTones() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AlarmTonesData>>() {
        }.getType();
        ArrayList<AlarmTonesData> arrayList = new ArrayList<>();
        String string = this.preferences.getString("KEY_ADDED_ALARM_CUSTOM_TONES", "");
        if (string.isEmpty()) {
            return arrayList;
        }
        return (ArrayList) gson.fromJson(string, type);
    }

    /**
     * A missing or empty entry gives a new empty list. Otherwise the list parsed by Gson is
     * returned.
     */
    public final ArrayList getAddedWorldClockCities() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CityItem>>() {
        }.getType();
        ArrayList<CityItem> arrayList = new ArrayList<>();
        String string = this.preferences.getString("KEY_ADDED_WORLD_CLOCK_CITIES", "");
        if (string.isEmpty()) {
            return arrayList;
        }
        return (ArrayList) gson.fromJson(string, type);
    }

    public final int getAppMode() {
        // Defaults to 1 when no mode has been saved.
        return this.preferences.getInt("KEY_APP_MODE", 1);
    }

    /**
     * The parsed list is sorted in place by ascending alarmId. A missing entry gives an empty
     * list.
     */
    public final List getExistingAlarmNames() {
        List<AlarmIdKey> arrayList = new ArrayList<>();
        Gson gson = new Gson();
        TypeToken<ArrayList<AlarmIdKey>> typeToken = new TypeToken<ArrayList<AlarmIdKey>>() {
        };
        String string = this.preferences.getString("KEY_APP_EXISTING_ALARM_NAMES", "");
        if (!string.isEmpty()) {
            arrayList = (List) gson.fromJson(string, typeToken.getType());
            arrayList.sort(Comparator.comparingInt(new AlarmOrderFunction(0)));
        }
        return arrayList;
    }

    /**
     * The value comes before the key. commit() writes synchronously.
     */
    public final void saveInt(int value, String key) {
        this.editor.putInt(key, value);
        this.editor.commit();
    }
}
