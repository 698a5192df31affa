/*
 * Handles the delete confirmation for one alarm in two roles, chosen by the action code.
 * PopupMenuClickListener builds it with action 0 or 1 as the dialog's answer listener. On a yes
 * answer, onAnswer submits a DatabaseTask on the repository's executor, wrapping a new instance
 * with action 2 or 3 in a KeepOnScreenConditionProvider. onAlarmsDeleted receives a count; if it
 * is positive, the system alarm is cancelled by id and AlarmFragment.deleteAlarmByName is called
 * with the title. The branches of each switch differ only in the action code they pass on.
 */
package world.clock.alarm.app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ExecutorService;

import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AlarmHelper;

import splash.KeepOnScreenConditionProvider;
import database.DatabaseTask;
import listeners.PermissionResultListener;
import viewmodel.AlarmRepository;
import viewmodel.AlarmViewModel;
import viewmodel.DialogOptionListener;

public final class ConfirmCallback implements PermissionResultListener, DialogOptionListener {
    public final int action;
    public final AlarmFragment fragment;
    public final AlarmData alarm;

    public ConfirmCallback(AlarmFragment alarmFragment, AlarmData alarmData, int action) {
        this.action = action;
        this.fragment = alarmFragment;
        this.alarm = alarmData;
    }

    @Override
    public final void onAlarmsDeleted(int deletedCount) {
        AlarmData alarmData = this.alarm;
        Fragment fragment = this.fragment;
        switch (this.action) {
            case 2:
                // A count of zero or less means nothing was deleted, so the scheduled alarm is
                // left as it is.
                if (deletedCount > 0) {
                    FragmentActivity activity = fragment.requireActivity();
                    // The system alarm is cancelled before the name-based removal runs.
                    AlarmHelper.cancelAlarm(alarmData.alarmId, activity);
                    AlarmFragment.deleteAlarmByName(alarmData.alarmTitle);
                    return;
                } else {
                    fragment.getClass();
                    return;
                }
            default:
                // The default branch covers action 3 and any other code.
                if (deletedCount > 0) {
                    FragmentActivity activity = fragment.requireActivity();
                    AlarmHelper.cancelAlarm(alarmData.alarmId, activity);
                    AlarmFragment.deleteAlarmByName(alarmData.alarmTitle);
                    return;
                } else {
                    fragment.getClass();
                    return;
                }
        }
    }

    @Override
    public final void onAnswer(Boolean confirmed) {
        AlarmData alarmData = this.alarm;
        AlarmFragment alarmFragment = this.fragment;
        switch (this.action) {
            case 0:
                alarmFragment.getClass();
                // confirmed is unboxed here, so it must not be null or a NullPointerException is
                // thrown.
                if (confirmed.booleanValue()) {
                    AlarmViewModel alarmViewModel = alarmFragment.viewModel;
                    // The follow-up callback carries action 2 (3 in the default branch), which are
                    // the values onAlarmsDeleted branches on.
                    ConfirmCallback confirmCallback = new ConfirmCallback(alarmFragment, alarmData, 2);
                    alarmViewModel.getClass();
                    KeepOnScreenConditionProvider deleteResultListener = new KeepOnScreenConditionProvider(confirmCallback, 23);
                    AlarmRepository alarmRepository = alarmViewModel.repository;
                    ((ExecutorService) alarmRepository.target).execute(new DatabaseTask(alarmRepository, alarmData, deleteResultListener, 5));
                    return;
                }
                // A false answer does nothing.
                return;
            default:
                alarmFragment.getClass();
                if (confirmed.booleanValue()) {
                    AlarmViewModel alarmViewModel = alarmFragment.viewModel;
                    // Same as case 0, but action 3 sends the result to onAlarmsDeleted's default
                    // branch.
                    ConfirmCallback confirmCallback = new ConfirmCallback(alarmFragment, alarmData, 3);
                    alarmViewModel.getClass();
                    KeepOnScreenConditionProvider deleteResultListener = new KeepOnScreenConditionProvider(confirmCallback, 23);
                    AlarmRepository alarmRepository = alarmViewModel.repository;
                    ((ExecutorService) alarmRepository.target).execute(new DatabaseTask(alarmRepository, alarmData, deleteResultListener, 5));
                    return;
                }
                return;
        }
    }
}
