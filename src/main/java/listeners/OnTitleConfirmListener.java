/*
 * The dialog, not the implementer, rejects an empty title before calling.
 */
package listeners;

/**
 * Receives the non-empty title confirmed in AlarmNameDialog.
 */
public interface OnTitleConfirmListener {
    void onTitleConfirmed(String title);
}
