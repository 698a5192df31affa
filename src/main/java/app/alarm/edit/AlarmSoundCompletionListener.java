/*
 * Releases the activity's media player once a tone preview plays to its end, so a finished preview
 * does not keep the player held.
 */
package app.alarm.edit;

import android.media.MediaPlayer;

import world.clock.alarm.app.activities.AlarmSoundActivity;

public final class AlarmSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlarmSoundActivity activity;

    public AlarmSoundCompletionListener(
            AlarmSoundActivity alarmSoundActivity) {
        this.activity = alarmSoundActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.releasePlayer();
    }
}
