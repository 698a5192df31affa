/*
 * Binds the views of the activity_add_world_clock_city layout to typed public fields, so callers
 * need no lookups of their own. Callers either inflate the layout through an inflate overload,
 * which always ends in bind, or pass an already inflated root straight to bind. bind looks up
 * twelve child IDs in a fixed order, casts each one to its widget type and stops at the first that
 * is absent. The root view itself fills both rootView and rlActivityRoot, and the object keeps no
 * state beyond these final references.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view that was found non-null.
 */
public final class ActivityAddWorldClockCityBinding {
  /**
   * Same object as rlActivityRoot; kept private and exposed through getRoot.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView crdActivityBack;

  public final MaterialCardView crdAddCityDone;

  public final AppCompatEditText edtSearchCity;

  public final AppCompatImageView imgAddCityDone;

  public final AppCompatImageView imgClearSearch;

  public final AppCompatImageView imgSearchIcon;

  public final LinearLayoutCompat llNoSearchDataFound;

  public final RelativeLayout rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  public final RelativeLayout rlSearch;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvWorldClockCites;

  public final AppCompatTextView tvActivityTitle;

  /**
   * Stores the references as given; bind has already done the null checks and casts.
   */
  private ActivityAddWorldClockCityBinding(RelativeLayout rootView,
      MaterialCardView crdActivityBack, MaterialCardView crdAddCityDone,
      AppCompatEditText edtSearchCity, AppCompatImageView imgAddCityDone,
      AppCompatImageView imgClearSearch, AppCompatImageView imgSearchIcon,
      LinearLayoutCompat llNoSearchDataFound, RelativeLayout rlActivityRoot,
      RelativeLayout rlActivityToolbar, RelativeLayout rlSearch, RelativeLayout rlTitle,
      RecyclerView rvWorldClockCites, AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdActivityBack = crdActivityBack;
    this.crdAddCityDone = crdAddCityDone;
    this.edtSearchCity = edtSearchCity;
    this.imgAddCityDone = imgAddCityDone;
    this.imgClearSearch = imgClearSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.llNoSearchDataFound = llNoSearchDataFound;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvWorldClockCites = rvWorldClockCites;
    this.tvActivityTitle = tvActivityTitle;
  }

  /**
   * Returns the layout's top view, the one to pass to setContentView or add to a hierarchy.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  public static ActivityAddWorldClockCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddWorldClockCityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view; attaching then happens only through addView, so attachToParent true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_add_world_clock_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException if a found
   * view or the root is not the expected widget type.
   */
  public static ActivityAddWorldClockCityBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each break jumps past the constructor call to the error path below; getting to the end of
    // the block returns a binding instead.
    missingId: {
      id = R.id.crdActivityBack;
      MaterialCardView crdActivityBack = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdActivityBack == null) {
        break missingId;
      }

      id = R.id.crdAddCityDone;
      MaterialCardView crdAddCityDone = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAddCityDone == null) {
        break missingId;
      }

      id = R.id.edtSearchCity;
      AppCompatEditText edtSearchCity = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCity == null) {
        break missingId;
      }

      id = R.id.imgAddCityDone;
      AppCompatImageView imgAddCityDone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddCityDone == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      AppCompatImageView imgClearSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      AppCompatImageView imgSearchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.llNoSearchDataFound;
      LinearLayoutCompat llNoSearchDataFound = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchDataFound == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly, so rlActivityRoot and rootView end up
      // as the same object.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      id = R.id.rlActivityToolbar;
      RelativeLayout rlActivityToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvWorldClockCites;
      RecyclerView rvWorldClockCites = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWorldClockCites == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityAddWorldClockCityBinding((RelativeLayout) rootView, crdActivityBack,
          crdAddCityDone, edtSearchCity, imgAddCityDone, imgClearSearch, imgSearchIcon,
          llNoSearchDataFound, rlActivityRoot, rlActivityToolbar, rlSearch, rlTitle,
          rvWorldClockCites, tvActivityTitle);
    }
    // For example, if edtSearchCity is absent, id still holds R.id.edtSearchCity, and the message
    // ends with a name of the form package:id/edtSearchCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
