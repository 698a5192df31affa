/*
 * Gives typed access to every view in the alarm-silence dialog layout: six option cards for 1, 5,
 * 10, 15 and 30 minutes and never, each with a matching image and label, plus a title and two
 * button cards with their texts. Both inflate overloads build the tree from
 * R.layout.layout_dialog_alarm_silent_after and pass its root to bind. bind resolves each ID below
 * that root and hands the results to the private constructor. Callers then work through the public
 * final fields and use getRoot as the view to display.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class LayoutDialogAlarmSilentAfterBinding {
  /**
   * Top of the inflated tree, as bind received it; bind casts it to FrameLayout, so a layout with
   * any other root type fails with ClassCastException and never reaches the missing-view message.
   */
  private final FrameLayout rootView;

  public final MaterialCardView crdAlarmSilentAfter10Min;

  public final MaterialCardView crdAlarmSilentAfter15Min;

  public final MaterialCardView crdAlarmSilentAfter1Min;

  public final MaterialCardView crdAlarmSilentAfter30Min;

  public final MaterialCardView crdAlarmSilentAfter5Min;

  public final MaterialCardView crdAlarmSilentAfterNever;

  public final MaterialCardView crdDialogButtonNegative;

  public final MaterialCardView crdDialogButtonPositive;

  public final AppCompatImageView imgCheckedAlarmSilentAfter10Min;

  public final AppCompatImageView imgCheckedAlarmSilentAfter15Min;

  public final AppCompatImageView imgCheckedAlarmSilentAfter1Min;

  public final AppCompatImageView imgCheckedAlarmSilentAfter30Min;

  public final AppCompatImageView imgCheckedAlarmSilentAfter5Min;

  public final AppCompatImageView imgCheckedAlarmSilentAfterNever;

  /**
   * The same object as rootView, not a separate child: bind fills it by casting the root instead
   * of looking up an ID, so it can never be the missing view.
   */
  public final FrameLayout rootLayout;

  public final AppCompatTextView tvActivityTitle;

  public final AppCompatTextView tvAfter10Min;

  public final AppCompatTextView tvAfter15Min;

  public final AppCompatTextView tvAfter1Min;

  public final AppCompatTextView tvAfter30Min;

  public final AppCompatTextView tvAfter5Min;

  public final AppCompatTextView tvAfterNever;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvNext;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private LayoutDialogAlarmSilentAfterBinding(FrameLayout rootView,
      MaterialCardView crdAlarmSilentAfter10Min, MaterialCardView crdAlarmSilentAfter15Min,
      MaterialCardView crdAlarmSilentAfter1Min, MaterialCardView crdAlarmSilentAfter30Min,
      MaterialCardView crdAlarmSilentAfter5Min, MaterialCardView crdAlarmSilentAfterNever,
      MaterialCardView crdDialogButtonNegative, MaterialCardView crdDialogButtonPositive,
      AppCompatImageView imgCheckedAlarmSilentAfter10Min,
      AppCompatImageView imgCheckedAlarmSilentAfter15Min,
      AppCompatImageView imgCheckedAlarmSilentAfter1Min,
      AppCompatImageView imgCheckedAlarmSilentAfter30Min,
      AppCompatImageView imgCheckedAlarmSilentAfter5Min,
      AppCompatImageView imgCheckedAlarmSilentAfterNever, FrameLayout rootLayout,
      AppCompatTextView tvActivityTitle, AppCompatTextView tvAfter10Min,
      AppCompatTextView tvAfter15Min, AppCompatTextView tvAfter1Min,
      AppCompatTextView tvAfter30Min, AppCompatTextView tvAfter5Min,
      AppCompatTextView tvAfterNever, AppCompatTextView tvCancel, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.crdAlarmSilentAfter10Min = crdAlarmSilentAfter10Min;
    this.crdAlarmSilentAfter15Min = crdAlarmSilentAfter15Min;
    this.crdAlarmSilentAfter1Min = crdAlarmSilentAfter1Min;
    this.crdAlarmSilentAfter30Min = crdAlarmSilentAfter30Min;
    this.crdAlarmSilentAfter5Min = crdAlarmSilentAfter5Min;
    this.crdAlarmSilentAfterNever = crdAlarmSilentAfterNever;
    this.crdDialogButtonNegative = crdDialogButtonNegative;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.imgCheckedAlarmSilentAfter10Min = imgCheckedAlarmSilentAfter10Min;
    this.imgCheckedAlarmSilentAfter15Min = imgCheckedAlarmSilentAfter15Min;
    this.imgCheckedAlarmSilentAfter1Min = imgCheckedAlarmSilentAfter1Min;
    this.imgCheckedAlarmSilentAfter30Min = imgCheckedAlarmSilentAfter30Min;
    this.imgCheckedAlarmSilentAfter5Min = imgCheckedAlarmSilentAfter5Min;
    this.imgCheckedAlarmSilentAfterNever = imgCheckedAlarmSilentAfterNever;
    this.rootLayout = rootLayout;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAfter10Min = tvAfter10Min;
    this.tvAfter15Min = tvAfter15Min;
    this.tvAfter1Min = tvAfter1Min;
    this.tvAfter30Min = tvAfter30Min;
    this.tvAfter5Min = tvAfter5Min;
    this.tvAfterNever = tvAfterNever;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  /**
   * Returns the layout's own root even when inflate attached it to a parent, because inflate never
   * lets the inflater return the parent.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  // Same root, typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into layout params, and the
   * view is not attached anywhere; the caller must place getRoot itself, for example as a dialog's
   * content view.
   */
  public static LayoutDialogAlarmSilentAfterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogAlarmSilentAfterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the layout
    // root, which bind needs; a non-null parent is still used to build matching layout params
    // before the manual addView below.
    View root = inflater.inflate(R.layout.layout_dialog_alarm_silent_after, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout and holds all
   * the required IDs.
   */
  public static LayoutDialogAlarmSilentAfterBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // A break from this labelled block skips the return and falls through to the error code below,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.crdAlarmSilentAfter10Min;
      // findChildViewById searches only the root's descendants, not the root itself; the cast
      // throws ClassCastException if the view under this ID is not a MaterialCardView.
      MaterialCardView crdAlarmSilentAfter10Min = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfter10Min == null) {
        break missingId;
      }

      id = R.id.crdAlarmSilentAfter15Min;
      MaterialCardView crdAlarmSilentAfter15Min = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfter15Min == null) {
        break missingId;
      }

      id = R.id.crdAlarmSilentAfter1Min;
      MaterialCardView crdAlarmSilentAfter1Min = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfter1Min == null) {
        break missingId;
      }

      id = R.id.crdAlarmSilentAfter30Min;
      MaterialCardView crdAlarmSilentAfter30Min = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfter30Min == null) {
        break missingId;
      }

      id = R.id.crdAlarmSilentAfter5Min;
      MaterialCardView crdAlarmSilentAfter5Min = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfter5Min == null) {
        break missingId;
      }

      id = R.id.crdAlarmSilentAfterNever;
      MaterialCardView crdAlarmSilentAfterNever = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAlarmSilentAfterNever == null) {
        break missingId;
      }

      id = R.id.crdDialogButtonNegative;
      MaterialCardView crdDialogButtonNegative = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.crdDialogButtonPositive;
      MaterialCardView crdDialogButtonPositive = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfter10Min;
      AppCompatImageView imgCheckedAlarmSilentAfter10Min =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfter10Min == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfter15Min;
      AppCompatImageView imgCheckedAlarmSilentAfter15Min =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfter15Min == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfter1Min;
      AppCompatImageView imgCheckedAlarmSilentAfter1Min = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfter1Min == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfter30Min;
      AppCompatImageView imgCheckedAlarmSilentAfter30Min =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfter30Min == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfter5Min;
      AppCompatImageView imgCheckedAlarmSilentAfter5Min = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfter5Min == null) {
        break missingId;
      }

      id = R.id.imgCheckedAlarmSilentAfterNever;
      AppCompatImageView imgCheckedAlarmSilentAfterNever =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedAlarmSilentAfterNever == null) {
        break missingId;
      }

      // No lookup for this field; a non-FrameLayout root throws ClassCastException at this point,
      // before the text views below are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The text views are checked after the images, so if both an image and a label are missing,
      // the image's ID is the one reported.
      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvAfter10Min;
      AppCompatTextView tvAfter10Min = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter10Min == null) {
        break missingId;
      }

      id = R.id.tvAfter15Min;
      AppCompatTextView tvAfter15Min = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter15Min == null) {
        break missingId;
      }

      id = R.id.tvAfter1Min;
      AppCompatTextView tvAfter1Min = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter1Min == null) {
        break missingId;
      }

      id = R.id.tvAfter30Min;
      AppCompatTextView tvAfter30Min = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter30Min == null) {
        break missingId;
      }

      id = R.id.tvAfter5Min;
      AppCompatTextView tvAfter5Min = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfter5Min == null) {
        break missingId;
      }

      id = R.id.tvAfterNever;
      AppCompatTextView tvAfterNever = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAfterNever == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have returned non-null views; the root is cast again here
      // for the rootView field.
      return new LayoutDialogAlarmSilentAfterBinding((FrameLayout) rootView,
          crdAlarmSilentAfter10Min, crdAlarmSilentAfter15Min, crdAlarmSilentAfter1Min,
          crdAlarmSilentAfter30Min, crdAlarmSilentAfter5Min, crdAlarmSilentAfterNever,
          crdDialogButtonNegative, crdDialogButtonPositive, imgCheckedAlarmSilentAfter10Min,
          imgCheckedAlarmSilentAfter15Min, imgCheckedAlarmSilentAfter1Min,
          imgCheckedAlarmSilentAfter30Min, imgCheckedAlarmSilentAfter5Min,
          imgCheckedAlarmSilentAfterNever, rootLayout, tvActivityTitle, tvAfter10Min, tvAfter15Min,
          tvAfter1Min, tvAfter30Min, tvAfter5Min, tvAfterNever, tvCancel, tvNext);
    }
    // getResourceName turns the numeric ID into its full resource name, so if tvNext alone were
    // absent the message would end with id/tvNext; an ID unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported, so a second missing view shows up only after the first is
    // present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
