/*
 * Holds the target screen as a plain Object and casts it by type only when a day arrives, so a
 * mismatched pair of type and screen fails with a ClassCastException at that moment, not at
 * construction.
 */
package callbacks;

import java.util.Calendar;

import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.activities.UpdateAlarmActivity;

/**
 * Receives the day picked in AlarmDateDialog. Type 28 serves UpdateAlarmActivity, any other type
 * NewAlarmActivity. The alarm keeps its hour and minute; the screen then moves a time already
 * past (or a repeating alarm) to its next firing and refreshes its day label.
 */
public final class DateSelectListener {
    public final int type;
    public final Object activity;

    public DateSelectListener(Object activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Calendar.set(year, month, dayOfMonth) changes only the date fields, and month is zero-based
     * as the calendar view delivers it; seconds are then zeroed, so 07:30:42 becomes 07:30:00 on
     * the chosen day before the screen recomputes.
     */
    public final void onDateSelected(int year, int month, int dayOfMonth) {
        switch (type) {
            case 28:
                UpdateAlarmActivity updateAlarmActivity = (UpdateAlarmActivity) activity;
                updateAlarmActivity.alarmTime.set(year, month, dayOfMonth);
                updateAlarmActivity.alarmTime.set(Calendar.SECOND, 0);
                updateAlarmActivity.updateAlarmTimeForRepeat();
                return;
            default:
                NewAlarmActivity newAlarmActivity = (NewAlarmActivity) activity;
                newAlarmActivity.alarmCalendar.set(year, month, dayOfMonth);
                newAlarmActivity.alarmCalendar.set(Calendar.SECOND, 0);
                newAlarmActivity.scheduleNextAlarm();
        }
    }
}
