package world.clock.alarm.app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import viewmodel.AlarmRepository;

import java.util.concurrent.ExecutorService;

import world.clock.alarm.app.utility.AlarmHelper;

import world.clock.alarm.app.models.AlarmData;

import splash.KeepOnScreenConditionProvider;
import database.DatabaseTask;
import listeners.PermissionResultListener;
import viewmodel.AlarmViewModel;
import viewmodel.DialogOptionListener;

/**
 * One class serves several steps, chosen by action: 0 and 1 come from the popup menu, and 2 and 3
 * are created here once the user confirms.
 */
public final class ConfirmCallback implements PermissionResultListener, DialogOptionListener {
    public final int action;
    public final AlarmFragment fragment;
    public final AlarmData alarm;

    public ConfirmCallback(AlarmFragment alarmFragment, AlarmData alarmData, int i) {
        this.action = i;
        this.fragment = alarmFragment;
        this.alarm = alarmData;
    }

    @Override
    public final void onOptionSelected(int i) {
        AlarmData alarmData = this.alarm;
        Fragment fragment = this.fragment;
        switch (this.action) {
            // Case 2 and default run identical steps.
            case 2:
                int i3 = AlarmFragment.NO_REQUEST_CODE;
                if (i > 0) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    AlarmHelper.cancelAlarm(alarmData.alarmId, requireActivity);
                    AlarmFragment.deleteAlarmByName(alarmData.alarmTitle);
                    return;
                } else {
                    fragment.getClass();
                    return;
                }
            default:
                int i4 = AlarmFragment.NO_REQUEST_CODE;
                if (i > 0) {
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    AlarmHelper.cancelAlarm(alarmData.alarmId, requireActivity2);
                    AlarmFragment.deleteAlarmByName(alarmData.alarmTitle);
                    return;
                } else {
                    fragment.getClass();
                    return;
                }
        }
    }

    @Override
    public final void onPermissionResult(Boolean bool) {
        AlarmData alarmData = this.alarm;
        AlarmFragment alarmFragment = this.fragment;
        switch (this.action) {
            case 0:
                int i = AlarmFragment.NO_REQUEST_CODE;
                alarmFragment.getClass();
                // bool is unboxed here, so it must not be null or a NullPointerException is
                // thrown.
                if (bool.booleanValue()) {
                    AlarmViewModel alarmViewModel = alarmFragment.viewModel;
                    // The follow-up callback carries action 2 (3 in the default branch), which are
                    // the values onOptionSelected branches on.
                    ConfirmCallback confirmCallback = new ConfirmCallback(alarmFragment, alarmData, 2);
                    alarmViewModel.getClass();
                    KeepOnScreenConditionProvider keepOnScreenConditionProvider = new KeepOnScreenConditionProvider(confirmCallback, 23);
                    AlarmRepository alarmRepository = alarmViewModel.repository;
                    ((ExecutorService) alarmRepository.target).execute(new DatabaseTask(alarmRepository, alarmData, keepOnScreenConditionProvider, 5));
                    return;
                }
                // A declined confirmation does nothing.
                return;
            default:
                int i2 = AlarmFragment.NO_REQUEST_CODE;
                alarmFragment.getClass();
                if (bool.booleanValue()) {
                    AlarmViewModel alarmViewModel2 = alarmFragment.viewModel;
                    ConfirmCallback confirmCallback2 = new ConfirmCallback(alarmFragment, alarmData, 3);
                    alarmViewModel2.getClass();
                    KeepOnScreenConditionProvider keepOnScreenConditionProvider2 = new KeepOnScreenConditionProvider(confirmCallback2, 23);
                    AlarmRepository alarmRepository2 = alarmViewModel2.repository;
                    ((ExecutorService) alarmRepository2.target).execute(new DatabaseTask(alarmRepository2, alarmData, keepOnScreenConditionProvider2, 5));
                    return;
                }
                return;
        }
    }
}
