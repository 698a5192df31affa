/*
 * Holds one time zone row's inflated binding and the adapter that made it. onBindViewHolder fills
 * the views through the binding.
 */
package world.clock.alarm.app.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemTimeZoneBinding;

/**
 * Row holder for a time zone item. It keeps the adapter that created it and the binding that
 * onBindViewHolder fills.
 */
public final class TimeZonePickerViewHolder extends RecyclerView.ViewHolder {
  public final TimeZonePickerAdapter owner;
  public final LayoutItemTimeZoneBinding binding;

  public TimeZonePickerViewHolder(@NonNull TimeZonePickerAdapter adapter, @NonNull LayoutItemTimeZoneBinding binding) {
    // The row's root view becomes the holder's itemView, so the holder and binding always refer to
    // the same view.
    super(binding.getRoot());
    this.owner = adapter;
    this.binding = binding;
  }
}
