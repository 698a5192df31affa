/*
 * Gives typed access to the views of a date-picking dialog: a platform CalendarView, negative and
 * positive button cards with their labels, and the FrameLayout root. Both inflate overloads build
 * R.layout.layout_dialog_select_date and pass its root to bind, which resolves each ID in order
 * and only then calls the private constructor. Callers read the chosen date through kalendar and
 * handle the two button cards.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class LayoutDialogSelectDateBinding {
  private final FrameLayout rootView;

  public final MaterialCardView crdDialogButtonNegative;

  public final MaterialCardView crdDialogButtonPositive;

  /**
   * The platform android.widget.CalendarView, not a library widget; bind's cast requires the
   * layout to declare that type or a subclass of it under this ID.
   */
  public final CalendarView kalendar;

  public final FrameLayout rootLayout;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvNext;

  private LayoutDialogSelectDateBinding(FrameLayout rootView,
      MaterialCardView crdDialogButtonNegative, MaterialCardView crdDialogButtonPositive,
      CalendarView kalendar, FrameLayout rootLayout, AppCompatTextView tvCancel,
      AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.crdDialogButtonNegative = crdDialogButtonNegative;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.kalendar = kalendar;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  // Same root, typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  public static LayoutDialogSelectDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogSelectDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so root is the layout's own root; attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogSelectDateBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // The first null lookup breaks out of this block to the error path, with id still naming the
    // view that failed.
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

      id = R.id.kalendar;
      CalendarView kalendar = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (kalendar == null) {
        break missingId;
      }

      // No lookup for rootLayout: the root itself is cast, which throws ClassCastException for a
      // root of any other type.
      FrameLayout rootLayout = (FrameLayout) rootView;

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

      // Reached only when all five child lookups succeeded; rootView and rootLayout receive the
      // same object.
      return new LayoutDialogSelectDateBinding((FrameLayout) rootView, crdDialogButtonNegative,
          crdDialogButtonPositive, kalendar, rootLayout, tvCancel, tvNext);
    }
    // Resolves the failing ID to its resource name, so a layout without the calendar gives a
    // message ending in id/kalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
