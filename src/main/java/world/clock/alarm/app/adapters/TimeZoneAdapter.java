/*
 * Binds a CityItem to a world clock row. The row shows the city name, its offset from the device
 * zone as text, and whether its date is the same as, before or after the local date. It also shows
 * the standard UTC offset, the city time as text and an analog clock face. Every value is computed
 * at bind time from the current instant, so a row shows the time of its last bind until it is
 * bound again.
 */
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

public final class TimeZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public Activity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TimeZoneViewHolder(this, LayoutItemTimeZoneClockBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeZoneViewHolder viewHolder = (TimeZoneViewHolder) holder;
        CityItem cityItem = (CityItem) items.get(position);
        LayoutItemTimeZoneClockBinding binding = viewHolder.binding;
        binding.tvCountryCityName.setText(cityItem.name);
        Calendar now = Calendar.getInstance();
        TimeZone deviceZone = TimeZone.getDefault();
        // The name is used as a zone id such as Asia/Tokyo; TimeZone.getTimeZone returns GMT for
        // an id it does not recognize.
        TimeZone cityZone = TimeZone.getTimeZone(cityItem.name);
        // Difference in minutes, including daylight saving at the current instant. Example: city
        // at UTC+5:30 and device at UTC+1 give 19800000 - 3600000 = 16200000 ms, which is 270
        // minutes.
        int offset = (cityZone.getOffset(now.getTimeInMillis()) - deviceZone.getOffset(now.getTimeInMillis())) / 60000;
        // Division truncates toward zero, so -270 gives -4 hours and -30 minutes, and abs turns
        // them into 4 and 30 for the before-local-time text.
        int offsetHours = Math.abs(offset / 60);
        int offsetMinutes = Math.abs(offset % 60);
        // A positive offset means the city is ahead of the device; zero uses today_time with no
        // numbers.
        String offsetText = offset > 0 ?
                String.format(viewHolder.adapter.activity.getString(R.string.after_local_time), Integer.valueOf(offsetHours), Integer.valueOf(offsetMinutes))
                : offset < 0 ?
                String.format(viewHolder.adapter.activity.getString(R.string.before_local_time), Integer.valueOf(offsetHours), Integer.valueOf(offsetMinutes))
                : viewHolder.adapter.activity.getString(R.string.today_time);
        binding.tvDateDiffDesc.setText(offsetText);
        TimeUtils timeUtils = TimeUtils.instance;
        timeUtils.getClass();
        Calendar deviceCalendar = Calendar.getInstance();
        Calendar cityCalendar = Calendar.getInstance(cityZone);
        // Year and day-of-year for the device zone and the city zone. Example: a device on 1
        // January and a city on 31 December of the prior year yields yesterday.
        // getActualMaximum covers both 365 and 366-day years.
        int deviceYear = deviceCalendar.get(Calendar.YEAR);
        int deviceDay = deviceCalendar.get(Calendar.DAY_OF_YEAR);
        int cityYear = cityCalendar.get(Calendar.YEAR);
        int cityDay = cityCalendar.get(Calendar.DAY_OF_YEAR);
        // Compares the local day with the city's day, including across a year boundary
        String dayText = deviceYear == cityYear ? deviceDay == cityDay ? ApplicationAlarmClock.instance.getString(R.string.same_day) : deviceDay - 1 == cityDay ?
                        ApplicationAlarmClock.instance.getString(R.string.yesterday) : deviceDay + 1 == cityDay ?
                                ApplicationAlarmClock.instance.getString(R.string.tomorrow) :
                                ApplicationAlarmClock.instance.getString(R.string.day_desc)
                : deviceYear - 1 == cityYear && deviceCalendar.get(Calendar.DAY_OF_YEAR) == 1 && cityCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) == cityDay ?
                ApplicationAlarmClock.instance.getString(R.string.yesterday) : deviceYear + 1 == cityYear && cityCalendar.get(Calendar.DAY_OF_YEAR) == 1 && deviceCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) == deviceDay ?
                        ApplicationAlarmClock.instance.getString(R.string.tomorrow) :
                        ApplicationAlarmClock.instance.getString(R.string.day_desc);
        // Any other gap between the two dates falls back to day_desc.
        binding.tvDateDiff.setText(dayText);
        // getRawOffset is the standard offset without daylight saving, so this label can differ
        // from the text above during summer time. Example: 19800000 gives 5 hours and 330 % 60 =
        // 30 minutes, printed as +5:30. Likewise, -12600000 gives -3 and abs(-210 % 60) = 30,
        // printed as -3:30, with the minus sign coming from %d.
        int rawOffset = cityZone.getRawOffset();
        binding.tvTimeDiff.setText(viewHolder.adapter.activity.getString(R.string.time_diff, String.format("%s%d:%02d", rawOffset / 3600000 >= 0 ? "+" : "", Integer.valueOf(rawOffset / 3600000), Integer.valueOf(Math.abs((rawOffset / 60000) % 60)))));
        Calendar cityTime = Calendar.getInstance(cityZone);
        String format = TimeUtils.is24HourFormat() ? "HH:mm" : "hh:mm a";
        LocaleHelper localeHelper = LocaleHelper.instance;
        localeHelper.getClass();
        // Setting the formatter's zone to the city makes it print the city's wall time; the
        // Calendar only supplies the instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        simpleDateFormat.setTimeZone(cityZone);
        binding.tvTime.setText(simpleDateFormat.format(cityTime.getTime()));
        SimpleClassicClockView imgClockView = binding.imgClockView;
        // HOUR_OF_DAY runs from 0 to 23, so the clock view gets the 24-hour value whatever the
        // text format; invalidate then redraws the hands.
        imgClockView.hour = cityTime.get(Calendar.HOUR_OF_DAY);
        imgClockView.minute = cityTime.get(Calendar.MINUTE);
        imgClockView.invalidate();
    }
}
