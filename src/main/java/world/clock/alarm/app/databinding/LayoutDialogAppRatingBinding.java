/*
 * Gives typed access to the views of the app-rating dialog layout: a positive button card, two
 * images, a ScaleRatingBar, an inner RelativeLayout, an image view under the ID tvNegative and
 * four text views. Both inflate overloads build R.layout.layout_dialog_app_rating and pass its
 * root to bind, which resolves every ID and constructs the object only when all are present.
 * Callers use the public fields for listeners and rating values and getRoot as the view to show.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class LayoutDialogAppRatingBinding {
  /**
   * The layout root, cast to RelativeLayout in bind; a root of another type throws
   * ClassCastException there.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView crdDialogButtonPositive;

  public final AppCompatImageView ivArrowRating;

  public final AppCompatImageView ivRatingIcon;

  /**
   * Unlike rootLayout in the FrameLayout dialogs, this is found by ID below the root, so it is a
   * nested layout and cannot be the root itself.
   */
  public final RelativeLayout llRating;

  public final ScaleRatingBar simpleRatingBar;

  /**
   * Typed as AppCompatImageView despite the tv prefix; bind casts to that type, so the layout must
   * place an image view under this ID.
   */
  public final AppCompatImageView tvNegative;

  public final AppCompatTextView tvRateUs;

  public final AppCompatTextView tvRatingSubTitle;

  public final AppCompatTextView tvRatingTitle;

  public final AppCompatTextView tvsuggest;

  private LayoutDialogAppRatingBinding(RelativeLayout rootView,
      MaterialCardView crdDialogButtonPositive, AppCompatImageView ivArrowRating,
      AppCompatImageView ivRatingIcon, RelativeLayout llRating, ScaleRatingBar simpleRatingBar,
      AppCompatImageView tvNegative, AppCompatTextView tvRateUs, AppCompatTextView tvRatingSubTitle,
      AppCompatTextView tvRatingTitle, AppCompatTextView tvsuggest) {
    this.rootView = rootView;
    this.crdDialogButtonPositive = crdDialogButtonPositive;
    this.ivArrowRating = ivArrowRating;
    this.ivRatingIcon = ivRatingIcon;
    this.llRating = llRating;
    this.simpleRatingBar = simpleRatingBar;
    this.tvNegative = tvNegative;
    this.tvRateUs = tvRateUs;
    this.tvRatingSubTitle = tvRatingSubTitle;
    this.tvRatingTitle = tvRatingTitle;
    this.tvsuggest = tvsuggest;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  // Same root, typed as a plain View.
  public View getRootView() {
    return getRoot();
  }

  public static LayoutDialogAppRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDialogAppRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_dialog_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDialogAppRatingBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported.
    int id;
    // The first null lookup breaks out here, skipping the constructor call, with id left at the ID
    // that failed.
    missingId: {
      id = R.id.crdDialogButtonPositive;
      MaterialCardView crdDialogButtonPositive = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.ivArrowRating;
      AppCompatImageView ivArrowRating = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRating == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      AppCompatImageView ivRatingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.llRating;
      RelativeLayout llRating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // ScaleRatingBar comes from the com.willy.ratingbar library; the cast fails if the layout
      // declares a different view type under this ID.
      ScaleRatingBar simpleRatingBar = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      AppCompatImageView tvNegative = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      AppCompatTextView tvRateUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRatingSubTitle;
      AppCompatTextView tvRatingSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      AppCompatTextView tvRatingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvsuggest;
      AppCompatTextView tvsuggest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvsuggest == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed.
      return new LayoutDialogAppRatingBinding((RelativeLayout) rootView, crdDialogButtonPositive,
          ivArrowRating, ivRatingIcon, llRating, simpleRatingBar, tvNegative, tvRateUs,
          tvRatingSubTitle, tvRatingTitle, tvsuggest);
    }
    // Converts the failing ID to its resource name for the message, for example one ending in
    // id/tvsuggest when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
