package world.clock.alarm.app.adapters;

import android.view.View;

import app.alarm.edit.ChangeSnoozeDataCallback;
import listeners.IntervalSelectListener;

/**
 * Stores the tapped list position in snoozeInterval or snoozeRepeat, depending on the callback's
 * action.
 */
public final class SnoozeIntervalClickListener implements View.OnClickListener {
    public final SnoozeIntervalViewHolder viewHolder;
    public final int position;

    public SnoozeIntervalClickListener(SnoozeIntervalViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SnoozeIntervalAdapter adapter = viewHolder.adapter;
        IntervalSelectListener listener = adapter.listener;
        // Without a listener, the selected interval stays unchanged too.
        if (listener != null) {
            // Any listener other than ChangeSnoozeDataCallback throws ClassCastException here.
            ChangeSnoozeDataCallback callback = (ChangeSnoozeDataCallback) listener;
            int position = this.position;
            switch (callback.action) {
                case 0:
                    // The list position itself is stored, with no conversion.
                    callback.activity.snoozeInterval = position;
                    break;
                default:
                    callback.activity.snoozeRepeat = position;
                    break;
            }
            adapter.selectedInterval = position;
            adapter.notifyDataSetChanged();
        }
    }
}
