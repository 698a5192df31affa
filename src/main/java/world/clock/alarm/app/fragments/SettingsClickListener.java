/*
 * Serves as the click listener for every settings row, with the action picked by the index given
 * at construction. Index 0 flips the volume-increase flag. Indexes 1 and 2 open an OptionsDialog
 * seeded with the current value and answered by a SettingSelectionListener of the same mode.
 * Indexes 3 and 4 launch the theme and language screens through the activity's activityLauncher,
 * with such a listener as the result callback. Index 5 shares the app, 6 and 7 call the feedback
 * and rating helpers, and any other index opens the browser.
 */
package world.clock.alarm.app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.rating.OptionsDialog;

import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.AppLanguageActivity;
import world.clock.alarm.app.activities.AppThemeActivity;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        switch (this.index) {
            case 0:
                // Flips the field first, then stores the new value and shows it on the switch.
                settingsFragment.increaseVolume = !settingsFragment.increaseVolume;
                SharedPreferences.Editor editor = AppPreferences.instance.editor;
                editor.putBoolean("KEY_IS_INCREASE_ALARM_VOLUME", settingsFragment.increaseVolume);
                editor.apply();
                settingsFragment.binding.switchViewAlarmIncreaseVolume.setChecked(settingsFragment.increaseVolume);
                return;
            case 1:
                OptionsDialog optionsDialog = new OptionsDialog(settingsFragment.requireActivity(), settingsFragment.silentAfterMinutes, new SettingSelectionListener(settingsFragment, 1), 0);
                optionsDialog.show();
                return;
            case 2:
                // The mode passed here is 2, which onOptionSelected handles in its time-format
                // default branch.
                OptionsDialog timeFormatDialog = new OptionsDialog(settingsFragment.requireActivity(), settingsFragment.timeFormat, new SettingSelectionListener(settingsFragment, 2), 1);
                timeFormatDialog.show();
                return;
            case 3:
                Intent intent = new Intent(settingsFragment.requireActivity(), AppThemeActivity.class);
                // Mode 3 selects the theme branch of accept.
                settingsFragment.activity.activityLauncher.launch(intent,new SettingSelectionListener(settingsFragment, 3));
                return;
            case 4:
                Intent languageIntent = new Intent(settingsFragment.requireActivity().getApplication(), AppLanguageActivity.class);
                languageIntent.putExtra("EXTRA_PASS_FLAG_SET_NEW_LANGUAGE", false);
                // Mode 4 falls into the language branch of accept.
                settingsFragment.activity.activityLauncher.launch(languageIntent,new SettingSelectionListener(settingsFragment, 4));
                return;
            case 5:
                FragmentActivity activity = settingsFragment.requireActivity();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    // The text is the share message followed by the store page address, built from
                    // this package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + activity.getString(R.string.str_share_friends_text) + "\n\n" + ("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    e.toString();
                    return;
                }
            case 6:
                AlarmClockAppUtils.sendFeedbackEmail(settingsFragment.requireActivity());
                return;
            case 7:
                AlarmClockAppUtils.rateApp(settingsFragment.requireActivity());
                return;
            // Index 8 from the privacy row lands here.
            default:
                AlarmClockAppUtils.openBrowser(settingsFragment.requireActivity());
                return;
        }
    }
}
