/*
 * Wraps the activity_launcher layout, whose only bound view is its RelativeLayout root. Both
 * inflate overloads pass the inflated root to bind, which checks it for null and casts it.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import world.clock.alarm.app.R;

public final class ActivityLauncherBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlActivityRoot;

  private ActivityLauncherBinding(RelativeLayout rootView, RelativeLayout rlActivityRoot) {
    this.rootView = rootView;
    this.rlActivityRoot = rlActivityRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand. attachToParent set to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is rejected here with the message "rootView"
    // rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here. Both fields end up pointing to
    // the same object.
    RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

    return new ActivityLauncherBinding((RelativeLayout) rootView, rlActivityRoot);
  }
}
