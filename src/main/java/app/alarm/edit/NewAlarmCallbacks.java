package app.alarm.edit;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

import listeners.AlarmLoadedListener;
import listeners.AlarmUpdateListener;
import listeners.CheckedChangeListener;
import listeners.OnTitleConfirmListener;

import viewmodel.AlarmSavedListener;

import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.Callback;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

/**
 * One class serves many listener roles. The action passed to the constructor picks the branch in
 * each method that switches on it.
 */
public final class NewAlarmCallbacks implements AlarmUpdateListener, CheckedChangeListener, Callback, AlarmSavedListener, OnTitleConfirmListener, NumberPicker.OnScrollListener, AlarmLoadedListener {
    public final int action;
    public final NewAlarmActivity activity;

    public NewAlarmCallbacks(NewAlarmActivity newAlarmActivity, int action) {
        this.action = action;
        this.activity = newAlarmActivity;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (action) {
            // Tone picker result. Only RESULT_OK (-1) with a tone in the extras changes anything.
            // Picking a tone also turns sound on.
            case 6:
                ActivityResult activityResult = (ActivityResult) obj;
                int i = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        LocaleHelper.instance.getClass();
                        AlarmTonesData alarmTonesData = (AlarmTonesData) intent.getSerializableExtra("EXTRA_PASS_ALARM_TONE_SELECTED");
                        if (alarmTonesData != null) {
                            newAlarmActivity.toneName = alarmTonesData.getTitle();
                            newAlarmActivity.toneUri = alarmTonesData.getUri();
                            newAlarmActivity.soundOn = true;
                            newAlarmActivity.updateSoundStatus();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                if (activityResult2.getResultCode() == -1) {
                    Intent intent2 = activityResult2.getData();
                    if (intent2 != null) {
                        LocaleHelper.instance.getClass();
                        // If the extras are missing, the interval defaults to 5 and the repeat
                        // count to 2.
                        newAlarmActivity.snoozeMinutes = intent2.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        newAlarmActivity.snoozeRepeatCount = intent2.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
                        newAlarmActivity.updateSnoozeStatus();
                        return;
                    }
                    return;
                }
                return;
            // Handles results from the snooze screen opened by the switch (action 8). Unlike
            // action 7, any result other than a RESULT_OK with data clears snooze.
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i3 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                if (activityResult3.getResultCode() == -1) {
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        LocaleHelper.instance.getClass();
                        newAlarmActivity.snoozeMinutes = intent3.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        newAlarmActivity.snoozeRepeatCount = intent3.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
                        newAlarmActivity.updateSnoozeStatus();
                        return;
                    }
                }
                // Cancelled snooze setup turns snoozing off
                newAlarmActivity.snoozeMinutes = 0;
                newAlarmActivity.snoozeRepeatCount = 0;
                newAlarmActivity.updateSnoozeStatus();
                return;
        }
    }

