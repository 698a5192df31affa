/*
 * Wraps the inflated time-format dialog layout in a typed holder whose fields point at its cards,
 * icons and labels. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated root to bind. Both routes end in bind, which looks up each child view
 * by id and calls the private constructor only if all are present. A missing child stops the
 * lookups at the first gap and throws, so a returned binding holds every view.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutDialogTimeFormatBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reached through getRoot; bind's cast means it must
   * be a FrameLayout, or binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView crd12Hours;

  @NonNull
  public final MaterialCardView crd24Hours;

  @NonNull
  public final MaterialCardView crdDialogButtonNegative;

  @NonNull
  public final MaterialCardView crdDialogButtonPositive;

  @NonNull
  public final MaterialCardView crdSystemFormat;

  @NonNull
  public final AppCompatImageView imgAppTimeFormat12Hours;

  @NonNull
  public final AppCompatImageView imgAppTimeFormat24Hours;

  @NonNull
  public final AppCompatImageView imgAppTimeFormatSystem;

  /**
   * Refers to the same FrameLayout as rootView; bind fills it by casting the root instead of by an
   * id lookup, so this field can never trigger the missing-view error.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView tv12Hours;

  @NonNull
  public final AppCompatTextView tv24Horus;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvSystemFormat;

  private LayoutDialogTimeFormatBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView crd12Hours, @NonNull MaterialCardView crd24Hours,
      @NonNull MaterialCardView crdDialogButtonNegative,
      @NonNull MaterialCardView crdDialogButtonPositive,
      @NonNull MaterialCardView crdSystemFormat,
      @NonNull AppCompatImageView imgAppTimeFormat12Hours,
      @NonNull AppCompatImageView imgAppTimeFormat24Hours,
      @NonNull AppCompatImageView imgAppTimeFormatSystem, @NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView tv12Hours, @NonNull AppCompatTextView tv24Horus,
      @NonNull AppCompatTextView tvActivityTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvSystemFormat) {
    this.rootView = rootView;
    this.crd12Hours = crd12Hours;
    this.crd24Hours = crd24Hours;
    this.crdDialogButtonNegative = crdDialogButtonNegative;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.crdSystemFormat = crdSystemFormat;
    this.imgAppTimeFormat12Hours = imgAppTimeFormat12Hours;
    this.imgAppTimeFormat24Hours = imgAppTimeFormat24Hours;
    this.imgAppTimeFormatSystem = imgAppTimeFormatSystem;
    this.rootLayout = rootLayout;
    this.tv12Hours = tv12Hours;
    this.tv24Horus = tv24Horus;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSystemFormat = tvSystemFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params for that parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_dialog_time_format, parent, false);
    // A true attachToParent requires a non-null parent here, and the root is added before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTimeFormatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, for the error message.
    int id;
    // Each lookup searches the root's children for one id; the first null result breaks out of the
    // block, skipping later lookups and the constructor.
    missingId: {
      id = R.id.crd_12_hours;
      MaterialCardView crd12Hours = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crd12Hours == null) {
        break missingId;
      }

      id = R.id.crd_24_hours;
      MaterialCardView crd24Hours = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crd24Hours == null) {
        break missingId;
      }

      id = R.id.crd_dialog_button_negative;
      MaterialCardView crdDialogButtonNegative = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.crd_dialog_button_positive;
      MaterialCardView crdDialogButtonPositive = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.crd_system_format;
      MaterialCardView crdSystemFormat = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdSystemFormat == null) {
        break missingId;
      }

      id = R.id.img_app_time_format_12_hours;
      AppCompatImageView imgAppTimeFormat12Hours = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppTimeFormat12Hours == null) {
        break missingId;
      }

      id = R.id.img_app_time_format_24_hours;
      AppCompatImageView imgAppTimeFormat24Hours = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppTimeFormat24Hours == null) {
        break missingId;
      }

      id = R.id.img_app_time_format_system;
      AppCompatImageView imgAppTimeFormatSystem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppTimeFormatSystem == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; no lookup is made, so id keeps the previous id here,
      // which does not matter because nothing can break at this step.
      FrameLayout rheneLayout = (FrameLayout) rootView;

      id = R.id.tv_12_hours;
      AppCompatTextView tv12Hours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv12Hours == null) {
        break missingId;
      }

      id = R.id.tv_24_horus;
      AppCompatTextView tv24Horus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv24Horus == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_system_format;
      AppCompatTextView tvSystemFormat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemFormat == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is passed twice, once as
      // rootView and once as rootLayout.
      return new LayoutDialogTimeFormatBinding((FrameLayout) rootView, crd12Hours, crd24Hours,
          crdDialogButtonNegative, crdDialogButtonPositive, crdSystemFormat,
          imgAppTimeFormat12Hours, imgAppTimeFormat24Hours, imgAppTimeFormatSystem, rheneLayout,
          tv12Hours, tv24Horus, tvActivityTitle, tvCancel, tvNext, tvSystemFormat);
    }
    // Runs only after a break; getResourceName turns the remembered id into its full name in
    // package:type/entry form, so a missing tv_next would be reported ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a complete binding or an exception
    // naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
