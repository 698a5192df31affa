package world.clock.alarm.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.customViews.SimpleClassicClockView;
import world.clock.alarm.app.databinding.LayoutItemTimeZoneClockBinding;
import world.clock.alarm.app.utility.CityItem;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.TimeUtils;

/**
 * Lists cities and shows, for each, its current time, its offset from the device zone and whether
 * it is on another calendar day.
 */
public final class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public Activity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TimeZoneViewHolder(this, LayoutItemTimeZoneClockBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeZoneViewHolder viewHolder = (TimeZoneViewHolder) holder;
        CityItem cityItem = (CityItem) items.get(position);
        LayoutItemTimeZoneClockBinding binding = viewHolder.binding;
        binding.tvCountryCityName.setText(cityItem.name);
        Calendar instance = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        // The city name is used as the time zone ID. An unknown ID makes TimeZone fall back to
        // GMT.
        TimeZone timeZone1 = TimeZone.getTimeZone(cityItem.name);
        // Offsets are taken at the current instant, so daylight saving on either side is included.
        // Example: a city at +5:30 and a device at +1:00 give 270 minutes.
        int offset = (timeZone1.getOffset(instance.getTimeInMillis()) - timeZone.getOffset(instance.getTimeInMillis())) / 60000;
        // Both parts are made positive because Java division truncates toward zero. Example: -90
        // minutes gives -1 and -30, shown as 1 and 30 under the before-local text.
        int abs = Math.abs(offset / 60);
        int abs2 = Math.abs(offset % 60);
        // A zero difference uses the plain string, which takes no format arguments.
        String s = offset > 0 ?
                String.format(viewHolder.adapter.activity.getString(R.string.after_local_time), Integer.valueOf(abs), Integer.valueOf(abs2))
                : offset < 0 ?
                String.format(viewHolder.adapter.activity.getString(R.string.before_local_time), Integer.valueOf(abs), Integer.valueOf(abs2))
                : viewHolder.adapter.activity.getString(R.string.today_time);
        binding.tvDateDiffDesc.setText(s);
        TimeUtils instance1 = TimeUtils.instance;
        instance1.getClass();
        Calendar instance2 = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance(timeZone1);
        // Year and day-of-year for the device zone (i, i2) and the city zone (i3, i4). Example: a
        // device on 1 January and a city on 31 December of the prior year yields yesterday.
        // getActualMaximum covers both 365 and 366-day years.
        int i = instance2.get(Calendar.YEAR);
        int i2 = instance2.get(Calendar.DAY_OF_YEAR);
        int i3 = calendar.get(Calendar.YEAR);
        int i4 = calendar.get(Calendar.DAY_OF_YEAR);
        // Compares the local day with the city's day, including across a year boundary
        String string = i == i3 ? i2 == i4 ? ApplicationAlarmClock.instance.getString(R.string.same_day) : i2 - 1 == i4 ?
                        ApplicationAlarmClock.instance.getString(R.string.yesterday) : i2 + 1 == i4 ?
                                ApplicationAlarmClock.instance.getString(R.string.tomorrow) :
                                ApplicationAlarmClock.instance.getString(R.string.day_desc)
                : i - 1 == i3 && instance2.get(Calendar.DAY_OF_YEAR) == 1 && calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == i4 ?
                ApplicationAlarmClock.instance.getString(R.string.yesterday) : i + 1 == i3 && calendar.get(Calendar.DAY_OF_YEAR) == 1 && instance2.getActualMaximum(Calendar.DAY_OF_YEAR) == i2 ?
                        ApplicationAlarmClock.instance.getString(R.string.tomorrow) :
                        ApplicationAlarmClock.instance.getString(R.string.day_desc);
        binding.tvDateDiff.setText(string);
        // The raw offset leaves out daylight saving, so this label can differ by an hour from the
        // description above. Example: 19800000 ms gives 5 and 30, shown as +5:30. -18000000 gives
        // -5:00, with the minus coming from %d.
        int rawOffset = timeZone1.getRawOffset();
        binding.tvTimeDiff.setText(viewHolder.adapter.activity.getString(R.string.time_diff, String.format("%s%d:%02d", rawOffset / 3600000 >= 0 ? "+" : "", Integer.valueOf(rawOffset / 3600000), Integer.valueOf(Math.abs((rawOffset / 60000) % 60)))));
        Calendar instance3 = Calendar.getInstance(timeZone1);
        // Only the text time follows the 12/24-hour setting. The clock face below always gets
        // HOUR_OF_DAY, 0 to 23.
        String format = TimeUtils.is24HourFormat() ? "HH:mm" : "hh:mm a";
        LocaleHelper instance4 = LocaleHelper.instance;
        instance4.getClass();
        Locale aDefault = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, aDefault);
        // Without this the formatter would print device-zone time.
        simpleDateFormat.setTimeZone(timeZone1);
        String format2 = simpleDateFormat.format(instance3.getTime());
        binding.tvTime.setText(format2);
        SimpleClassicClockView imgClockView = binding.imgClockView;
        imgClockView.hour = instance3.get(Calendar.HOUR_OF_DAY);
        imgClockView.minute = instance3.get(Calendar.MINUTE);
        // The hands change only through plain fields, so the view has to be asked to redraw.
        imgClockView.invalidate();
    }
}
