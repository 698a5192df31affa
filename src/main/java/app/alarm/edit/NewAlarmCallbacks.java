/*
 * Collects the result handlers of the new-alarm screen in one class that implements several
 * listener interfaces; the action code picks which branch a shared method runs. Each branch writes
 * the picked values back into fields of NewAlarmActivity and calls its matching update method.
 * Saving continues as a chain: onAlarmSaved gets the new row id and looks the alarm up with action
 * 11, then onAlarmLoaded reschedules it, first sending the user to the exact-alarm settings on
 * Android 12 and later if that permission is missing. onAlarmUpdated, onTitleConfirmed,
 * onAlarmLoaded and onAlarmSaved ignore the action code.
 */
package app.alarm.edit;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

import listeners.AlarmLoadedListener;
import listeners.AlarmUpdateListener;
import listeners.CheckedChangeListener;
import listeners.OnTitleConfirmListener;

import viewmodel.AlarmSavedListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.Callback;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

import callbacks.AppCallbacks;

public final class NewAlarmCallbacks implements AlarmUpdateListener, CheckedChangeListener, Callback, AlarmSavedListener, OnTitleConfirmListener, NumberPicker.OnScrollListener, AlarmLoadedListener {
    /**
     * Codes used in this package: 0 to 2 for the hour, minute and AM/PM wheels, 3 and 4 for the
     * vibration and snooze switches, 6 to 8 for activity results, 9 for a save, 10 for the title,
     * 11 for a load, and 12 and 13 for rescheduling. A value without a case goes to the method's
     * default branch.
     */
    public final int action;
    public final NewAlarmActivity activity;

    public NewAlarmCallbacks(NewAlarmActivity newAlarmActivity, int action) {
        this.action = action;
        this.activity = newAlarmActivity;
    }

