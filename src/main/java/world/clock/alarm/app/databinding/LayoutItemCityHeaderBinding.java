/*
 * Wraps the city header row layout behind a typed holder; its only bound child is the header name
 * label. inflate creates the view, and bind checks that the label exists and that the root is a
 * LinearLayoutCompat.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutItemCityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvHeaderName;

  private LayoutItemCityHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvHeaderName) {
    this.rootView = rootView;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView after inflation, so parent only informs
    // layout params at this call.
    View root = inflater.inflate(R.layout.layout_item_city_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here reports tv_header_name.
    missingId: {
      id = R.id.tv_header_name;
      AppCompatTextView tvHeaderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat root; another root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutItemCityHeaderBinding((LinearLayoutCompat) rootView, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
