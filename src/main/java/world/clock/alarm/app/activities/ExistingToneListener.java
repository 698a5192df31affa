/*
 * Handles taps on the built-in tone list of AlarmSoundActivity. A selection calls applyTone with
 * the custom adapter as the one to deselect and the built-in adapter as the one chosen from,
 * tagged EXISTING.
 */
package world.clock.alarm.app.activities;

import listeners.AlarmSoundSelectListener;

import java.util.List;

import world.clock.alarm.app.models.AlarmTonesData;

public final class ExistingToneListener implements AlarmSoundSelectListener {

    public final AlarmSoundActivity activity;

    public final List existingTones;
    public final List customTones;

    public ExistingToneListener(AlarmSoundActivity activity,
                                List mediaTonesList,
                                List customTones) {
        this.activity = activity;
        this.existingTones = mediaTonesList;
        this.customTones = customTones;
    }

    /**
     * A delete request on this list is ignored; only the custom list opens a delete dialog.
     */
    @Override
    public void onSoundDeleted(int position) {
        // intentionally left empty
    }

    @Override
    public void onSoundSelected(final int position, final AlarmTonesData item) {
        // adapters are passed in the opposite order to the custom tone listener
        activity.applyTone(
                existingTones,
                customTones,
                position,
                item,
                activity.customToneAdapter,
                activity.toneAdapter,
                AlarmSoundActivity.AdapterType.EXISTING
        );
    }
}
