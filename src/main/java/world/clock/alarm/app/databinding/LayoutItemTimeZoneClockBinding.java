/*
 * Binds the world clock row layout: a custom analog clock view, a nested time container, and
 * labels for the city name, date difference, its description, time and time difference. inflate
 * creates the row and hands it to bind. bind finds all seven children by id in a fixed order and
 * throws for the first one absent; only a full set reaches the private constructor. The root must
 * be a LinearLayoutCompat.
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
import world.clock.alarm.app.customViews.SimpleClassicClockView;

public final class LayoutItemTimeZoneClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A project-specific clock view; bind casts the lookup result to this class, so the layout must
   * declare that type under img_clock_view.
   */
  @NonNull
  public final SimpleClassicClockView imgClockView;

  /**
   * Nested container found among the root's children, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final AppCompatTextView tvCountryCityName;

  @NonNull
  public final AppCompatTextView tvDateDiff;

  @NonNull
  public final AppCompatTextView tvDateDiffDesc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeDiff;

  /**
   * Stores the views exactly as bind found them; because it is private, no caller can construct a
   * binding with absent children.
   */
  private LayoutItemTimeZoneClockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleClassicClockView imgClockView, @NonNull LinearLayoutCompat llTime,
      @NonNull AppCompatTextView tvCountryCityName, @NonNull AppCompatTextView tvDateDiff,
      @NonNull AppCompatTextView tvDateDiffDesc, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeDiff) {
    this.rootView = rootView;
    this.imgClockView = imgClockView;
    this.llTime = llTime;
    this.tvCountryCityName = tvCountryCityName;
    this.tvDateDiff = tvDateDiff;
    this.tvDateDiffDesc = tvDateDiffDesc;
    this.tvTime = tvTime;
    this.tvTimeDiff = tvTimeDiff;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTimeZoneClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must place getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTimeZoneClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params; attaching waits for the check below.
    View root = inflater.inflate(R.layout.layout_item_time_zone_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTimeZoneClockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clock view, time container, then the five labels; the first null ends the block
    // and skips the rest.
    missingId: {
      id = R.id.img_clock_view;
      SimpleClassicClockView imgClockView = (SimpleClassicClockView) ViewBindings.findChildViewById(rootView, id);
      if (imgClockView == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_country_city_name;
      AppCompatTextView tvCountryCityName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCityName == null) {
        break missingId;
      }

      id = R.id.tv_date_diff;
      AppCompatTextView tvDateDiff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateDiff == null) {
        break missingId;
      }

      id = R.id.tv_date_diff_desc;
      AppCompatTextView tvDateDiffDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateDiffDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_diff;
      AppCompatTextView tvTimeDiff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDiff == null) {
        break missingId;
      }

      // Reached with all seven views non-null; the root cast throws ClassCastException if the top
      // element is not a LinearLayoutCompat.
      return new LayoutItemTimeZoneClockBinding((LinearLayoutCompat) rootView, imgClockView, llTime,
          tvCountryCityName, tvDateDiff, tvDateDiffDesc, tvTime, tvTimeDiff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
