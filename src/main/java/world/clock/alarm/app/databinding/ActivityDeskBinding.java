/*
 * Exposes the views of the activity_desk layout, whose root is a RelativeLayout, as typed fields.
 * The inflate overloads inflate that layout and pass the root to bind. bind finds eight children
 * by ID in a fixed order: a FrameLayout, three AppCompatImageViews and four LinearLayoutCompats.
 * It throws on the first one that is missing. Only after all eight are found is the root cast and
 * stored as both rootView and rlActivityRoot.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

/**
 * Creatable only through bind, so all of its final fields point at views that were found.
 */
public final class ActivityDeskBinding {
  /**
   * Same object as rlActivityRoot; returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final FrameLayout contentContainer;

  public final AppCompatImageView imgAlarm;

  public final AppCompatImageView imgClock;

  public final AppCompatImageView imgSetting;

  public final LinearLayoutCompat llAlarm;

  public final LinearLayoutCompat llClock;

  public final LinearLayoutCompat llNavigationBar;

  public final LinearLayoutCompat llSetting;

  public final RelativeLayout rlActivityRoot;

  /**
   * Only assigns the arguments; presence and types were settled in bind.
   */
  private ActivityDeskBinding(RelativeLayout rootView, FrameLayout contentContainer,
      AppCompatImageView imgAlarm, AppCompatImageView imgClock,
      AppCompatImageView imgSetting, LinearLayoutCompat llAlarm,
      LinearLayoutCompat llClock, LinearLayoutCompat llNavigationBar,
      LinearLayoutCompat llSetting, RelativeLayout rlActivityRoot) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgAlarm = imgAlarm;
    this.imgClock = imgClock;
    this.imgSetting = imgSetting;
    this.llAlarm = llAlarm;
    this.llClock = llClock;
    this.llNavigationBar = llNavigationBar;
    this.llSetting = llSetting;
    this.rlActivityRoot = rlActivityRoot;
  }

  /**
   * Returns the RelativeLayout at the top of the layout, for setContentView or for adding to a
   * parent.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params by a container.
   */
  public static ActivityDeskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; addView does so only when attachToParent is true, and
    // it then needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID, or ClassCastException if a view or the
   * root has an unexpected type.
   */
  public static ActivityDeskBinding bind(View rootView) {
    // Outlives the labelled block so the throw below can report which ID was being searched for.
    int id;
    // Every failed check breaks out of this block and skips the return.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgAlarm;
      AppCompatImageView imgAlarm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.imgClock;
      AppCompatImageView imgClock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      AppCompatImageView imgSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.llAlarm;
      LinearLayoutCompat llAlarm = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.llClock;
      LinearLayoutCompat llClock = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.llNavigationBar;
      LinearLayoutCompat llNavigationBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNavigationBar == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayoutCompat llSetting = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // The root is cast only after every child lookup, so for a layout that lacks a child and
      // also has a non-RelativeLayout root, the missing-ID error is thrown first.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      // Reached only with all eight children found and the root cast.
      return new ActivityDeskBinding((RelativeLayout) rootView, contentContainer, imgAlarm,
          imgClock, imgSetting, llAlarm, llClock, llNavigationBar, llSetting, rlActivityRoot);
    }
    // For example, if llNavigationBar is absent, id is still R.id.llNavigationBar, and the message
    // names it as package:id/llNavigationBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
