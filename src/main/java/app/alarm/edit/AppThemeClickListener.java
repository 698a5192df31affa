/*
 * Handles the theme screen's clicks. Actions 1 to 3 pick a named colour theme, 4 to 6 pick a mode
 * value, 0 goes back, and any other value saves and closes. Picking a theme or mode changes only
 * the activity's currentTheme or currentMode and refreshes the screen through applyThemeSelection
 * or applyModeSelection. Nothing is stored until the save action.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import world.clock.alarm.app.activities.AppThemeActivity;
import world.clock.alarm.app.utility.AppPreferences;

public final class AppThemeClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AppThemeActivity activity;

    public AppThemeClickListener(
            AppThemeActivity appThemeActivity, int action) {
        this.action = action;
        this.activity = appThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppThemeActivity appThemeActivity = this.activity;
        switch (this.action) {
            case 0:
                appThemeActivity.onBackClick();
                return;
            case 1:
                // The theme names are plain strings and are stored as-is under KEY_APP_THEME on
                // save, so code that reads that key must use the same spellings.
                appThemeActivity.currentTheme = "Pulse";
                appThemeActivity.applyThemeSelection();
                return;
            case 2:
                appThemeActivity.currentTheme = "Autumn";
                appThemeActivity.applyThemeSelection();
                return;
            case 3:
                appThemeActivity.currentTheme = "Blossom";
                appThemeActivity.applyThemeSelection();
                return;
            case 4:
                appThemeActivity.currentMode = -1;
                appThemeActivity.applyModeSelection();
                return;
            case 5:
                appThemeActivity.currentMode = 1;
                appThemeActivity.applyModeSelection();
                return;
            case 6:
                appThemeActivity.currentMode = 2;
                appThemeActivity.applyModeSelection();
                return;
            default:
                appThemeActivity.getClass();
                AppPreferences appPreferences = AppPreferences.instance;
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putString("KEY_APP_THEME", appThemeActivity.currentTheme);
                // commit stores the theme synchronously before the screen finishes.
                editor.commit();
                appThemeActivity.setResult(Activity.RESULT_OK);
                // finish only schedules the close, so the activity can still run applyNightMode
                // afterwards.
                appThemeActivity.finish();
                // Saves KEY_APP_MODE and applies it; the colour theme is applied when the main
                // screen is recreated.
                appThemeActivity.applyNightMode();
                return;
        }
    }
}
