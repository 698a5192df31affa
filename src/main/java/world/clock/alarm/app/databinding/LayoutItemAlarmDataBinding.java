/*
 * Binds the alarm list item layout to typed fields for its menu card, switch, nested row layout,
 * and its time, period, title and to-text labels. inflate builds the view and defers to bind,
 * which looks up the seven children in order and throws on the first one absent. Only when all are
 * found does the private constructor store them. The root must be a LinearLayoutCompat for bind's
 * final cast to succeed.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;
import world.clock.alarm.app.customViews.ClockAppSwitchView;

public final class LayoutItemAlarmDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView imgAlarmMenu;

  /**
   * A project-specific switch view; the lookup result is cast to it, so a view of another class
   * under img_switch would fail with a ClassCastException.
   */
  @NonNull
  public final ClockAppSwitchView imgSwitch;

  /**
   * Found by id among the root's children, so it is a view nested inside the root, not the root
   * held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final AppCompatTextView tvAlarmAMPM;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  @NonNull
  public final AppCompatTextView tvAlarmTitle;

  @NonNull
  public final AppCompatTextView tvAlarmTo;

  private LayoutItemAlarmDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView imgAlarmMenu, @NonNull ClockAppSwitchView imgSwitch,
      @NonNull LinearLayoutCompat llRoot, @NonNull AppCompatTextView tvAlarmAMPM,
      @NonNull AppCompatTextView tvAlarmTime, @NonNull AppCompatTextView tvAlarmTitle,
      @NonNull AppCompatTextView tvAlarmTo) {
    this.rootView = rootView;
    this.imgAlarmMenu = imgAlarmMenu;
    this.imgSwitch = imgSwitch;
    this.llRoot = llRoot;
    this.tvAlarmAMPM = tvAlarmAMPM;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAlarmTo = tvAlarmTo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlarmDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlarmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so attaching happens only
    // through the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_alarm_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlarmDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported when several are absent: img_alarm_menu is checked
    // first, so if it and tv_alarm_to are both missing, only img_alarm_menu is named.
    missingId: {
      id = R.id.img_alarm_menu;
      MaterialCardView imgAlarmMenu = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imgAlarmMenu == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ClockAppSwitchView imgSwitch = (ClockAppSwitchView) ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayoutCompat llRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_alarm_AMPM;
      AppCompatTextView tvAlarmAMPM = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmAMPM == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      AppCompatTextView tvAlarmTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      AppCompatTextView tvAlarmTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_to;
      AppCompatTextView tvAlarmTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTo == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root is cast to LinearLayoutCompat, which
      // fails if the layout's top element has another type.
      return new LayoutItemAlarmDataBinding((LinearLayoutCompat) rootView, imgAlarmMenu, imgSwitch,
          llRoot, tvAlarmAMPM, tvAlarmTime, tvAlarmTitle, tvAlarmTo);
    }
    // id still holds the lookup that returned null, so its resource name identifies the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