    @Override
    public final void accept(Object result) {
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (this.action) {
            case 6:
                // Result of the tone picker opened from the sound row; a cancelled pick, a missing
                // intent or a missing tone extra leaves the current tone unchanged.
                ActivityResult toneResult = (ActivityResult) result;
                newAlarmActivity.getClass();
                if (toneResult.getResultCode() == Activity.RESULT_OK) {
                    Intent toneData = toneResult.getData();
                    if (toneData != null) {
                        LocaleHelper.instance.getClass();
                        AlarmTonesData pickedTone = (AlarmTonesData) toneData.getSerializableExtra("EXTRA_PASS_ALARM_TONE_SELECTED");
                        if (pickedTone != null) {
                            // Picking a tone also turns sound on, even if the sound switch was
                            // off.
                            newAlarmActivity.toneName = pickedTone.getTitle();
                            newAlarmActivity.toneUri = pickedTone.getUri();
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
                // Result of the snooze screen opened from the snooze row; on OK a missing extra
                // falls back to 5 minutes and 2 repeats, while a cancel keeps the previous values.
                ActivityResult snoozeResult = (ActivityResult) result;
                newAlarmActivity.getClass();
                if (snoozeResult.getResultCode() == Activity.RESULT_OK) {
                    Intent snoozeData = snoozeResult.getData();
                    if (snoozeData != null) {
                        LocaleHelper.instance.getClass();
                        newAlarmActivity.snoozeMinutes = snoozeData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        newAlarmActivity.snoozeRepeatCount = snoozeData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
                        newAlarmActivity.updateSnoozeStatus();
                        return;
                    }
                    return;
                }
                return;
            // Any other code, as 8 from the snooze switch: an OK result is handled as in case 7,
            // but a cancel or a result without data falls through to the reset below.
            default:
                ActivityResult switchResult = (ActivityResult) result;
                newAlarmActivity.getClass();
                if (switchResult.getResultCode() == Activity.RESULT_OK) {
                    Intent switchData = switchResult.getData();
                    if (switchData != null) {
                        LocaleHelper.instance.getClass();
                        newAlarmActivity.snoozeMinutes = switchData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        newAlarmActivity.snoozeRepeatCount = switchData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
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
    public final void onScrollStateChange(NumberPicker numberPicker, int scrollState) {
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (this.action) {
            // Hour wheel.
            case 0:
                newAlarmActivity.getClass();
                // Acts only when scrolling settles (SCROLL_STATE_IDLE), so intermediate values
                // while flinging are ignored.
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    int hour = numberPicker.getValue();
                    TimeUtils.instance.getClass();
                    if (TimeUtils.is24HourFormat()) {
                        // The 24-hour wheel shows the hour of day itself (24 stands for 0).
                        newAlarmActivity.alarmCalendar.set(Calendar.HOUR_OF_DAY, hour % 24);
                    } else {
                        // In 12-hour mode Calendar.HOUR takes 0 to 11, so the wheel's 12 is stored
                        // as 0; with PM set this is HOUR_OF_DAY 12, and with AM it is midnight.
                        if (hour == 12) {
                            hour = 0;
                        }
                        newAlarmActivity.alarmCalendar.set(Calendar.HOUR, hour);
                    }
                    // Every settled change recomputes the next alarm through the activity.
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
            // Minute wheel; the picked value goes straight into MINUTE.
            case 1:
                newAlarmActivity.getClass();
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    int minute = numberPicker.getValue();
                    newAlarmActivity.alarmCalendar.set(Calendar.MINUTE, minute);
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
            default:
                // AM/PM wheel.
                newAlarmActivity.getClass();
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    int amPm = numberPicker.getValue();
                    // wasAm is 1 when the calendar is currently AM. The hour changes only when the
                    // picked half differs from the current one.
                    int wasAm = newAlarmActivity.alarmCalendar.get(Calendar.AM_PM) == Calendar.AM ? 1 : 0;
                    int hour = newAlarmActivity.alarmCalendar.get(Calendar.HOUR_OF_DAY);
                    // Picker value 1 means PM, 0 means AM
                    if (amPm == 1 && wasAm != 0) {
                        if (hour < 12) {
                            hour += 12;
                        }
                        newAlarmActivity.alarmCalendar.set(Calendar.AM_PM, Calendar.PM);
                    } else if (amPm == 0 && wasAm == 0) {
                        if (hour >= 12) {
                            hour -= 12;
                        }
                        newAlarmActivity.alarmCalendar.set(Calendar.AM_PM, Calendar.AM);
                    }
                    // HOUR_OF_DAY is set last so it is the most recently set hour field, and the
                    // calendar resolves the time from it, not from AM_PM with the old HOUR.
                    newAlarmActivity.alarmCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    newAlarmActivity.scheduleNextAlarm();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAlarmLoaded(AlarmData alarmData) {
        NewAlarmActivity newAlarmActivity = this.activity;
        newAlarmActivity.getClass();
        if (alarmData != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager alarmManager = ContextCompat.getSystemService(newAlarmActivity, AlarmManager.class);
                // A missing AlarmManager is treated like a granted permission, so rescheduling
                // goes ahead.
                if (alarmManager == null || alarmManager.canScheduleExactAlarms()) {
                    AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                    // Neither 12 nor 13 matches a case in this class's switches, and the methods
                    // without a switch act the same for any code.
                    NewAlarmCallbacks rescheduledCallback = new NewAlarmCallbacks(newAlarmActivity, 12);
                    alarmClockAppUtils.getClass();
                    AlarmClockAppUtils.rescheduleAlarm(alarmData, rescheduledCallback);
                    return;
                }
                // Exact alarms need the user's permission first
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                // AppCallbacks keeps the loaded alarm, so it is still at hand when the settings
                // screen returns.
                newAlarmActivity.activityLauncher.launch(intent, new AppCallbacks(5, newAlarmActivity, alarmData));
                return;
            }
            // Before Android 12 exact alarms need no grant from the user, so rescheduling starts
            // at once.
            AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
            NewAlarmCallbacks rescheduledCallback = new NewAlarmCallbacks(newAlarmActivity, 13);
            alarmClockAppUtils.getClass();
            AlarmClockAppUtils.rescheduleAlarm(alarmData, rescheduledCallback);
        }
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        NewAlarmActivity newAlarmActivity = this.activity;
        switch (this.action) {
            // Vibration switch.
            case 3:
                newAlarmActivity.vibrateOn = isChecked;
                newAlarmActivity.updateVibrationStatus();
                return;
            case 4:
                newAlarmActivity.getClass();
                if (isChecked) {
                    // Turning snooze on opens the snooze screen with action 8, so cancelling there
                    // turns snooze off again in accept.
                    Intent intent = new Intent(newAlarmActivity, ChangeSnoozeDataActivity.class);
                    LocaleHelper.instance.getClass();
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", newAlarmActivity.snoozeMinutes);
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", newAlarmActivity.snoozeRepeatCount);
                    newAlarmActivity.activityLauncher.launch(intent, new NewAlarmCallbacks(newAlarmActivity, 8));
                    return;
                }
                // Turning snooze off clears both values; when saved, snoozeMinutes 0 is stored as
                // snooze disabled.
                newAlarmActivity.snoozeMinutes = 0;
                newAlarmActivity.snoozeRepeatCount = 0;
                newAlarmActivity.updateSnoozeStatus();
                return;
            // Sound switch, reached by any code other than 3 and 4.
            default:
                newAlarmActivity.soundOn = isChecked;
                // Turning sound off also clears the tone; a later click on the sound row fills in
                // the default alarm tone, because either field is then empty.
                if (!isChecked) {
                    newAlarmActivity.binding.tvAlarmSoundStatus.setText(newAlarmActivity.getString(R.string.txt_none));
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
        // Closes the screen whenever a caller reports the alarm as updated, whatever the action
        // code.
        this.activity.finish();
    }

    @Override
    public final void onTitleConfirmed(String title) {
        NewAlarmActivity newAlarmActivity = this.activity;
        // Called from the name dialog opened with action 10; the name is later saved as the alarm
        // title.
        newAlarmActivity.alarmName = title;
        newAlarmActivity.binding.tvAlarmName.setText(title);
    }

    @Override
    public final void onAlarmSaved(long rowId) {
        NewAlarmActivity newAlarmActivity = this.activity;
        // Only a positive row id is looked up; 0 or a negative value leaves the screen open and
        // does nothing else.
        if (rowId > 0) {
            // The long id is narrowed to int, and the instance passed in is also the
            // AlarmLoadedListener whose onAlarmLoaded reschedules the alarm.
            newAlarmActivity.viewModel.getAlarmById((int) rowId, new NewAlarmCallbacks(newAlarmActivity, 11));
        } else {
            newAlarmActivity.getClass();
        }
    }
}
