/*
 * Shows the world-clock cities stored in AppPreferences as a vertical list, with an empty-state
 * view when there are none. onViewCreated builds the TimeZoneAdapter, loads the cities, starts a
 * ClockUpdateTask on the handler and wires the add button; when the add screen returns,
 * updateAlarmList re-reads the stored cities and swaps them into the adapter. onDestroyView drops
 * the binding and clears the handler, so no posted task or late result reaches a destroyed view.
 */
package world.clock.alarm.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import world.clock.alarm.app.activities.AddWorldClockCityActivity;
import world.clock.alarm.app.adapters.TimeZoneAdapter;
import world.clock.alarm.app.databinding.FragmentClockBinding;
import world.clock.alarm.app.utility.AppPreferences;

public class AlarmListFragment extends BaseFragment {

    public TimeZoneAdapter adapter;
    /**
     * Created on the thread that builds the fragment, so posted tasks run on that thread's looper;
     * every pending task is removed in onDestroyView.
     */
    public final Handler handler = new Handler();
    public int lastShownMinute = RecyclerView.NO_POSITION;
    public FragmentClockBinding binding;

    public void updateAlarmList() {
        // Both are null before onViewCreated, and binding is null again after onDestroyView, so a
        // result from the add screen arriving then is ignored.
        if (binding == null || adapter == null) return;

        List cities = AppPreferences.instance.getAddedWorldClockCities();

        // An empty list shows llNoAlarm; any city hides it.
        if (cities.isEmpty()) {
            binding.llNoAlarm.setVisibility(View.VISIBLE);
        } else {
            binding.llNoAlarm.setVisibility(View.GONE);
        }

        adapter.items.clear();
        adapter.items = cities;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentClockBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rvAllAddedCityRegions.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        adapter = new TimeZoneAdapter();
        adapter.activity = requireActivity();
        adapter.items = new ArrayList<>();
        binding.rvAllAddedCityRegions.setAdapter(adapter);

        List cities = AppPreferences.instance.getAddedWorldClockCities();

        if (cities.isEmpty()) {
            binding.llNoAlarm.setVisibility(View.VISIBLE);
        } else {
            binding.llNoAlarm.setVisibility(View.GONE);
        }

        adapter.items.clear();
        adapter.items = cities;
        adapter.notifyDataSetChanged();

        // With zero delay the first ClockUpdateTask run comes on the next pass of the looper,
        // after the rest of this setup has finished.
        handler.postDelayed(new ClockUpdateTask(AlarmListFragment.this, 1), 0);

        // The add screen saves the chosen cities itself; the list is re-read when it returns.
        binding.crdAddNew.setOnClickListener(v -> {
            activity.activityLauncher.launch(new Intent(requireActivity(), AddWorldClockCityActivity.class), result -> updateAlarmList());
        });
    }
}
