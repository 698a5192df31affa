/*
 * Shows a searchable list of time zones under letter headers, with a radio mark for each selected
 * zone. filter rebuilds items from originalList: it matches by substring, sorts, then puts a
 * Character before each new initial. The two view types follow from what sits at each position: a
 * header holder for a Character, a row holder for a CityItem. Each row shows its zone's standard
 * GMT offset. Tapping a row goes to TimeZoneClickListener with the holder and zone.
 */
package world.clock.alarm.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import comparators.ItemComparator;

import handlers.TimeZoneClickListener;

import splash.KeepOnScreenConditionProvider;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemCityHeaderBinding;
import world.clock.alarm.app.databinding.LayoutItemTimeZoneBinding;
import world.clock.alarm.app.utility.CityItem;

/**
 * Shows zones grouped by first letter. items mixes Character headers with CityItem rows, and the
 * view type and casts depend on that, so nothing else may go into it.
 */
public final class TimeZonePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Final, so filter empties and refills the same list instead of replacing it.
   */
  public final ArrayList<Object> items = new ArrayList<>();
  /**
   * The unfiltered source; filter and getAddedCities read it, and neither changes its order.
   */
  public ArrayList<CityItem> originalList = new ArrayList<>();
  public KeepOnScreenConditionProvider onCityClickListener;

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    Object item = this.items.get(position);
    // Matches the types onCreateViewHolder builds: 0 for a header, 1 for a row.
    return (item instanceof Character) ? 0 : 1;
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Read from the holder, so the cast that follows agrees with the holder onCreateViewHolder
    // made for this type.
    if (holder.getItemViewType() == 0) {
      CityHeaderViewHolder viewHolder = (CityHeaderViewHolder) holder;
      char character = (Character) this.items.get(position);
      viewHolder.binding.tvHeaderName.setText(String.valueOf(character));
      return;
    }
    TimeZonePickerViewHolder viewHolder = (TimeZonePickerViewHolder) holder;
    CityItem zone = (CityItem) this.items.get(position);
    LayoutItemTimeZoneBinding viewBinding = viewHolder.binding;
    viewBinding.timezoneTextView.setText(zone.name);
    viewBinding.timeTextView.setText(zone.name);
    // An unknown ID yields GMT, which shows as GMT +0:00.
    TimeZone timeZone = TimeZone.getTimeZone(zone.name);
    // getRawOffset excludes daylight saving, so the text shows the standard offset all year.
    int rawOffset = timeZone.getRawOffset();
    // Integer division keeps the sign on the hour, and the minutes are taken as absolute. For
    // example, 19800000 ms gives 5 and 330 % 60 = 30, shown as GMT +5:30.
    int hoursOffset = rawOffset / 3600000;
    int minutesOffset = Math.abs((rawOffset / 60000) % 60);
    String offsetText = String.format("GMT %s%d:%02d", (hoursOffset >= 0 ? "+" : ""), hoursOffset, minutesOffset);
    viewBinding.timeTextView.setText(offsetText);
    viewBinding.imgRadioSelection.setImageResource(
      zone.selected ? R.drawable.ic_checked : R.drawable.ic_unchecked
    );
    // A new listener is attached on each bind, so a recycled row never keeps the zone of its
    // earlier position.
    viewBinding.getRoot().setOnClickListener(
      new TimeZoneClickListener(3, viewHolder, zone)
    );
  }

  // View type 0 is a letter header, any other type a time zone row.
  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup recyclerView, int viewType) {
    if (viewType == 0) {
      LayoutItemCityHeaderBinding binding =
        LayoutItemCityHeaderBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false);
      // The header holder's binding is set after construction, so the holder must not be used
      // before this line.
      CityHeaderViewHolder cityHeaderViewHolder = new CityHeaderViewHolder(binding.getRoot());
      cityHeaderViewHolder.binding = binding;
      return cityHeaderViewHolder;
    }
    // Rows get a holder that also keeps this adapter.
    return new TimeZonePickerViewHolder(
      this,
      LayoutItemTimeZoneBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView, false)
    );
  }

  public final void filter(@NonNull LinearLayoutCompat emptyView, String query) {
    // Cleared even when originalList is null or empty, so the list then empties and the empty view
    // shows.
    this.items.clear();
    if (this.originalList != null && !this.originalList.isEmpty()) {
      ArrayList<CityItem> matches = new ArrayList<>();
      // Both sides are lowercased in the default locale, so the match ignores case; "par" finds
      // "Paris".
      String lowerQuery = query.toLowerCase(Locale.getDefault());
      for (CityItem zone : this.originalList) {
        if (zone.name != null && zone.name.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
          // The list is rebuilt from originalList for each match, and contains uses
          // CityItem.equals to find the zone.
          if (this.getAddedCities().contains(zone)) {
            zone.selected = true;
          }
          matches.add(zone);
        }
      }
      // Sorting must come before the header pass, because a header is added whenever the first
      // letter changes.
      matches.sort(new ItemComparator(3));

      // A header character goes before the first zone of each initial letter.
      char lastHeader = 0;
      // For example, Paris, Perth and Rome give P, Paris, Perth, R, Rome; lastHeader starts at 0,
      // which no letter equals, so the first zone always gets a header.
      for (CityItem zone : matches) {
        // Upper-casing lets 'a' and 'A' share one header.
        char currentChar = Character.toUpperCase(zone.name.charAt(0));
        if (currentChar != lastHeader) {
          this.items.add(currentChar);
          lastHeader = currentChar;
        }
        this.items.add(zone);
      }

    }
    // The empty view is visible only when no rows match.
    if (this.items.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
    // The whole list may have changed, so every row is redrawn rather than a range.
    this.notifyDataSetChanged();
  }

  /**
   * Builds a new list on each call, in originalList order.
   */
  public final ArrayList<CityItem> getAddedCities() {
    ArrayList<CityItem> addedCities = new ArrayList<>();
    for (CityItem zone : this.originalList) {
      if (zone.selected) {
        addedCities.add(zone);
      }
    }
    return addedCities;
  }
}
