/*
 * Receives the index of the chosen row, not its text or value.
 */
package listeners;

/**
 * Told of the row chosen in OptionsDialog when its positive button is pressed.
 */
public interface OnOptionSelectedListener {
    void onOptionSelected(int selectedIndex);
}
