/*
 * Pairs one tone row binding with its AlarmSoundAdapter, giving AlarmSoundClickListener access to
 * the selection and listener fields.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemAlarmSoundBinding;

public final class AlarmSoundViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemAlarmSoundBinding binding;
    public final AlarmSoundAdapter adapter;

    public AlarmSoundViewHolder(AlarmSoundAdapter adapter, LayoutItemAlarmSoundBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
