/*
 * Shows the settings screen. onViewCreated loads the time format, the silent-after index and the
 * volume-increase flag from AppPreferences into fields, fills the labels, and wires each row to a
 * SettingsClickListener index and the switch to a SettingSelectionListener. Those listeners change
 * the fields and preferences, then call the update methods here to redraw the labels. The update
 * methods use binding without a null check, so they need the view to exist: binding is null before
 * onCreateView and after onDestroyView.
 */
package world.clock.alarm.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import base.BaseFragment;

import java.util.ArrayList;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.FragmentSettingBinding;
import world.clock.alarm.app.models.AlarmSoundKey;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;

public class SettingsFragment extends BaseFragment {
    public FragmentSettingBinding binding;
    public int timeFormat;
    /**
     * Holds the dialog index, not a minute count; updateSilentTimeLabel converts it.
     */
    public int silentAfterMinutes;
    public boolean increaseVolume;

    /**
     * Maps the stored index to minutes: 1 gives 1, 2 gives 5, 3 gives 10, 4 gives 15 and 5 gives
     * 30. Index 0, or any other value, shows 0.
     */
    public final void updateSilentTimeLabel() {
        int minutes;
        switch (silentAfterMinutes) {
            case 1:
                minutes = 1;
                break;
            case 2:
                minutes = 5;
                break;
            case 3:
                minutes = 10;
                break;
            case 4:
                minutes = 15;
                break;
            case 5:
                minutes = 30;
                break;
            default:
                minutes = 0;
                break;
        }

        binding.tvAlarmSilentTimeLabel.setText(getString(R.string.app_off_delay_label, minutes));
    }

    /**
     * An unset index of -1, or one past the end of the list, shows "English"; otherwise the label
     * is the title of the matching list entry.
     */
    public final void updateLanguageLabel() {

        ArrayList languages = AlarmClockAppUtils.getLanguages();
        int currentIndex = AppPreferences.instance.preferences.getInt("KEY_APP_CURRENT_LAN_INDEX", -1);
        AlarmSoundKey label = (currentIndex >= 0 && currentIndex < languages.size()) ? (AlarmSoundKey) languages.get(currentIndex) : null;
        String languageName = label != null ? label.title : "English";
        binding.tvLanguageLabel.setText(languageName);
    }

    /**
     * Combines the night-mode text and the theme text into one label; an unknown mode or theme key
     * leaves that part empty. For example, MODE_NIGHT_YES with "Autumn" gives the dark-mode and
     * autumn strings.
     */
    public final void updateThemeLabel() {
        // An unset theme key counts as "Pulse".
        String mainKey = AppPreferences.instance.preferences.getString("KEY_APP_THEME", "Pulse");
        int modeResId;
        int styleResId;
        String modeText = "";
        String styleText = "";
        switch (AppPreferences.instance.getAppMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                modeResId = R.string.theme_mode_dark;
                break;
            case AppCompatDelegate.MODE_NIGHT_NO:
                modeResId = R.string.theme_mode_light;
                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                modeResId = R.string.theme_mode_system;
                break;
            default:
                modeResId = 0;
                break;
        }
        switch (mainKey) {
            case "Pulse":
                styleResId = R.string.str_theme_pulse;
                break;
            case "Blossom":
                styleResId = R.string.str_theme_blossom;
                break;
            case "Autumn":
                styleResId = R.string.str_theme_autumn;
                break;
            default:
                styleResId = 0;
                break;
        }
        if (modeResId != 0) modeText = getString(modeResId);
        if (styleResId != 0) styleText = getString(styleResId);

        binding.tvThemeLabel.setText(getString(R.string.digital_clock_title_x_main, modeText, styleText));
    }

    /**
     * As in OptionsDialog and TimeUtils.is24HourFormat: 1 is 24-hour and 2 is 12-hour. 0 and any
     * other value follow the system.
     */
    public final void updateTimeFormatLabel() {
        switch (timeFormat) {
            case 1:
                binding.tvTimeFormatLabel.setText(getResources().getString(R.string.str_time_format_24_hours));
                break;
            case 2:
                binding.tvTimeFormatLabel.setText(getResources().getString(R.string.str_time_format_12_hours));
                break;
            default:
                binding.tvTimeFormatLabel.setText(getResources().getString(R.string.str_time_format_system));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults: time format 0 (system), silent-after index 2 (5 minutes), volume increase on.
        timeFormat = AppPreferences.instance.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", 0);
        silentAfterMinutes = AppPreferences.instance.preferences.getInt("KEY_CURRENT_ALARM_SILENT_AFTER", 2);
        increaseVolume = AppPreferences.instance.preferences.getBoolean("KEY_IS_INCREASE_ALARM_VOLUME", true);
        // A fixed version text, not read from the package.
        binding.tvAppVersion.setText("1.0");
        binding.switchViewAlarmIncreaseVolume.setChecked(increaseVolume);
        updateTimeFormatLabel();
        updateSilentTimeLabel();
        updateLanguageLabel();
        updateThemeLabel();
        // The mode 0 listener's onCheckedChanged ignores the mode and stores the new state.
        binding.switchViewAlarmIncreaseVolume.setOnCheckedChangeListener(new SettingSelectionListener(this, 0));
        binding.switchViewAlarmIncreaseVolume.setOnClickListener(new SettingsClickListener(this, 0));
        // The switch takes its own touches, so a tap on the rest of the row toggles it here.
        binding.crdIncreaseVolume.setOnClickListener(new SettingsClickListener(this, 0));
        // These indexes must match the cases in SettingsClickListener.onClick; index 8 reaches its
        // default branch.
        binding.crdAlarmSilentAfter.setOnClickListener(new SettingsClickListener(this, 1));
        binding.crdAppTimeFormat.setOnClickListener(new SettingsClickListener(this, 2));
        binding.crdAppTheme.setOnClickListener(new SettingsClickListener(this, 3));
        binding.crdChangeAppLanguage.setOnClickListener(new SettingsClickListener(this, 4));
        binding.crdShareApp.setOnClickListener(new SettingsClickListener(this, 5));
        binding.crdFeedback.setOnClickListener(new SettingsClickListener(this, 6));
        binding.crdRateUp.setOnClickListener(new SettingsClickListener(this, 7));
        binding.crdPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 8));
    }
}
