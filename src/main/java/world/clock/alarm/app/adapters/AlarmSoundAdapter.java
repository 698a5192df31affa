/*
 * Lists alarm tones, each with a radio icon, a wave icon and a delete button. One row is selected
 * by position through selectedPosition, which AlarmSoundClickListener sets on tap. The selected
 * row gets the filled radio and the only visible wave, and the wave's image follows whether that
 * tone is playing. Taps and delete presses are reported through the listener field.
 */
package world.clock.alarm.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.AlarmSoundSelectListener;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemAlarmSoundBinding;
import world.clock.alarm.app.models.AlarmTonesData;

public final class AlarmSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public AlarmSoundSelectListener listener;
    /**
     * Compared against each row's layout position; a value matching no row leaves every radio
     * empty.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlarmSoundViewHolder(this, LayoutItemAlarmSoundBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmSoundViewHolder viewHolder = (AlarmSoundViewHolder) holder;
        AlarmTonesData data = (AlarmTonesData) items.get(position);
        LayoutItemAlarmSoundBinding binding = viewHolder.binding;
        // Set on every bind so a recycled row always shows the delete button.
        binding.imgDelete.setVisibility(View.VISIBLE);
        binding.tvSoundTitle.setText(data.getTitle());
        AlarmSoundAdapter adapter = viewHolder.adapter;
        if (adapter.selectedPosition == viewHolder.getLayoutPosition()) {
            binding.imgRadio.setImageResource(R.drawable.ic_radio_fill);
        } else {
            binding.imgRadio.setImageResource(R.drawable.ic_radio_unfill);
        }
        // The wave appears only on the selected row; its white image marks a tone that is playing.
        binding.musicWave.setVisibility(adapter.selectedPosition == viewHolder.getLayoutPosition() ? View.VISIBLE : View.GONE);
        binding.musicWave.setImageResource(data.isPlaying() ? R.drawable.ic_music_wave_white : R.drawable.ic_music_wave);
        binding.getRoot().setOnClickListener(new AlarmSoundClickListener(viewHolder, data, 0));
        binding.imgDelete.setOnClickListener(new AlarmSoundClickListener(viewHolder, data, 1));
    }
}
