package world.clock.alarm.app.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemTimeZoneBinding;

/**
 * Row holder for a time zone item. It keeps the adapter that created it and the binding that
 * onBindViewHolder fills.
 */
public final class TimeZoneViewHolder2 extends RecyclerView.ViewHolder {
  public final TimeZoneAdapter2 owner;
  public final LayoutItemTimeZoneBinding binding;

  public TimeZoneViewHolder2(@NonNull TimeZoneAdapter2 timeZoneAdapter2, @NonNull LayoutItemTimeZoneBinding layoutItemTimeZoneBinding) {
    super(layoutItemTimeZoneBinding.getRoot());
    this.owner = timeZoneAdapter2;
    this.binding = layoutItemTimeZoneBinding;
  }
}
