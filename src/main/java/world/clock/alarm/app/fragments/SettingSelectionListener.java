/*
 * Handles the results of several settings actions for SettingsFragment, with the handling chosen
 * by the mode given at construction. accept takes the ActivityResult of the theme screen for mode
 * 3, and of the language screen for any other mode. onOptionSelected stores a dialog index as
 * silent-after for mode 1 and as time format otherwise, and onCheckedChanged stores the volume
 * switch state whatever the mode. Each path writes the fragment's fields or AppPreferences, then
 * refreshes labels or restarts the activity.
 */
package world.clock.alarm.app.fragments;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.Locale;

import listeners.CheckedChangeListener;
import listeners.OnOptionSelectedListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.models.AlarmSoundKey;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.Callback;

public final class SettingSelectionListener implements CheckedChangeListener, OnOptionSelectedListener, Callback {
    public final int mode;
    public final SettingsFragment fragment;

    public SettingSelectionListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.mode) {
            case 3:
                ActivityResult activityResult = (ActivityResult) result;
                // A cancelled or any other result changes nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // applyAppLanguage runs before recreate, so the rebuilt activity starts after
                    // it has run.
                    AlarmHelper.applyAppLanguage(settingsFragment.activity);
                    settingsFragment.activity.recreate();
                }
                return;
            default:
                ActivityResult languageResult = (ActivityResult) result;
                if (languageResult.getResultCode() == Activity.RESULT_OK) {
                    ArrayList languages = AlarmClockAppUtils.getLanguages();
                    // An unset index reads as -1; that value, or any out-of-range value, leaves
                    // the language as "en".
                    int currentIndex = AppPreferences.instance.preferences.getInt("KEY_APP_CURRENT_LAN_INDEX", -1);
                    String newLanguage = "en";
                    AlarmSoundKey languageItem = null;
                    if (currentIndex >= 0 && currentIndex < languages.size()) {
                        languageItem = (AlarmSoundKey) languages.get(currentIndex);
                    }
                    if (languageItem != null) {
                        // The uri field of a language entry holds the language tag used below.
                        newLanguage = languageItem.uri;
                    }
                    // A null or empty tag skips the locale change, but the labels are still
                    // refreshed and the activity is still restarted.
                    if (newLanguage != null && !newLanguage.isEmpty()) {
                        Locale locale = new Locale(newLanguage);
                        Context currentAppContext = ApplicationAlarmClock.instance;

                        // From API 33 the system LocaleManager keeps the per-app locale. Older
                        // versions instead set the default LocaleList and push a new configuration
                        // into the application's resources.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            LocaleManager localeManager = currentAppContext.getSystemService(LocaleManager.class);
                            LocaleList appLocales = LocaleList.forLanguageTags(newLanguage);
                            localeManager.setApplicationLocales(appLocales);
                        } else {
                            LocaleList localeList = new LocaleList(locale);
                            LocaleList.setDefault(localeList);
                            Configuration configuration = new Configuration();
                            configuration.setLocales(localeList);
                            currentAppContext = ApplicationAlarmClock.instance.createConfigurationContext(configuration);
                            ApplicationAlarmClock.instance.getResources().updateConfiguration(configuration, currentAppContext.getResources().getDisplayMetrics());
                        }


                    }
                    // The labels are refreshed before the activity restarts.
                    settingsFragment.updateLanguageLabel();
                    settingsFragment.updateTimeFormatLabel();
                    settingsFragment.updateSilentTimeLabel();
                    settingsFragment.updateThemeLabel();
                    // Restart the hosting activity so the new language is applied
                    Intent restartIntent = settingsFragment.requireActivity().getIntent();
                    settingsFragment.requireActivity().finish();
                    settingsFragment.startActivity(restartIntent);
                }
                return;
        }
    }

    /**
     * The raw dialog index is saved, not a minute count; updateSilentTimeLabel maps it, so index 3
     * shows 10 minutes.
     */
    public final void onOptionSelected(int selectedIndex) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.mode) {
            case 1:
                settingsFragment.silentAfterMinutes = selectedIndex;
                settingsFragment.updateSilentTimeLabel();
                // saveInt takes the value first and the key second.
                AppPreferences.instance.saveInt(settingsFragment.silentAfterMinutes,"KEY_CURRENT_ALARM_SILENT_AFTER");
                return;
            default:
                settingsFragment.timeFormat = selectedIndex;
                settingsFragment.updateTimeFormatLabel();
                AppPreferences.instance.saveInt(settingsFragment.timeFormat,"KEY_CURRENT_APP_TIME_FORMAT");
                return;
        }
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.increaseVolume = isChecked;
        SharedPreferences.Editor editor = AppPreferences.instance.editor;
        editor.putBoolean("KEY_IS_INCREASE_ALARM_VOLUME", isChecked);
        editor.apply();
        settingsFragment.binding.switchViewAlarmIncreaseVolume.setChecked(settingsFragment.increaseVolume);
    }
}
