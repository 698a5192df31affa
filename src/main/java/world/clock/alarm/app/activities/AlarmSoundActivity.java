/*
 * Lets the user preview and pick an alarm tone. onCreate reads the current tone's title and URI
 * from the intent, shows the progress bar, hides the list area and starts DeferredTask code 19 on
 * a new thread. applyTone handles a tone tap: it clears the playing flag on every tone, toggles
 * the tapped one and plays it through a single shared MediaPlayer on the alarm stream. It also
 * mirrors the flag into the tapped adapter and clears the other adapter's selection. releasePlayer
 * frees that player on back and in onDestroy. openFilePicker launches an audio picker and
 * requestStoragePermission asks for storage access through a dialog.
 */
package world.clock.alarm.app.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;

import alarmtask.DeferredTask;
import callbacks.AppCallbacks;

import java.io.IOException;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.edit.AlarmSoundClickListener;
import app.alarm.edit.AlarmSoundCompletionListener;
import app.alarm.edit.AlarmSoundPreparedListener;
import app.alarm.edit.AlarmSoundResultListener;
import app.alarm.edit.AlarmTonesDeselectConsumer;

import world.clock.alarm.app.R;
import world.clock.alarm.app.adapters.AlarmSoundAdapter;
import world.clock.alarm.app.adapters.AlarmSoundPickerAdapter;
import world.clock.alarm.app.databinding.ActivityAlarmSoundBinding;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.StoragePermissionHelper;

import app.rating.AlarmNameDialog;

import base.AppContext;

public class AlarmSoundActivity extends AppContext {

    public static final int DEFAULT_INDEX = 0;

    public ActivityAlarmSoundBinding binding;
    public AlarmSoundPickerAdapter toneAdapter;
    public AlarmSoundAdapter customToneAdapter;
    /**
     * Only one player exists at a time; applyTone releases the old one before creating the next,
     * and releasePlayer sets this back to null.
     */
    public MediaPlayer mediaPlayer;
    public String selectedToneTitle = "";
    public String selectedToneUri = "";
    public AlarmTonesData selectedTone;
    public int selectedTonePosition;
    public boolean isSystemToneSelected = false;
    public int pendingPosition = DEFAULT_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmSoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpActivityStatsBar(binding.rlActivityRoot);

        binding.crdActivityBack.setOnClickListener(new AlarmSoundClickListener(this, DEFAULT_INDEX));

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.llData.setVisibility(View.GONE);
        // If an extra is missing these become null, replacing the empty-string defaults.
        selectedToneTitle = getIntent().getStringExtra("EXTRA_PASS_ALARM_TONE_TITLE");
        selectedToneUri = getIntent().getStringExtra("EXTRA_PASS_ALARM_TONE_URI");
        selectedTone = new AlarmTonesData(selectedToneTitle, selectedToneUri);

        // Started after the progress bar is shown and the list hidden; nothing in this method
        // swaps them back.
        new Thread(new DeferredTask(this, 19)).start();

        binding.crdActivityDone.setOnClickListener(new AlarmSoundClickListener(this, 1));

