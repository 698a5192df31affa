/*
 * Takes a boxed Boolean, which may be null, so unboxing it without a check can throw.
 */
package listeners;

/**
 * Told the answer of a ConfirmationDialog: true for the positive button, false for the negative.
 */
public interface PermissionResultListener {
    void onAnswer(Boolean confirmed);
}
