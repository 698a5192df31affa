/*
 * Extracts the integer alarmId from an AlarmIdKey so alarm records can be sorted with
 * Comparator.comparingInt. Every mode returns the same field, and an argument that is not an
 * AlarmIdKey fails the cast.
 */
package world.clock.alarm.app.utility;

import java.util.function.ToIntFunction;

import world.clock.alarm.app.models.AlarmIdKey;

public final class AlarmOrderFunction implements ToIntFunction {

    public final int mode;

    public AlarmOrderFunction(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object alarmKey) {
        switch (this.mode) {
            case 0:
                return ((AlarmIdKey) alarmKey).alarmId;
            default:
                return ((AlarmIdKey) alarmKey).alarmId;
        }
    }
}
