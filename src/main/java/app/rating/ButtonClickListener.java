/*
 * Routes clicks on the two cards of an AlarmNameDialog. Action 0 calls onConfirm; any other action
 * dismisses a mode 0 dialog, or in other modes sends true to the dialog's AppCallbacks listener
 * without dismissing it.
 */
package app.rating;

import android.view.View;

import listeners.OnCancelListener;

import callbacks.AppCallbacks;

public final class ButtonClickListener implements View.OnClickListener {
  public final int mode;
  public final AlarmNameDialog dialog;

  public ButtonClickListener(AlarmNameDialog dialog, int mode) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    AlarmNameDialog dialog = this.dialog;
    // 0: positive button, otherwise negative button
    switch (this.mode) {
      case 0:
        dialog.onConfirm();
        return;
      default:
        if (dialog.mode == 0) {
          dialog.dismiss();
          return;
        } else {
          // With no listener assigned, this click does nothing.
          OnCancelListener listener = (OnCancelListener) dialog.listener;
          if (listener != null) {
            ((AppCallbacks) listener).onAnswer(true);
            return;
          }
          return;
        }
    }
  }
}
