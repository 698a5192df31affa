/*
 * A periodic UI tick that reposts itself on the target fragment's handler. Type 0 drives an
 * AlarmFragment; any other value drives an AlarmListFragment. For AlarmFragment, it refreshes the
 * active-alarm title every minute while the binding exists. For AlarmListFragment, it redraws the
 * date, clock hands, time zone name and digital time every second. It calls updateAlarmList only
 * when the minute changes, tracking the last one shown in lastShownMinute.
 */
package world.clock.alarm.app.fragments;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import world.clock.alarm.app.customViews.MainClassicClockView;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

import base.BaseFragment;

public final class ClockUpdateTask implements Runnable {
    public final int type;
    public final BaseFragment target;

    public ClockUpdateTask(BaseFragment clockUpdateTarget, int type) {
        this.type = type;
        this.target = clockUpdateTarget;
    }

    @Override
    public final void run() {
        BaseFragment clockUpdateTarget = this.target;
        switch (this.type) {
            case 0:
                AlarmFragment alarmFragment = (AlarmFragment) clockUpdateTarget;
                if (alarmFragment.binding != null) {
                    alarmFragment.updateActiveAlarmTitle(alarmFragment.alarms);
                    // Reposting only while the binding exists means the chain ends once the view
                    // is gone.
                    alarmFragment.handler.postDelayed(this, 60000L);
                    return;
                }
                return;
            default:
                // The cast throws if a non-zero type is paired with another fragment class.
                AlarmListFragment alarmListFragment = (AlarmListFragment) clockUpdateTarget;
                if (alarmListFragment.binding != null) {
                    // A single Calendar snapshot feeds every field, so the date, hands and text
                    // all show the same instant.
                    Calendar calendar = Calendar.getInstance();
                    TimeUtils timeUtils = TimeUtils.instance;
                    long timeInMillis = calendar.getTimeInMillis();
                    LocaleHelper.instance.getClass();
                    timeUtils.getClass();
                    String dateText = TimeUtils.formatDate(timeInMillis, "EEE, MMM dd");
                    alarmListFragment.binding.tvCurrentDate.setText(dateText);
                    MainClassicClockView mainClassicClockView = alarmListFragment.binding.imgCurrentClock;
                    // HOUR_OF_DAY runs from 0 to 23.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    mainClassicClockView.hour = hour;
                    mainClassicClockView.minute = minute;
                    // invalidate() makes the view redraw with the new hand positions.
                    mainClassicClockView.invalidate();
                    // false with style LONG gives the full standard-time name, without
                    // daylight saving.
                    String displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.LONG, Locale.getDefault());
                    alarmListFragment.binding.tvCurrentStandardTime.setText(displayName);
                    int currentMinute = calendar.get(Calendar.MINUTE);
                    // For 14:05:09, "HH:mm:ss" shows 14:05:09, while "hh:mm:ss a" shows 02:05:09
                    // PM in an English locale.
                    SimpleDateFormat simpleDateFormat = TimeUtils.is24HourFormat() ? new SimpleDateFormat("HH:mm:ss", Locale.getDefault()) : new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    alarmListFragment.binding.tvCurrentTime.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                    alarmListFragment.binding.tvCurrentTime.setText(simpleDateFormat.format(calendar.getTime()));
                    // The alarm list is refreshed only when the minute changes.
                    if (alarmListFragment.lastShownMinute != currentMinute) {
                        alarmListFragment.lastShownMinute = currentMinute;
                        alarmListFragment.updateAlarmList();
                    }
                }
                // Unlike type 0, this reposts even when the binding is null, so the one-second
                // loop continues until its callbacks are removed elsewhere.
                alarmListFragment.handler.postDelayed(this, 1000L);
                return;
        }
    }
}
