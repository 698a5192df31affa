/*
 * Pairs the snooze data screen with an action number for use as an IntervalSelectListener.
 */
package app.alarm.edit;

import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;

public final class ChangeSnoozeDataCallback
        implements listeners.IntervalSelectListener {
    public final int action;
    public final ChangeSnoozeDataActivity activity;

    public ChangeSnoozeDataCallback(
            ChangeSnoozeDataActivity changeSnoozeDataActivity, int action) {
        this.action = action;
        this.activity = changeSnoozeDataActivity;
    }
}
