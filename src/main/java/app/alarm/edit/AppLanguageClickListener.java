/*
 * Handles the language screen's clicks: action 0 goes back, and any other value saves
 * currentLanguageIndex and applies that language. After that, it either restarts DeskActivity as a
 * fresh task when languageChanged is set, or just closes with RESULT_OK.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import world.clock.alarm.app.activities.AppLanguageActivity;
import world.clock.alarm.app.activities.DeskActivity;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;

public final class AppLanguageClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AppLanguageActivity activity;

    public AppLanguageClickListener(
            AppLanguageActivity appLanguageActivity, int action) {
        this.action = action;
        this.activity = appLanguageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppLanguageActivity appLanguageActivity = this.activity;
        switch (this.action) {
            case 0:
                appLanguageActivity.onBackClick();
                return;
            default:
                appLanguageActivity.getClass();
                AppPreferences appPreferences = AppPreferences.instance;
                // saveInt takes the value first and the key second.
                appPreferences.saveInt(appLanguageActivity.currentLanguageIndex, "KEY_APP_CURRENT_LAN_INDEX");
                AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                alarmClockAppUtils.getClass();
                // The language is applied before any restart, so the new DeskActivity is created
                // under it.
                AlarmClockAppUtils.setAppLanguage(appLanguageActivity.currentLanguageIndex, appLanguageActivity);
                if (appLanguageActivity.languageChanged) {
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putBoolean("KEY_APP_LANGUAGE_SET_FLAG", true);
                    // apply writes asynchronously, unlike commit. The flag is set only on the
                    // restart path.
                    editor.apply();
                    Intent intent = new Intent(appLanguageActivity.getApplicationContext(), DeskActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, this
                    // screen included, so this path needs no finish call.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    appLanguageActivity.startActivity(intent);
                    return;
                }
                appLanguageActivity.setResult(Activity.RESULT_OK);
                appLanguageActivity.finish();
                return;
        }
    }
}
