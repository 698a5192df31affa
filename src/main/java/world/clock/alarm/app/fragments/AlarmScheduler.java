/*
 * Prepares an alarm and hands it to the repository. It decodes the JSON repeat-day list; if no day
 * is enabled, the alarm is treated as one-time, and a time already past is moved forward a day. It
 * then submits a DatabaseTask on the repository's executor with an AlarmScheduleCallback, whose
 * onUpdateSaved schedules or cancels the alarm after the save.
 */
package world.clock.alarm.app.fragments;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;

import viewmodel.AlarmRepository;

import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.TimeUtils;

import database.DatabaseTask;

public final class AlarmScheduler {
    public final AlarmFragment fragment;

    public AlarmScheduler(AlarmFragment alarmFragment) {
        this.fragment = alarmFragment;
    }

    public final void scheduleAlarm(AlarmData alarmData) {
        Gson gson = new Gson();
        Type type = new AlarmToggleListToken().getType();
        // The AlarmToggleListToken type makes Gson build AlarmToggleState elements instead of
        // generic maps.
        ArrayList<AlarmToggleState> repeatDays = gson.fromJson(alarmData.repeatDaysSelectedList, type);
        ArrayList enabledDays = new ArrayList();
        for (AlarmToggleState alarmToggleState : repeatDays) {
            if (alarmToggleState.enabled) {
                enabledDays.add(alarmToggleState);
            }
        }
        // A one-time alarm whose time has already passed moves to the next day.
        if (enabledDays.isEmpty()) {
            TimeUtils timeUtils = TimeUtils.instance;
            timeUtils.getClass();
            Calendar calendar = TimeUtils.getCalendar();
            calendar.setTimeInMillis(alarmData.actualAlarmTimeMillis);
            if (calendar.before(TimeUtils.getCalendar())) {
                // Example: a 07:00 alarm set at 09:30 becomes 07:00 the next day.
                calendar.add(Calendar.DATE, 1);
                // The adjusted time is written back into alarmData, so it is saved and scheduled
                // with the new value.
                alarmData.actualAlarmTimeMillis = calendar.getTimeInMillis();
            }
        }
        // The callback receives this scheduler and the possibly adjusted alarm.
        AlarmScheduleCallback alarmScheduleCallback = new AlarmScheduleCallback(this, alarmData);
        AlarmRepository alarmRepository = this.fragment.viewModel.repository;
        ((ExecutorService) alarmRepository.target).execute(new DatabaseTask(alarmRepository, alarmData, alarmScheduleCallback, 4));
    }
}
