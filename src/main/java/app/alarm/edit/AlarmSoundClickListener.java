/*
 * Routes clicks on the alarm sound screen by the action number. Action 0 goes back. Action 1 stops
 * the preview, clears the playing flag on every system tone and returns the selected tone to the
 * caller with RESULT_OK. Any other value opens the audio file picker, first asking Dexter for
 * audio read permission if it is not yet held. The player is released before both the confirm path
 * and the picker path, so no preview keeps sounding once the screen hands off.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import callbacks.PermissionCheckCallback;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.fragments.PermissionErrorListener;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.PermissionListener;
import world.clock.alarm.app.utility.StoragePermissionHelper;

public final class AlarmSoundClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AlarmSoundActivity activity;

    public AlarmSoundClickListener(
            AlarmSoundActivity alarmSoundActivity, int action) {
        this.action = action;
        this.activity = alarmSoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlarmSoundActivity alarmSoundActivity = this.activity;
        switch (this.action) {
            case 0:
                alarmSoundActivity.onBackClick();
                return;
            case 1:
                alarmSoundActivity.releasePlayer();
                // Every element of systemTones must be an AlarmTonesData, or the consumer's cast
                // throws.
                ApplicationAlarmClock.instance.systemTones.forEach(new AlarmTonesDeselectConsumer(0));
                Intent intent = new Intent();
                LocaleHelper.instance.getClass();
                intent.putExtra("EXTRA_PASS_ALARM_TONE_SELECTED", alarmSoundActivity.selectedTone);
                alarmSoundActivity.setResult(Activity.RESULT_OK, intent);
                alarmSoundActivity.finish();
                return;
            default:
                alarmSoundActivity.releasePlayer();
                // A one-element array lets PermissionCheckCallback read and change this flag after
                // onClick has returned; it starts false on each click.
                boolean[] messageShown = {false};
                StoragePermissionHelper helper = StoragePermissionHelper.getInstance();
                helper.getClass();
                if (!StoragePermissionHelper.hasStoragePermission(alarmSoundActivity)) {
                    StoragePermissionHelper requestHelper = StoragePermissionHelper.getInstance();
                    PermissionCheckCallback permissionCheckCallback = new PermissionCheckCallback(alarmSoundActivity, messageShown, 29);
                    requestHelper.getClass();
                    ArrayList<String> permissions = new ArrayList<>();
                    // From API 33 (TIRAMISU) audio files need READ_MEDIA_AUDIO, while earlier
                    // releases use READ_EXTERNAL_STORAGE, so exactly one permission is requested.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add("android.permission.READ_MEDIA_AUDIO");
                    } else {
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    // The check runs asynchronously: onClick returns at once without opening the
                    // picker, and what happens after the user answers is up to the listener and
                    // its callback.
                    Dexter.withContext(alarmSoundActivity)
                            .withPermissions(permissions)
                            .withListener(new PermissionListener(requestHelper, permissionCheckCallback, 0))
                            .withErrorListener(new PermissionErrorListener())
                            .check();
                    return;
                }
                // Reached only when the permission is already held, so no request is made.
                alarmSoundActivity.openFilePicker();
                return;
        }
    }
}
