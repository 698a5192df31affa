/*
 * Shows a list of snooze intervals, one row per integer, and marks the currently selected value
 * with a checked icon. The unit is fixed once for the whole list. onCreateViewHolder inflates each
 * row binding and wraps it together with a reference back to this adapter. onBindViewHolder then
 * fills in the row text and icon, and attaches a click listener built from the holder and that
 * row's interval.
 */
package world.clock.alarm.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.alarm.edit.ChangeSnoozeDataCallback;

import listeners.IntervalSelectListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemSnoozeIntervalBinding;

public final class SnoozeIntervalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final List<Integer> intervals;
  public final IntervalSelectListener listener;
  public final Context context;
  public int selectedInterval;
  /**
   * Zero formats every row with the seconds string; any other value uses the minutes string.
   */
  public final int unit;

  public SnoozeIntervalAdapter(
    Context context,
    int unit,
    List<Integer> intervals,
    int selectedInterval,
    ChangeSnoozeDataCallback changeSnoozeDataCallback
  ) {
    this.context = context;
    this.unit = unit;
    this.intervals = intervals;
    this.selectedInterval = selectedInterval;
    // The callback is stored as the selection listener, so its type must implement
    // IntervalSelectListener for this assignment to compile.
    this.listener = changeSnoozeDataCallback;
  }

  @Override
  public final int getItemCount() {
    return this.intervals.size();
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates SnoozeIntervalViewHolder
    // instances.
    SnoozeIntervalViewHolder viewHolder = (SnoozeIntervalViewHolder) holder;
    int interval = this.intervals.get(position);
    LayoutItemSnoozeIntervalBinding viewBinding = viewHolder.binding;
    TextView textView = viewBinding.tvInterval;
    SnoozeIntervalAdapter intervalAdapter = viewHolder.adapter;
    String intervalText;
    if (intervalAdapter.unit == 0) {
      intervalText = intervalAdapter.context.getString(R.string.interval_second, interval);
    } else {
      intervalText = intervalAdapter.context.getString(R.string.interval_minute, interval);
    }
    textView.setText(intervalText);
    // A row shows as checked only when its value equals selectedInterval, so duplicate values in
    // the list would all appear checked.
    viewBinding.imgChecked.setImageResource(
      interval == intervalAdapter.selectedInterval ? R.drawable.ic_checked : R.drawable.ic_unchecked
    );
    viewBinding.crdInterval
      .setOnClickListener(new SnoozeIntervalClickListener(viewHolder, interval));
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
    return new SnoozeIntervalViewHolder(
      this,
      LayoutItemSnoozeIntervalBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false)
    );
  }

}
