/*
 * Plays a started alarm: onStartCommand reads the sound, vibration and id extras, loops the tone
 * on the alarm stream, optionally ramps its volume up, vibrates in a repeating pattern and arms a
 * countdown that silences and dismisses the alarm. stopAlarmSound undoes playback, the ramp,
 * vibration and the volume change, and runs at the start of every new command and in onDestroy.
 * fadeHandler carries the ramp and silenceHandler the countdown; both are cleared on destroy.
 */
package world.clock.alarm.app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import alarmtask.DeferredTask;
import androidx.annotation.Nullable;

import world.clock.alarm.app.utility.AppPreferences;

public class AlarmAppServices extends Service
{
    public MediaPlayer mediaPlayer;
    public final Handler fadeHandler = new Handler();
    public final Handler silenceHandler = new Handler();
    /**
     * Alarm stream volume read at start, before this service changes it; stopAlarmSound puts it
     * back.
     */
    public int originalVolume;
    public AudioManager audioManager;
    /**
     * Stays -1 when the start intent has no id, and then the silence countdown dismisses nothing.
     */
    public int alarmId = -1;

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        stopAlarmSound();

        stopSelf();

        fadeHandler.removeCallbacksAndMessages(null);
        silenceHandler.removeCallbacksAndMessages(null);
        cleanupHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Can run twice in a row: the player is then already null, and cancelling or restoring again
     * changes nothing.
     */
    public void stopAlarmSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A volume ramp still running stops here, so it cannot raise the restored volume.
        fadeHandler.removeCallbacksAndMessages(null);

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();

        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0);
        }
    }


    public final Handler cleanupHandler = new Handler();

    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {

        // The system restarts a sticky service with a null intent; with no alarm data the service
        // stops and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // A new start stops any previous sound, vibration and silence countdown first, so two
        // players never overlap and an old countdown cannot silence the new alarm.
        stopAlarmSound();
        silenceHandler.removeCallbacksAndMessages(null);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        }

        alarmId = intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1);
        String soundPath = intent.getStringExtra("EXTRA_PASS_ALARM_URI");
        boolean vibrateMode = intent.getBooleanExtra("EXTRA_PASS_IS_ALARM_VIBRATE", false);
        boolean soundEnabled = intent.getBooleanExtra("EXTRA_PASS_IS_ALARM_SOUND_ENABLE", false);

        // A missing or empty path falls back to the default alarm tone; if that is null too,
        // nothing plays.
        Uri alarmUri = (soundPath != null && !soundPath.isEmpty())
                ? Uri.parse(soundPath)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        if (soundEnabled && alarmUri != null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(getApplicationContext(), alarmUri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setLooping(true);
                // prepare blocks until the source is ready and throws on a bad source, which lands
                // in the catch below.
                mediaPlayer.prepare();
                mediaPlayer.start();

                if (audioManager != null) {
                    AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                    int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                    // This local re-reads the stream and shadows the field, which keeps the level
                    // saved for restoring.
                    int originalVolume = am.getStreamVolume(AudioManager.STREAM_ALARM);
                    // Half the current level but never below 1: current 7 gives 3, current 1 gives
                    // 1.
                    int initialVolume = Math.max(originalVolume / 2, 1);

                    // Ramping is the default when the preference was never saved; without it the
                    // volume just drops to the starting level.
                    boolean increaseVolume = AppPreferences.instance.preferences.getBoolean("KEY_IS_INCREASE_ALARM_VOLUME", true);
                    if (!increaseVolume) {
                        am.setStreamVolume(AudioManager.STREAM_ALARM, initialVolume, 0);
                    } else {
                        final Handler handler = fadeHandler;
                        final int[] currentVolume = {initialVolume};
                        // Each step raises the volume by 1 and reschedules itself after 1.5 s
                        // until it reaches max: start 3 with max 7 sets 4, 5, 6, 7 at 0, 1.5, 3
                        // and 4.5 s. The array lets the anonymous class change the captured count.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (currentVolume[0] < maxVolume) {
                                    currentVolume[0]++;
                                    am.setStreamVolume(AudioManager.STREAM_ALARM, currentVolume[0], 0);
                                    handler.postDelayed(this, 1500);
                                }
                            }
                        };
                        handler.post(runnable);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // No half-built player is kept; a tone that cannot be played gives way to the
                // default alarm tone.
                mediaPlayer.release();
                mediaPlayer = null;
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                // The equality check stops the retry when the default tone itself failed, so the
                // recursion ends after one extra attempt.
                if (defaultUri != null && !defaultUri.equals(alarmUri)) {
                    intent.putExtra("EXTRA_PASS_ALARM_URI", defaultUri.toString());
                    // The inner call sets up vibration and the countdown itself, so this call
                    // returns its result without repeating them.
                    return onStartCommand(intent, flags, startId);
                }
            }
        }

        if (vibrateMode) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // The pattern is 0 ms wait, 500 ms on, 1000 ms off; repeat index 1 loops from the
                // 500 ms entry until cancelled.
                long[] vibrationPattern = {0, 500, 1000};

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, 1));
                } else {
                    vibrator.vibrate(vibrationPattern, 1);
                }
            }
        }

        // A missing preference means choice 2, a five-minute limit; 0 turns the limit off and no
        // countdown is posted.
        int silenceDuration = AppPreferences.instance.preferences.getInt("KEY_CURRENT_ALARM_SILENT_AFTER", 2);

        if (silenceDuration != 0) {
            long delayMillis = switch (silenceDuration) {
                case 1 -> 60 * 1000L;
                case 2 -> 5 * 60 * 1000L;
                case 3 -> 10 * 60 * 1000L;
                case 4 -> 15 * 60 * 1000L;
                case 5 -> 30 * 60 * 1000L;
                // Any other value maps to Long.MAX_VALUE, so the countdown keeps ticking without
                // reaching zero in practice.
                default -> Long.MAX_VALUE;
            };

            // Counts the remaining time down once a second and silences the alarm when it runs out.
            final long[] remainingMillis = {delayMillis};
            silenceHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    remainingMillis[0] -= 1000L;
                    if (remainingMillis[0] > 0) {
                        silenceHandler.postDelayed(this, 1000L);
                        return;
                    }
                    stopAlarmSound();
                    if (alarmId != -1) {
                        // Dismisses the alarm as if the user had: DeferredTask case 24 reads alarmId.
                        Thread alarmThread = new Thread(new DeferredTask(AlarmAppServices.this, 24));
                        alarmThread.start();
                    }
                }
            }, 1000L);
        }

        // Sticky lets the system recreate the service after it is killed, which leads to the
        // null-intent case above.
        return START_STICKY;
    }
}
