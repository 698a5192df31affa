/*
 * Binds the activity_change_snooze_data layout, whose root is a LinearLayoutCompat, to typed
 * fields. Both inflate overloads inflate the layout and end in bind, which searches for six
 * children by ID, in order, and casts each one. The first absent child aborts the binding with a
 * NullPointerException that names its ID. The root view is not searched for; it fills both
 * rootView and rlActivityRoot.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

/**
 * Its constructor is private, so a binding only exists after bind has found every view.
 */
public final class ActivityChangeSnoozeDataBinding {
  /**
   * Identical to rlActivityRoot; handed out by getRoot.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialCardView crdActivityBack;

  public final MaterialCardView crdActivityDone;

  public final LinearLayoutCompat rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  public final RecyclerView rvInterval;

  public final RecyclerView rvNoOfTimes;

  public final AppCompatTextView tvActivityTitle;

  /**
   * Stores the checked references in field order without further checks.
   */
  private ActivityChangeSnoozeDataBinding(LinearLayoutCompat rootView,
      MaterialCardView crdActivityBack, MaterialCardView crdActivityDone,
      LinearLayoutCompat rlActivityRoot, RelativeLayout rlActivityToolbar,
      RecyclerView rvInterval, RecyclerView rvNoOfTimes, AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdActivityBack = crdActivityBack;
    this.crdActivityDone = crdActivityDone;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.rvInterval = rvInterval;
    this.rvNoOfTimes = rvNoOfTimes;
    this.tvActivityTitle = tvActivityTitle;
  }

  /**
   * Returns the top LinearLayoutCompat, for setContentView or for adding to another view.
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so nothing is attached and no container supplies layout params.
   */
  public static ActivityChangeSnoozeDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeSnoozeDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to build layout params; if attachToParent is true the view
    // is then added through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_change_snooze_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat holding all six IDs with the right widget types; a
   * missing ID throws NullPointerException and a wrong type throws ClassCastException.
   */
  public static ActivityChangeSnoozeDataBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // A break from any check skips the return and goes straight to the throw.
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

      // Obtained by a cast, not a lookup, so it is the same object as rootView.
      LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

      id = R.id.rlActivityToolbar;
      RelativeLayout rlActivityToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.rvInterval;
      RecyclerView rvInterval = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInterval == null) {
        break missingId;
      }

      id = R.id.rvNoOfTimes;
      RecyclerView rvNoOfTimes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNoOfTimes == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityChangeSnoozeDataBinding((LinearLayoutCompat) rootView, crdActivityBack,
          crdActivityDone, rlActivityRoot, rlActivityToolbar, rvInterval, rvNoOfTimes,
          tvActivityTitle);
    }
    // For example, a layout without rvNoOfTimes leaves id at R.id.rvNoOfTimes, and the message
    // ends in package:id/rvNoOfTimes form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
