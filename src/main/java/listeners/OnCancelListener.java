/*
 * The answer is a primitive boolean, so unlike PermissionResultListener it can never be null.
 */
package listeners;

/**
 * Told how a dialog's permission prompt was left: true for the positive button (open the app's
 * settings), false for the other one.
 */
public interface OnCancelListener {
    void onAnswer(boolean openSettings);
}
