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
        // The context is read and discarded, so ApplicationAlarmClock.instance must already be
        // set.
        ApplicationAlarmClock.instance.getApplicationContext();
        instance = timeUtils;
    }

    /**
     * Compares the midnights of both days in the default zone (fields 11 to 14 are hour, minute,
     * second and millisecond). It returns the today or tomorrow string, or else a formatted date.
     */
    public static String getDayLabel(long timeMillis) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillis);
        Calendar calendar2 = getCalendar();
        calendar2.set(11, 0);
        calendar2.set(12, 0);
        calendar2.set(13, 0);
        calendar2.set(14, 0);
        Calendar calendar3 = (Calendar) calendar.clone();
        calendar3.set(11, 0);
        calendar3.set(12, 0);
        calendar3.set(13, 0);
        calendar3.set(14, 0);
        LocaleHelper.instance.getClass();
        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", locale);
        if (calendar3.equals(calendar2)) {
            return ApplicationAlarmClock.instance.getString(R.string.today);
        }
        // Field 5 is DAY_OF_MONTH, so this moves today's midnight to tomorrow's, even across a
        // month end.
        calendar2.add(5, 1);
        if (calendar3.equals(calendar2)) {
            return ApplicationAlarmClock.instance.getString(R.string.tomorrow);
        }
        return simpleDateFormat.format(calendar.getTime());
    }

    public static boolean is24HourFormat() {
        AppPreferences appPreferences = AppPreferences.instance;
        // Mode 0 follows the system 24-hour setting, 1 forces 24-hour, and any other value gives
        // 12-hour.
        if (appPreferences.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", 0) == 0) {
            return android.text.format.DateFormat.is24HourFormat(ApplicationAlarmClock.instance);
        }
        if (appPreferences.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", 0) == 1) {
            return true;
        }
        return false;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getDefault());
    }

    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Collects the weekday numbers of enabled toggles in list order. Elements that are not
     * AlarmToggleState throw ClassCastException.
     */
    public static ArrayList getEnabledDayValues(ArrayList days) {
        ArrayList<Integer> enabledValues = new ArrayList<>();
        Iterator it = days.iterator();
        while (it.hasNext()) {
            AlarmToggleState alarmToggleState = (AlarmToggleState) it.next();
            if (alarmToggleState.enabled) {
                enabledValues.add(Integer.valueOf(alarmToggleState.alarmId));
            }
        }
        return enabledValues;
    }
}
