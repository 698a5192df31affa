/*
 * Pairs one world clock row binding with its TimeZoneAdapter, whose activity supplies the strings
 * used when the row is bound.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemTimeZoneClockBinding;

public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemTimeZoneClockBinding binding;
    public final TimeZoneAdapter adapter;

    public TimeZoneViewHolder(TimeZoneAdapter adapter, LayoutItemTimeZoneClockBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
