/*
 * Holds typed references to the views of the activity_fullscreen_alarm layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers holding an already inflated root
 * can call bind directly. bind looks up each required child by id and either returns a fully
 * populated instance or throws. The private constructor runs only after every lookup has
 * succeeded, so a returned binding has no null view fields.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class ActivityFullscreenAlarmBinding implements ViewBinding {
  /**
   * The same object as rlActivityRoot. It is kept separately so that getRoot can return it.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView crdDialogButtonNegative;

  public final MaterialCardView crdDialogButtonPositive;

  public final LottieAnimationView lottie;

  /**
   * This field is not found by id. It is the root view itself, cast to RelativeLayout, so it and
   * getRoot refer to one view.
   */
  public final RelativeLayout rlActivityRoot;

  public final RelativeLayout rlDismiss;

  public final TextClock tcCurrentTimeClock;

  public final AppCompatTextView tvAlarmDate;

  public final AppCompatTextView tvAlarmDayName;

  public final AppCompatTextView tvAlarmTitle;

  public final AppCompatTextView tvNext;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityFullscreenAlarmBinding(RelativeLayout rootView,
      MaterialCardView crdDialogButtonNegative, MaterialCardView crdDialogButtonPositive,
      LottieAnimationView lottie, RelativeLayout rlActivityRoot, RelativeLayout rlDismiss,
      TextClock tcCurrentTimeClock, AppCompatTextView tvAlarmDate, AppCompatTextView tvAlarmDayName,
      AppCompatTextView tvAlarmTitle, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.crdDialogButtonNegative = crdDialogButtonNegative;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.lottie = lottie;
    this.rlActivityRoot = rlActivityRoot;
    this.rlDismiss = rlDismiss;
    this.tcCurrentTimeClock = tcCurrentTimeClock;
    this.tvAlarmDate = tvAlarmDate;
    this.tvAlarmDayName = tvAlarmDayName;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards. The
    // parent is still passed so that it can supply layout params for the root. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fullscreen_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenAlarmBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out to the throw below. On success the method returns from inside
    // the block, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in the order written, so when several views are missing only the first one is
      // reported.
      id = R.id.crd_dialog_button_negative;
      MaterialCardView crdDialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.crd_dialog_button_positive;
      MaterialCardView crdDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Not an id lookup, so id is left unchanged. If the root is not a RelativeLayout, the cast
      // throws a ClassCastException instead of the missing-view error.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      id = R.id.rl_dismiss;
      RelativeLayout rlDismiss = ViewBindings.findChildViewById(rootView, id);
      if (rlDismiss == null) {
        break missingId;
      }

      id = R.id.tc_current_time_clock;
      TextClock tcCurrentTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (tcCurrentTimeClock == null) {
        break missingId;
      }

      id = R.id.tv_alarm_date;
      AppCompatTextView tvAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDate == null) {
        break missingId;
      }

      id = R.id.tv_alarm_day_name;
      AppCompatTextView tvAlarmDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDayName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      AppCompatTextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityFullscreenAlarmBinding((RelativeLayout) rootView,
          crdDialogButtonNegative, crdDialogButtonPositive, lottie, rlActivityRoot, rlDismiss,
          tcCurrentTimeClock, tvAlarmDate, tvAlarmDayName, tvAlarmTitle, tvNext);
    }
    // For example, if only tv_alarm_date is absent, id still holds R.id.tv_alarm_date, and the
    // message ends in the resource name "…:id/tv_alarm_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
