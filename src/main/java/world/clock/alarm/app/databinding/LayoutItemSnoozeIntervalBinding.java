/*
 * Holds the snooze interval row layout's card, check icon and interval label as typed fields. The
 * inflate overloads create the row and delegate to bind. bind checks for all three children by id
 * in the order card, icon, label, and throws for the first one absent. The private constructor
 * then stores them with the LinearLayoutCompat root.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutItemSnoozeIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView crdInterval;

  /**
   * Looked up as an AppCompatImageView; a view of another class under img_checked would throw
   * ClassCastException at the cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgChecked;

  @NonNull
  public final AppCompatTextView tvInterval;

  private LayoutItemSnoozeIntervalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView crdInterval, @NonNull AppCompatImageView imgChecked,
      @NonNull AppCompatTextView tvInterval) {
    this.rootView = rootView;
    this.crdInterval = crdInterval;
    this.imgChecked = imgChecked;
    this.tvInterval = tvInterval;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSnoozeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the row is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSnoozeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_snooze_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSnoozeIntervalBinding bind(@NonNull View rootView) {
    int id;
    // If crd_interval and img_checked are both absent, only crd_interval is reported, because the
    // block breaks at the first null.
    missingId: {
      id = R.id.crd_interval;
      MaterialCardView crdInterval = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdInterval == null) {
        break missingId;
      }

      id = R.id.img_checked;
      AppCompatImageView imgChecked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      AppCompatTextView tvInterval = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      return new LayoutItemSnoozeIntervalBinding((LinearLayoutCompat) rootView, crdInterval,
          imgChecked, tvInterval);
    }
    // Reached only through a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
