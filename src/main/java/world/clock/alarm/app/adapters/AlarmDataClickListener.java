package world.clock.alarm.app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.databinding.LayoutPopupMenuBinding;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.fragments.AlarmScheduler;
import world.clock.alarm.app.fragments.PopupMenuClickListener;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.utility.LocaleHelper;

/**
 * Handles taps on an alarm row. Type 0 opens the editor for that alarm. Any other type shows the
 * edit/delete popup anchored to the tapped view.
 */
public final class AlarmDataClickListener implements View.OnClickListener {
    public final int type;
    public final AlarmDataViewHolder adapter;
    public final AlarmData alarmData;

    public AlarmDataClickListener(AlarmDataViewHolder adapter, AlarmData alarmData, int type) {
        this.type = type;
        this.adapter = adapter;
        this.alarmData = alarmData;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        AlarmData alarmData = this.alarmData;
        AlarmDataViewHolder adapter = this.adapter;
        switch (type) {
            case 0:
                AlarmScheduler alarmScheduler = adapter.adapter.fragment;
                // If no scheduler is attached, taps are ignored.
                if (alarmScheduler != null) {
                    int i = alarmData.alarmId;
                    Fragment fragment = alarmScheduler.fragment;
                    Intent intent = new Intent(fragment.requireActivity(), UpdateAlarmActivity.class);
                    LocaleHelper.instance.getClass();
                    // The editor has to read the ID under this exact key.
                    intent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", i);
                    fragment.startActivity(intent);
                    break;
                }
                break;
            default:
                AlarmScheduler alarmScheduler2 = adapter.adapter.fragment;
                if (alarmScheduler2 != null) {
                    int i2 = AlarmFragment.NO_REQUEST_CODE;
                    AlarmFragment alarmFragment = alarmScheduler2.fragment;
                    LayoutPopupMenuBinding binding = LayoutPopupMenuBinding.inflate(alarmFragment.getLayoutInflater());
                    // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to
                    // its menu.
                    PopupWindow popupWindow = new PopupWindow(binding.getRoot(), -2, -2);
                    // Focusable, so the popup takes input and closes on a touch outside it.
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(v);
                    // Actions 0 and 1 tell PopupMenuClickListener to edit or to delete this alarm.
                    binding.tvEditAlarm.setOnClickListener(new PopupMenuClickListener(alarmFragment, popupWindow, alarmData, 0));
                    binding.tvDeleteAlarm.setOnClickListener(new PopupMenuClickListener(alarmFragment, popupWindow, alarmData, 1));
                }
                break;
        }
    }
}
