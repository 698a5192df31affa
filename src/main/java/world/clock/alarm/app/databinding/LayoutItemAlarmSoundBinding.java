/*
 * Gives typed access to the alarm sound row layout: a delete icon, a radio icon, a wave image and
 * the sound title. Both inflate overloads end in bind. bind requires all four children to be
 * present and the root to be a LinearLayoutCompat, and otherwise throws before any binding exists.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutItemAlarmSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgRadio;

  @NonNull
  public final AppCompatImageView musicWave;

  @NonNull
  public final AppCompatTextView tvSoundTitle;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private LayoutItemAlarmSoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgRadio,
      @NonNull AppCompatImageView musicWave, @NonNull AppCompatTextView tvSoundTitle) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgRadio = imgRadio;
    this.musicWave = musicWave;
    this.tvSoundTitle = tvSoundTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_alarm_sound, parent, false);
    // With attachToParent true, parent must be non-null; the row is added to it before its
    // children are checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlarmSoundBinding bind(@NonNull View rootView) {
    int id;
    // The four ids are checked in declaration order; the first absent one ends the block and is
    // the one reported.
    missingId: {
      id = R.id.img_delete;
      AppCompatImageView imgDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_radio;
      AppCompatImageView imgRadio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.musicWave;
      AppCompatImageView musicWave = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (musicWave == null) {
        break missingId;
      }

      id = R.id.tv_sound_title;
      AppCompatTextView tvSoundTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      return new LayoutItemAlarmSoundBinding((LinearLayoutCompat) rootView, imgDelete, imgRadio,
          musicWave, tvSoundTitle);
    }
    // Converts the failing id to its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
