package app.alarm.edit;

import base.AppBackPressedCallback;

import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;
import world.clock.alarm.app.utility.LocaleHelper;

/**
 * Binds a fired alarm to the full-screen screen and can end the whole process.
 */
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
        AlarmData alarmData2 = fullScreenAlarmActivity.alarm;
        if (alarmData2 != null) {
            // The remaining dismiss count is stored per alarm under this key. For example, alarm 7
            // uses KEY_ALARM_SNOOZE_7.
            fullScreenAlarmActivity.alarmLabel = "KEY_ALARM_SNOOZE_" + alarmData.alarmId;
            int i = alarmData2.alarmRepeatSnoozeNoOfTimes;
            boolean z = alarmData2.repeat == 1;
            boolean z2 = alarmData2.isAlarmSnoozeEnable == 1;
            // The 60000L long literal keeps the product from overflowing int. For example, 5
            // minutes gives 300000 ms.
            fullScreenAlarmActivity.lastActionTime = alarmData2.alarmSnoozeIntervalNoOfMinute * 60000L;
            AppPreferences appPreferences = AppPreferences.instance;
            int i2 = appPreferences.preferences.getInt(fullScreenAlarmActivity.alarmLabel, 0);
            fullScreenAlarmActivity.dismissCount = i2;
            // The count is set only on first fire, when nothing is stored yet. For example, with
            // snooze on and 3 repeats it stores 4.
            if (i2 == 0 && z2 && i > 0) {
                fullScreenAlarmActivity.dismissCount = i + 1;
                appPreferences.saveInt(fullScreenAlarmActivity.dismissCount, fullScreenAlarmActivity.alarmLabel);
            }
            // The negative button is hidden when neither repeat nor snooze is on, or when the
            // count has reached 1.
            if (!z && !z2) {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(4);
            } else if (fullScreenAlarmActivity.dismissCount == 1) {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(4);
            } else {
                fullScreenAlarmActivity.binding.crdDialogButtonNegative.setVisibility(0);
            }
            TimeUtils timeUtils = TimeUtils.instance;
            timeUtils.getClass();
            long timeInMillis = TimeUtils.getCalendar().getTimeInMillis();
            LocaleHelper.instance.getClass();
            String formatDate = TimeUtils.formatDate(timeInMillis, "EEEE");
            fullScreenAlarmActivity.binding.tvAlarmDayName.setText(formatDate);
            String formatDate2 = TimeUtils.formatDate(TimeUtils.getCalendar().getTimeInMillis(), "dd.MM.yy");
            fullScreenAlarmActivity.binding.tvAlarmDate.setText(formatDate2);
            String str = fullScreenAlarmActivity.alarm.alarmTitle;
            fullScreenAlarmActivity.binding.tvAlarmTitle.setText(str);
            fullScreenAlarmActivity.fragment = new AppBackPressedCallback(1, fullScreenAlarmActivity, true);
            fullScreenAlarmActivity.getOnBackPressedDispatcher().addCallback(fullScreenAlarmActivity, fullScreenAlarmActivity.fragment);
            fullScreenAlarmActivity.binding.crdDialogButtonPositive.setOnClickListener(new FullScreenAlarmClickListener(fullScreenAlarmActivity, 0));
            fullScreenAlarmActivity.binding.crdDialogButtonNegative.setOnClickListener(new FullScreenAlarmClickListener(fullScreenAlarmActivity, 1));
            return;
        }
        // A null alarm closes the screen without binding anything.
        fullScreenAlarmActivity.finish();
    }

    @Override
    public final void exitApp() {
        // The activity is finished first, then the process is killed.
        this.activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
