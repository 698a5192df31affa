/*
 * Reacts to taps on a tone row or its delete button, updating the owning adapter's selection and
 * passing the event to its AlarmSoundSelectListener when one is set.
 */
package world.clock.alarm.app.adapters;

import android.view.View;

import listeners.AlarmSoundSelectListener;

import world.clock.alarm.app.models.AlarmTonesData;

public final class AlarmSoundClickListener implements View.OnClickListener {
    public final int type;
    public final AlarmSoundViewHolder viewHolder;
    public final AlarmTonesData data;

    public AlarmSoundClickListener(AlarmSoundViewHolder viewHolder, AlarmTonesData data, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        AlarmSoundViewHolder viewHolder = this.viewHolder;
        // 0 selects the tone, any other type deletes it
        switch (this.type) {
            case 0: {
                int position = viewHolder.getLayoutPosition();
                AlarmSoundAdapter adapter = viewHolder.adapter;
                // The selection is stored even with no listener; this method does not notify the
                // adapter, so radios change when rows are next bound.
                adapter.selectedPosition = position;
                AlarmSoundSelectListener listener = adapter.listener;
                if (listener != null) {
                    // The callback gets the adapter position while the selection uses the layout
                    // position; the two match unless an adapter update is still pending.
                    listener.onSoundSelected(viewHolder.getAdapterPosition(), data);
                    break;
                }
                break;
            }
            default: {
                AlarmSoundSelectListener listener = viewHolder.adapter.listener;
                if (listener != null) {
                    listener.onSoundDeleted(viewHolder.getAdapterPosition());
                    break;
                }
            }
        }
    }
}
