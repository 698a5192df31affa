/*
 * Handles the edit screen's callbacks: a loaded alarm, picker scrolls, switch changes, results of
 * launched screens, a confirmed title and the post-save steps. onAlarmLoaded copies the AlarmData
 * into the activity's fields, sets up the three time pickers and attaches every listener with its
 * id. Later callbacks change those fields and redraw one part of the screen. onUpdateSaved cancels
 * the old schedule and reschedules the alarm. On Android 12 and later, when exact-alarm permission
 * is missing, it first opens the settings screen and lets accept pick up the result.
 */
package app.alarm.edit;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

import listeners.AlarmLoadedListener;
import listeners.AlarmUpdateListener;
import listeners.CheckedChangeListener;
import listeners.OnTitleConfirmListener;
import viewmodel.AlarmStartListener;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.Callback;
import world.clock.alarm.app.utility.TimeUtils;

/**
 * Each instance serves one callback role chosen by callbackId, and the same number means different
 * things in different methods: 4 is the vibrate switch in onCheckedChanged, while 8 is the snooze
 * result in accept. A fresh instance is created wherever a callback is needed, and all of them
 * read and write fields of the same UpdateAlarmActivity.
 */
public final class AlarmEditListener implements AlarmUpdateListener,
        NumberPicker.OnScrollListener,
        CheckedChangeListener,
        AlarmLoadedListener,
        Callback,
        OnTitleConfirmListener,
        AlarmStartListener {
    public final int callbackId;
    public final UpdateAlarmActivity activity;

    public AlarmEditListener(UpdateAlarmActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        UpdateAlarmActivity activity = this.activity;
        switch (this.callbackId) {
            // Id 8 answers the snooze card (click id 4). Missing extras fall back to 5 minutes and
            // 2 repeats.
            case 8:
                ActivityResult snoozeResult = (ActivityResult) result;
                // Any result other than RESULT_OK leaves the snooze values untouched.
                if (snoozeResult.getResultCode() == Activity.RESULT_OK) {
                    Intent snoozeData = snoozeResult.getData();
                    if (snoozeData != null) {
                        activity.snoozeInterval = snoozeData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        activity.snoozeRepeatCount = snoozeData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
                        activity.updateSnoozeView();
                    }
                }
                break;
            case 9:
                ActivityResult toneResult = (ActivityResult) result;
                if (toneResult.getResultCode() == Activity.RESULT_OK) {
                    Intent resultIntent = toneResult.getData();
                    if (resultIntent != null) {
                        // Only a non-null AlarmTonesData under EXTRA_PASS_ALARM_TONE_SELECTED
                        // changes anything. Picking a tone also turns sound on, even if the sound
                        // switch had been off.
                        AlarmTonesData tone = (AlarmTonesData) resultIntent.getSerializableExtra("EXTRA_PASS_ALARM_TONE_SELECTED");
                        if (tone != null) {
                            activity.toneLabel = tone.getTitle();
                            activity.toneUri = tone.getUri();
                            activity.soundEnabled = true;
                            activity.updateSoundView();
                        }
                    }
                }
                break;
            // Id 11 answers the snooze switch being turned on. Unlike id 8, a cancel or an empty
            // result zeroes both values, so backing out after turning the switch on leaves snooze
            // off when the Done action reads them.
            case 11:
                ActivityResult switchResult = (ActivityResult) result;
                if (switchResult.getResultCode() == Activity.RESULT_OK) {
                    Intent switchData = switchResult.getData();
                    if (switchData != null) {
                        activity.snoozeInterval = switchData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", 5);
                        activity.snoozeRepeatCount = switchData.getIntExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", 2);
                        activity.updateSnoozeView();
                        return;
                    }
                }

                // Snooze screen cancelled: turn snooze off
                activity.snoozeInterval = 0;
                activity.snoozeRepeatCount = 0;
                activity.updateSnoozeView();
                break;
            default:
                // Id 12 (the exact-alarm settings screen) lands here. The argument is cast to
                // ActivityResult, so passing anything else throws ClassCastException.
                ActivityResult settingsResult = (ActivityResult) result;
                // Reached after the exact-alarm settings screen that onUpdateSaved opens only on
                // Android 12 and later. Permission is checked again, and the alarm is rescheduled
                // only if it was granted; otherwise nothing is scheduled here.
                AlarmManager alarmManager = ContextCompat.getSystemService(activity, AlarmManager.class);
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    AlarmClockAppUtils.rescheduleAlarm(activity.alarmData, new AlarmEditListener(activity, 15));
                }
        }

    }

    @Override
    public final void onScrollStateChange(NumberPicker picker, int scrollState) {
        UpdateAlarmActivity activity = this.activity;
        switch (this.callbackId) {
            case 1:
                // Values are read only once the wheel stops (SCROLL_STATE_IDLE), so positions
                // passed during a fling never reach alarmTime.
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    int hour = picker.getValue();
                    if (TimeUtils.is24HourFormat()) {
                        // The 24-hour wheel shows the hour of day itself, so 7 stays 7 and 24
                        // means 0.
                        activity.alarmTime.set(Calendar.HOUR_OF_DAY, hour % 24);
                    } else {
                        // The 12-hour wheel shows 1 to 12 while Calendar.HOUR runs 0 to 11, so 12
                        // maps to 0 and the AM/PM half is kept. For example, 12 on a PM alarm
                        // gives 12:xx noon, and 5 gives 5 in the same half.
                        activity.alarmTime.set(Calendar.HOUR, hour != 12 ? hour : 0);
                    }

                    activity.updateAlarmTimeForRepeat();
                }

                return;
            case 2:
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The minute wheel runs 0 to 59, so its value goes straight into
                    // Calendar.MINUTE.
                    int minute = picker.getValue();
                    activity.alarmTime.set(Calendar.MINUTE, minute);
                    activity.updateAlarmTimeForRepeat();
                }

                break;
            default:
                if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                    int amPm = picker.getValue();
                    // Picker value 0 is AM and 1 is PM, matching the array set in onAlarmLoaded.
                    boolean isAM = activity.alarmTime.get(Calendar.AM_PM) == Calendar.AM;
                    int hour = activity.alarmTime.get(Calendar.HOUR_OF_DAY);
                    // Moving from AM to PM adds 12 to the hour of day, and moving back subtracts
                    // 12; choosing the half already set leaves the hour unchanged. Example: 07:30
                    // AM with PM chosen gives 19:30, and 19:30 with AM chosen gives 07:30.
                    // HOUR_OF_DAY is set last, so it decides the final time.
                    if (amPm == 1 && isAM) {
                        if (hour < 12) {
                            hour += 12;
                        }

                        activity.alarmTime.set(Calendar.AM_PM, Calendar.PM);
                    } else if (amPm == 0 && !isAM) {
                        if (hour >= 12) {
                            hour -= 12;
                        }

                        activity.alarmTime.set(Calendar.AM_PM, Calendar.AM);
                    }

                    activity.alarmTime.set(Calendar.HOUR_OF_DAY, hour);
                    activity.updateAlarmTimeForRepeat();
                }
        }

    }

    @Override
    public final void onAlarmLoaded(AlarmData data) {
        UpdateAlarmActivity activity = this.activity;
        // alarmData is assigned before the check, so a null result also leaves the activity's
        // alarmData null.
        activity.alarmData = data;
        // Fill the editor with the loaded alarm and wire up its controls
        if (activity.alarmData != null) {
            activity.alarmName = activity.alarmData.alarmTitle;
            activity.backgroundIndex = activity.alarmData.alarmBgIndex;
            activity.snoozeRepeatCount = activity.alarmData.alarmRepeatSnoozeNoOfTimes;
            activity.snoozeInterval = activity.alarmData.alarmSnoozeIntervalNoOfMinute;
            activity.vibrateEnabled = activity.alarmData.isAlarmVibrate == 1;
            activity.binding.tvAlarmName.setText(activity.alarmName);
            activity.toneLabel = activity.alarmData.alarmSoundTitle;
            activity.toneUri = activity.alarmData.alarmSoundUri;
            activity.binding.tvAlarmSoundStatus.setText(activity.toneLabel);
            activity.soundEnabled = activity.alarmData.isAlarmSoundEnable == 1;
            // The editor works on these activity fields; in the shown code they are written back
            // to alarmData only by the Done action.
            activity.repeatDays = AlarmClockAppUtils.parseRepeatDays(activity.alarmData);
            activity.alarmTime = TimeUtils.getCalendar();
            // The pickers and the date dialog edit this Calendar. Seconds and milliseconds are
            // dropped so the time starts on a whole minute.
            activity.alarmTime.setTimeInMillis(activity.alarmData.actualAlarmTimeMillis);
            activity.alarmTime.set(Calendar.SECOND, 0);
            activity.alarmTime.set(Calendar.MILLISECOND, 0);
            // The pickers get the theme colour for the selected value and black for the rest,
            // separate sizes for the AM/PM wheel, and the same regular font.
            activity.binding.alarmHoursPicker.setFormatter(R.string.number_picker_formatter);
            activity.binding.alarmMinutesPicker.setFormatter(R.string.number_picker_formatter);

            activity.binding.alarmHoursPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(activity));
            activity.binding.alarmMinutesPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(activity));
            activity.binding.alarmAmPmPicker.setSelectedTextColor(ApplicationAlarmClock.getThemeAttr(activity));
            activity.binding.alarmHoursPicker.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.binding.alarmMinutesPicker.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.binding.alarmAmPmPicker.setTextColor(ContextCompat.getColor(activity, R.color.black));
            float growSize = activity.getResources().getDimension(R.dimen.numberPickerStyle_textSize_selected);
            activity.binding.alarmHoursPicker.setSelectedTextSize(growSize);
            activity.binding.alarmMinutesPicker.setSelectedTextSize(growSize);
            float amPmSelectedSize = activity.getResources().getDimension(R.dimen.textsize_xsmall);
            activity.binding.alarmAmPmPicker.setSelectedTextSize(amPmSelectedSize);
            float shrinkSize = activity.getResources().getDimension(R.dimen.numberPickerStyle_textSize);
            activity.binding.alarmHoursPicker.setTextSize(shrinkSize);
            activity.binding.alarmMinutesPicker.setTextSize(shrinkSize);
            float amPmSize = activity.getResources().getDimension(R.dimen.alarm_am_text_size);
            activity.binding.alarmAmPmPicker.setTextSize(amPmSize);
            Typeface fontNormal = ResourcesCompat.getFont(activity, R.font.opensans_regular);
            activity.binding.tvAlarmColumn.setTextColor(ApplicationAlarmClock.getThemeAttr(activity));
            activity.binding.tvAlarmColumn.setTypeface(fontNormal);
            activity.binding.alarmHoursPicker.setSelectedTypeface(fontNormal);
            activity.binding.alarmMinutesPicker.setSelectedTypeface(fontNormal);
            activity.binding.alarmAmPmPicker.setSelectedTypeface(fontNormal);
            activity.binding.alarmHoursPicker.setTypeface(fontNormal);
            activity.binding.alarmMinutesPicker.setTypeface(fontNormal);
            activity.binding.alarmAmPmPicker.setTypeface(fontNormal);
            int hour;
            int minute;
            if (TimeUtils.is24HourFormat()) {
                hour = activity.alarmTime.get(Calendar.HOUR_OF_DAY);
                minute = activity.alarmTime.get(Calendar.MINUTE);
                // The 24-hour wheel runs 1 to 24 and is set straight from HOUR_OF_DAY; the AM/PM
                // wheel is hidden in this mode.
                activity.binding.alarmHoursPicker.setMaxValue(24);
                activity.binding.alarmHoursPicker.setMinValue(1);
                activity.binding.alarmHoursPicker.setValue(hour);
                activity.binding.alarmMinutesPicker.setMaxValue(59);
                activity.binding.alarmMinutesPicker.setMinValue(0);
                activity.binding.alarmMinutesPicker.setValue(minute);
                activity.binding.alarmAmPmPicker.setVisibility(View.GONE);
            } else {
                // The 12-hour wheel runs 1 to 12: HOUR gives 0 to 11, and 0 is shown as 12.
                hour = activity.alarmTime.get(Calendar.HOUR) == 0 ? 12 : activity.alarmTime.get(Calendar.HOUR);
                minute = activity.alarmTime.get(Calendar.MINUTE);
                activity.binding.alarmHoursPicker.setMaxValue(12);
                activity.binding.alarmHoursPicker.setMinValue(1);
                activity.binding.alarmHoursPicker.setValue(hour);
                activity.binding.alarmMinutesPicker.setMaxValue(59);
                activity.binding.alarmMinutesPicker.setMinValue(0);
                activity.binding.alarmMinutesPicker.setValue(minute);
                activity.binding.alarmAmPmPicker.setVisibility(View.VISIBLE);
            }

            // The AM/PM wheel is set up in both modes, so its value matches alarmTime even while
            // hidden.
            String[] amPmArray = {"AM", "PM"};
            activity.binding.alarmAmPmPicker.setMinValue(0);
            activity.binding.alarmAmPmPicker.setMaxValue(1);
            activity.binding.alarmAmPmPicker.setDisplayedValues(amPmArray);
            boolean isAM = activity.alarmTime.get(Calendar.AM_PM) == Calendar.AM;
            // isAM ^ true equals !isAM, so a PM time selects 1 (PM) and an AM time selects 0.
            activity.binding.alarmAmPmPicker.setValue(isAM ^ true ? 1 : 0);

            activity.binding.alarmHoursPicker.setFadingEdgeEnabled(true);
            activity.binding.alarmMinutesPicker.setFadingEdgeEnabled(true);
            activity.binding.alarmAmPmPicker.setFadingEdgeEnabled(true);
            activity.binding.alarmHoursPicker.setScrollerEnabled(true);
            activity.binding.alarmMinutesPicker.setScrollerEnabled(true);
            activity.binding.alarmAmPmPicker.setScrollerEnabled(true);
            activity.binding.alarmHoursPicker.setWrapSelectorWheel(true);
            activity.binding.alarmMinutesPicker.setWrapSelectorWheel(true);
            activity.binding.alarmAmPmPicker.setWrapSelectorWheel(true);
            activity.binding.alarmHoursPicker.setAccessibilityDescriptionEnabled(true);
            activity.binding.alarmMinutesPicker.setAccessibilityDescriptionEnabled(true);
            activity.binding.alarmAmPmPicker.setAccessibilityDescriptionEnabled(true);
            // Ids 1 and 2 select the hour and minute branches of onScrollStateChange; id 3 takes
            // its default AM/PM branch.
            activity.binding.alarmHoursPicker.setOnScrollListener(new AlarmEditListener(activity, 1));
            activity.binding.alarmMinutesPicker.setOnScrollListener(new AlarmEditListener(activity, 2));
            activity.binding.alarmAmPmPicker.setOnScrollListener(new AlarmEditListener(activity, 3));
            // The views are drawn from the loaded state before the click and switch listeners
            // below are attached.
            activity.updateAlarmTimeForRepeat();
            activity.updateVibrateView();
            activity.updateSoundView();
            activity.updateSnoozeView();
            activity.updateRepeatDayCards();
            // Day cards map to click ids 1 and 6 to 11, each flipping one repeatDays index from 0
            // for Sunday to 6 for Saturday. Id 12 opens the date dialog and id 13 the name dialog.
            activity.binding.crdAlarmRepeatAllSunday.setOnClickListener(new AlarmEditClickListener(activity, 1));
            activity.binding.crdAlarmRepeatAllMonday.setOnClickListener(new AlarmEditClickListener(activity, 6));
            activity.binding.crdAlarmRepeatAllTuesday.setOnClickListener(new AlarmEditClickListener(activity, 7));
            activity.binding.crdAlarmRepeatAllWednesday.setOnClickListener(new AlarmEditClickListener(activity, 8));
            activity.binding.crdAlarmRepeatAllThursday.setOnClickListener(new AlarmEditClickListener(activity, 9));
            activity.binding.crdAlarmRepeatAllFriday.setOnClickListener(new AlarmEditClickListener(activity, 10));
            activity.binding.crdAlarmRepeatAllSaturday.setOnClickListener(new AlarmEditClickListener(activity, 11));
            activity.binding.crdChooseAlarmDateFromCalendar.setOnClickListener(new AlarmEditClickListener(activity, 12));
            activity.binding.crdChnageAlarmTitle.setOnClickListener(new AlarmEditClickListener(activity, 13));
            // Switch ids are 6 for sound (the default branch of onCheckedChanged), 4 for vibrate and 5 for
            // snooze.
            activity.binding.switchAlarmToneSound.setOnCheckedChangeListener(new AlarmEditListener(activity, 6));
            // The tone, vibrate and snooze cards use click ids 2, 3 and 4 beside their switches,
            // and the Done card uses id 5, which saves.
            activity.binding.crdChangeAlarmToneSound.setOnClickListener(new AlarmEditClickListener(activity, 2));
            activity.binding.switchAlarmVibrate.setOnCheckedChangeListener(new AlarmEditListener(activity, 4));
            activity.binding.crdChangeAlarmVibrationOnOff.setOnClickListener(new AlarmEditClickListener(activity, 3));
            activity.binding.crdChangeAlarmSnoozeTimeAndRepeat.setOnClickListener(new AlarmEditClickListener(activity, 4));
            activity.binding.switchAlarmSnoozeTimeAndRepeat.setOnCheckedChangeListener(new AlarmEditListener(activity, 5));
            activity.binding.crdActivityDone.setOnClickListener(new AlarmEditClickListener(activity, 5));
        } else {
            // No alarm has this id: the screen closes as it does for a missing id.
            Toast.makeText(ApplicationAlarmClock.instance.getApplicationContext(), ApplicationAlarmClock.instance.getString(R.string.common_action_error_toast), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public final void onCheckedChanged(boolean isChecked) {
        UpdateAlarmActivity activity = this.activity;
        switch (this.callbackId) {
            case 4:
                // Unlike the vibrate card, which flips the flag, the switch sets it to its checked
                // state.
                activity.vibrateEnabled = isChecked;
                activity.updateVibrateView();
                return;
            case 5:
                // Turning snooze off zeroes both values, and the Done action then saves both
                // enable flags as 0. Turning it on opens the snooze screen with the current
                // values, which are 0 and 0 if snooze was off, and the result returns to accept
                // with id 11.
                if (!isChecked) {
                    activity.snoozeInterval = 0;
                    activity.snoozeRepeatCount = 0;
                    activity.updateSnoozeView();
                } else {
                    Intent intent = new Intent(activity, ChangeSnoozeDataActivity.class);
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", activity.snoozeInterval);
                    intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", activity.snoozeRepeatCount);
                    activity.activityLauncher.launch(intent, new AlarmEditListener(activity, 11));
                }
                break;
            default:
                // Turning sound off shows the none text and clears the tone, so a later save
                // stores an empty title and URI. Turning it on redraws through updateSoundView; if
                // the tone is still empty at that point, the Done action saves the default alarm
                // tone.
                activity.soundEnabled = isChecked;
                if (!isChecked) {
                    activity.binding.tvAlarmSoundStatus.setText(activity.getString(R.string.txt_none));
                    activity.toneLabel = "";
                    activity.toneUri = "";
                } else {
                    activity.updateSoundView();
                }
        }

    }

    @Override
    public final void onAlarmUpdated() {
        // Closes the edit screen and changes no state.
        this.activity.finish();
    }

    @Override
    public final void onTitleConfirmed(String title) {
        UpdateAlarmActivity activity = this.activity;
        // The new name is kept in alarmName and shown at once; it reaches alarmData.alarmTitle
        // only when Done is tapped.
        activity.alarmName = title;
        activity.binding.tvAlarmName.setText(title);
    }

    @Override
    public final void onUpdateSaved() {
        UpdateAlarmActivity activity = this.activity;

        // The alarm's current schedule is cancelled by its id before it is scheduled again from
        // the saved data.
        AlarmHelper.cancelAlarm(activity.alarmData.alarmId, activity);
        AlarmData alarmData = activity.alarmData;
        if (alarmData != null) {

            // From Android 12 exact alarms need the user's permission first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager alarmManager = ContextCompat.getSystemService(activity, AlarmManager.class);
                // Without permission, the settings screen opens and scheduling waits for its
                // result in accept (id 12). With permission, or when no AlarmManager is returned,
                // the alarm is rescheduled straight away.
                if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    activity.activityLauncher.launch(intent, new AlarmEditListener(activity, 12));
                } else {
                    AlarmClockAppUtils.rescheduleAlarm(activity.alarmData, new AlarmEditListener(activity, 13));
                }
            } else {
                // Below Android 12 no exact-alarm permission is checked, so the alarm is
                // rescheduled directly.
                AlarmClockAppUtils.rescheduleAlarm(alarmData, new AlarmEditListener(activity, 14));
            }
        }
    }
}
