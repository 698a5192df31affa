/*
 * Exercises the alarm sound picker, AlarmSoundActivity, through its list rows, cards and dialogs
 * under Robolectric, and checks its adapters, media player and preferences after each step. setUp
 * replaces the system tone list with exactly two entries, clears the saved custom tones and makes
 * both tone URIs playable. Every test then builds the activity through open(), which waits for the
 * tone adapter to exist before the test taps anything. The added-tone test needs storage
 * permission granted before the activity opens, and it feeds the picker result through the shadow
 * content resolver.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.function.BooleanSupplier;

import app.rating.AlarmNameDialog;
import app.rating.ConfirmationDialog;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.adapters.AlarmSoundViewHolder;
import world.clock.alarm.app.databinding.LayoutAppPermissionDialogBinding;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AppPreferences;

/** The alarm sound picker, driven through its real views. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSoundTest {
    /**
     * These content URIs serve both as the tones' list entries and as the shadow media player's
     * data sources, so both uses must match exactly.
     */
    private static final String ALPHA = "content://media/internal/audio/media/1";
    private static final String BETA = "content://media/internal/audio/media/2";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Let the start-up thread finish the system list, then register two alarm tones.
        Thread.sleep(300);
        // Clearing first means positions 0 and 1 are always Alpha and Beta, whatever the app
        // loaded at start-up.
        ApplicationAlarmClock.instance.systemTones.clear();
        ApplicationAlarmClock.instance.systemTones.add(new AlarmTonesData("Alpha", ALPHA));
        ApplicationAlarmClock.instance.systemTones.add(new AlarmTonesData("Beta", BETA));
        // An empty JSON array leaves no added tones, so the added section starts hidden, as the
        // first test expects.
        AppPreferences.instance.editor.putString("KEY_ADDED_ALARM_CUSTOM_TONES", "[]").commit();
        playable(ALPHA);
        playable(BETA);
    }

    private void playable(String uri) {
        // This registers a 60000 ms duration with no preparation delay for the URI, so the shadow
        // player can open and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(uri)), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * It polls for at most 300 rounds of about 10 ms each, idling the main looper every round. It
     * returns either way, so when the condition never holds, the caller's next step is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private AlarmSoundActivity open(String title, String uri) throws Exception {
        Intent intent = new Intent(app, AlarmSoundActivity.class)
                .putExtra("EXTRA_PASS_ALARM_TONE_TITLE", title)
                .putExtra("EXTRA_PASS_ALARM_TONE_URI", uri);
        // setup() runs the activity through create, start and resume. The tone adapter is filled
        // off the main thread, so the test waits for it and then idles once more so the rows get
        // bound.
        AlarmSoundActivity activity = Robolectric.buildActivity(AlarmSoundActivity.class, intent).setup().get();
        waitFor(() -> activity.toneAdapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The assertion fails the test at once when the row at this position has not been laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void listsShowWithTheCurrentToneSelected() throws Exception {
        AlarmSoundActivity activity = open("Alpha", ALPHA);
        assertEquals(2, activity.toneAdapter.getItemCount());
        // Position 0 is chosen because the intent names Alpha, the first tone.
        assertEquals(0, activity.toneAdapter.selectedPosition);
        assertEquals(View.VISIBLE, activity.binding.llSystem.getVisibility());
        assertEquals(View.GONE, activity.binding.llAdded.getVisibility());
    }

    @Test
    public void tapPreviewsAndTapAgainStops() throws Exception {
        AlarmSoundActivity activity = open("Alpha", ALPHA);
        // A tap on the unselected Beta row selects it and starts a preview. The idle lets the
        // player, which has no preparation delay, reach the playing state.
        row(activity.binding.rvAlarmSound, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beta", activity.selectedTone.getTitle());
        assertEquals(1, activity.toneAdapter.selectedPosition);
        assertNotNull(activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
        // A second tap on the playing row stops the preview and releases the player, leaving the
        // field null.
        row(activity.binding.rvAlarmSound, 1).performClick();
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void addedToneIsCopiedSelectedAndDeletable() throws Exception {
        // Granting both storage permissions up front makes the add card open the file picker
        // directly instead of the permission dialog.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_EXTERNAL_STORAGE");
        AlarmSoundActivity activity = open("Alpha", ALPHA);
        activity.binding.crdAddNew.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // The picked file is never written to disk, and its four bytes come only from the stream
        // registered on the shadow content resolver.
        Uri picked = Uri.fromFile(new File(app.getCacheDir(), "wake.mp3"));
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // The activity is expected to copy the pick into filesDir under the same name. That copy
        // is the path that gets played, so it is the one registered as playable.
        String copy = new File(app.getFilesDir(), "wake.mp3").getAbsolutePath();
        playable(copy);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(copy).exists());
        assertEquals(1, activity.customToneAdapter.getItemCount());
        assertEquals(0, activity.customToneAdapter.selectedPosition);
        // Choosing an added tone clears the system list's selection, which -1 marks.
        assertEquals(-1, activity.toneAdapter.selectedPosition);
        assertEquals(View.VISIBLE, activity.binding.llAdded.getVisibility());
        assertTrue(AppPreferences.instance.preferences.getString("KEY_ADDED_ALARM_CUSTOM_TONES", "").contains("wake.mp3"));
        assertNotNull(activity.mediaPlayer);

        AlarmSoundViewHolder holder = (AlarmSoundViewHolder) activity.binding.rvAlarmCustomSound.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        holder.binding.imgDelete.performClick();
        // Delete asks first, and only the confirmation's positive button removes the tone, hides
        // the section and drops it from the saved JSON.
        ConfirmationDialog dialog = (ConfirmationDialog) ShadowDialog.getLatestDialog();
        dialog.binding.crdDialogButtonPositive.performClick();
        assertEquals(0, activity.customToneAdapter.getItemCount());
        assertEquals(View.GONE, activity.binding.llAdded.getVisibility());
        assertFalse(AppPreferences.instance.preferences.getString("KEY_ADDED_ALARM_CUSTOM_TONES", "").contains("wake.mp3"));
    }

    @Test
    public void refusedPermissionMessageOpensAppSettings() throws Exception {
        AlarmSoundActivity activity = open("Alpha", ALPHA);
        // The request is made directly, with no permission granted, so the dialog in mode 1
        // appears. Its positive button then opens this app's details screen in Settings.
        activity.requestStoragePermission();
        AlarmNameDialog dialog = (AlarmNameDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.mode);
        ((LayoutAppPermissionDialogBinding) dialog.binding).crdBtnPositive.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void doneReturnsTheToneAndBackReturnsNothing() throws Exception {
        AlarmSoundActivity activity = open("Alpha", ALPHA);
        row(activity.binding.rvAlarmSound, 1).performClick();
        // Done returns the chosen tone as a serializable extra with RESULT_OK and finishes the
        // activity.
        activity.binding.crdActivityDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AlarmTonesData tone = (AlarmTonesData) shadowOf(activity).getResultIntent().getSerializableExtra("EXTRA_PASS_ALARM_TONE_SELECTED");
        assertEquals("Beta", tone.getTitle());
        assertEquals(BETA, tone.getUri());
        assertTrue(activity.isFinishing());

        AlarmSoundActivity other = open("Alpha", ALPHA);
        row(other.binding.rvAlarmSound, 1).performClick();
        // Back after a preview finishes without a result intent, leaves RESULT_CANCELED in place
        // and releases the player.
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertNull(shadowOf(other).getResultIntent());
        assertNull(other.mediaPlayer);
    }
}
