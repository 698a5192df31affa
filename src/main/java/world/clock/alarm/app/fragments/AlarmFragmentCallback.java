/*
 * Relays alarm events back to an AlarmFragment, writing its state directly. As an Observer, it
 * receives the alarm list and updates the title, the adapter and the empty or non-empty panels. As
 * a save listener, it reloads a saved alarm by id and passes a fresh instance of this class as the
 * load callback. That load callback clears the first-launch preference and schedules the alarm, so
 * the chain from save to load to schedule stays within this type.
 */
package world.clock.alarm.app.fragments;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import world.clock.alarm.app.R;
import world.clock.alarm.app.adapters.AlarmDataAdapter;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;

import listeners.AlarmLoadedListener;
import viewmodel.AlarmSavedListener;

import alarmtask.DeferredTask;

public final class AlarmFragmentCallback implements Observer, AlarmSavedListener, AlarmLoadedListener {

    public final AlarmFragment fragment;

    public AlarmFragmentCallback(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        AlarmFragment fragment = this.fragment;
        List alarms = (List) value;
        // The list is stored on the fragment first, because the title update reads it; the adapter
        // is then given the same list reference, so the two share it.
        fragment.alarms = alarms;
        if (!alarms.isEmpty()) {
            fragment.updateActiveAlarmTitle(fragment.alarms);
            AlarmDataAdapter alarmDataAdapter = fragment.alarmAdapter;
            alarmDataAdapter.items.clear();
            alarmDataAdapter.items = fragment.alarms;
            alarmDataAdapter.notifyDataSetChanged();
            if (fragment.binding != null) {
                Handler handler = fragment.handler;
                // Any pending refreshRunnable is removed before the next minute-aligned task is
                // posted.
                handler.removeCallbacks(fragment.refreshRunnable);
                // Next refresh lands on the start of the coming minute.
                long millisIntoMinute = System.currentTimeMillis() % 60000;
                // Example: at 12:00:45.300, millisIntoMinute is 45300, so the delay is 14700 ms.
                handler.postDelayed(new DeferredTask(fragment, 22), 60000 - millisIntoMinute);
            }
            // With alarms present, the list panel is shown and the empty-state panel hidden.
            fragment.binding.llNoAlarm.setVisibility(View.GONE);
            fragment.binding.llAlarm.setVisibility(View.VISIBLE);
            return;
        }
        fragment.binding.tvActiveAlarmTitle.setText(R.string.title_no_active_alarms);
        AlarmDataAdapter alarmDataAdapter = fragment.alarmAdapter;
        // With no alarms, the adapter gets a new empty list instead of sharing the fragment's.
        ArrayList emptyList = new ArrayList();
        alarmDataAdapter.items.clear();
        alarmDataAdapter.items = emptyList;
        alarmDataAdapter.notifyDataSetChanged();
        // Periodic refreshes stop while there are no alarms.
        fragment.handler.removeCallbacks(fragment.refreshRunnable);
        fragment.binding.llNoAlarm.setVisibility(View.VISIBLE);
        fragment.binding.llAlarm.setVisibility(View.GONE);
    }

    @Override
    public final void onAlarmSaved(long alarmId) {
        AlarmFragment fragment = this.fragment;
        // Only positive ids trigger a reload; the long is narrowed to int for the lookup.
        if (alarmId > 0) {
            fragment.viewModel.getAlarmById((int) alarmId, new AlarmFragmentCallback(fragment));
        } else {
            fragment.getClass();
        }
    }

    @Override
    public final void onAlarmLoaded(AlarmData alarmData) {
        AlarmFragment fragment = this.fragment;
        fragment.getClass();
        if (alarmData != null) {
            AppPreferences appPreferences = AppPreferences.instance;
            // apply() writes the preference change asynchronously.
            appPreferences.editor.putBoolean("KEY_OPEN_APP_FIRST_LAUNCH", false);
            appPreferences.editor.apply();
            AlarmHelper.setAlarm(fragment.requireActivity(), alarmData.actualAlarmTimeMillis, alarmData.alarmId, false);
        }
    }
}
