/*
 * Handles activity results for the alarm sound screen: action 0 takes the audio file picker's
 * result, and any other value re-checks storage permission. For a picked file, the name comes from
 * the provider's display name or else the Uri's last path segment. The bytes are copied into the
 * app's files directory, and the new tone is put at the head of the stored custom tone list. Both
 * adapters are then refreshed so that the new tone becomes the only selection. The other action
 * reopens the picker only when permission is now held.
 */
package app.alarm.edit;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.adapters.AlarmSoundAdapter;
import world.clock.alarm.app.adapters.AlarmSoundPickerAdapter;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.Callback;
import world.clock.alarm.app.utility.StoragePermissionHelper;

public final class AlarmSoundResultListener implements Callback {
    public final int action;
    public final AlarmSoundActivity activity;

    public AlarmSoundResultListener(
            AlarmSoundActivity alarmSoundActivity, int action) {
        this.action = action;
        this.activity = alarmSoundActivity;
    }

    @Override // world.clock.alarm.app.utility.Callback
    public final void accept(Object result) {
        int nameColumn;
        AlarmSoundActivity alarmSoundActivity = this.activity;
        switch (this.action) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                alarmSoundActivity.getClass();
                Intent resultIntent;
                // Nothing happens unless the result code is RESULT_OK and the data Intent holds a
                // data Uri.
                if (activityResult.getResultCode() == Activity.RESULT_OK && (resultIntent = activityResult.getData()) != null) {
                    Uri audioUri = resultIntent.getData();
                    if (audioUri != null) {
                        String fileName = null;
                        // Only content Uris are queried for a display name; other schemes go
                        // straight to the last-path-segment fallback.
                        if (audioUri.getScheme().equals("content")) {
                            Cursor cursor = alarmSoundActivity.getContentResolver().query(audioUri, null, null, null, null);
                            if (cursor != null) {
                                try {
                                    // getColumnIndex returns -1 when the provider has no display
                                    // name column; fileName then stays null and the fallback below
                                    // applies.
                                    if (cursor.moveToFirst() && (nameColumn = cursor.getColumnIndex("_display_name")) != -1) {
                                        fileName = cursor.getString(nameColumn);
                                    }
                                } catch (Throwable thrown) {
                                    cursor.close();
                                    throw thrown;
                                }
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (fileName == null) {
                            fileName = audioUri.getLastPathSegment();
                        }
                        // Only the last name part is used so the copy stays inside the files directory
                        File toneFile = new File(alarmSoundActivity.getFilesDir(), new File(fileName).getName());
                        File savedFile = null;
                        try {
                            // try-with-resources closes both streams before savedFile is assigned,
                            // so the file is fully written when it is recorded.
                            try (InputStream input = alarmSoundActivity.getContentResolver().openInputStream(audioUri);
                                    OutputStream output = new FileOutputStream(toneFile)) {
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream. A 3000-byte file goes in chunks of 1024, 1024 and 952.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                }
                            }
                            // savedFile is set only when the whole copy finished without an
                            // IOException. If it stays null, the tone is not saved.
                            savedFile = toneFile;
                        } catch (IOException e) {
                            // A failed copy leaves no partial file, and the user is told.
                            toneFile.delete();
                            ui.UiUtils.showMessage(alarmSoundActivity.getString(R.string.common_action_error_toast));
                        }
                        // An empty name is not saved even when the copy succeeded.
                        if (!fileName.isEmpty() && savedFile != null) {
                            AppPreferences appPreferences = AppPreferences.instance;
                            List addedCustomTones = appPreferences.getAddedCustomTones();
                            AlarmTonesData newTone = new AlarmTonesData(fileName, savedFile.getAbsolutePath());
                            // Inserting at index 0 puts the newest tone first, which matches the
                            // selectedPosition 0 set on the custom adapter below.
                            addedCustomTones.add(0, newTone);
                            String json = new Gson().toJson(addedCustomTones);
                            SharedPreferences.Editor editor = appPreferences.editor;
                            editor.putString("KEY_ADDED_ALARM_CUSTOM_TONES", json);
                            editor.commit();
                            if (addedCustomTones.isEmpty()) {
                                alarmSoundActivity.binding.llAdded.setVisibility(View.GONE);
                            } else {
                                alarmSoundActivity.binding.llAdded.setVisibility(View.VISIBLE);
                            }
                            AlarmSoundAdapter alarmSoundAdapter = alarmSoundActivity.customToneAdapter;
                            alarmSoundAdapter.selectedPosition = 0;
                            alarmSoundAdapter.items.clear();
                            alarmSoundAdapter.items.addAll(addedCustomTones);
                            alarmSoundAdapter.notifyDataSetChanged();
                            // The system tone list loses its selection (-1) and every playing
                            // flag, so only the new custom tone is marked as chosen.
                            AlarmSoundPickerAdapter alarmSoundPickerAdapter = alarmSoundActivity.toneAdapter;
                            alarmSoundPickerAdapter.selectedPosition = -1;
                            for (AlarmTonesData tone : (List<AlarmTonesData>) alarmSoundPickerAdapter.items) {
                                tone.setPlaying(false);
                            }
                            alarmSoundPickerAdapter.notifyDataSetChanged();
                            AlarmSoundPickerAdapter toneAdapter = alarmSoundActivity.toneAdapter;
                            // Passes both item lists, index 0, both adapters and
                            // AdapterType.CUSTOM, so the selection is applied to the custom entry
                            // just inserted.
                            alarmSoundActivity.applyTone(toneAdapter.items, addedCustomTones, 0, newTone, toneAdapter, alarmSoundActivity.customToneAdapter, AlarmSoundActivity.AdapterType.CUSTOM);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult permissionResult = (ActivityResult) result;
                alarmSoundActivity.getClass();
                StoragePermissionHelper helper = StoragePermissionHelper.getInstance();
                helper.getClass();
                // The result object is not read; permission is checked fresh, and if it is still
                // missing nothing happens.
                if (StoragePermissionHelper.hasStoragePermission(alarmSoundActivity)) {
                    alarmSoundActivity.openFilePicker();
                    return;
                }
                return;
        }
    }
}
