/*
 * Has one abstract method, so callers may pass a lambda or method reference.
 */
package listeners;

/**
 * Closes the ringing screen and its process.
 */
public interface AlarmActionCallback {
    void exitApp();
}
