package world.clock.alarm.app.fragments;

import android.os.Handler;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import world.clock.alarm.app.utility.AlarmHelper;

import world.clock.alarm.app.adapters.AlarmDataAdapter;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AppPreferences;

import listeners.AlarmLoadedListener;
import viewmodel.AlarmSavedListener;

/**
 * Reacts to the observed alarm list, to alarm id results and to alarm updates for one
 * AlarmFragment.
 */
public final class AlarmFragmentCallback implements Observer, AlarmSavedListener, AlarmLoadedListener {

    public final AlarmFragment fragment;

    public AlarmFragmentCallback(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An empty list shows the no-alarm view and stops the periodic refresh; otherwise the list is
     * shown and the refresh is scheduled again.
     */
    @Override
    public final void onChanged(Object obj) {
        AlarmFragment fragment = this.fragment;
        List list = (List) obj;
        fragment.alarms = list;
        if (!list.isEmpty()) {
            fragment.updateActiveAlarmTitle(fragment.alarms);
            AlarmDataAdapter alarmDataAdapter = fragment.alarmAdapter;
            List list2 = fragment.alarms;
            alarmDataAdapter.items.clear();
            alarmDataAdapter.items = list2;
            alarmDataAdapter.notifyDataSetChanged();
            if (fragment.binding != null) {
                Handler handler = fragment.handler;
                ClockUpdateTask clockUpdateTask = fragment.refreshRunnable;
                // Pending callbacks are removed first so that only one refresh chain runs at a
                // time.
                handler.removeCallbacks(clockUpdateTask);
                // Next refresh lands on the start of the coming minute.
                long currentTimeMillis = System.currentTimeMillis() % 60000;
                // Example: at 12:00:45.300 the remainder is 45300, so the delay is 14700 ms.
                handler.postDelayed(new alarmtask.DeferredTask(fragment, 22), 60000 - currentTimeMillis);
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            fragment.binding.llNoAlarm.setVisibility(8);
            fragment.binding.llAlarm.setVisibility(0);
            return;
        }
        fragment.binding.tvActiveAlarmTitle.setText(2131820765);
        AlarmDataAdapter alarmDataAdapter2 = fragment.alarmAdapter;
        ArrayList arrayList = new ArrayList();
        alarmDataAdapter2.items.clear();
        alarmDataAdapter2.items = arrayList;
        alarmDataAdapter2.notifyDataSetChanged();
        fragment.handler.removeCallbacks(fragment.refreshRunnable);
        fragment.binding.llNoAlarm.setVisibility(0);
        fragment.binding.llAlarm.setVisibility(8);
    }

    @Override
    public final void onAlarmSaved(long alarmId) {
        AlarmFragment fragment = this.fragment;
        // Only positive ids are loaded; zero or negative ids do nothing.
        if (alarmId > 0) {
            fragment.viewModel.getAlarmById((int) alarmId, new AlarmFragmentCallback(fragment));
        } else {
            int i = AlarmFragment.NO_REQUEST_CODE;
            fragment.getClass();
        }
    }

    @Override
    public final void onAlarmLoaded(AlarmData alarmData) {
        AlarmFragment fragment = this.fragment;
        fragment.getClass();
        // A null update is ignored; otherwise the first-launch flag is cleared before the alarm
        // time and id are passed on.
        if (alarmData != null) {
            AppPreferences appPreferences = AppPreferences.instance;
            appPreferences.editor.putBoolean("KEY_OPEN_APP_FIRST_LAUNCH", false);
            // apply() writes the preference asynchronously and does not report failure.
            appPreferences.editor.apply();
            AlarmHelper.setAlarm(fragment.requireActivity(), alarmData.actualAlarmTimeMillis, alarmData.alarmId, false);
        }
    }
}