        binding.crdAddNew.setOnClickListener(new AlarmSoundClickListener(this, 2));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getWindow().getDecorView()
                    .getRootWindowInsets().getDisplayCutout();
            if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                final Rect cutoutRect = cutout.getBoundingRects().get(0);
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(cutoutRect.height());
                }
            } else {
                if (topInsetListener != null) {
                    topInsetListener.setTopInset(getStatusBarHeight());
                }
            }
        } else {
            if (topInsetListener != null) {
                topInsetListener.setTopInset(getStatusBarHeight());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    //region OPEN FILE PICKER
    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");

        intent.setAction(Intent.ACTION_GET_CONTENT);
        activityLauncher.launch(intent, new AlarmSoundResultListener(this, DEFAULT_INDEX));
    }

    public final void requestStoragePermission() {
        // Returns at once when storage permission is already held. Otherwise a dialog asking the
        // user to allow access from settings is shown, and its listener, AppCallbacks code 3, is
        // attached after show.
        if (StoragePermissionHelper.getInstance().hasStoragePermission(this)) return;
        AlarmNameDialog alarmNameDialog = new AlarmNameDialog(this, getString(R.string.please_allow_access_from_setting));
        alarmNameDialog.create();
        alarmNameDialog.show();
        alarmNameDialog.listener = new AppCallbacks(3, this, alarmNameDialog);
    }
    //endregion

    @Override
    public final void onResume() {
        super.onResume();
        AlarmHelper.applyAppLanguage(this);
    }

    @Override
    public final void onBackAction() {
        // The player is released before finishing, so playback stops as soon as the user leaves.
        releasePlayer();
        finish();
    }

    /**
     * Stops playback only if it is playing, then releases; nulling the field makes repeated calls
     * do nothing.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Tells applyTone which list the tapped tone came from, which decides the companion adapter
     * whose selection is cleared.
     */
    public enum AdapterType {
        EXISTING, CUSTOM
    }

    /**
     * Example: tapping a stopped custom tone at pos 2 gives selected true. Every tone in both
     * lists is deselected, the tone is set playing and prepared, row 2 of the custom adapter is
     * set playing, and with CUSTOM the picker adapter's selectedPosition becomes -1. Tapping it
     * again while it plays gives selected false and only releases the player.
     */
    public final void applyTone(List<AlarmTonesData> alarmTonesData, List<AlarmTonesData> selectedRingTones, int pos, AlarmTonesData tone, RecyclerView.Adapter toneAdapterCompanion, RecyclerView.Adapter baseToneAdapter, AdapterType adapterType) {
        selectedTone = tone;
        // Read before both lists pass through the deselect consumers, so tapping the tone that
        // is playing stops it.
        boolean selected = !tone.isPlaying();
        alarmTonesData.forEach(new AlarmTonesDeselectConsumer(1));
        selectedRingTones.forEach(new AlarmTonesDeselectConsumer(2));

        tone.setPlaying(selected);

        if (selected) {
            // prepareAsync returns before the audio is ready; the prepared and completion
            // listeners take over from there.
            Uri uri = Uri.parse(tone.getUri());
            try {
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.setOnPreparedListener(new AlarmSoundPreparedListener(this));
                mediaPlayer.setOnCompletionListener(new AlarmSoundCompletionListener(this));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // A tone that cannot be opened is not left marked as playing, and the user is told.
                releasePlayer();
                tone.setPlaying(false);
                ui.UiUtils.showMessage(getString(R.string.common_action_error_toast));
            }
        } else {
            releasePlayer();
        }

        // The playing flag is copied into row pos of the base adapter only when pos is within its
        // items, and then the whole list is redrawn. A negative or too large pos leaves that
        // adapter untouched.
        if (baseToneAdapter instanceof AlarmSoundPickerAdapter) {
            AlarmSoundPickerAdapter alarmTonePickerAdapter = (AlarmSoundPickerAdapter) baseToneAdapter;
            if (pos >= 0) {
                List tones = alarmTonePickerAdapter.items;
                if (pos < tones.size()) {
                    ((AlarmTonesData) tones.get(pos)).setPlaying(tone.isPlaying());
                    alarmTonePickerAdapter.notifyDataSetChanged();
                }
            }
        } else if (baseToneAdapter instanceof AlarmSoundAdapter) {
            AlarmSoundAdapter customToneAdapter = (AlarmSoundAdapter) baseToneAdapter;
            if (pos >= 0) {
                if (pos < customToneAdapter.items.size()) {
                    ((AlarmTonesData) customToneAdapter.items.get(pos)).setPlaying(tone.isPlaying());
                    customToneAdapter.notifyDataSetChanged();
                }
            }
        }
        // The adapter of the other list has its selectedPosition set to -1 and is redrawn; if the
        // companion is not of the expected type, nothing is cleared.
        if (adapterType == AdapterType.CUSTOM) {
            if (toneAdapterCompanion instanceof AlarmSoundPickerAdapter) {
                AlarmSoundPickerAdapter alarmTonePickerAdapter = (AlarmSoundPickerAdapter) toneAdapterCompanion;
                alarmTonePickerAdapter.selectedPosition = -1;
                alarmTonePickerAdapter.notifyDataSetChanged();
            }
        } else {
            if (toneAdapterCompanion instanceof AlarmSoundAdapter) {
                AlarmSoundAdapter customToneAdapter = (AlarmSoundAdapter) toneAdapterCompanion;
                customToneAdapter.selectedPosition = -1;
                customToneAdapter.notifyDataSetChanged();
            }
        }
    }
}
