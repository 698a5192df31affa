/*
 * One instance is bound per row with that row's holder and item, and onClick casts both by type,
 * so the three must match. Positions are read at click time through getAdapterPosition, so they
 * reflect moves since binding, and each branch hands the position to the adapter's or owner's
 * listener only when one is set.
 */
package handlers;

import android.view.View;

import splash.KeepOnScreenConditionProvider;

import listeners.AlarmSoundSelectListener;

import world.clock.alarm.app.adapters.AlarmSoundPickerAdapter;
import world.clock.alarm.app.adapters.AlarmSoundPickerViewHolder;
import world.clock.alarm.app.adapters.LanguageAdapter;
import world.clock.alarm.app.adapters.LanguageViewHolder;
import world.clock.alarm.app.adapters.TimeZonePickerViewHolder;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.CityItem;

/**
 * Row click of three lists; type 1 a built-in tone (AlarmSoundPickerAdapter), 2 a language
 * (LanguageAdapter), 3 a time zone (TimeZonePickerAdapter).
 */
public final class TimeZoneClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object item;

    public TimeZoneClickListener(int type, Object holder, Object item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1: {
                AlarmSoundPickerViewHolder viewHolder = (AlarmSoundPickerViewHolder) this.holder;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // laid out or removed; that value is stored and reported as it is.
                int position = viewHolder.getAdapterPosition();
                AlarmSoundPickerAdapter adapter = viewHolder.adapter;
                // The selection is recorded even when no listener is attached.
                adapter.selectedPosition = position;
                AlarmSoundSelectListener listener = adapter.listener;
                if (listener != null) {
                    listener.onSoundSelected(position, (AlarmTonesData) this.item);
                }
                return;
            }
            case 2: {
                LanguageViewHolder viewHolder = (LanguageViewHolder) this.holder;
                int position = viewHolder.getAdapterPosition();
                LanguageAdapter adapter = viewHolder.adapter;
                adapter.selectedPosition = position;
                // Redraws every row so the previous language loses its mark and the new one gains
                // it.
                adapter.notifyDataSetChanged();
                KeepOnScreenConditionProvider listener = adapter.listener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
                return;
            }
            // Any type other than 1 or 2 is handled as a time-zone row.
            default: {
                TimeZonePickerViewHolder viewHolder = (TimeZonePickerViewHolder) this.holder;
                CityItem zone = (CityItem) this.item;
                // Tapping a row checks or unchecks its city.
                zone.selected = !zone.selected;
                // This listener sits on the holder's owner rather than on an adapter; it runs
                // after the toggle, so it sees the city's new selected state.
                KeepOnScreenConditionProvider listener = viewHolder.owner.onCityClickListener;
                if (listener != null) {
                    listener.onItemClick(viewHolder.getAdapterPosition());
                }
                return;
            }
        }
    }
}
