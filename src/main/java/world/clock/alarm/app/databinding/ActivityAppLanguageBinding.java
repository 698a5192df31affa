/*
 * Gives typed access to the views of the activity_app_language layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass the result to bind. bind finds
 * six children by ID, in order, casts them and throws on the first that is absent. The root view
 * is used directly as both rootView and rlActivityRoot.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

/**
 * Only bind creates instances, so each field refers to a child that was confirmed present.
 */
public final class ActivityAppLanguageBinding {
  /**
   * Same reference as rlActivityRoot, returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView crdActivityBack;

  public final MaterialCardView crdActivityDone;

  public final RelativeLayout relAds;

  public final RelativeLayout rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  public final RecyclerView rvLanguage;

  public final AppCompatTextView tvActivityTitle;

  /**
   * Only copies the arguments; all validation happens in bind.
   */
  private ActivityAppLanguageBinding(RelativeLayout rootView,
      MaterialCardView crdActivityBack, MaterialCardView crdActivityDone,
      RelativeLayout relAds, RelativeLayout rlActivityRoot,
      RelativeLayout rlActivityToolbar, RecyclerView rvLanguage,
      AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdActivityBack = crdActivityBack;
    this.crdActivityDone = crdActivityDone;
    this.relAds = relAds;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.rvLanguage = rvLanguage;
    this.tvActivityTitle = tvActivityTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  public static ActivityAppLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing all six IDs with the expected types; otherwise it
   * throws NullPointerException naming the first missing ID, or ClassCastException.
   */
  public static ActivityAppLanguageBinding bind(View rootView) {
    // Kept outside the block so the ID whose lookup failed is still known after a break.
    int id;
    missingId: {
      id = R.id.crdActivityBack;
      MaterialCardView crdActivityBack = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdActivityBack == null) {
        break missingId;
      }

      id = R.id.crdActivityDone;
      MaterialCardView crdActivityDone = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdActivityDone == null) {
        break missingId;
      }

      id = R.id.relAds;
      RelativeLayout relAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relAds == null) {
        break missingId;
      }

      // Cast instead of searched for, so this field is the root view itself.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      id = R.id.rlActivityToolbar;
      RelativeLayout rlActivityToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded.
      return new ActivityAppLanguageBinding((RelativeLayout) rootView, crdActivityBack,
          crdActivityDone, relAds, rlActivityRoot, rlActivityToolbar, rvLanguage, tvActivityTitle);
    }
    // For example, if rvLanguage is absent, id still holds R.id.rvLanguage and the message names
    // it in package:id/rvLanguage form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
