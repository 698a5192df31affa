/*
 * The base activity checks for it with instanceof on each Back press.
 */
package base;

/**
 * A screen that handles the system Back itself; the base activity hands Back to it.
 */
public interface BackPressHandler {
    void handleBackPress();
}
