package viewmodel;

/**
 * Told, on the main thread, how many rows DatabaseTask deleted.
 */
public interface DialogOptionListener {
    void onOptionSelected(int count);
}
