/*
 * Pairs one language row binding with its LanguageAdapter, so the click handler can reach the
 * adapter's selection.
 */
package world.clock.alarm.app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemLanguageBinding binding;
    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter adapter, LayoutItemLanguageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
