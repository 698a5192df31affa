/*
 * Holds one RecyclerView row for a city header and exposes that row's layout binding through a
 * public field.
 */
package world.clock.alarm.app.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import world.clock.alarm.app.databinding.LayoutItemCityHeaderBinding;

public final class CityHeaderViewHolder extends RecyclerView.ViewHolder {
  public LayoutItemCityHeaderBinding binding;

  public CityHeaderViewHolder(@NonNull View view) {
    super(view);
  }
}
