/*
 * Holds one tone row binding for the picker list and the adapter that owns it, which is passed on
 * to the row's click handler.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemAlarmSoundBinding;

public final class AlarmSoundPickerViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public final AlarmSoundPickerAdapter adapter;
    public final LayoutItemAlarmSoundBinding binding;

    public AlarmSoundPickerViewHolder(AlarmSoundPickerAdapter adapter, LayoutItemAlarmSoundBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
