/*
 * Sets up the full-screen alarm screen once its alarm record has loaded, and can also end the
 * whole app process. onAlarmLoaded stores the alarm on the activity, works out the per-alarm
 * snooze counter and decides whether the snooze button shows. It then fills in the day, date and
 * title, and only after that registers the back-press callback and the two button listeners. A
 * null alarm just finishes the screen.
 */
package app.alarm.edit;

import android.view.View;

import base.AppBackPressedCallback;

import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;
import world.clock.alarm.app.utility.LocaleHelper;

public final class FullScreenAlarmCallback
        implements listeners.AlarmLoadedListener,
        listeners.AlarmActionCallback {
    public final FullScreenAlarmActivity activity;

    public FullScreenAlarmCallback(FullScreenAlarmActivity fullScreenAlarmActivity) {
        this.activity = fullScreenAlarmActivity;
    }

    @Override
    public final void onAlarmLoaded(AlarmData alarmData) {
        FullScreenAlarmActivity fullScreenAlarmActivity = this.activity;
        fullScreenAlarmActivity.alarm = alarmData;
        AlarmData alarm = fullScreenAlarmActivity.alarm;
        if (alarm != null) {
            // The counter key is per alarm id; for example alarm 7 uses KEY_ALARM_SNOOZE_7, so
            // counters of different alarms do not mix.
            fullScreenAlarmActivity.snoozeCountKey = "KEY_ALARM_SNOOZE_" + alarmData.alarmId;
            int snoozeRepeats = alarm.alarmRepeatSnoozeNoOfTimes;
            boolean isRepeat = alarm.repeat == 1;
            boolean isSnoozeEnabled = alarm.isAlarmSnoozeEnable == 1;
            // Converts minutes to milliseconds: 5 minutes gives 300000.
            fullScreenAlarmActivity.snoozeIntervalMillis = alarm.alarmSnoozeIntervalNoOfMinute * 60000L;
            AppPreferences appPreferences = AppPreferences.instance;
            int storedCount = appPreferences.preferences.getInt(fullScreenAlarmActivity.snoozeCountKey, 0);
            fullScreenAlarmActivity.snoozeCount = storedCount;
            // A stored 0 means no counter yet, so it is seeded to the repeat count plus one and
            // saved. Example: 3 repeats seeds 4.
            if (storedCount == 0 && isSnoozeEnabled && snoozeRepeats > 0) {
                fullScreenAlarmActivity.snoozeCount = snoozeRepeats + 1;
                appPreferences.saveInt(fullScreenAlarmActivity.snoozeCount, fullScreenAlarmActivity.snoozeCountKey);
            }
            // The snooze button is hidden when the alarm neither repeats nor snoozes, or when the
            // counter is at 1. INVISIBLE keeps its layout space.
            if (!isRepeat && !isSnoozeEnabled) {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(View.INVISIBLE);
            } else if (fullScreenAlarmActivity.snoozeCount == 1) {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(View.INVISIBLE);
            } else {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(View.VISIBLE);
            }
            TimeUtils timeUtils = TimeUtils.instance;
            timeUtils.getClass();
            long timeInMillis = TimeUtils.getCalendar().getTimeInMillis();
            LocaleHelper.instance.getClass();
            // Both texts come from the current time, not the alarm's time: "EEEE" gives the full
            // weekday name, and "dd.MM.yy" gives a two-digit day, month and year.
            String dayName = TimeUtils.formatDate(timeInMillis, "EEEE");
            fullScreenAlarmActivity.binding.tvAlarmDayName.setText(dayName);
            String dateText = TimeUtils.formatDate(TimeUtils.getCalendar().getTimeInMillis(), "dd.MM.yy");
            fullScreenAlarmActivity.binding.tvAlarmDate.setText(dateText);
            fullScreenAlarmActivity.binding.tvAlarmTitle.setText(fullScreenAlarmActivity.alarm.alarmTitle);
            // The back callback and button listeners are attached only after alarm is set, so
            // their handlers run with the loaded alarm in place.
            fullScreenAlarmActivity.backPressedCallback = new AppBackPressedCallback(1, fullScreenAlarmActivity, true);
            fullScreenAlarmActivity.getOnBackPressedDispatcher().addCallback(fullScreenAlarmActivity, fullScreenAlarmActivity.backPressedCallback);
            fullScreenAlarmActivity.binding.crdDialogButtonPositive.setOnClickListener(new FullScreenAlarmClickListener(fullScreenAlarmActivity, 0));
            fullScreenAlarmActivity.binding.crdDialogButtonNegative.setOnClickListener(new FullScreenAlarmClickListener(fullScreenAlarmActivity, 1));
            return;
        }
        fullScreenAlarmActivity.finish();
    }

    @Override
    public final void exitApp() {
        this.activity.finish();
        // Killing the process right after finish ends every component of the app, not only this
        // screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
