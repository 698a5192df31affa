/*
 * Turns each tap on the alarm edit screen into a change of the activity's editing state or into a
 * launch of another screen. Toggles flip one field and redraw one part of the screen. The tone and
 * snooze cards start activities whose results return through AlarmEditListener with ids 9 and 8.
 * The Done card copies every edited field into activity.alarmData and hands it to a DatabaseTask
 * on the repository's executor. All of this relies on the fields that onAlarmLoaded fills before
 * it attaches these listeners.
 */
package app.alarm.edit;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;

import callbacks.DateSelectListener;
import dialogs.AlarmDateDialog;
import app.rating.AlarmNameDialog;
import database.DatabaseTask;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.models.AlarmToggleState;

/**
 * One listener serves every clickable control on the edit screen, and clickId selects the action.
 * The ids are assigned where the controls are wired in AlarmEditListener.onAlarmLoaded. Each
 * action reads and writes the activity's fields directly.
 */
public final class AlarmEditClickListener implements View.OnClickListener {
    /**
     * Picks the branch of onClick: ids 1 and 6 to 11 toggle the seven repeat days, 12 opens the
     * date dialog, and any id above 12 falls to the name dialog.
     */
    public final int clickId;
    public final UpdateAlarmActivity activity;

    public AlarmEditClickListener(UpdateAlarmActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UpdateAlarmActivity activity = this.activity;
        switch (this.clickId) {
            case 0: {
                activity.onBackClick();
                return;
            }
            case 1: {
                // Id 1 is wired to the Sunday card, so it flips index 0 of repeatDays; ids 6 to 11
                // do the same for indexes 1 to 6, Monday to Saturday. The element is changed in
                // place and set back, and then updateRepeatDayCards redraws the cards.
                AlarmToggleState toggle = activity.repeatDays.get(0);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(0, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 2: {
                // Fall back to the system default alarm tone when none is chosen yet
                if (activity.toneLabel.isEmpty() || activity.toneUri.isEmpty()) {
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    if (uri != null) {
                        // A default sound that cannot be opened gives no ringtone, and so no title.
                        Ringtone ringtone = RingtoneManager.getRingtone(activity, uri);
                        activity.toneLabel = ringtone != null ? ringtone.getTitle(activity) : "";
                        activity.toneUri = String.valueOf(uri);
                    }
                }

                // The current title and URI, or the default ones just filled in, go to the sound
                // screen. Its result comes back to AlarmEditListener id 9, which stores the chosen
                // tone and turns sound on.
                Intent intent = new Intent(activity, AlarmSoundActivity.class);
                intent.putExtra("EXTRA_PASS_ALARM_TONE_TITLE", activity.toneLabel);
                intent.putExtra("EXTRA_PASS_ALARM_TONE_URI", activity.toneUri);
                activity.activityLauncher.launch(intent, new AlarmEditListener(activity, 9));
                return;
            }
            case 3: {
                // Flips the stored flag; the vibrate switch's own listener (id 4) instead sets it
                // from the switch state.
                activity.vibrateEnabled = !activity.vibrateEnabled;
                activity.updateVibrateView();
                return;
            }
            case 4: {
                Intent intent = new Intent(activity, ChangeSnoozeDataActivity.class);
                // The result handler reads both values back under the same keys.
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_INTERVAL", activity.snoozeInterval);
                intent.putExtra("EXTRA_PASS_ALARM_CURRENT_SNOOZE_REPEAT", activity.snoozeRepeatCount);
                // Id 8 handles the result and keeps the old values unless the screen returns
                // RESULT_OK.
                activity.activityLauncher.launch(intent, new AlarmEditListener(activity, 8));
                return;
            }
            case 5: {
                // Seconds and milliseconds are zeroed so the saved time falls on a whole minute,
                // since the pickers only set hour, minute and AM/PM.
                activity.alarmTime.set(Calendar.SECOND, 0);
                activity.alarmTime.set(Calendar.MILLISECOND, 0);
                activity.alarmData.alarmTitle = activity.alarmName;
                activity.alarmData.actualAlarmTimeMillis = activity.alarmTime.getTimeInMillis();
                // The seven day toggles are saved as one JSON string in repeatDaysSelectedList.
                activity.alarmData.repeatDaysSelectedList = new Gson().toJson(activity.repeatDays);
                String toneTitle = "";
                String toneUri = "";
                // With sound off, the alarm is saved with an empty tone title and URI. With sound
                // on but no tone chosen, the system default alarm tone is saved instead.
                if (activity.soundEnabled) {
                    if (!activity.toneLabel.isEmpty() && !activity.toneUri.isEmpty()) {
                        toneTitle = activity.toneLabel;
                        toneUri = activity.toneUri;
                    } else {
                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                        if (uri != null) {
                            Ringtone ringtone = RingtoneManager.getRingtone(activity, uri);
                            toneTitle = ringtone != null ? ringtone.getTitle(activity) : "";
                            toneUri = String.valueOf(uri);
                        }
                    }
                }

                activity.alarmData.alarmSoundTitle = toneTitle;
                activity.alarmData.alarmSoundUri = toneUri;
                activity.alarmData.isAlarmSoundEnable = activity.soundEnabled ? 1 : 0;
                activity.alarmData.isAlarmVibrate = activity.vibrateEnabled ? 1 : 0;
                // A value of 0 clears the matching enable flag.
                activity.alarmData.isAlarmSnoozeEnable = activity.snoozeInterval != 0 ? 1 : 0;
                // For example, a snooze of 10 minutes repeated 3 times saves isAlarmSnoozeEnable
                // 1, interval 10, repeat 1 and count 3.
                activity.alarmData.alarmSnoozeIntervalNoOfMinute = activity.snoozeInterval;
                activity.alarmData.repeat = activity.snoozeRepeatCount != 0 ? 1 : 0;
                activity.alarmData.alarmRepeatSnoozeNoOfTimes = activity.snoozeRepeatCount;
                // backgroundIndex goes back into alarmBgIndex, the field it was loaded from in
                // onAlarmLoaded.
                activity.alarmData.alarmBgIndex = activity.backgroundIndex;
                // isAlarmInActive is set to 1 on every save, whatever it held when loaded. The
                // task gets a new AlarmEditListener with id 7 as its callback.
                activity.alarmData.isAlarmInActive = 1;
                // Save the edited alarm on the background executor
                ((ExecutorService) activity.viewModel.repository.target).execute(
                        new DatabaseTask(activity.viewModel.repository, activity.alarmData, new AlarmEditListener(activity, 7), 4));
                return;
            }
            case 6: {
                AlarmToggleState toggle = activity.repeatDays.get(1);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(1, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 7: {
                AlarmToggleState toggle = activity.repeatDays.get(2);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(2, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 8: {
                AlarmToggleState toggle = activity.repeatDays.get(3);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(3, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 9: {
                AlarmToggleState toggle = activity.repeatDays.get(4);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(4, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 10: {
                AlarmToggleState toggle = activity.repeatDays.get(5);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(5, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 11: {
                AlarmToggleState toggle = activity.repeatDays.get(6);
                toggle.enabled = !toggle.enabled;
                activity.repeatDays.set(6, toggle);
                activity.updateRepeatDayCards();
                return;
            }
            case 12: {
                // The dialog receives the same Calendar object that the pickers change and the
                // Done action saves. Its selection comes back through DateSelectListener id 28.
                AlarmDateDialog dateDialog = new AlarmDateDialog(activity, activity.alarmTime, new DateSelectListener(activity, 28));
                dateDialog.show();
                return;
            }
            default: {
                // Every other id, 13 from the title card, opens the name dialog. The new name
                // arrives in onTitleConfirmed.
                new AlarmNameDialog(activity, activity.alarmName, new AlarmEditListener(activity, 10)).show();
            }
        }
    }
}
