/*
 * Wraps the time zone list item layout, a RelativeLayout with a selection radio image, a time
 * label and a time zone label, in a typed holder. bind checks all three children by id and casts
 * the root. inflate builds the view first and then calls bind, so every route to a binding goes
 * through the same checks.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutItemTimeZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgRadioSelection;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView timezoneTextView;

  private LayoutItemTimeZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgRadioSelection, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView timezoneTextView) {
    this.rootView = rootView;
    this.imgRadioSelection = imgRadioSelection;
    this.timeTextView = timeTextView;
    this.timezoneTextView = timezoneTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, not by the inflater, and only when
    // attachToParent is true; parent must be non-null then.
    View root = inflater.inflate(R.layout.layout_item_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTimeZoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.img_radio_selection;
      AppCompatImageView imgRadioSelection = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRadioSelection == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.timezoneTextView;
      AppCompatTextView timezoneTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timezoneTextView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to layouts whose top element is a
      // RelativeLayout.
      return new LayoutItemTimeZoneBinding((RelativeLayout) rootView, imgRadioSelection,
          timeTextView, timezoneTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example ending in
    // id/timezoneTextView when only that label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
