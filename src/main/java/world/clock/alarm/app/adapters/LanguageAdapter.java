/*
 * Shows a list of languages, each row with a flag image and a name taken from an AlarmSoundKey
 * item. The row at selectedPosition gets the active background and every other row the plain one.
 * Row taps go to TimeZoneClickListener with code 2, together with the holder and the item.
 */
package world.clock.alarm.app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import handlers.TimeZoneClickListener;

import splash.KeepOnScreenConditionProvider;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemLanguageBinding;
import world.clock.alarm.app.models.AlarmSoundKey;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Entries are cast to AlarmSoundKey when bound.
     */
    public ArrayList items;
    public int selectedPosition;
    public KeepOnScreenConditionProvider listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new LanguageViewHolder(this, LayoutItemLanguageBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        AlarmSoundKey languageItem = (AlarmSoundKey) items.get(position);
        LayoutItemLanguageBinding binding = viewHolder.binding;
        // The item's type field is used as a drawable resource id for the flag.
        binding.imgCountryFlag.setImageResource(languageItem.type);
        binding.tvName.setText(languageItem.title);
        if (viewHolder.adapter.selectedPosition == viewHolder.getLayoutPosition()) {
            // Both branches set the background, so a recycled row never keeps the highlight.
            binding.getRoot().setBackgroundResource(R.drawable.setting_button_bg_color_active);
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.setting_button_bg_color);
        }
        binding.getRoot().setOnClickListener(new TimeZoneClickListener(2, viewHolder, languageItem));
    }
}
