package app.alarm.edit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import viewmodel.AlarmRepository;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.rating.AlarmNameDialog;

import callbacks.DateSelectListener;
import dialogs.AlarmDateDialog;

import database.DatabaseTask;

import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.AlarmOrderFunction;
import world.clock.alarm.app.utility.LocaleHelper;

public final class NewAlarmClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 and 6 to 11 are the seven repeat-day cards, 2 is sound, 3 is vibration, 4 is
     * snooze, 5 is save, 12 is date, and any other value opens the name dialog.
     */
    public final int action;
    public final NewAlarmActivity activity;

    public NewAlarmClickListener(NewAlarmActivity newAlarmActivity, int action) {
        this.action = action;
        this.activity = newAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        final NewAlarmActivity newAlarmActivity = this.activity;
        switch (this.action) {
            case 0:
                newAlarmActivity.onBackClick();
                return;
            case 1:
                // Each day card flips one entry of repeatDays in place by index, 0 here up to 6
                // for action 11; setting the same object back keeps the list's size and order.
                List repeatDaysSun = newAlarmActivity.repeatDays;
                AlarmToggleState sundayState = (AlarmToggleState) repeatDaysSun.get(0);
                sundayState.enabled = !sundayState.enabled;
                repeatDaysSun.set(0, sundayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 2:
                // Fills in the default alarm tone (TYPE_ALARM) before opening the picker, so
                // the picker always receives a title and URI. If no default exists, the current
                // values are passed unchanged.
                if (newAlarmActivity.toneName.isEmpty() || newAlarmActivity.toneUri.isEmpty()) {
                    Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    if (defaultUri != null) {
                        // A default sound that cannot be opened gives no ringtone, and so no title.
                        Ringtone ringtone = RingtoneManager.getRingtone(newAlarmActivity, defaultUri);
                        newAlarmActivity.toneName = ringtone != null ? ringtone.getTitle(newAlarmActivity) : "";
                        newAlarmActivity.toneUri = String.valueOf(defaultUri);
                    }
                }
                Intent intent = new Intent(newAlarmActivity, AlarmSoundActivity.class);
                LocaleHelper.instance.getClass();
                intent.putExtra("EXTRA_PASS_ALARM_TONE_TITLE", newAlarmActivity.toneName);
                intent.putExtra("EXTRA_PASS_ALARM_TONE_URI", newAlarmActivity.toneUri);
                // Action 6 sends the picked tone to accept, which stores it and turns sound on.
                newAlarmActivity.activityLauncher.launch(intent, new NewAlarmCallbacks(newAlarmActivity, 6));
                return;
            case 3:
                // A click on the row toggles vibration, the same field that the switch sets
                // through NewAlarmCallbacks action 3.
                newAlarmActivity.vibrateOn = !newAlarmActivity.vibrateOn;
                newAlarmActivity.updateVibrationStatus();
                return;
            case 4:
                newAlarmActivity.getClass();
                Intent snoozeIntent = new Intent(newAlarmActivity, ChangeSnoozeDataActivity.class);
                LocaleHelper.instance.getClass();
                snoozeIntent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", newAlarmActivity.snoozeMinutes);
                snoozeIntent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", newAlarmActivity.snoozeRepeatCount);
                // With action 7 a cancelled snooze screen keeps the previous values, while action
                // 8 from the switch turns snooze off.
                newAlarmActivity.activityLauncher.launch(snoozeIntent, new NewAlarmCallbacks(newAlarmActivity, 7));
                return;
            case 5:
                // Seconds and millis are cleared so the alarm fires at the start of the chosen
                // minute.
                newAlarmActivity.alarmCalendar.set(Calendar.SECOND, 0);
                newAlarmActivity.alarmCalendar.set(Calendar.MILLISECOND, 0);
                // recordName ends true when the name is empty or matches Alarm followed by digits:
                // for example "" and "Alarm3" are recorded, while "Wake up" or "Alarm" is not.
                boolean recordName = true;
                boolean isEmpty = newAlarmActivity.alarmName.isEmpty();
                if (!isEmpty) {
                    LocaleHelper.instance.getClass();
                    if (!newAlarmActivity.alarmName.matches("Alarm\\d+")) {
                        recordName = isEmpty;
                    }
                }
                if (recordName) {
                    // The activity's alarm field, not alarmName, is added to the alarms list,
                    // which is then sorted with AlarmOrderFunction(1) and written as JSON.
                    newAlarmActivity.alarms.add(newAlarmActivity.alarm);
                    AppPreferences appPreferences = AppPreferences.instance;
                    List alarmNames = newAlarmActivity.alarms;
                    appPreferences.getClass();
                    alarmNames.sort(Comparator.comparingInt(new AlarmOrderFunction(1)));
                    String json = new Gson().toJson(alarmNames);
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putString("KEY_APP_EXISTING_ALARM_NAMES", json);
                    // commit writes the preference synchronously, before the alarm itself is
                    // saved.
                    editor.commit();
                }
                // Built from a fresh object, so any field not set below keeps the value a new
                // AlarmData starts with.
                final AlarmData alarmData = new AlarmData();
                alarmData.alarmTitle = newAlarmActivity.alarmName;
                alarmData.actualAlarmTimeMillis = newAlarmActivity.alarmCalendar.getTimeInMillis();
                // Repeat days are stored as the JSON of the whole toggle list, enabled or not.
                alarmData.repeatDaysSelectedList = new Gson().toJson(newAlarmActivity.repeatDays);
                String toneTitle = "";
                String toneUri;
                // The tone is picked as follows: the chosen tone when both name and URI are set;
                // otherwise the system default alarm sound, whose title stays empty if it cannot
                // be opened; and empty strings when no default exists or sound is off.
                if (newAlarmActivity.soundOn) {
                    if (!newAlarmActivity.toneName.isEmpty() && !newAlarmActivity.toneUri.isEmpty()) {
                        toneTitle = newAlarmActivity.toneName;
                        toneUri = newAlarmActivity.toneUri;
                    } else {
                        Uri fallbackUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                        if (fallbackUri != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(newAlarmActivity, fallbackUri);
                            toneTitle = ringtone != null ? ringtone.getTitle(newAlarmActivity) : "";
                            toneUri = String.valueOf(fallbackUri);
                        } else {
                            toneUri = "";
                        }
                    }
                } else {
                    toneUri = "";
                }
                alarmData.alarmSoundTitle = toneTitle;
                alarmData.alarmSoundUri = toneUri;
                alarmData.isAlarmSoundEnable = newAlarmActivity.soundOn ? 1 : 0;
                alarmData.isAlarmVibrate = newAlarmActivity.vibrateOn ? 1 : 0;
                // Zero minutes stores snooze as disabled, and zero repeats stores repeat as 0; for
                // example, 5 minutes and 2 repeats give 1 and 1.
                alarmData.isAlarmSnoozeEnable = newAlarmActivity.snoozeMinutes != 0 ? 1 : 0;
                alarmData.alarmSnoozeIntervalNoOfMinute = newAlarmActivity.snoozeMinutes;
                alarmData.repeat = newAlarmActivity.snoozeRepeatCount != 0 ? 1 : 0;
                alarmData.alarmRepeatSnoozeNoOfTimes = newAlarmActivity.snoozeRepeatCount;
                alarmData.alarmBgIndex = 0;
                // alarmBgIndex and isAlarmInActive get the same fixed values for every new alarm,
                // whatever was picked.
                alarmData.isAlarmInActive = 1;
                NewAlarmCallbacks savedListener = new NewAlarmCallbacks(newAlarmActivity, 9);
                // DatabaseTask gets the repository, the new alarm, the save listener and 3, and
                // runs on the repository's ExecutorService; listener action 9 lets onAlarmSaved
                // receive the row id.
                AlarmRepository repository = newAlarmActivity.viewModel.repository;
                ((ExecutorService) repository.target).execute(new DatabaseTask(repository, alarmData, savedListener, 3));
                return;
            case 6:
                List repeatDaysMon = newAlarmActivity.repeatDays;
                AlarmToggleState mondayState = (AlarmToggleState) repeatDaysMon.get(1);
                mondayState.enabled = !mondayState.enabled;
                repeatDaysMon.set(1, mondayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 7:
                List repeatDaysTue = newAlarmActivity.repeatDays;
                AlarmToggleState tuesdayState = (AlarmToggleState) repeatDaysTue.get(2);
                tuesdayState.enabled = !tuesdayState.enabled;
                repeatDaysTue.set(2, tuesdayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 8:
                List repeatDaysWed = newAlarmActivity.repeatDays;
                AlarmToggleState wednesdayState = (AlarmToggleState) repeatDaysWed.get(3);
                wednesdayState.enabled = !wednesdayState.enabled;
                repeatDaysWed.set(3, wednesdayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 9:
                List repeatDaysThu = newAlarmActivity.repeatDays;
                AlarmToggleState thursdayState = (AlarmToggleState) repeatDaysThu.get(4);
                thursdayState.enabled = !thursdayState.enabled;
                repeatDaysThu.set(4, thursdayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 10:
                List repeatDaysFri = newAlarmActivity.repeatDays;
                AlarmToggleState fridayState = (AlarmToggleState) repeatDaysFri.get(5);
                fridayState.enabled = !fridayState.enabled;
                repeatDaysFri.set(5, fridayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 11:
                List repeatDaysSat = newAlarmActivity.repeatDays;
                AlarmToggleState saturdayState = (AlarmToggleState) repeatDaysSat.get(6);
                saturdayState.enabled = !saturdayState.enabled;
                repeatDaysSat.set(6, saturdayState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 12:
                Calendar calendar = newAlarmActivity.alarmCalendar;
                // The dialog edits alarmCalendar through the DateSelectListener.
                new AlarmDateDialog(newAlarmActivity, calendar, new DateSelectListener(newAlarmActivity, 27)).show();
                return;
            default:
                newAlarmActivity.getClass();
                // The dialog starts with the current name, and action 10 sends the confirmed title
                // to onTitleConfirmed.
                new AlarmNameDialog(newAlarmActivity, newAlarmActivity.alarmName, new NewAlarmCallbacks(newAlarmActivity, 10)).show();
                return;
        }
    }
}
