/*
 * Holds one alarm row binding together with its owning adapter, which the row listeners use to
 * reach the adapter's scheduler and activity.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemAlarmDataBinding;

public final class AlarmDataViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemAlarmDataBinding binding;
    public final AlarmDataAdapter adapter;

    public AlarmDataViewHolder(AlarmDataAdapter adapter, LayoutItemAlarmDataBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
