/*
 * Holds typed references to the views of the activity_setup layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind looks
 * up each required child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Every field is final, and the constructor is
 * reached only once all lookups have returned non-null views.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class ActivitySetupBinding implements ViewBinding {
  /**
   * The same object as rlActivityRoot. It is returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final MaterialCardView crdAgreeAndContinue;

  public final LinearLayoutCompat llNotificationPermissionLable;

  public final LinearLayoutCompat llPolicy;

  public final RelativeLayout rlActivityRoot;

  public final RelativeLayout rlasd;

  public final AppCompatTextView tvAgreeAndContinue;

  public final AppCompatTextView tvPrivacyLink;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivitySetupBinding(RelativeLayout rootView, MaterialCardView crdAgreeAndContinue,
      LinearLayoutCompat llNotificationPermissionLable, LinearLayoutCompat llPolicy,
      RelativeLayout rlActivityRoot, RelativeLayout rlasd, AppCompatTextView tvAgreeAndContinue,
      AppCompatTextView tvPrivacyLink) {
    this.rootView = rootView;
    this.crdAgreeAndContinue = crdAgreeAndContinue;
    this.llNotificationPermissionLable = llNotificationPermissionLable;
    this.llPolicy = llPolicy;
    this.rlActivityRoot = rlActivityRoot;
    this.rlasd = rlasd;
    this.tvAgreeAndContinue = tvAgreeAndContinue;
    this.tvPrivacyLink = tvPrivacyLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false. Attaching happens by hand on
    // the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id after the break, so the error message can name it.
    int id;
    // Success returns from inside this block. Reaching the code after it means a lookup returned
    // null.
    missingId: {
      id = R.id.crd_agree_and_continue;
      // findChildViewById is generic, so a view with this id but a different class throws a
      // ClassCastException at this assignment rather than returning null.
      MaterialCardView crdAgreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (crdAgreeAndContinue == null) {
        break missingId;
      }

      id = R.id.ll_notification_permission_lable;
      LinearLayoutCompat llNotificationPermissionLable = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationPermissionLable == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayoutCompat llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      // The root itself, taken by cast and not by id, so it never sets id. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout rlActivityRoot = (RelativeLayout) rootView;

      id = R.id.rlasd;
      RelativeLayout rlasd = ViewBindings.findChildViewById(rootView, id);
      if (rlasd == null) {
        break missingId;
      }

      id = R.id.tv_agree_and_continue;
      AppCompatTextView tvAgreeAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAndContinue == null) {
        break missingId;
      }

      id = R.id.tv_privacy_link;
      AppCompatTextView tvPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLink == null) {
        break missingId;
      }

      // Arguments are passed by position. Several parameters share a type, so a swapped pair would
      // still compile.
      return new ActivitySetupBinding((RelativeLayout) rootView, crdAgreeAndContinue,
          llNotificationPermissionLable, llPolicy, rlActivityRoot, rlasd, tvAgreeAndContinue,
          tvPrivacyLink);
    }
    // For example, a layout lacking tv_privacy_link passes the first five lookups and reports
    // "Missing required view with ID: …:id/tv_privacy_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
