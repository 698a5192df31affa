/*
 * Wraps AlarmManager for the app's alarms. setAlarm and cancelAlarm both use one PendingIntent per
 * alarm id, and that match is what lets a cancel find the armed entry. Arming again for an id
 * replaces its earlier time instead of adding a second alarm. applyAppLanguage reads the stored
 * language index and pushes it into the activity's resources.
 */
package world.clock.alarm.app.utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import world.clock.alarm.app.services.AlarmAppReceivers;

/**
 * The app's own static alarm helpers: arming and cancelling an alarm's AlarmManager entry, and
 * re-applying the chosen language to a resumed activity.
 */
public final class AlarmHelper {

    /**
     * The broadcast to AlarmAppReceivers for one alarm. The alarm id is the request code, so each
     * alarm has its own entry and setAlarm and cancelAlarm build the same PendingIntent.
     */
    private static PendingIntent alarmIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmAppReceivers.class);
        intent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
        // FLAG_UPDATE_CURRENT swaps in the new extras when an intent for this id already exists; a
        // mutability flag is required from API 31.
        return PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Arms an exact wake-up alarm at triggerAtMillis that replaces the alarm's previous entry. A
     * regular occurrence (true) is set as an alarm clock, which the system shows as the next
     * alarm; a snooze or a background reschedule (false) as an exact alarm allowed while idle.
     * Callers check canScheduleExactAlarms first on API 31 and later.
     */
    public static void setAlarm(Context context, long triggerAtMillis, int alarmId, boolean alarmClock) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(context, alarmId);
        if (alarmClock) {
            // The null show-intent gives the system no screen to open from its next-alarm display.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAtMillis, null), pendingIntent);
        } else {
            // RTC_WAKEUP treats triggerAtMillis as wall-clock time and wakes the device when it
            // fires.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }

    /**
     * Cancels the AlarmManager entry that setAlarm armed for this alarm id.
     */
    public static void cancelAlarm(int alarmId, Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager matches on the intent's target and request code, not its extras, so any
        // alarm armed with this id is removed.
        alarmManager.cancel(alarmIntent(context, alarmId));
    }

    /**
     * Re-applies the language chosen on the language screen, so it holds after the process was
     * restarted. Nothing is applied before a language has been chosen.
     */
    public static void applyAppLanguage(Activity activity) {
        // -1 is the default when no index was stored, which the check below treats as "no language
        // chosen".
        int languageIndex = AppPreferences.instance.preferences.getInt("KEY_APP_CURRENT_LAN_INDEX", -1);
        if (languageIndex >= 0) {
            AlarmClockAppUtils.setAppLanguage(languageIndex, activity);
            // Below API 33 the language is held per Resources, so the application's is set too.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Without this the application context would keep the old language for text it
                // resolves.
                AlarmClockAppUtils.setAppLanguage(languageIndex, activity.getApplicationContext());
            }
        }
    }
}
