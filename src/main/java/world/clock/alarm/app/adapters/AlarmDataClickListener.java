/*
 * Handles taps on an alarm row and on its menu button, chosen by the type code the adapter passes
 * in. A row tap (type 0) opens UpdateAlarmActivity with the alarm id as an extra. Any other type
 * shows a popup under the tapped view, whose edit and delete entries hand the same alarm to
 * PopupMenuClickListener with actions 0 and 1. Both paths reach the fragment through the adapter's
 * scheduler and do nothing while it is null.
 */
package world.clock.alarm.app.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.databinding.LayoutPopupMenuBinding;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.fragments.AlarmScheduler;
import world.clock.alarm.app.fragments.PopupMenuClickListener;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.LocaleHelper;

public final class AlarmDataClickListener implements View.OnClickListener {
    /**
     * 0 for the row itself; every other value is treated as the menu button.
     */
    public final int type;
    public final AlarmDataViewHolder viewHolder;
    public final AlarmData alarmData;

    public AlarmDataClickListener(AlarmDataViewHolder viewHolder, AlarmData alarmData, int type) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.alarmData = alarmData;
    }

    @Override
    public final void onClick(View v) {
        AlarmData alarmData = this.alarmData;
        switch (this.type) {
            case 0:
                AlarmScheduler alarmScheduler = viewHolder.adapter.scheduler;
                if (alarmScheduler != null) {
                    int alarmId = alarmData.alarmId;
                    Fragment fragment = alarmScheduler.fragment;
                    Intent intent = new Intent(fragment.requireActivity(), UpdateAlarmActivity.class);
                    LocaleHelper.instance.getClass();
                    // Only the id is passed, not the AlarmData object.
                    intent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    fragment.startActivity(intent);
                    break;
                }
                break;
            default:
                AlarmScheduler scheduler = viewHolder.adapter.scheduler;
                if (scheduler != null) {
                    AlarmFragment alarmFragment = scheduler.fragment;
                    LayoutPopupMenuBinding binding = LayoutPopupMenuBinding.inflate(alarmFragment.getLayoutInflater());
                    // Both sizes are WRAP_CONTENT, so the popup sizes itself to its menu.
                    PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A focusable popup takes input focus, so the back key goes to it and closes
                    // it.
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(v);
                    // Action 0 belongs to the edit entry and 1 to delete, and each gets the popup
                    // and the alarm.
                    binding.tvEditAlarm.setOnClickListener(new PopupMenuClickListener(alarmFragment, popupWindow, alarmData, 0));
                    binding.tvDeleteAlarm.setOnClickListener(new PopupMenuClickListener(alarmFragment, popupWindow, alarmData, 1));
                }
                break;
        }
    }
}
