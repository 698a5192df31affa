/*
 * Shows one of two custom dialogs, chosen by which constructor builds it. Mode 0 edits an alarm
 * title and passes a non-empty result to an OnTitleConfirmListener. Any other mode shows a message
 * with two buttons whose answer goes to an AppCallbacks listener. onCreate inflates the layout for
 * the mode, stores it in the shared binding field and wires both cards to ButtonClickListener
 * instances, which call back into onConfirm or dismiss. binding is only set once onCreate has run,
 * so updateButtonState and onConfirm must not be called before the dialog is created.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import java.util.Objects;

import listeners.OnTitleConfirmListener;
import watchers.TitleWatcher;
import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutAppPermissionDialogBinding;
import world.clock.alarm.app.databinding.LayoutDialogAlarmNameBinding;
import base.AppContext;

import callbacks.AppCallbacks;

public final class AlarmNameDialog extends Dialog {
  public static final int DEFAULT_MODE = 0;
  public final Activity activity;
  public final String initialTitle;
  public final int mode;
  /**
   * Holds a LayoutDialogAlarmNameBinding in mode 0 and a LayoutAppPermissionDialogBinding
   * otherwise; every use casts it to the type that matches mode, so the two must agree.
   */
  public Object binding;
  /**
   * An OnTitleConfirmListener in mode 0; in other modes the object must also implement
   * AppCallbacks, or the casts in onConfirm and ButtonClickListener throw. The message constructor
   * leaves it null, so callers assign this public field directly.
   */
  public Object listener;

  public AlarmNameDialog(AppContext context, String title, OnTitleConfirmListener titleListener) {
    super(context, R.style.dialogThemeVertical);

    mode = DEFAULT_MODE;

    activity = context;
    initialTitle = title;
    listener = titleListener;

    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  public AlarmNameDialog(Activity activity, String message) {
    super(activity, R.style.dialogThemeVertical);

    mode = 1;

    this.activity = activity;
    initialTitle = message;

    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  /**
   * Paints the positive card with the theme color when it is enabled and with the secondary theme
   * color when it is disabled, so its look matches whether it accepts clicks.
   */
  public void updateButtonState(boolean isEnabled) {
    ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonPositive.setCardBackgroundColor(
        isEnabled ? ApplicationAlarmClock.getThemeAttr(activity)
            : ApplicationAlarmClock.getSecondaryThemeAttr(activity));

    ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonPositive.setEnabled(isEnabled);
  }

  /**
   * Reached from the card wired with ButtonClickListener action 0. In mode 0 that is the positive
   * card; in other modes it is the negative card, which answers false and leaves the dialog open.
   */
  public void onConfirm() {
    switch (mode) {
      case 0: {
        final String title =
            ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.getText().toString();

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title)) {
          OnTitleConfirmListener listener = (OnTitleConfirmListener) this.listener;

          if (listener != null) {
            listener.onTitleConfirmed(title);
          }
        }
        // Dismisses even when the title is empty, so confirming an empty field closes the dialog
        // without notifying the listener.
        dismiss();
        break;
      }
      default: {
        listeners.OnCancelListener listener = (listeners.OnCancelListener) this.listener;
        if (listener != null) {
          ((AppCallbacks) listener).onAnswer(false);
        }
        break;
      }
    }
  }

  /**
   * The superclass is not called, so the back key never closes this dialog in any mode.
   */
  @Override
  public void onBackPressed() {
    switch (mode) {
      default:
        // back presses are ignored
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    switch (mode) {
      case 0:
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(
            android.R.color.transparent);

        binding = LayoutDialogAlarmNameBinding.inflate(getLayoutInflater());

        ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonPositive.setCardBackgroundColor(
            ApplicationAlarmClock.getThemeAttr(activity));
        ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonNegative.setCardBackgroundColor(
            ApplicationAlarmClock.getSecondaryThemeAttr(activity));

        // This overrides the positive color set just above: an initial title of "" starts the
        // button disabled and in the secondary color. The title is filled in and the cursor moved
        // past it before the watcher is attached, so setting the initial text does not reach the
        // watcher.
        updateButtonState(!initialTitle.isEmpty());

        ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.setText(initialTitle);
        ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.requestFocus();
        ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.setSelection(
            ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.getText().length());
        ((LayoutDialogAlarmNameBinding) binding).edtAlarmTitle.addTextChangedListener(
            new TitleWatcher(this, 2));

        ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonPositive.setOnClickListener(
            new ButtonClickListener(this, 0));
        ((LayoutDialogAlarmNameBinding) binding).crdDialogButtonNegative.setOnClickListener(
            new ButtonClickListener(this, 1));

        setContentView(((LayoutDialogAlarmNameBinding) binding).getRoot());
        break;
      // Message mode: the negative card answers false through onConfirm and the positive card
      // answers true through ButtonClickListener; neither path dismisses the dialog.
      default:
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(
            android.R.color.transparent);

        binding = LayoutAppPermissionDialogBinding.inflate(getLayoutInflater());

        setContentView(((LayoutAppPermissionDialogBinding) binding).getRoot());

        binding = LayoutAppPermissionDialogBinding.inflate(getLayoutInflater());

        ((LayoutAppPermissionDialogBinding) binding).tvDialogMessage.setText(initialTitle);

        ((LayoutAppPermissionDialogBinding) binding).crdBtnNegative.setOnClickListener(
            new ButtonClickListener(this, 0));
        ((LayoutAppPermissionDialogBinding) binding).crdBtnPositive.setOnClickListener(
            new ButtonClickListener(this, 1));

        setContentView(((LayoutAppPermissionDialogBinding) binding).getRoot());
        break;
    }
  }
}
