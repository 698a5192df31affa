package updates;

/**
 * The screen that hosts the in-app update prompt (DeskActivity). InAppUpdatesHandler keeps it in
 * updateListener; no callback of it is called yet.
 */
public interface UpdateListener {
}
