/*
 * Lists alarm tones for picking one. A tone with an empty title is shown with the silent string.
 * The row at selectedPosition gets the filled radio and, unless it is the first row, a wave icon
 * that follows whether the tone is playing. Row taps go to TimeZoneClickListener with code 1,
 * carrying the holder and the tone.
 */
package world.clock.alarm.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import handlers.TimeZoneClickListener;
import listeners.AlarmSoundSelectListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemAlarmSoundBinding;
import world.clock.alarm.app.models.AlarmTonesData;

public final class AlarmSoundPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    /**
     * Used for the silent string, so it must be set before any row with an empty title is bound.
     */
    public Activity activity;
    /**
     * Matched against layout positions; a value such as -1 leaves every radio empty.
     */
    public int selectedPosition;
    public AlarmSoundSelectListener listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new AlarmSoundPickerViewHolder(this, LayoutItemAlarmSoundBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmSoundPickerViewHolder viewHolder = (AlarmSoundPickerViewHolder) holder;
        AlarmTonesData data = (AlarmTonesData) items.get(position);
        // getTitle must return non-null here; only an empty title is shown as silent.
        boolean isEmpty = data.getTitle().isEmpty();
        AlarmSoundPickerAdapter adapter = viewHolder.adapter;
        LayoutItemAlarmSoundBinding binding = viewHolder.binding;
        if (isEmpty) {
            binding.tvSoundTitle.setText(adapter.activity.getString(R.string.silent));
        } else {
            binding.tvSoundTitle.setText(data.getTitle());
        }
        if (adapter.selectedPosition == viewHolder.getLayoutPosition()) {
            binding.imgRadio.setImageResource(R.drawable.ic_radio_fill);
        } else {
            binding.imgRadio.setImageResource(R.drawable.ic_radio_unfill);
        }
        // The first entry never shows the wave icon
        if (viewHolder.getLayoutPosition() == 0) {
            binding.musicWave.setVisibility(View.GONE);
        } else {
            binding.musicWave.setVisibility(adapter.selectedPosition == viewHolder.getLayoutPosition() ? View.VISIBLE : View.GONE);
            // The image is set only outside the first row, and a white wave marks a tone that is
            // playing.
            binding.musicWave.setImageResource(data.isPlaying() ? R.drawable.ic_music_wave_white : R.drawable.ic_music_wave);
        }
        // Code 1 selects this adapter's handling in the shared listener; the holder gives it
        // access to the adapter.
        binding.getRoot().setOnClickListener(new TimeZoneClickListener(1, viewHolder, data));
    }
}
