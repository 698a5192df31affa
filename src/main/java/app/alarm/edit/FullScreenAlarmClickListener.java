/*
 * Handles the two buttons of the full-screen alarm screen, chosen by the action code passed to the
 * constructor: 0 dismisses and any other value snoozes. Both paths first stop AlarmAppServices,
 * cancel the notification posted under the alarm's id and cancel its scheduled alarm, then store
 * the snooze count in AppPreferences under the activity's snoozeCountKey. Dismiss then moves a
 * repeating alarm to its next enabled weekday, while snooze schedules the same alarm id again
 * after the snooze interval. Wherever a new alarm is set, the activity is finished and the app's
 * own process is killed right away.
 */
package app.alarm.edit;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import alarmtask.DeferredTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.services.AlarmAppServices;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

public final class FullScreenAlarmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is dismiss, and every other value, such as 1, is snooze.
     */
    public final int action;
    /**
     * The alarm screen whose alarm, binding, snooze count, snooze key and snooze interval both
     * branches read and write.
     */
    public final FullScreenAlarmActivity activity;

    public FullScreenAlarmClickListener(FullScreenAlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final FullScreenAlarmActivity fullScreenAlarmActivity = this.activity;
        switch (this.action) {
            case 0:
                fullScreenAlarmActivity.getClass();
                Intent intent = new Intent(fullScreenAlarmActivity, AlarmAppServices.class);
                fullScreenAlarmActivity.stopService(intent);
                NotificationManager notificationManager = (NotificationManager) fullScreenAlarmActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.cancel(fullScreenAlarmActivity.alarm.alarmId);
                }
                AlarmHelper.cancelAlarm(fullScreenAlarmActivity.alarm.alarmId, fullScreenAlarmActivity);
                // Dismissing ends the snooze sequence, so the count goes to 0 both in memory and
                // in the stored preference under the same key.
                fullScreenAlarmActivity.snoozeCount = 0;
                AppPreferences.instance.saveInt(0, fullScreenAlarmActivity.snoozeCountKey);
                AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                alarmClockAppUtils.getClass();
                // Only the first enabled repeat day matters here: it sends a repeating alarm into
                // the rescheduling block, and that block always returns, so the outer loop never
                // looks further.
                Iterator toggleIterator = AlarmClockAppUtils.parseRepeatDays(fullScreenAlarmActivity.alarm).iterator();
                while (toggleIterator.hasNext()) {
                    if (((AlarmToggleState) toggleIterator.next()).enabled) {
                        AlarmData alarm = fullScreenAlarmActivity.alarm;
                        if (alarm != null) {
                            TimeUtils.instance.getClass();
                            Calendar alarmTime = TimeUtils.getCalendar();
                            // alarmTime holds the stored alarm moment and is read only for its
                            // hour and minute.
                            alarmTime.setTimeInMillis(alarm.actualAlarmTimeMillis);
                            AlarmClockAppUtils.instance.getClass();
                            ArrayList repeatDays = AlarmClockAppUtils.parseRepeatDays(alarm);
                            Iterator repeatDayIterator = repeatDays.iterator();
                            // Without an enabled repeat day the alarm is set again at its original time
                            while (true) {
                                if (!repeatDayIterator.hasNext()) {
                                    AlarmHelper.setAlarm(fullScreenAlarmActivity, alarm.actualAlarmTimeMillis, alarm.alarmId, true);
                                    // The screen closes and the app's own process is killed right
                                    // after setAlarm, so the alarm has to be handed over before
                                    // these calls.
                                    fullScreenAlarmActivity.finish();
                                    Process.killProcess(Process.myPid());
                                    System.exit(0);
                                    return;
                                }
                                if (((AlarmToggleState) repeatDayIterator.next()).enabled) {
                                    break;
                                }
                            }
                            // now is the current time; nextAlarm is today at the alarm's hour and
                            // minute, with seconds and millis zeroed.
                            TimeUtils.instance.getClass();
                            Calendar now = TimeUtils.getCalendar();
                            Calendar nextAlarm = TimeUtils.getCalendar();
                            nextAlarm.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
                            nextAlarm.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
                            nextAlarm.set(Calendar.SECOND, 0);
                            nextAlarm.set(Calendar.MILLISECOND, 0);
                            int today = now.get(Calendar.DAY_OF_WEEK);
                            ArrayList enabledDayValues = TimeUtils.getEnabledDayValues(repeatDays);
                            // An empty list ends the method with nothing scheduled and the
                            // activity left open.
                            if (enabledDayValues.isEmpty()) {
                                return;
                            }
                            // Days until the nearest enabled weekday; today counts only if its time is still ahead
                            Iterator dayValueIterator = enabledDayValues.iterator();
                            // MAX_VALUE is only a start value, so the first enabled day always
                            // replaces it; with the empty case excluded above, daysAhead ends
                            // between 0 and 7.
                            int daysAhead = Integer.MAX_VALUE;
                            while (dayValueIterator.hasNext()) {
                                int day = ((Integer) dayValueIterator.next()).intValue();
                                // Enabled values are compared with DAY_OF_WEEK numbering, and for
                                // values 1 to 7 adding 7 keeps the dividend positive. Today
                                // Wednesday (4) with enabled 2 gives (2-4+7)%7 = 5; enabled 4
                                // gives 0, or 7 once today's alarm time has passed, so the pick is
                                // 0 or 5.
                                int diff = (day - today + 7) % 7;
                                if (diff == 0 && nextAlarm.before(now)) {
                                    diff = 7;
                                }
                                if (diff < daysAhead) {
                                    daysAhead = diff;
                                }
                            }
                            // Adding to DAY_OF_YEAR rolls into the next month or year as needed
                            // and keeps the hour and minute set above; 7 lands on the same weekday
                            // a week later.
                            nextAlarm.add(Calendar.DAY_OF_YEAR, daysAhead);
                            AlarmHelper.setAlarm(fullScreenAlarmActivity, nextAlarm.getTimeInMillis(), alarm.alarmId, true);
                            fullScreenAlarmActivity.finish();
                            Process.killProcess(Process.myPid());
                            System.exit(0);
                        }
                        return;
                    }
                }
                // Reached only when no repeat day is enabled, so a one-time alarm is not scheduled
                // again; DeferredTask runs on a new thread with the activity and 20, and this path
                // neither finishes the screen nor kills the process.
                new Thread(new DeferredTask(fullScreenAlarmActivity, 20)).start();
                return;
            default:
                // Snooze acts only while the positive dialog button is VISIBLE. Otherwise the
                // click does nothing.
                if (fullScreenAlarmActivity.binding.crdDialogButtonPositive.getVisibility() == View.VISIBLE) {
                    Intent serviceIntent = new Intent(fullScreenAlarmActivity, AlarmAppServices.class);
                    fullScreenAlarmActivity.stopService(serviceIntent);
                    NotificationManager notificationService = (NotificationManager) fullScreenAlarmActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationService != null) {
                        notificationService.cancel(fullScreenAlarmActivity.alarm.alarmId);
                    }
                    AlarmHelper.cancelAlarm(fullScreenAlarmActivity.alarm.alarmId, fullScreenAlarmActivity);
                    // The count drops by one per snooze but not below 1: for example 3 becomes 2,
                    // while 1 stays 1 and 0 stays 0.
                    int count = fullScreenAlarmActivity.snoozeCount;
                    if (count > 1) {
                        fullScreenAlarmActivity.snoozeCount = count - 1;
                    }
                    // The count is stored even when it did not change.
                    AppPreferences.instance.saveInt(fullScreenAlarmActivity.snoozeCount, fullScreenAlarmActivity.snoozeCountKey);
                    TimeUtils.instance.getClass();
                    Calendar thisMinute = TimeUtils.getCalendar();
                    thisMinute.set(Calendar.SECOND, 0);
                    thisMinute.set(Calendar.MILLISECOND, 0);
                    // The time is now truncated to the minute plus snoozeIntervalMillis. For example,
                    // 07:30:42 with 300000 gives 07:35:00.
                    AlarmHelper.setAlarm(fullScreenAlarmActivity, thisMinute.getTimeInMillis() + fullScreenAlarmActivity.snoozeIntervalMillis, fullScreenAlarmActivity.alarm.alarmId, false);
                    fullScreenAlarmActivity.finish();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                    return;
                }
                return;
        }
    }
}
