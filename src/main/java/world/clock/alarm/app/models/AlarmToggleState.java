/*
 * Pairs a fixed alarm id with an enabled flag that holders may change later.
 */
package world.clock.alarm.app.models;

public final class AlarmToggleState {
    public final int alarmId;
    public boolean enabled;

    public AlarmToggleState(int id, boolean enabled) {
        this.alarmId = id;
        this.enabled = enabled;
    }
}
