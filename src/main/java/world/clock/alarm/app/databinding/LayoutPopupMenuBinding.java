/*
 * Binds the popup menu layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind, which finds the delete and edit text views under
 * that root. bind then wraps them, with the root, in a holder whose fields are final. The root
 * view must be a LinearLayoutCompat, because bind casts it.
 */
package world.clock.alarm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import world.clock.alarm.app.R;

public final class LayoutPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDeleteAlarm;

  @NonNull
  public final AppCompatTextView tvEditAlarm;

  private LayoutPopupMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDeleteAlarm, @NonNull AppCompatTextView tvEditAlarm) {
    this.rootView = rootView;
    this.tvDeleteAlarm = tvDeleteAlarm;
    this.tvEditAlarm = tvEditAlarm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which is what bind needs; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_popup_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.tv_deleteAlarm;
      AppCompatTextView tvDeleteAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAlarm == null) {
        break missingId;
      }

      id = R.id.tv_editAlarm;
      AppCompatTextView tvEditAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAlarm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new LayoutPopupMenuBinding((LinearLayoutCompat) rootView, tvDeleteAlarm, tvEditAlarm);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
