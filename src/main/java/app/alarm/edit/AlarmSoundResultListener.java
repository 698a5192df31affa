package app.alarm.edit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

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

/**
 * Handles an activity result. Action 0 imports a picked audio file as a custom tone. Any other
 * value reopens the picker once permission has been granted.
 */
public final class AlarmSoundResultListener implements Callback {
    public final int action;
    public final AlarmSoundActivity activity;

    public AlarmSoundResultListener(
            AlarmSoundActivity alarmSoundActivity, int i) {
        this.action = i;
        this.activity = alarmSoundActivity;
    }

    @Override // world.clock.alarm.app.utility.Callback
    public final void accept(Object obj) {
        int i;
        int i2 = this.action;
        AlarmSoundActivity alarmSoundActivity = this.activity;
        switch (i2) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = AlarmSoundActivity.DEFAULT_INDEX;
                alarmSoundActivity.getClass();
                Intent resultIntent;
                // Nothing happens unless the result code is -1 and the data Intent holds a data Uri.
                if (activityResult.getResultCode() == -1 && (resultIntent = activityResult.getData()) != null) {
                    Uri data = resultIntent.getData();
                    if (data != null) {
                        String str = null;
                        // Only content Uris are queried for a display name. If the query returns
                        // no row or no _display_name column, the Uri's last path segment is used
                        // instead.
                        if (data.getScheme().equals("content")) {
                            Cursor query = alarmSoundActivity.getContentResolver().query(data, null, null, null, null);
                            if (query != null) {
                                try {
                                    if (query.moveToFirst() && (i = query.getColumnIndex("_display_name")) != -1) {
                                        str = query.getString(i);
                                    }
                                } catch (Throwable th) {
                                    query.close();
                                    throw th;
                                }
                            }
                            if (query != null) {
                                query.close();
                            }
                        }
                        if (str == null) {
                            str = data.getLastPathSegment();
                        }
                        // Only the last name part is used so the copy stays inside the files directory
                        File file = new File(alarmSoundActivity.getFilesDir(), new File(str).getName());
                        File file2 = null;
                        try {
                            try (InputStream openInputStream = alarmSoundActivity.getContentResolver().openInputStream(data);
                                    OutputStream openOutputStream = new FileOutputStream(file)) {
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    int read = openInputStream.read(bArr);
                                    // read() returns -1 at end of stream, so the loop stops there.
                                    // Data is copied in 1024-byte chunks.
                                    if (read <= 0) {
                                        break;
                                    }
                                    openOutputStream.write(bArr, 0, read);
                                }
                            }
                            // file2 is set only when the whole copy finished without an
                            // IOException. If it stays null, the tone is not saved.
                            file2 = file;
                        } catch (IOException e) {
                            // A failed copy leaves no partial file, and the user is told.
                            file.delete();
                            ui.UiUtils.showMessage(alarmSoundActivity.getString(R.string.common_action_error_toast));
                        }
                        if (!str.isEmpty() && file2 != null) {
                            AppPreferences appPreferences = AppPreferences.instance;
                            List addedCustomTones = appPreferences.getAddedCustomTones();
                            AlarmTonesData alarmTonesData = new AlarmTonesData(str, file2.getAbsolutePath());
                            // The new tone is put at index 0. The selected position 0 set below
                            // points at it.
                            addedCustomTones.add(0, alarmTonesData);
                            String json = new Gson().toJson(addedCustomTones);
                            SharedPreferences.Editor editor = appPreferences.editor;
                            editor.putString("KEY_ADDED_ALARM_CUSTOM_TONES", json);
                            editor.commit();
                            // The list has just gained an element, so it is never empty here and
                            // llAdded is shown.
                            if (addedCustomTones.isEmpty()) {
                                alarmSoundActivity.binding.llAdded.setVisibility(8);
                            } else {
                                alarmSoundActivity.binding.llAdded.setVisibility(0);
                            }
                            AlarmSoundAdapter alarmSoundAdapter = alarmSoundActivity.customToneAdapter;
                            alarmSoundAdapter.selectedPosition = 0;
                            alarmSoundAdapter.items.clear();
                            alarmSoundAdapter.items.addAll(addedCustomTones);
                            alarmSoundAdapter.notifyDataSetChanged();
                            AlarmSoundPickerAdapter alarmSoundPickerAdapter = alarmSoundActivity.toneAdapter;
                            // The built-in list is deselected so that only the new custom tone
                            // shows as chosen.
                            alarmSoundPickerAdapter.selectedPosition = -1;
                            for (AlarmTonesData alarmTonesData2 : (List<AlarmTonesData>) alarmSoundPickerAdapter.items) {
                                alarmTonesData2.setPlaying(false);
                            }
                            alarmSoundPickerAdapter.notifyDataSetChanged();
                            AlarmSoundPickerAdapter alarmSoundPickerAdapter2 = alarmSoundActivity.toneAdapter;
                            alarmSoundActivity.applyTone(alarmSoundPickerAdapter2.items, addedCustomTones, 0, alarmTonesData, alarmSoundPickerAdapter2, alarmSoundActivity.customToneAdapter, AlarmSoundActivity.AdapterType.CUSTOM);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i4 = AlarmSoundActivity.DEFAULT_INDEX;
                alarmSoundActivity.getClass();
                StoragePermissionHelper helper = StoragePermissionHelper.getInstance();
                helper.getClass();
                // Without permission the result is ignored and no picker opens.
                if (StoragePermissionHelper.hasStoragePermission(alarmSoundActivity)) {
                    alarmSoundActivity.openFilePicker();
                    return;
                }
                return;
        }
    }
}
