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

import viewmodel.AlarmViewModel;

import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.AlarmOrderFunction;
import world.clock.alarm.app.utility.LocaleHelper;

public final class NewAlarmClickListener implements View.OnClickListener {
    public final int action;
    public final NewAlarmActivity activity;

    public NewAlarmClickListener(NewAlarmActivity newAlarmActivity, int action) {
        this.action = action;
        this.activity = newAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        // The action chosen at construction selects the control. Cases 1 and 6–11 toggle
        // repeatDays entries 0–6, so repeatDays must hold at least seven entries.
        int action = this.action;
        final NewAlarmActivity newAlarmActivity = this.activity;
        switch (action) {
            case 0:
                int i = NewAlarmActivity.zeroConstant;
                newAlarmActivity.onBackClick();
                return;
            case 1:
                List arrayList = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState = (AlarmToggleState) arrayList.get(0);
                alarmToggleState.enabled = !alarmToggleState.enabled;
                arrayList.set(0, alarmToggleState);
                newAlarmActivity.updateRepeatCards();
                return;
            case 2:
                // Fills in the default alarm tone (TYPE_ALARM = 4) before opening the picker, so
                // the picker always receives a title and URI. If no default exists, the current
                // values are passed unchanged.
                if (newAlarmActivity.toneName.isEmpty() || newAlarmActivity.toneUri.isEmpty()) {
                    Uri defaultUri = RingtoneManager.getDefaultUri(4);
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
                newAlarmActivity.activityLauncher.launch(intent, new NewAlarmCallbacks(newAlarmActivity, 6));
                return;
            case 3:
                newAlarmActivity.vibrateOn = !newAlarmActivity.vibrateOn;
                newAlarmActivity.updateVibrationStatus();
                return;
            case 4:
                int i2 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                Intent intent2 = new Intent(newAlarmActivity, ChangeSnoozeDataActivity.class);
                LocaleHelper.instance.getClass();
                intent2.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", newAlarmActivity.snoozeMinutes);
                intent2.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", newAlarmActivity.snoozeRepeatCount);
                newAlarmActivity.activityLauncher.launch(intent2, new NewAlarmCallbacks(newAlarmActivity, 7));
                return;
            case 5:
                // Seconds and millis are zeroed so the saved time falls exactly on the minute.
                newAlarmActivity.alarmCalendar.set(13, 0);
                newAlarmActivity.alarmCalendar.set(14, 0);
                String str = newAlarmActivity.alarmName;
                boolean z = true;
                boolean isEmpty = str.isEmpty();
                // The name is recorded in the existing-names list only when it is empty or matches
                // "Alarm" followed by digits. Any other custom name is not recorded.
                if (!isEmpty) {
                    String str2 = newAlarmActivity.alarmName;
                    LocaleHelper.instance.getClass();
                    if (!str2.matches("Alarm\\d+")) {
                        z = isEmpty;
                    }
                }
                if (z) {
                    newAlarmActivity.alarms.add(newAlarmActivity.alarm);
                    AppPreferences appPreferences = AppPreferences.instance;
                    List list = newAlarmActivity.alarms;
                    appPreferences.getClass();
                    // The list is sorted before being stored as JSON under
                    // KEY_APP_EXISTING_ALARM_NAMES. commit() writes synchronously before the save
                    // continues.
                    list.sort(Comparator.comparingInt(new AlarmOrderFunction(1)));
                    String json = new Gson().toJson(list);
                    SharedPreferences.Editor editor = appPreferences.editor;
                    editor.putString("KEY_APP_EXISTING_ALARM_NAMES", json);
                    editor.commit();
                }
                final AlarmData alarmData = new AlarmData();
                alarmData.alarmTitle = newAlarmActivity.alarmName;
                alarmData.actualAlarmTimeMillis = newAlarmActivity.alarmCalendar.getTimeInMillis();
                alarmData.repeatDaysSelectedList = new Gson().toJson(newAlarmActivity.repeatDays);
                String str3 = "";
                String str4;
                // With sound off, both title and URI are empty. With sound on and no tone chosen,
                // the default alarm tone is used. If there is no default either, the title and URI
                // stay empty.
                if (newAlarmActivity.soundOn) {
                    if (!newAlarmActivity.toneName.isEmpty() && !newAlarmActivity.toneUri.isEmpty()) {
                        str3 = newAlarmActivity.toneName;
                        str4 = newAlarmActivity.toneUri;
                    } else {
                        Uri defaultUri2 = RingtoneManager.getDefaultUri(4);
                        if (defaultUri2 != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(newAlarmActivity, defaultUri2);
                            str3 = ringtone != null ? ringtone.getTitle(newAlarmActivity) : "";
                            str4 = String.valueOf(defaultUri2);
                        } else {
                            str4 = "";
                        }
                    }
                } else {
                    str4 = "";
                }
                alarmData.alarmSoundTitle = str3;
                alarmData.alarmSoundUri = str4;
                alarmData.isAlarmSoundEnable = newAlarmActivity.soundOn ? 1 : 0;
                alarmData.isAlarmVibrate = newAlarmActivity.vibrateOn ? 1 : 0;
                // Snooze counts as enabled only for a nonzero interval, and repeat only for a
                // nonzero repeat count.
                int i3 = newAlarmActivity.snoozeMinutes != 0 ? 1 : 0;
                alarmData.isAlarmSnoozeEnable = i3;
                alarmData.alarmSnoozeIntervalNoOfMinute = newAlarmActivity.snoozeMinutes;
                int i4 = newAlarmActivity.snoozeRepeatCount != 0 ? 1 : 0;
                alarmData.repeat = i4;
                alarmData.alarmRepeatSnoozeNoOfTimes = newAlarmActivity.snoozeRepeatCount;
                alarmData.alarmBgIndex = 0;
                alarmData.isAlarmInActive = 1;
                AlarmViewModel alarmViewModel = newAlarmActivity.viewModel;
                NewAlarmCallbacks newAlarmCallbacks = new NewAlarmCallbacks(newAlarmActivity, 9);
                AlarmRepository taskRunner = alarmViewModel.repository;
                ((ExecutorService) taskRunner.target).execute(new DatabaseTask(taskRunner, alarmData, newAlarmCallbacks, 3));
                return;
            case 6:
                List arrayList2 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState2 = (AlarmToggleState) arrayList2.get(1);
                alarmToggleState2.enabled = !alarmToggleState2.enabled;
                arrayList2.set(1, alarmToggleState2);
                newAlarmActivity.updateRepeatCards();
                return;
            case 7:
                List arrayList3 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState3 = (AlarmToggleState) arrayList3.get(2);
                alarmToggleState3.enabled = !alarmToggleState3.enabled;
                arrayList3.set(2, alarmToggleState3);
                newAlarmActivity.updateRepeatCards();
                return;
            case 8:
                List arrayList4 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState4 = (AlarmToggleState) arrayList4.get(3);
                alarmToggleState4.enabled = !alarmToggleState4.enabled;
                arrayList4.set(3, alarmToggleState4);
                newAlarmActivity.updateRepeatCards();
                return;
            case 9:
                List arrayList5 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState5 = (AlarmToggleState) arrayList5.get(4);
                alarmToggleState5.enabled = !alarmToggleState5.enabled;
                arrayList5.set(4, alarmToggleState5);
                newAlarmActivity.updateRepeatCards();
                return;
            case 10:
                List arrayList6 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState6 = (AlarmToggleState) arrayList6.get(5);
                alarmToggleState6.enabled = !alarmToggleState6.enabled;
                arrayList6.set(5, alarmToggleState6);
                newAlarmActivity.updateRepeatCards();
                return;
            case 11:
                List arrayList7 = newAlarmActivity.repeatDays;
                AlarmToggleState alarmToggleState7 = (AlarmToggleState) arrayList7.get(6);
                alarmToggleState7.enabled = !alarmToggleState7.enabled;
                arrayList7.set(6, alarmToggleState7);
                newAlarmActivity.updateRepeatCards();
                return;
            case 12:
                Calendar calendar = newAlarmActivity.alarmCalendar;
                // The dialog edits alarmCalendar through the DateSelectListener.
                new AlarmDateDialog(newAlarmActivity, calendar, new DateSelectListener(newAlarmActivity, 27)).show();
                return;
            default:
                int i5 = NewAlarmActivity.zeroConstant;
                newAlarmActivity.getClass();
                // The dialog opens with the current name as its starting text.
                new AlarmNameDialog(newAlarmActivity, newAlarmActivity.alarmName, new NewAlarmCallbacks(newAlarmActivity, 10)).show();
                return;
        }
    }
}
