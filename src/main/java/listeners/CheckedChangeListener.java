/*
 * Receives the state after the toggle, not the one before it.
 */
package listeners;

/**
 * Told the new state each time a ClockAppSwitchView is toggled by touch.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
