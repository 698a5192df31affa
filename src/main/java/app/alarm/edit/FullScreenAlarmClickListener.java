package app.alarm.edit;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;

import alarmtask.DeferredTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import world.clock.alarm.app.utility.AlarmHelper;

import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.services.AlarmAppServices;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

public final class FullScreenAlarmClickListener implements View.OnClickListener {
    public final int action;
    public final FullScreenAlarmActivity activity;

    public FullScreenAlarmClickListener(FullScreenAlarmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Dismiss (0) or snooze (any other value), chosen by the action given to the constructor.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        final FullScreenAlarmActivity fullScreenAlarmActivity = this.activity;
        switch (action) {
            case 0:
                fullScreenAlarmActivity.getClass();
                // Stopping the service and cancelling the notification come first so the ringing
                // ends before the next occurrence is computed.
                Intent intent = new Intent(fullScreenAlarmActivity, AlarmAppServices.class);
                fullScreenAlarmActivity.stopService(intent);
                NotificationManager notificationManager = (NotificationManager) fullScreenAlarmActivity.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(fullScreenAlarmActivity.alarm.alarmId);
                }
                AlarmHelper.cancelAlarm(fullScreenAlarmActivity.alarm.alarmId, fullScreenAlarmActivity);
                // Dismissing resets the stored count for this alarm's label to 0.
                fullScreenAlarmActivity.dismissCount = 0;
                AppPreferences.instance.saveInt(0, fullScreenAlarmActivity.alarmLabel);
                AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                AlarmData alarmData = fullScreenAlarmActivity.alarm;
                alarmClockAppUtils.getClass();
                // Only an alarm with at least one enabled repeat day is rescheduled here.
                Iterator it = AlarmClockAppUtils.parseRepeatDays(alarmData).iterator();
                while (it.hasNext()) {
                    if (((AlarmToggleState) it.next()).enabled) {
                        AlarmData alarmData2 = fullScreenAlarmActivity.alarm;
                        if (alarmData2 != null) {
                            TimeUtils.instance.getClass();
                            Calendar calendar = TimeUtils.getCalendar();
                            calendar.setTimeInMillis(alarmData2.actualAlarmTimeMillis);
                            AlarmClockAppUtils alarmClockAppUtils2 = AlarmClockAppUtils.instance;
                            alarmClockAppUtils2.getClass();
                            ArrayList arrayList = AlarmClockAppUtils.parseRepeatDays(alarmData2);
                            Iterator it2 = arrayList.iterator();
                            // Without an enabled repeat day the alarm is set again at its original time
                            while (true) {
                                if (!it2.hasNext()) {
                                    AlarmHelper.setAlarm(fullScreenAlarmActivity, alarmData2.actualAlarmTimeMillis, alarmData2.alarmId, true);
                                    fullScreenAlarmActivity.finish();
                                    Process.killProcess(Process.myPid());
                                    System.exit(0);
                                    return;
                                }
                                if (((AlarmToggleState) it2.next()).enabled) {
                                    break;
                                }
                            }
                            // calendar2 is now; calendar3 is today at the alarm's hour and minute,
                            // with seconds and millis zeroed.
                            TimeUtils.instance.getClass();
                            Calendar calendar2 = TimeUtils.getCalendar();
                            Calendar calendar3 = TimeUtils.getCalendar();
                            calendar3.set(11, calendar.get(11));
                            calendar3.set(12, calendar.get(12));
                            calendar3.set(13, 0);
                            calendar3.set(14, 0);
                            int i3 = calendar2.get(7);
                            ArrayList enabledDayValues = TimeUtils.getEnabledDayValues(arrayList);
                            if (enabledDayValues.isEmpty()) {
                                return;
                            }
                            // Days until the nearest enabled weekday; today counts only if its time is still ahead
                            Iterator it3 = enabledDayValues.iterator();
                            int i4 = Integer.MAX_VALUE;
                            while (it3.hasNext()) {
                                int intValue = ((Integer) it3.next()).intValue();
                                // Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). With today
                                // Wednesday (4) and Monday (2) enabled, the gap is (2 - 4 + 7) % 7
                                // = 5 days.
                                int i5 = (intValue - i3 + 7) % 7;
                                // Today's slot counts only if its time is still ahead. If it has
                                // passed, the gap becomes a full week.
                                if (i5 == 0 && calendar3.before(calendar2)) {
                                    i5 = 7;
                                }
                                if (i5 < i4) {
                                    i4 = i5;
                                }
                            }
                            // Adds the smallest gap to the day of the year, keeping the alarm's
                            // hour and minute.
                            calendar3.add(6, i4);
                            AlarmHelper.setAlarm(fullScreenAlarmActivity, calendar3.getTimeInMillis(), alarmData2.alarmId, true);
                            // finish() followed by killing the process means nothing after this
                            // point runs.
                            fullScreenAlarmActivity.finish();
                            Process.killProcess(Process.myPid());
                            System.exit(0);
                        }
                        return;
                    }
                }
                // Reached only when no repeat day is enabled. That work runs off the main thread.
                new Thread(new DeferredTask(fullScreenAlarmActivity, 20)).start();
                return;
            default:
                // Snooze acts only while the positive dialog button is VISIBLE (0). Otherwise the
                // click does nothing.
                boolean z = fullScreenAlarmActivity.binding.crdDialogButtonPositive.getVisibility() == 0;
                if (z) {
                    Intent intent2 = new Intent(fullScreenAlarmActivity, AlarmAppServices.class);
                    fullScreenAlarmActivity.stopService(intent2);
                    NotificationManager notificationManager2 = (NotificationManager) fullScreenAlarmActivity.getSystemService("notification");
                    if (notificationManager2 != null) {
                        notificationManager2.cancel(fullScreenAlarmActivity.alarm.alarmId);
                    }
                    AlarmHelper.cancelAlarm(fullScreenAlarmActivity.alarm.alarmId, fullScreenAlarmActivity);
                    int i6 = fullScreenAlarmActivity.dismissCount;
                    // The count is lowered only while above 1, so a count of 0 or 1 is saved
                    // unchanged.
                    if (i6 > 1) {
                        fullScreenAlarmActivity.dismissCount = i6 - 1;
                    }
                    AppPreferences.instance.saveInt(fullScreenAlarmActivity.dismissCount, fullScreenAlarmActivity.alarmLabel);
                    TimeUtils.instance.getClass();
                    Calendar calendar4 = TimeUtils.getCalendar();
                    calendar4.set(13, 0);
                    calendar4.set(14, 0);
                    // The time is now truncated to the minute plus lastActionTime. For example,
                    // 07:30:42 with 300000 gives 07:35:00.
                    AlarmHelper.setAlarm(fullScreenAlarmActivity, calendar4.getTimeInMillis() + fullScreenAlarmActivity.lastActionTime, fullScreenAlarmActivity.alarm.alarmId, false);
                    fullScreenAlarmActivity.finish();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                    return;
                }
                return;
        }
    }
}
