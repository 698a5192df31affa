/*
 * Shows a delete-only popup under a long-pressed alarm row: the shared menu layout is inflated
 * with its edit entry hidden. Delete is wired to PopupMenuClickListener with action 2, which is
 * distinct from the menu button's delete action 1. Nothing is shown while the adapter's scheduler
 * is null.
 */
package world.clock.alarm.app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import world.clock.alarm.app.databinding.LayoutPopupMenuBinding;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.fragments.AlarmScheduler;
import world.clock.alarm.app.fragments.PopupMenuClickListener;
import world.clock.alarm.app.models.AlarmData;

public final class AlarmDataLongClickListener implements View.OnLongClickListener {
    public final AlarmDataViewHolder viewHolder;
    public final AlarmData alarmData;

    public AlarmDataLongClickListener(AlarmDataViewHolder viewHolder, AlarmData alarmData) {
        this.viewHolder = viewHolder;
        this.alarmData = alarmData;
    }

    @Override
    public final boolean onLongClick(View v) {
        AlarmScheduler alarmScheduler = viewHolder.adapter.scheduler;
        if (alarmScheduler != null) {
            AlarmFragment alarmFragment = alarmScheduler.fragment;
            LayoutPopupMenuBinding binding = LayoutPopupMenuBinding.inflate(alarmFragment.getLayoutInflater());
            binding.tvEditAlarm.setVisibility(View.GONE);
            PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(v);
            binding.tvDeleteAlarm.setOnClickListener(new PopupMenuClickListener(alarmFragment, popupWindow, alarmData, 2));
        }
        // Returning true marks the long press as consumed, even when no popup was shown, so no
        // click follows it.
        return true;
    }
}
