package world.clock.alarm.app.fragments;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import world.clock.alarm.app.utility.AlarmHelper;

import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.Callback;

import viewmodel.AlarmStartListener;

/**
 * Passed both to the database task and to the exact-alarm settings launcher, serving as start
 * listener and as result callback.
 */
public final class AlarmScheduleCallback implements Callback, AlarmStartListener {
    public final AlarmData alarm;
    public final AlarmScheduler owner;

    public AlarmScheduleCallback(AlarmScheduler alarmScheduler, AlarmData alarmData) {
        this.owner = alarmScheduler;
        this.alarm = alarmData;
    }

    /**
     * Runs when the settings screen returns; it reschedules only if exact alarms are now allowed,
     * and otherwise does nothing.
     */
    @Override
    public final void accept(Object obj) {
        AlarmManager castedSystemService = ContextCompat.getSystemService(this.owner.fragment.requireActivity(), AlarmManager.class);
        // canScheduleExactAlarms exists only from API 31, and this callback is launched only from
        // the SDK 31 branch below.
        if (castedSystemService != null && castedSystemService.canScheduleExactAlarms()) {
            AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
            PermissionErrorListener permissionErrorListener = new PermissionErrorListener();
            alarmClockAppUtils.getClass();
            AlarmClockAppUtils.rescheduleAlarm(this.alarm, permissionErrorListener);
        }
    }

    @Override
    public final void onStart() {
        AlarmScheduler alarmScheduler = this.owner;
        alarmScheduler.getClass();
        AlarmData alarmData = this.alarm;
        // A value of 1 leads to rescheduling; any other value cancels by alarm id.
        boolean z = alarmData.isAlarmInActive == 1;
        AlarmFragment alarmFragment = alarmScheduler.fragment;
        if (z) {
            // Before API 31, exact alarms need no user grant, so rescheduling goes ahead directly.
            if (Build.VERSION.SDK_INT >= 31) {
                AlarmManager castedSystemService = ContextCompat.getSystemService(alarmFragment.requireActivity(), AlarmManager.class);
                // A missing AlarmManager counts as allowed, so rescheduling is still attempted.
                if (castedSystemService == null || castedSystemService.canScheduleExactAlarms()) {
                    AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                    PermissionErrorListener permissionErrorListener = new PermissionErrorListener();
                    alarmClockAppUtils.getClass();
                    AlarmClockAppUtils.rescheduleAlarm(alarmData, permissionErrorListener);
                } else {
                    // Exact alarms need the user's permission; ask for it and reschedule on return.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    int i = AlarmFragment.NO_REQUEST_CODE;
                    alarmFragment.activity.activityLauncher.launch(intent, new AlarmScheduleCallback(alarmScheduler, alarmData));
                }
            } else {
                AlarmClockAppUtils alarmClockAppUtils2 = AlarmClockAppUtils.instance;
                PermissionErrorListener permissionErrorListener2 = new PermissionErrorListener();
                alarmClockAppUtils2.getClass();
                AlarmClockAppUtils.rescheduleAlarm(alarmData, permissionErrorListener2);
            }
        } else {
            FragmentActivity requireActivity = alarmFragment.requireActivity();
            AlarmHelper.cancelAlarm(alarmData.alarmId, requireActivity);
        }
    }
}
