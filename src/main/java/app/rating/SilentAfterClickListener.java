/*
 * Handles every click in an OptionsDialog. Each row or button gets its own instance carrying a
 * fixed action number, and the meaning of that number depends on the dialog's mode. Row actions
 * store the index in selectedOption and redraw the check marks. Button actions either dismiss, or
 * report selectedOption to the callback and then dismiss.
 */
package app.rating;

import android.view.View;

import listeners.OnOptionSelectedListener;
import world.clock.alarm.app.fragments.SettingSelectionListener;

public final class SilentAfterClickListener implements View.OnClickListener {
  public final int action;
  public final OptionsDialog dialog;

  public SilentAfterClickListener(OptionsDialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    OptionsDialog dialog = this.dialog;
    switch (this.action) {
      // Actions 0 to 2 are row selections in both modes, so both inner branches do the same thing.
      case 0:
        switch (dialog.mode) {
          case 0:
            dialog.selectedOption = 0;
            dialog.updateSelection();
            break;
          default:
            dialog.selectedOption = 0;
            dialog.updateSelection();
            break;
        }
        return;
      case 1:
        switch (dialog.mode) {
          case 0:
            dialog.selectedOption = 1;
            dialog.updateSelection();
            break;
          default:
            dialog.selectedOption = 1;
            dialog.updateSelection();
            break;
        }
        return;
      case 2:
        switch (dialog.mode) {
          case 0:
            dialog.selectedOption = 2;
            dialog.updateSelection();
            break;
          default:
            dialog.selectedOption = 2;
            dialog.updateSelection();
            break;
        }
        return;
      // From action 3 the modes diverge: in mode 0 it is the ten-minute row, while in other modes
      // it is the negative button, which closes the dialog without reporting.
      case 3:
        switch (dialog.mode) {
          case 0:
            dialog.selectedOption = 3;
            dialog.updateSelection();
            break;
          default:
            dialog.dismiss();
            break;
        }
        return;
      // In non-zero modes action 4 is the positive button. The callback gets the index the user
      // last tapped, for example 1 after tapping the 24-hour row, or the constructor's value if no
      // row was tapped.
      case 4:
        switch (dialog.mode) {
          case 0:
            dialog.selectedOption = 4;
            dialog.updateSelection();
            break;
          default:
            OnOptionSelectedListener callback = dialog.callback;
            if (callback != null) {
              ((SettingSelectionListener) callback).onOptionSelected(dialog.selectedOption);
            }
            dialog.dismiss();
            break;
        }
        return;
      // Only mode 0 assigns actions 5 to 7, so these cases do not check the mode.
      case 5:
        dialog.selectedOption = 5;
        dialog.updateSelection();
        return;
      case 6:
        dialog.dismiss();
        return;
      // Action 7, the mode 0 positive button, reports the index and closes the dialog; with a null
      // callback it still closes.
      default:
        OnOptionSelectedListener selectionCallback = dialog.callback;
        if (selectionCallback != null) {
          ((SettingSelectionListener) selectionCallback).onOptionSelected(dialog.selectedOption);
        }
        dialog.dismiss();
        return;
    }
  }
}
