/*
 * Starts the preview once preparation ends, using the activity's mediaPlayer field rather than the
 * callback argument, so that field must still hold the prepared player.
 */
package app.alarm.edit;

import android.media.MediaPlayer;

import world.clock.alarm.app.activities.AlarmSoundActivity;

public final class AlarmSoundPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AlarmSoundActivity activity;

    public AlarmSoundPreparedListener(
            AlarmSoundActivity alarmSoundActivity) {
        this.activity = alarmSoundActivity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.mediaPlayer.start();
    }
}
