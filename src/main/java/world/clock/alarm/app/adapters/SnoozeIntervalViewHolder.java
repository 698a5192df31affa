/*
 * Pairs one snooze interval row binding with its SnoozeIntervalAdapter, which
 * SnoozeIntervalClickListener reads for the listener and the selection.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemSnoozeIntervalBinding;

public final class SnoozeIntervalViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemSnoozeIntervalBinding binding;
    public final SnoozeIntervalAdapter adapter;

    public SnoozeIntervalViewHolder(SnoozeIntervalAdapter adapter, LayoutItemSnoozeIntervalBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
