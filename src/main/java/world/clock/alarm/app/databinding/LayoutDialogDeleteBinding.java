/*
 * Gives typed access to the views of a two-button delete dialog: title and message text views,
 * negative and positive button cards with their labels, and the FrameLayout root. Both inflate
 * overloads build R.layout.layout_dialog_delete and pass its root to bind, which looks up each
 * required ID and throws on the first one absent. Callers set the title and message through the
 * fields and attach click handling to the button cards.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class LayoutDialogDeleteBinding {
  private final FrameLayout rootView;

  public final MaterialCardView crdDialogButtonNegative;

  public final MaterialCardView crdDialogButtonPositive;

  /**
   * The same object as the root returned by getRoot; bind sets it by casting rather than by
   * lookup, so it is never reported missing.
   */
  public final FrameLayout rootLayout;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvDialogMessage;

  public final AppCompatTextView tvDialogTitle;

  public final AppCompatTextView tvNext;

  private LayoutDialogDeleteBinding(FrameLayout rootView,
      MaterialCardView crdDialogButtonNegative, MaterialCardView crdDialogButtonPositive,
      FrameLayout rootLayout, AppCompatTextView tvCancel, AppCompatTextView tvDialogMessage,
      AppCompatTextView tvDialogTitle, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.crdDialogButtonNegative = crdDialogButtonNegative;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNext = tvNext;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  // Same root, typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  public static LayoutDialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root that bind expects;
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogDeleteBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // Leaving this block by break lands on the error code below, with id still holding the failing
    // ID.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a FrameLayout, before the text views
      // are checked.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      AppCompatTextView tvDialogMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Built only after both card lookups and all four text lookups returned non-null views.
      return new LayoutDialogDeleteBinding((FrameLayout) rootView, crdDialogButtonNegative,
          crdDialogButtonPositive, rootLayout, tvCancel, tvDialogMessage, tvDialogTitle, tvNext);
    }
    // The ID number is turned into a readable resource name, so a missing tvDialogMessage gives a
    // message ending in id/tvDialogMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
