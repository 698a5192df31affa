/*
 * Maps the activity_alarm_sound layout onto typed fields whose root is a LinearLayoutCompat. The
 * inflate overloads create the view tree and then hand it to bind, which finds twelve children by
 * ID in a fixed order and casts each one. If any child is absent, bind throws before any object is
 * built, so a binding never has null fields. The root is cast rather than looked up and is stored
 * twice, as rootView and as rlActivityRoot.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

/**
 * Built only through bind; all fields are final and set once.
 */
public final class ActivityAlarmSoundBinding {
  /**
   * Shares its object with rlActivityRoot; getRoot is the only way it is read.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialCardView crdActivityBack;

  public final MaterialCardView crdActivityDone;

  public final MaterialCardView crdAddNew;

  public final AppCompatImageView imgRadio;

  public final LinearLayoutCompat llAdded;

  public final LinearLayoutCompat llData;

  public final LinearLayoutCompat llSystem;

  public final ProgressBar progressBar;

  public final LinearLayoutCompat rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  public final RecyclerView rvAlarmCustomSound;

  public final RecyclerView rvAlarmSound;

  public final AppCompatTextView tvActivityTitle;

  /**
   * Takes views that bind has already checked for null, in the same order as the fields.
   */
  private ActivityAlarmSoundBinding(LinearLayoutCompat rootView,
      MaterialCardView crdActivityBack, MaterialCardView crdActivityDone,
      MaterialCardView crdAddNew, AppCompatImageView imgRadio,
      LinearLayoutCompat llAdded, LinearLayoutCompat llData,
      LinearLayoutCompat llSystem, ProgressBar progressBar,
      LinearLayoutCompat rlActivityRoot, RelativeLayout rlActivityToolbar,
      RecyclerView rvAlarmCustomSound, RecyclerView rvAlarmSound,
      AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdActivityBack = crdActivityBack;
    this.crdActivityDone = crdActivityDone;
    this.crdAddNew = crdAddNew;
    this.imgRadio = imgRadio;
    this.llAdded = llAdded;
    this.llData = llData;
    this.llSystem = llSystem;
    this.progressBar = progressBar;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.rvAlarmCustomSound = rvAlarmCustomSound;
    this.rvAlarmSound = rvAlarmSound;
    this.tvActivityTitle = tvActivityTitle;
  }

  /**
   * Returns the LinearLayoutCompat at the top of the layout, for setContentView or for adding to a
   * parent.
   */
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not generated from any container.
   */
  public static ActivityAlarmSoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlarmSoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added manually only when attachToParent
    // is true; in that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat holding all twelve IDs, each of the matching widget
   * type; otherwise a NullPointerException for the first absent ID or a ClassCastException is
   * thrown.
   */
  public static ActivityAlarmSoundBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so the error path after the block can name the one
    // that failed.
    int id;
    // Any failed lookup breaks out here and skips the return, landing on the throw.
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

      id = R.id.crdAddNew;
      MaterialCardView crdAddNew = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (crdAddNew == null) {
        break missingId;
      }

      id = R.id.imgRadio;
      AppCompatImageView imgRadio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.llAdded;
      LinearLayoutCompat llAdded = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAdded == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayoutCompat llData = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llSystem;
      LinearLayoutCompat llSystem = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llSystem == null) {
        break missingId;
      }

      // Found by ID like the rest; absence throws just as for the other views.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed for the root: it is cast, so a root of another type fails with
      // ClassCastException, not the missing-ID error.
      LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

      id = R.id.rlActivityToolbar;
      RelativeLayout rlActivityToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.rvAlarmCustomSound;
      RecyclerView rvAlarmCustomSound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmCustomSound == null) {
        break missingId;
      }

      id = R.id.rvAlarmSound;
      RecyclerView rvAlarmSound = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmSound == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only after every lookup in the block returned a view.
      return new ActivityAlarmSoundBinding((LinearLayoutCompat) rootView, crdActivityBack,
          crdActivityDone, crdAddNew, imgRadio, llAdded, llData, llSystem, progressBar,
          rlActivityRoot, rlActivityToolbar, rvAlarmCustomSound, rvAlarmSound, tvActivityTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message reads,
    // for example, "Missing required view with ID: …:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