    @Override
    public final void onScrollStateChange(NumberPicker numberPicker, int i) {
        int action = this.action;
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (action) {
            case 0:
                int i2 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                // Acts only when scrolling settles (state 0), so intermediate values while
                // flinging are ignored.
                if (i == 0) {
                    int value = numberPicker.getValue();
                    TimeUtils.instance.getClass();
                    if (TimeUtils.is24HourFormat()) {
                        Calendar calendar = newAlarmActivity.alarmCalendar;
                        // The 24-hour wheel shows the hour of day itself (24 stands for 0).
                        calendar.set(11, value % 24);
                    } else {
                        Calendar calendar2 = newAlarmActivity.alarmCalendar;
                        if (value == 12) {
                            value = 0;
                        }
                        calendar2.set(10, value);
                    }
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
            case 1:
                int i3 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                if (i == 0) {
                    int value2 = numberPicker.getValue();
                    newAlarmActivity.alarmCalendar.set(12, value2);
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
            default:
                int i4 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                if (i == 0) {
                    int value3 = numberPicker.getValue();
                    // i5 is 1 when the calendar is currently AM. The hour changes only when the
                    // picked half differs from the current one.
                    int i5 = newAlarmActivity.alarmCalendar.get(9) == 0 ? 1 : 0;
                    int i6 = newAlarmActivity.alarmCalendar.get(11);
                    // Picker value 1 means PM, 0 means AM
                    if (value3 == 1 && i5 != 0) {
                        if (i6 < 12) {
                            // For example, 09:00 AM switched to PM becomes 21:00 with AM_PM set to
                            // PM.
                            i6 += 12;
                        }
                        newAlarmActivity.alarmCalendar.set(9, 1);
                    } else if (value3 == 0 && i5 == 0) {
                        if (i6 >= 12) {
                            i6 -= 12;
                        }
                        newAlarmActivity.alarmCalendar.set(9, 0);
                    }
                    newAlarmActivity.alarmCalendar.set(11, i6);
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAlarmLoaded(AlarmData alarmData) {
        int i = NewAlarmActivity.zeroConstant;
        NewAlarmActivity newAlarmActivity = this.activity;
        newAlarmActivity.getClass();
        if (alarmData != null) {
            // Android 12 (API 31) and later need exact-alarm permission. A missing AlarmManager is
            // treated as allowed.
            if (Build.VERSION.SDK_INT >= 31) {
                AlarmManager alarmManager = ContextCompat.getSystemService(newAlarmActivity, AlarmManager.class);
                if (alarmManager == null || alarmManager.canScheduleExactAlarms()) {
                    AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                    NewAlarmCallbacks newAlarmCallbacks = new NewAlarmCallbacks(newAlarmActivity, 12);
                    alarmClockAppUtils.getClass();
                    AlarmClockAppUtils.rescheduleAlarm(alarmData, newAlarmCallbacks);
                    return;
                }
                // Exact alarms need the user's permission first
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // After the settings screen returns, the result is passed along with this activity
                // and the loaded alarm.
                newAlarmActivity.activityLauncher.launch(intent, new callbacks.AppCallbacks(5, newAlarmActivity, alarmData));
                return;
            }
            AlarmClockAppUtils alarmClockAppUtils2 = AlarmClockAppUtils.instance;
            NewAlarmCallbacks newAlarmCallbacks2 = new NewAlarmCallbacks(newAlarmActivity, 13);
            alarmClockAppUtils2.getClass();
            AlarmClockAppUtils.rescheduleAlarm(alarmData, newAlarmCallbacks2);
        }
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        int action = this.action;
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (action) {
            case 3:
                newAlarmActivity.vibrateOn = z;
                newAlarmActivity.updateVibrationStatus();
                return;
            case 4:
                newAlarmActivity.getClass();
                // Turning snooze on opens the snooze screen instead of setting values directly.
                // Turning it off zeroes both the interval and the repeat count.
                if (z) {
                    Intent intent = new Intent(newAlarmActivity, ChangeSnoozeDataActivity.class);
                    LocaleHelper.instance.getClass();
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", newAlarmActivity.snoozeMinutes);
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", newAlarmActivity.snoozeRepeatCount);
                    newAlarmActivity.activityLauncher.launch(intent, new NewAlarmCallbacks(newAlarmActivity, 8));
                    return;
                }
                newAlarmActivity.snoozeMinutes = 0;
                newAlarmActivity.snoozeRepeatCount = 0;
                newAlarmActivity.updateSnoozeStatus();
                return;
            default:
                newAlarmActivity.soundOn = z;
                // Turning sound off clears the chosen tone, so turning it back on needs a new tone
                // or falls back to the default on save.
                if (!z) {
                    newAlarmActivity.binding.tvAlarmSoundStatus.setText(newAlarmActivity.getString(2131820850));
                    newAlarmActivity.toneName = "";
                    newAlarmActivity.toneUri = "";
                    return;
                }
                newAlarmActivity.updateSoundStatus();
                return;
        }
    }

    @Override
    public final void onAlarmUpdated() {
        int action = this.action;
        // Finishes the activity whatever the action is.
        this.activity.finish();
    }

    @Override
    public final void onTitleConfirmed(String str) {
        NewAlarmActivity newAlarmActivity = this.activity;
        newAlarmActivity.alarmName = str;
        newAlarmActivity.binding.tvAlarmName.setText(str);
    }

    @Override
    public final void onAlarmSaved(long j) {
        NewAlarmActivity newAlarmActivity = this.activity;
        // Only a positive row id is loaded and scheduled. The long id is narrowed to int, so ids
        // above Integer.MAX_VALUE would wrap.
        if (j > 0) {
            newAlarmActivity.viewModel.getAlarmById((int) j, new NewAlarmCallbacks(newAlarmActivity, 11));
        } else {
            int i = NewAlarmActivity.zeroConstant;
            newAlarmActivity.getClass();
        }
    }
}
