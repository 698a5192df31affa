package world.clock.alarm.app.adapters;

import m1.e1_2;

import world.clock.alarm.app.databinding.LayoutItemAlarmDataBinding;

/**
 * Keeps the adapter so listeners can reach its activity and scheduler.
 */
public final class AlarmDataViewHolder extends e1_2 {
    public final LayoutItemAlarmDataBinding binding;
    public final AlarmDataAdapter adapter;

    public AlarmDataViewHolder(AlarmDataAdapter adapter, LayoutItemAlarmDataBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
