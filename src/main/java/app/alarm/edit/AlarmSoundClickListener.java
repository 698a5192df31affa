package app.alarm.edit;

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

/**
 * Handles one click per action code: 0 goes back, 1 returns the chosen tone, any other value adds
 * a tone from storage.
 */
public final class AlarmSoundClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final AlarmSoundActivity activity;

    public AlarmSoundClickListener(
            AlarmSoundActivity alarmSoundActivity, int i) {
        this.action = i;
        this.activity = alarmSoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AlarmSoundActivity alarmSoundActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AlarmSoundActivity.DEFAULT_INDEX;
                alarmSoundActivity.onBackClick();
                return;
            case 1:
                int i3 = AlarmSoundActivity.DEFAULT_INDEX;
                // Playback is stopped before leaving so the preview does not keep playing.
                alarmSoundActivity.releasePlayer();
                // Every element of systemTones must be an AlarmTonesData, or the consumer's cast
                // throws.
                ApplicationAlarmClock.instance.systemTones.forEach(new AlarmTonesDeselectConsumer(0));
                Intent intent = new Intent();
                LocaleHelper.instance.getClass();
                intent.putExtra("EXTRA_PASS_ALARM_TONE_SELECTED", alarmSoundActivity.selectedTone);
                alarmSoundActivity.setResult(-1, intent);
                alarmSoundActivity.finish();
                return;
            default:
                int i4 = AlarmSoundActivity.DEFAULT_INDEX;
                alarmSoundActivity.releasePlayer();
                // A one-element array gives the permission callback a flag it can change.
                boolean[] zArr = {false};
                StoragePermissionHelper helper = StoragePermissionHelper.getInstance();
                helper.getClass();
                // With permission already granted the file picker opens at once. Otherwise it only
                // opens through the permission request.
                if (!StoragePermissionHelper.hasStoragePermission(alarmSoundActivity)) {
                    StoragePermissionHelper helper2 = StoragePermissionHelper.getInstance();
                    PermissionCheckCallback permissionCheckCallback = new PermissionCheckCallback(alarmSoundActivity, zArr, 29);
                    helper2.getClass();
                    ArrayList<String> arrayList = new ArrayList<>();
                    // API 33 and later use READ_MEDIA_AUDIO. Older versions use
                    // READ_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 33) {
                        arrayList.add("android.permission.READ_MEDIA_AUDIO");
                    } else {
                        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    }
                    Dexter.withContext(alarmSoundActivity)
                            .withPermissions(arrayList)
                            .withListener(new PermissionListener(helper2, permissionCheckCallback, 0))
                            .withErrorListener(new PermissionErrorListener())
                            .check();
                    return;
                }
                alarmSoundActivity.openFilePicker();
                return;
        }
    }
}
