/*
 * Two-button dialog on the delete-dialog layout: the constructor keeps the texts and the
 * PermissionResultListener and drops the window title, and onCreate inflates the layout, colours
 * the buttons from the activity's theme and wires both clicks to the one callback.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import java.util.Objects;

import listeners.PermissionResultListener;
import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutDialogDeleteBinding;

/**
 * Yes/no question with a title and a message. Either button closes it; the callback hears true
 * from the positive button and false from the negative one.
 */
public final class ConfirmationDialog extends Dialog {
  public final Activity activity;
  public final String title;
  public final String message;
  public final PermissionResultListener callback;
  public LayoutDialogDeleteBinding binding;

  public ConfirmationDialog(Activity activity, String title, String message,
      PermissionResultListener callback) {
    super(activity, R.style.dialogThemeVertical);
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.callback = callback;
    // Window features must be requested before content is set, which is why this runs in the
    // constructor, ahead of onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The transparent window background leaves only the layout's own shapes visible;
    // requireNonNull throws if the dialog has no window.
    Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    binding = LayoutDialogDeleteBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    binding.crdDialogButtonPositive.setCardBackgroundColor(ApplicationAlarmClock.getThemeAttr(activity));
    binding.crdDialogButtonNegative.setCardBackgroundColor(ApplicationAlarmClock.getSecondaryThemeAttr(activity));
    binding.tvDialogTitle.setText(title);
    binding.tvDialogMessage.setText(message);
    binding.crdDialogButtonPositive.setOnClickListener(v -> {
      // The dialog is dismissed before the callback runs, so the callback finds it already closed.
      dismiss();
      callback.onAnswer(true);
    });
    binding.crdDialogButtonNegative.setOnClickListener(v -> {
      dismiss();
      callback.onAnswer(false);
    });
  }
}
