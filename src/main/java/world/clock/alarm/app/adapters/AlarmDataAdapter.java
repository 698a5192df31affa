/*
 * Binds each AlarmData entry to an alarm row: the title, the time with a separate AM/PM label in
 * 12-hour mode, a repeat-day line and an on/off switch. The repeat line comes from a JSON list of
 * toggle states that is decoded on every bind. With no day enabled it shows a day label for the
 * alarm time; otherwise it shows a Monday-to-Sunday run of colored day names. Each bind attaches
 * new listeners that capture the holder and the item, and these listeners reach the fragment
 * through the adapter's scheduler field.
 */
package world.clock.alarm.app.adapters;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import world.clock.alarm.app.R;
import world.clock.alarm.app.databinding.LayoutItemAlarmDataBinding;
import world.clock.alarm.app.fragments.AlarmScheduler;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

import callbacks.AppCallbacks;

public final class AlarmDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose entries are cast to AlarmData when bound; its size is the row count, so it
     * must be set before the adapter is attached.
     */
    public List items;
    public Activity activity;
    /**
     * Read by the row listeners on each click; while it is null, row taps, long presses and the
     * menu button do nothing.
     */
    public AlarmScheduler scheduler;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlarmDataViewHolder(this, LayoutItemAlarmDataBinding.inflate(LayoutInflater.from(
                viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmDataViewHolder viewHolder = (AlarmDataViewHolder) holder;
        AlarmData alarmData = (AlarmData) items.get(position);
        boolean emptyTitle = Objects.equals(alarmData.alarmTitle, "");
        LayoutItemAlarmDataBinding binding = viewHolder.binding;
        // An empty title clears the view, which may still hold a recycled row's title.
        if (!emptyTitle) {
            binding.tvAlarmTitle.setText(alarmData.alarmTitle);
        } else {
            binding.tvAlarmTitle.setText("");
        }
        Calendar calendar = TimeUtils.getCalendar();
        calendar.setTimeInMillis(alarmData.actualAlarmTimeMillis);
        // hh is the 01 to 12 hour, so 13:05 shows as 01:05 in 12-hour mode and the AM/PM label
        // below supplies the half of the day.
        String date = TimeUtils.is24HourFormat() ? TimeUtils.formatDate(calendar.getTimeInMillis(),
                "HH:mm") : TimeUtils.formatDate(calendar.getTimeInMillis(), "hh:mm");
        LocaleHelper localeHelper = LocaleHelper.instance;
        localeHelper.getClass();
        String format = TimeUtils.is24HourFormat() ? "HH:mm:ss" : "hh:mm:ss a";
        localeHelper.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        binding.tvAlarmTime.setText(date);
        // Cleared first so a recycled row keeps no AM/PM label in 24-hour mode; only the 12-hour
        // branch sets it again.
        binding.tvAlarmAMPM.setText("");
        if (!TimeUtils.is24HourFormat()) {
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                viewHolder.adapter.activity.getString(R.string.time_am);
                binding.tvAlarmAMPM.setText(viewHolder.adapter.activity.getString(R.string.time_am));
            } else {
                viewHolder.adapter.activity.getString(R.string.time_pm);
                binding.tvAlarmAMPM.setText(viewHolder.adapter.activity.getString(R.string.time_pm));
            }
        }
        long alarmTimeInMillis = alarmData.actualAlarmTimeMillis;
        TextView tvAlarmTo = binding.tvAlarmTo;
        String repeatDaysSelectedList = alarmData.repeatDaysSelectedList;
        viewHolder.adapter.getClass();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build AlarmToggleState objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<AlarmToggleState>>() {
        }.getType();
        // repeatDaysSelectedList is expected to be a JSON array of objects with alarmId and
        // enabled fields.
        List<AlarmToggleState> toggleStates = new Gson().fromJson(repeatDaysSelectedList, type);
        Calendar alarmCalendar = TimeUtils.getCalendar();
        alarmCalendar.setTimeInMillis(alarmTimeInMillis);
        boolean anyDayEnabled = false;
        HashMap enabledByDay = new HashMap();
        // One enabled entry is enough to switch to the weekday view; for a repeated alarmId the
        // last entry wins in the map.
        for (AlarmToggleState toggleState : toggleStates) {
            if (toggleState.enabled) {
                anyDayEnabled = true;
            }
            enabledByDay.put(toggleState.alarmId, toggleState.enabled);
        }
        if (!anyDayEnabled) {
            TimeUtils.instance.getClass();
            tvAlarmTo.setText(TimeUtils.getDayLabel(alarmCalendar.getTimeInMillis()));
        } else {
            // Order matters here. The ids follow Calendar.DAY_OF_WEEK (1 = Sunday .. 7 = Saturday),
            // so index i (Monday first) is looked up as day (i + 1) % 7 + 1: Monday 2 .. Sunday 1.
            String[] daysOfWeek = {
                    viewHolder.adapter.activity.getString(R.string.monday),
                    viewHolder.adapter.activity.getString(R.string.tuesday),
                    viewHolder.adapter.activity.getString(R.string.wednesday),
                    viewHolder.adapter.activity.getString(R.string.thursday),
                    viewHolder.adapter.activity.getString(R.string.friday),
                    viewHolder.adapter.activity.getString(R.string.saturday),
                    viewHolder.adapter.activity.getString(R.string.sunday)
            };
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // Enabled days are colored differently; the trailing space is narrowed to tighten spacing
            for (int i = 0; i < daysOfWeek.length; i++) {
                boolean enabled = (Boolean) enabledByDay.getOrDefault((i + 1) % 7 + 1, false);
                String day = daysOfWeek[i];
                int start = spannable.length();
                spannable.append(day);
                int end = spannable.length();
                spannable.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(viewHolder.adapter.activity, enabled ? R.color.on_color :
                                        R.color.off_color)), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Only the second of the two spaces gets the ScaleXSpan, shrinking it to a third
                // of its width, so each name is followed by one full space and one narrow space.
                spannable.append("  ");
                spannable.setSpan(new ScaleXSpan(0.33f), spannable.length() - 1, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvAlarmTo.setText(spannable);
        }
        // Checked only when isAlarmInActive equals 1; any other value leaves the switch off.
        binding.imgSwitch.setChecked(alarmData.isAlarmInActive == 1);
        // New listeners are made on every bind so a recycled holder acts on the item it now shows;
        // type 0 opens the editor and type 1 shows the menu.
        binding.llRoot.setOnClickListener(new AlarmDataClickListener(viewHolder, alarmData, 0));
        binding.llRoot.setOnLongClickListener(new AlarmDataLongClickListener(viewHolder, alarmData));
        binding.imgAlarmMenu.setOnClickListener(new AlarmDataClickListener(viewHolder, alarmData, 1));
        // Attached after setChecked, so the state set during binding is not reported through this
        // row's new listener.
        binding.imgSwitch.setOnCheckedChangeListener(new AppCallbacks(7, viewHolder, alarmData));
    }
}
