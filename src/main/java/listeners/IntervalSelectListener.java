package listeners;

/**
 * Marks the holder the snooze lists report their taps to (ChangeSnoozeDataCallback).
 */
public interface IntervalSelectListener {
}
