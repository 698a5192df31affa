/*
 * Handles a tap on one snooze interval row. It writes the row's value into the activity held by
 * the adapter's listener, records it as the adapter's selected interval and redraws the list.
 * Nothing changes while the listener is null.
 */
package world.clock.alarm.app.adapters;

import android.view.View;

import app.alarm.edit.ChangeSnoozeDataCallback;
import listeners.IntervalSelectListener;

/**
 * Stores the tapped interval value in snoozeInterval or snoozeRepeat, depending on the callback's
 * action.
 */
public final class SnoozeIntervalClickListener implements View.OnClickListener {
    public final SnoozeIntervalViewHolder viewHolder;
    public final int interval;

    public SnoozeIntervalClickListener(SnoozeIntervalViewHolder viewHolder, int interval) {
        this.viewHolder = viewHolder;
        this.interval = interval;
    }

    @Override
    public final void onClick(View view) {
        SnoozeIntervalAdapter adapter = viewHolder.adapter;
        IntervalSelectListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a ChangeSnoozeDataCallback; any other IntervalSelectListener
            // makes this cast throw.
            ChangeSnoozeDataCallback callback = (ChangeSnoozeDataCallback) listener;
            int interval = this.interval;
            switch (callback.action) {
                case 0:
                    // The interval value itself is stored, with no conversion.
                    callback.activity.snoozeInterval = interval;
                    break;
                default:
                    callback.activity.snoozeRepeat = interval;
                    break;
            }
            adapter.selectedInterval = interval;
            // A full refresh redraws both the previously selected row and the new one.
            adapter.notifyDataSetChanged();
        }
    }
}
