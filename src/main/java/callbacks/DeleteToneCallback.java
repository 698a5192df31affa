/*
 * Made for one row's delete prompt; a confirmed answer edits the given list in place, so any
 * holder of that same list sees the removal, then persists it as JSON and realigns the adapter's
 * selection before redrawing.
 */
package callbacks;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

import listeners.PermissionResultListener;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.CustomToneListener;
import world.clock.alarm.app.adapters.AlarmSoundAdapter;
import world.clock.alarm.app.utility.AppPreferences;

/**
 * Answer of the delete-tone confirmation. On yes the added tone at position leaves the list and
 * KEY_ADDED_ALARM_CUSTOM_TONES, the added list is redrawn and hidden once empty; on no nothing
 * changes.
 */
public final class DeleteToneCallback implements PermissionResultListener {
    public final int position;
    public final CustomToneListener toneListener;
    public final List tones;

    public DeleteToneCallback(int position, CustomToneListener toneListener, List tones) {
        this.position = position;
        this.toneListener = toneListener;
        this.tones = tones;
    }

    @Override
    public final void onAnswer(Boolean confirmed) {
        // A null or false answer, or a position that no longer fits the list (for example after an
        // earlier delete shrank it), leaves list, preferences and views untouched.
        if (confirmed == null || !confirmed || position < 0 || position >= tones.size()) {
            return;
        }
        AlarmSoundActivity activity = toneListener.activity;
        tones.remove(position);
        SharedPreferences.Editor editor = AppPreferences.instance.editor;
        editor.putString("KEY_ADDED_ALARM_CUSTOM_TONES", new Gson().toJson(tones));
        // commit writes synchronously, so the stored list already matches before the adapter
        // redraws.
        editor.commit();
        AlarmSoundAdapter adapter = activity.customToneAdapter;
        // Rows after the removed one move up by one: removing position 2 turns a selection at 4
        // into 3, while a selection on the removed tone itself is cleared to -1.
        if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
        } else if (adapter.selectedPosition > position) {
            adapter.selectedPosition--;
        }
        adapter.notifyDataSetChanged();
        activity.binding.llAdded.setVisibility(tones.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
