/*
 * Binds the language list item layout, a RelativeLayout holding a country flag image and a name
 * label, to typed fields. inflate builds the item and passes it to bind. bind finds both children
 * by id in order and throws naming the first absent one; getRoot returns the bound RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCountryFlag;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private; bind reaches it only when both the flag image and the name label were found.
   */
  private LayoutItemLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCountryFlag, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgCountryFlag = imgCountryFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the addView
    // step so that it happens only on request.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_country_flag;
      AppCompatImageView imgCountryFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type fails this cast instead of
      // producing the missing-view message.
      return new LayoutItemLanguageBinding((RelativeLayout) rootView, imgCountryFlag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
