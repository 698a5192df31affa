/*
 * Polled before each draw of the content view by PreDrawCallback; true holds the frame back.
 */
package splash;

public interface KeepOnScreenCondition {
    boolean shouldKeepOnScreen();
}
