/*
 * Holds typed references to the views of the fragment_alarm layout, whose root is a
 * LinearLayoutCompat. Inflating through either inflate overload, or calling bind with an existing
 * root, leads to bind. bind looks up each required child in sequence and either constructs the
 * binding or throws a NullPointerException naming the first missing id. The constructor is private
 * and takes every view already resolved, so each public field is final and non-null in any
 * returned instance.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class FragmentAlarmBinding implements ViewBinding {
  /**
   * The same object as rlActivityRoot. It is returned by getRoot.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialCardView crdAddNew;

  /**
   * llAlarm and llNoAlarm are both required. bind fails if either is absent from the layout.
   */
  public final LinearLayout llAlarm;

  public final LinearLayout llNoAlarm;

  public final LinearLayoutCompat rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  /**
   * Found by id like the other views. Its type is enforced at the assignment in bind.
   */
  public final RecyclerView rvAllAlarms;

  public final AppCompatTextView tvActiveAlarmTitle;

  public final AppCompatTextView tvActivityTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and only after every lookup has
   * succeeded.
   */
  private FragmentAlarmBinding(LinearLayoutCompat rootView, MaterialCardView crdAddNew,
      LinearLayout llAlarm, LinearLayout llNoAlarm, LinearLayoutCompat rlActivityRoot,
      RelativeLayout rlActivityToolbar, RecyclerView rvAllAlarms, AppCompatTextView tvActiveAlarmTitle,
      AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdAddNew = crdAddNew;
    this.llAlarm = llAlarm;
    this.llNoAlarm = llNoAlarm;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.rvAllAlarms = rvAllAlarms;
    this.tvActiveAlarmTitle = tvActiveAlarmTitle;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params. The root is attached by hand on
    // the next line, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Declared before the block so that the failing id is still available after the break.
    int id;
    // Each null lookup breaks out to the throw. Only the return inside this block produces a
    // binding.
    missingId: {
      id = R.id.crd_add_new;
      MaterialCardView crdAddNew = ViewBindings.findChildViewById(rootView, id);
      if (crdAddNew == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_no_alarm;
      LinearLayout llNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llNoAlarm == null) {
        break missingId;
      }

      // The root itself, taken by cast and not by id, so a non-LinearLayoutCompat root throws a
      // ClassCastException here and id keeps the previous value.
      LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

      id = R.id.rl_activity_toolbar;
      RelativeLayout rlActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.rv_all_alarms;
      RecyclerView rvAllAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvAllAlarms == null) {
        break missingId;
      }

      id = R.id.tv_active_alarm_title;
      AppCompatTextView tvActiveAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Arguments are positional. tvActiveAlarmTitle and tvActivityTitle share a type, so swapping
      // them would compile.
      return new FragmentAlarmBinding((LinearLayoutCompat) rootView, crdAddNew, llAlarm, llNoAlarm,
          rlActivityRoot, rlActivityToolbar, rvAllAlarms, tvActiveAlarmTitle, tvActivityTitle);
    }
    // For example, if rv_all_alarms is missing, the four steps before it succeed, and the message
    // reads "Missing required view with ID: …:id/rv_all_alarms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
