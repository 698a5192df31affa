/*
 * Holds typed references to the views of the activity_theme layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads inflate that layout and pass the root to bind. bind
 * walks through the required child ids one at a time in the order written, storing each found
 * view, and stops at the first null with a NullPointerException carrying that id's resource name.
 * When every lookup succeeds, bind passes all the views to the private constructor, which only
 * assigns final fields. As a result, every public view field of a returned binding is non-null and
 * fixed for the binding's lifetime.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import world.clock.alarm.app.R;

public final class ActivityThemeBinding implements ViewBinding {
  /**
   * The same object as rlActivityRoot, typed as LinearLayoutCompat because that is the layout's
   * root type.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialCardView crdActivityBack;

  public final MaterialCardView crdActivityDone;

  /**
   * The six AppCompatImageView fields are each found by id in bind. A view with the right id but
   * another class fails at the assignment with a ClassCastException.
   */
  public final AppCompatImageView imgCheckedModeDark;

  public final AppCompatImageView imgCheckedModeLight;

  public final AppCompatImageView imgCheckedModeSystem;

  public final AppCompatImageView imgCheckedThemeOne;

  public final AppCompatImageView imgCheckedThemeThree;

  public final AppCompatImageView imgCheckedThemeTwo;

  public final LinearLayoutCompat llDarkOne;

  public final LinearLayoutCompat llDarkTwo;

  public final LinearLayoutCompat llLightOne;

  public final LinearLayoutCompat llLightTwo;

  public final LinearLayoutCompat llModeDark;

  public final LinearLayoutCompat llModeLight;

  public final LinearLayoutCompat llModeSystem;

  public final LinearLayoutCompat llSystemOne;

  public final LinearLayoutCompat llSystemTwo;

  public final LinearLayoutCompat llThemeAutumn;

  public final LinearLayoutCompat llThemeBlossom;

  public final LinearLayoutCompat llThemePulse;

  /**
   * Despite its prefix, this field is a LinearLayoutCompat. It is the root view cast, not a child
   * found by id.
   */
  public final LinearLayoutCompat rlActivityRoot;

  public final RelativeLayout rlActivityToolbar;

  public final AppCompatTextView tvActivityTitle;

  /**
   * The parameter order here must match the argument order in bind. Twelve parameters share the
   * LinearLayoutCompat type, so a mismatch there would compile without complaint.
   */
  private ActivityThemeBinding(LinearLayoutCompat rootView, MaterialCardView crdActivityBack,
      MaterialCardView crdActivityDone, AppCompatImageView imgCheckedModeDark,
      AppCompatImageView imgCheckedModeLight, AppCompatImageView imgCheckedModeSystem,
      AppCompatImageView imgCheckedThemeOne, AppCompatImageView imgCheckedThemeThree,
      AppCompatImageView imgCheckedThemeTwo, LinearLayoutCompat llDarkOne,
      LinearLayoutCompat llDarkTwo, LinearLayoutCompat llLightOne, LinearLayoutCompat llLightTwo,
      LinearLayoutCompat llModeDark, LinearLayoutCompat llModeLight, LinearLayoutCompat llModeSystem,
      LinearLayoutCompat llSystemOne, LinearLayoutCompat llSystemTwo,
      LinearLayoutCompat llThemeAutumn, LinearLayoutCompat llThemeBlossom,
      LinearLayoutCompat llThemePulse, LinearLayoutCompat rlActivityRoot,
      RelativeLayout rlActivityToolbar, AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.crdActivityBack = crdActivityBack;
    this.crdActivityDone = crdActivityDone;
    this.imgCheckedModeDark = imgCheckedModeDark;
    this.imgCheckedModeLight = imgCheckedModeLight;
    this.imgCheckedModeSystem = imgCheckedModeSystem;
    this.imgCheckedThemeOne = imgCheckedThemeOne;
    this.imgCheckedThemeThree = imgCheckedThemeThree;
    this.imgCheckedThemeTwo = imgCheckedThemeTwo;
    this.llDarkOne = llDarkOne;
    this.llDarkTwo = llDarkTwo;
    this.llLightOne = llLightOne;
    this.llLightTwo = llLightTwo;
    this.llModeDark = llModeDark;
    this.llModeLight = llModeLight;
    this.llModeSystem = llModeSystem;
    this.llSystemOne = llSystemOne;
    this.llSystemTwo = llSystemTwo;
    this.llThemeAutumn = llThemeAutumn;
    this.llThemeBlossom = llThemeBlossom;
    this.llThemePulse = llThemePulse;
    this.rlActivityRoot = rlActivityRoot;
    this.rlActivityToolbar = rlActivityToolbar;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand. Passing attachToParent as true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that it survives the break and identifies the failed
    // lookup.
    int id;
    // Returning from inside this block is the only success path. Any break skips to the error at
    // the end.
    missingId: {
      // The first lookup. Because lookups are ordered, a layout missing several views reports only
      // the earliest one in this sequence.
      id = R.id.crd_activity_back;
      MaterialCardView crdActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (crdActivityBack == null) {
        break missingId;
      }

      id = R.id.crd_activity_done;
      MaterialCardView crdActivityDone = ViewBindings.findChildViewById(rootView, id);
      if (crdActivityDone == null) {
        break missingId;
      }

      id = R.id.img_checked_mode_dark;
      AppCompatImageView imgCheckedModeDark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedModeDark == null) {
        break missingId;
      }

      id = R.id.img_checked_mode_light;
      AppCompatImageView imgCheckedModeLight = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedModeLight == null) {
        break missingId;
      }

      id = R.id.img_checked_mode_system;
      AppCompatImageView imgCheckedModeSystem = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedModeSystem == null) {
        break missingId;
      }

      id = R.id.img_checked_theme_one;
      AppCompatImageView imgCheckedThemeOne = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedThemeOne == null) {
        break missingId;
      }

      // This lookup precedes img_checked_theme_two, so if both are missing, the error names
      // img_checked_theme_three.
      id = R.id.img_checked_theme_three;
      AppCompatImageView imgCheckedThemeThree = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedThemeThree == null) {
        break missingId;
      }

      id = R.id.img_checked_theme_two;
      AppCompatImageView imgCheckedThemeTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckedThemeTwo == null) {
        break missingId;
      }

      // The twelve LinearLayoutCompat lookups that follow are the views whose type matches the
      // root's. A wrong id assigned here would still compile.
      id = R.id.ll_dark_one;
      LinearLayoutCompat llDarkOne = ViewBindings.findChildViewById(rootView, id);
      if (llDarkOne == null) {
        break missingId;
      }

      id = R.id.ll_dark_two;
      LinearLayoutCompat llDarkTwo = ViewBindings.findChildViewById(rootView, id);
      if (llDarkTwo == null) {
        break missingId;
      }

      id = R.id.ll_light_one;
      LinearLayoutCompat llLightOne = ViewBindings.findChildViewById(rootView, id);
      if (llLightOne == null) {
        break missingId;
      }

      id = R.id.ll_light_two;
      LinearLayoutCompat llLightTwo = ViewBindings.findChildViewById(rootView, id);
      if (llLightTwo == null) {
        break missingId;
      }

      id = R.id.ll_mode_dark;
      LinearLayoutCompat llModeDark = ViewBindings.findChildViewById(rootView, id);
      if (llModeDark == null) {
        break missingId;
      }

      id = R.id.ll_mode_light;
      LinearLayoutCompat llModeLight = ViewBindings.findChildViewById(rootView, id);
      if (llModeLight == null) {
        break missingId;
      }

      id = R.id.ll_mode_system;
      LinearLayoutCompat llModeSystem = ViewBindings.findChildViewById(rootView, id);
      if (llModeSystem == null) {
        break missingId;
      }

      id = R.id.ll_system_one;
      LinearLayoutCompat llSystemOne = ViewBindings.findChildViewById(rootView, id);
      if (llSystemOne == null) {
        break missingId;
      }

      id = R.id.ll_system_two;
      LinearLayoutCompat llSystemTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSystemTwo == null) {
        break missingId;
      }

      id = R.id.ll_theme_autumn;
      LinearLayoutCompat llThemeAutumn = ViewBindings.findChildViewById(rootView, id);
      if (llThemeAutumn == null) {
        break missingId;
      }

      id = R.id.ll_theme_blossom;
      LinearLayoutCompat llThemeBlossom = ViewBindings.findChildViewById(rootView, id);
      if (llThemeBlossom == null) {
        break missingId;
      }

      id = R.id.ll_theme_pulse;
      LinearLayoutCompat llThemePulse = ViewBindings.findChildViewById(rootView, id);
      if (llThemePulse == null) {
        break missingId;
      }

      // No lookup here, and id is not updated. If the root is not a LinearLayoutCompat, this cast
      // throws a ClassCastException instead of the missing-view error.
      LinearLayoutCompat rlActivityRoot = (LinearLayoutCompat) rootView;

      // A RelativeLayout child inside a LinearLayoutCompat root. Its type is checked at this
      // assignment through the generic return of findChildViewById.
      id = R.id.rl_activity_toolbar;
      RelativeLayout rlActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityToolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only after all 22 id lookups have returned non-null views. rootView is cast again
      // here, which yields the same object as rlActivityRoot.
      return new ActivityThemeBinding((LinearLayoutCompat) rootView, crdActivityBack,
          crdActivityDone, imgCheckedModeDark, imgCheckedModeLight, imgCheckedModeSystem,
          imgCheckedThemeOne, imgCheckedThemeThree, imgCheckedThemeTwo, llDarkOne, llDarkTwo,
          llLightOne, llLightTwo, llModeDark, llModeLight, llModeSystem, llSystemOne, llSystemTwo,
          llThemeAutumn, llThemeBlossom, llThemePulse, rlActivityRoot, rlActivityToolbar,
          tvActivityTitle);
    }
    // For example, if only tv_activity_title is missing, all earlier lookups succeed, id holds
    // R.id.tv_activity_title, and the message ends "…:id/tv_activity_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
