package world.clock.alarm.app.activities;

import d6.ToneClickListener;

import e3.DeleteToneCallback;

import java.util.List;

import world.clock.alarm.app.R;
import world.clock.alarm.app.models.AlarmTonesData;

import app.rating.ConfirmationDialog;

/**
 * Handles clicks in the custom tone list. Deleting always asks for confirmation first.
 */
public final class CustomToneListener implements ToneClickListener {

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
    public void onDeleteClicked(int position) {
        int unused = AlarmSoundActivity.DEFAULT_VALUE;
        final AlarmSoundActivity soundActivity = this.activity;
        // The player is released before the dialog appears, so no preview keeps playing while the
        // user confirms.
        soundActivity.releasePlayer();
        final List tones = this.customTones;
        (new ConfirmationDialog(soundActivity, soundActivity.getString(R.string.alarm_sound_screen_alarm_delete_tone_dialog_title), soundActivity.getString(R.string.alarm_sound_screen_alarm_delete_tone_dialog_message), new DeleteToneCallback(position, this, tones))).show();
    }

    @Override
    public void onToneSelected(final int position, final AlarmTonesData item) {

        // The custom adapter goes first as the list the tone is chosen from. The built-in adapter
        // goes second.
        activity.applyTone(
                existingTones,
                customTones,
                position,
                item,
                activity.customToneAdapter,
                activity.toneAdapter,
                AlarmSoundActivity.AdapterType.CUSTOM
        );
    }

}
