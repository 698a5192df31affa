package world.clock.alarm.app.adapters;

import m1.e1_2;

import world.clock.alarm.app.databinding.LayoutItemTimeZoneClockBinding;

/**
 * Keeps the adapter so binding code can reach its activity for string resources.
 */
public final class TimeZoneViewHolder extends e1_2 {
    public final LayoutItemTimeZoneClockBinding binding;
    public final TimeZoneAdapter adapter;

    public TimeZoneViewHolder(TimeZoneAdapter adapter, LayoutItemTimeZoneClockBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
