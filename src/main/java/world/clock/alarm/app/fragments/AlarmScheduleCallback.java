/*
 * Finishes scheduling one alarm after its database update. onUpdateSaved cancels the alarm, or
 * reschedules it through AlarmClockAppUtils when isAlarmInActive is 1. On Android 12 (S) and
 * later, that reschedule first checks exact-alarm permission. If the permission is missing, it
 * opens the system settings screen through the activity's launcher, passing a new instance of this
 * class. That instance's accept runs on return and reschedules only if permission is now granted.
 * Every reschedule gets a PermissionErrorListener, whose callbacks do nothing.
 */
package world.clock.alarm.app.fragments;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.Callback;

import viewmodel.AlarmStartListener;

public final class AlarmScheduleCallback implements Callback, AlarmStartListener {
    public final AlarmData alarm;
    public final AlarmScheduler owner;

    public AlarmScheduleCallback(AlarmScheduler alarmScheduler, AlarmData alarmData) {
        this.owner = alarmScheduler;
        this.alarm = alarmData;
    }

    @Override
    public final void accept(Object result) {
        // The result argument is ignored; permission is re-read from AlarmManager. accept is only
        // registered from the S-and-later branch, where canScheduleExactAlarms exists.
        AlarmManager alarmManager = ContextCompat.getSystemService(this.owner.fragment.requireActivity(), AlarmManager.class);
        if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
            AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
            PermissionErrorListener permissionErrorListener = new PermissionErrorListener();
            alarmClockAppUtils.getClass();
            AlarmClockAppUtils.rescheduleAlarm(this.alarm, permissionErrorListener);
        }
    }

    @Override
    public final void onUpdateSaved() {
        AlarmScheduler alarmScheduler = this.owner;
        alarmScheduler.getClass();
        AlarmData alarmData = this.alarm;
        // A value of 1 takes the scheduling path; any other value cancels the alarm.
        boolean enabled = alarmData.isAlarmInActive == 1;
        AlarmFragment alarmFragment = alarmScheduler.fragment;
        if (enabled) {
            // canScheduleExactAlarms was added in API 31 (S), so older versions reschedule without
            // the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AlarmManager alarmManager = ContextCompat.getSystemService(alarmFragment.requireActivity(), AlarmManager.class);
                // A null AlarmManager also falls through to rescheduling.
                if (alarmManager == null || alarmManager.canScheduleExactAlarms()) {
                    AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                    PermissionErrorListener permissionErrorListener = new PermissionErrorListener();
                    alarmClockAppUtils.getClass();
                    AlarmClockAppUtils.rescheduleAlarm(alarmData, permissionErrorListener);
                } else {
                    // Exact alarms need the user's permission; ask for it and reschedule on return.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    // The callback carries the same scheduler and alarm, so accept can retry the
                    // reschedule once the settings screen returns.
                    alarmFragment.activity.activityLauncher.launch(intent, new AlarmScheduleCallback(alarmScheduler, alarmData));
                }
            } else {
                AlarmClockAppUtils alarmClockAppUtils = AlarmClockAppUtils.instance;
                PermissionErrorListener permissionErrorListener = new PermissionErrorListener();
                alarmClockAppUtils.getClass();
                AlarmClockAppUtils.rescheduleAlarm(alarmData, permissionErrorListener);
            }
        } else {
            FragmentActivity activity = alarmFragment.requireActivity();
            // Cancels the system alarm by its id.
            AlarmHelper.cancelAlarm(alarmData.alarmId, activity);
        }
    }
}
