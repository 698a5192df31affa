/*
 * Click handler for the alarm popup menu rows. Action 0 opens UpdateAlarmActivity for the alarm;
 * any other value shows a delete confirmation dialog. Every path dismisses the popup first. Action
 * 1 passes a ConfirmCallback with action 0, and other values pass one with action 1; both lead to
 * the same deletion steps.
 */
package world.clock.alarm.app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.LocaleHelper;

import app.rating.ConfirmationDialog;
import splash.TaskCallbackDispatcher;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final int action;
    public final AlarmFragment fragment;
    public final PopupWindow popup;
    public final AlarmData alarm;

    public PopupMenuClickListener(AlarmFragment alarmFragment, PopupWindow popupWindow, AlarmData alarmData, int action) {
        this.action = action;
        this.fragment = alarmFragment;
        this.popup = popupWindow;
        this.alarm = alarmData;
    }

    @Override
    public final void onClick(View view) {
        AlarmData alarmData = this.alarm;
        PopupWindow popupWindow = this.popup;
        AlarmFragment alarmFragment = this.fragment;
        switch (this.action) {
            case 0:
                alarmFragment.getClass();
                // The popup is dismissed before the activity launches, so it does not stay over
                // the screen.
                popupWindow.dismiss();
                Intent intent = new Intent(alarmFragment.requireActivity(), UpdateAlarmActivity.class);
                LocaleHelper.instance.getClass();
                // Only the alarm's id is passed, under the "EXTRA_PASS_ALARM_MODEL_ID" key.
                intent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmData.alarmId);
                alarmFragment.activity.activityLauncher.launch(intent, new TaskCallbackDispatcher(29));
                return;
            case 1:
                alarmFragment.getClass();
                popupWindow.dismiss();
                // The dialog's title and message come from string resources; its answer is handled
                // by a ConfirmCallback with action 0.
                new ConfirmationDialog(alarmFragment.requireActivity(), alarmFragment.getString(R.string.delete_alarm_dialog_title), alarmFragment.getString(R.string.delete_alarm_dialog_message), new ConfirmCallback(alarmFragment, alarmData, 0)).show();
                return;
            default:
                alarmFragment.getClass();
                popupWindow.dismiss();
                // Any action other than 0 and 1 lands here, using ConfirmCallback action 1.
                new ConfirmationDialog(alarmFragment.requireActivity(), alarmFragment.getString(R.string.delete_alarm_dialog_title), alarmFragment.getString(R.string.delete_alarm_dialog_message), new ConfirmCallback(alarmFragment, alarmData, 1)).show();
                return;
        }
    }
}
