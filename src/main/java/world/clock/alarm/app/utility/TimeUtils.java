/*
 * Time helpers built on Calendar and SimpleDateFormat in the device's default time zone and
 * locale. They produce day labels for alarm times, read the 12/24-hour choice from a saved
 * preference, format dates and extract enabled weekdays from toggle states. The singleton is
 * created when the class loads and reads the application context, so
 * ApplicationAlarmClock.instance must be set first.
 */
package world.clock.alarm.app.utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.models.AlarmToggleState;

public final class TimeUtils {

    public static final TimeUtils instance;

    static {
        TimeUtils timeUtils = new TimeUtils();
        ApplicationAlarmClock.instance.getApplicationContext();
        instance = timeUtils;
    }

    /**
     * Compares the midnights of both days in the default zone. It returns the today or tomorrow
     * string, or else a formatted date.
     */
    public static String getDayLabel(long timeMillis) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillis);
        Calendar todayMidnight = getCalendar();
        todayMidnight.set(Calendar.HOUR_OF_DAY, 0);
        todayMidnight.set(Calendar.MINUTE, 0);
        todayMidnight.set(Calendar.SECOND, 0);
        todayMidnight.set(Calendar.MILLISECOND, 0);
        Calendar dayMidnight = (Calendar) calendar.clone();
        dayMidnight.set(Calendar.HOUR_OF_DAY, 0);
        dayMidnight.set(Calendar.MINUTE, 0);
        dayMidnight.set(Calendar.SECOND, 0);
        dayMidnight.set(Calendar.MILLISECOND, 0);
        LocaleHelper.instance.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
        // Calendar.equals also compares settings such as the time zone and first day of week;
        // these match because both calendars come from getCalendar. For example, at 23:00 an alarm
        // at 06:30 the next day is labelled tomorrow, while one two days later falls through to
        // the "EEE, dd MMM yyyy" form.
        if (dayMidnight.equals(todayMidnight)) {
            return ApplicationAlarmClock.instance.getString(R.string.today);
        }
        // Adding one DATE moves today's midnight to tomorrow's, even across a month end.
        todayMidnight.add(Calendar.DATE, 1);
        if (dayMidnight.equals(todayMidnight)) {
            return ApplicationAlarmClock.instance.getString(R.string.tomorrow);
        }
        return simpleDateFormat.format(calendar.getTime());
    }

    public static boolean is24HourFormat() {
        AppPreferences appPreferences = AppPreferences.instance;
        // A stored value of 0 follows the system 12/24-hour setting, 1 forces 24-hour and any
        // other value gives 12-hour. An unset key counts as 0.
        if (appPreferences.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", 0) == 0) {
            return android.text.format.DateFormat.is24HourFormat(ApplicationAlarmClock.instance);
        }
        if (appPreferences.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", 0) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new instance on each call, so callers may change it without affecting others.
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getDefault());
    }

    /**
     * The pattern uses SimpleDateFormat syntax; for example, "HH:mm" turns 7:05 pm into "19:05".
     */
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Returns the Calendar day values of the enabled entries in list order; for example, Sunday
     * and Friday enabled gives [1, 6].
     */
    public static ArrayList getEnabledDayValues(ArrayList days) {
        ArrayList<Integer> enabledValues = new ArrayList<>();
        Iterator it = days.iterator();
        while (it.hasNext()) {
            AlarmToggleState day = (AlarmToggleState) it.next();
            if (day.enabled) {
                enabledValues.add(Integer.valueOf(day.alarmId));
            }
        }
        return enabledValues;
    }
}
