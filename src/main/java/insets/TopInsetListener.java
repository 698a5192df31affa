/*
 * Implementers supply only onTopInset; the two default methods forward to it, so all three names
 * reach the same code.
 */
package insets;

/**
 * Told the height of the top inset (status bar or display cutout) once the window is attached, so
 * the screen's root view can keep its content clear of it.
 */
public interface TopInsetListener {
    void onTopInset(int height);

    // The same call under the names the screens use.
    default void setTopInset(int height) {
        onTopInset(height);
    }

    default void applyTopInset(int height) {
        onTopInset(height);
    }
}
