/*
 * Both methods take the row's adapter position; only onSoundSelected also receives the tone at
 * that row.
 */
package listeners;

import world.clock.alarm.app.models.AlarmTonesData;

/**
 * Row taps of the two tone lists: a tone chosen, or the delete icon of a tone.
 */
public interface AlarmSoundSelectListener {
    void onSoundSelected(int position, AlarmTonesData tone);

    void onSoundDeleted(int position);
}
