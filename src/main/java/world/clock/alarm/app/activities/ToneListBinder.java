/*
 * Fills AlarmSoundActivity's two tone lists once both have been loaded, and must run on the main
 * thread because it touches views. It shows or hides each section, builds one adapter per list and
 * wires click listeners that can see both lists. At the end it swaps the loading indicator for the
 * content.
 */
package world.clock.alarm.app.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import world.clock.alarm.app.adapters.AlarmSoundAdapter;
import world.clock.alarm.app.adapters.AlarmSoundPickerAdapter;

// Binds the tone lists found by alarmtask.DeferredTask case 19 on the main thread; type 2 is the
// only one the app creates.
public final class ToneListBinder implements Runnable {
    public final int type;
    public final AlarmSoundActivity activity;
    /**
     * Raw Lists; the adapters and listeners receive them as they are, not copies.
     */
    public final List addedTones;
    public final List systemTones;

    public ToneListBinder(AlarmSoundActivity activity, List addedTones, List systemTones, int type) {
        this.type = type;
        this.activity = activity;
        this.addedTones = addedTones;
        this.systemTones = systemTones;
    }

    @Override
    public final void run() {
        AlarmSoundActivity soundActivity = this.activity;
        // Each section is gone when its list is empty and visible otherwise.
        if (systemTones.isEmpty()) {
            // An empty list hides its whole section, heading included, not just the list.
            soundActivity.binding.llSystem.setVisibility(View.GONE);
        } else {
            soundActivity.binding.llSystem.setVisibility(View.VISIBLE);
        }
        if (addedTones.isEmpty()) {
            soundActivity.binding.llAdded.setVisibility(View.GONE);
        } else {
            soundActivity.binding.llAdded.setVisibility(View.VISIBLE);
        }
        // The selected position goes to the list that holds the current tone; the other list
        // has none selected.
        AlarmSoundPickerAdapter toneAdapter = new AlarmSoundPickerAdapter();
        toneAdapter.items = systemTones;
        toneAdapter.activity = soundActivity;
        // For example, with isSystemToneSelected true and selectedTonePosition 3, this list marks
        // row 3 and the added list gets -1.
        toneAdapter.selectedPosition = soundActivity.isSystemToneSelected ? soundActivity.selectedTonePosition : -1;
        // Both click listeners get both lists, so a tap in one section can clear the selection in
        // the other.
        toneAdapter.listener = new ExistingToneListener(soundActivity, systemTones, addedTones);
        soundActivity.toneAdapter = toneAdapter;
        // Each RecyclerView needs a layout manager before it shows anything, so one is set before
        // its adapter.
        soundActivity.binding.rvAlarmSound.setLayoutManager(new LinearLayoutManager(soundActivity));
        soundActivity.binding.rvAlarmSound.setAdapter(toneAdapter);

        AlarmSoundAdapter customToneAdapter = new AlarmSoundAdapter();
        customToneAdapter.items = addedTones;
        customToneAdapter.selectedPosition = soundActivity.isSystemToneSelected ? -1 : soundActivity.selectedTonePosition;
        customToneAdapter.listener = new CustomToneListener(soundActivity, systemTones, addedTones);
        soundActivity.customToneAdapter = customToneAdapter;
        soundActivity.binding.rvAlarmCustomSound.setLayoutManager(new LinearLayoutManager(soundActivity));
        soundActivity.binding.rvAlarmCustomSound.setAdapter(customToneAdapter);

        // The loading state shown by onCreate ends here.
        soundActivity.binding.progressBar.setVisibility(View.GONE);
        soundActivity.binding.llData.setVisibility(View.VISIBLE);
    }
}
