/*
 * Reacts to taps on the custom tone list of AlarmSoundActivity. A selection is handed to the
 * activity's applyTone with both tone lists and both adapters. A delete first releases the
 * activity's player, then opens a confirmation dialog whose callback gets the position, this
 * listener and the custom list.
 */
package world.clock.alarm.app.activities;

import listeners.AlarmSoundSelectListener;

import callbacks.DeleteToneCallback;

import java.util.List;

import world.clock.alarm.app.R;
import world.clock.alarm.app.models.AlarmTonesData;

import app.rating.ConfirmationDialog;

public final class CustomToneListener implements AlarmSoundSelectListener {

    /**
     * Owner screen; it supplies the adapters, the player and the strings that both callbacks use.
     */
    public final AlarmSoundActivity activity;

    public final List existingTones;

    public final List customTones;

    public CustomToneListener(AlarmSoundActivity activity,
                       List mediaTonesList,
                       List customTones) {
        this.activity = activity;
        this.existingTones = mediaTonesList;
        this.customTones = customTones;
    }

    @Override
    public void onSoundDeleted(int position) {
        final AlarmSoundActivity soundActivity = this.activity;
        // The player is released before the dialog is built, so the dialog opens with the
        // activity's player already released.
        soundActivity.releasePlayer();
        (new ConfirmationDialog(soundActivity, soundActivity.getString(R.string.alarm_sound_screen_alarm_delete_tone_dialog_title), soundActivity.getString(R.string.alarm_sound_screen_alarm_delete_tone_dialog_message), new DeleteToneCallback(position, this, customTones))).show();
    }

    @Override
    public void onSoundSelected(final int position, final AlarmTonesData item) {

        // The built-in adapter goes first as the list to deselect. The custom adapter, the list
        // the tone is chosen from, goes second.
        activity.applyTone(
                existingTones,
                customTones,
                position,
                item,
                activity.toneAdapter,
                activity.customToneAdapter,
                AlarmSoundActivity.AdapterType.CUSTOM
        );
    }

}
