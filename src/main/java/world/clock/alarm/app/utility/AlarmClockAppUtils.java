/*
 * Helpers shared by the app's screens: they launch feedback, store and browser intents, reschedule
 * a repeating alarm to its next enabled weekday, build the weekday and language lists, and apply a
 * chosen UI language. Repeat days are held as a JSON string on AlarmData. parseRepeatDays turns
 * that string into AlarmToggleState objects whose alarmId is used as a Calendar DAY_OF_WEEK value,
 * the same shape createWeekDays builds. rescheduleAlarm computes a new time with
 * TimeUtils.getCalendar and passes it to AlarmHelper. setAppLanguage looks up a language by its
 * position in getLanguages.
 */
package world.clock.alarm.app.utility;

import android.app.LocaleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;


import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmSoundKey;
import world.clock.alarm.app.models.AlarmToggleState;

public final class AlarmClockAppUtils {

    /**
     * Eagerly built singleton. Building it reads the application context, so
     * ApplicationAlarmClock.instance must be set before this class is first used.
     */
    public static final AlarmClockAppUtils instance = new AlarmClockAppUtils();

    public final String firstLaunchDateKey;

    public AlarmClockAppUtils() {
        ApplicationAlarmClock.instance.getApplicationContext();
        firstLaunchDateKey = "app_first_launch_date";
    }

    /**
     * Opens an email compose intent to the feedback address, with the installed versionName
     * formatted into the body template. If the app's own package lookup fails, a generic error
     * message is shown instead.
     */
    public static void sendFeedbackEmail(FragmentActivity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The body template's first format argument receives the versionName; for example, a
            // template "Version %s" with versionName 2.1 gives "Version 2.1".
            Object[] formatArgs = {packageInfo.versionName};
            String body = String.format(activity.getString(R.string.feedback_email_content), formatArgs);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.feedback_email_address)});
            // The subject string and the app name are joined with no separator, so any spacing
            // must be part of the subject resource.
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_email_subject) + activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, body);
            // Limits the intent to a single package, so no chooser appears and only that app can
            // receive it.
            intent.setPackage("com.google.android.gm");
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            ui.UiUtils.showMessage(activity.getString(R.string.message_something_went_wrong));
        }
    }

    /**
     * Opens the app's own store listing through the market: URI scheme. If no activity handles
     * that scheme, a message is shown instead.
     */
    public static void rateApp(FragmentActivity activity) {
        Uri storeUri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ui.UiUtils.showMessage(activity.getString(R.string.error_play_store_not_installed));
        }
    }

    /**
     * Moves actualAlarmTimeMillis to the next enabled weekday at the same time of day, passes it
     * to AlarmHelper.setAlarm, then notifies the listener. A null alarmData does nothing and the
     * listener is not called. With no enabled days the stored time is passed on unchanged.
     */
    public static void rescheduleAlarm(AlarmData alarmData, listeners.AlarmUpdateListener listener) {
        if (alarmData != null) {
            AlarmClockAppUtils.instance.getClass();
            // Each entry's alarmId is compared against Calendar.DAY_OF_WEEK below, so it must hold
            // 1 (Sunday) through 7 (Saturday).
            ArrayList<AlarmToggleState> repeatDays = parseRepeatDays(alarmData);
            ArrayList<AlarmToggleState> enabledDays = new ArrayList<>();
            for (AlarmToggleState day : repeatDays) {
                if (day.enabled) {
                    enabledDays.add(day);
                }
            }
            long currentTimeMillis = System.currentTimeMillis();
            TimeUtils.instance.getClass();
            // The calendar starts from the previously stored alarm time, so only the date moves
            // while the hour and minute are kept.
            Calendar calendar = TimeUtils.getCalendar();
            calendar.setTimeInMillis(alarmData.actualAlarmTimeMillis);
            if (!enabledDays.isEmpty()) {
                if (enabledDays.size() == 1) {
                    // Setting DAY_OF_WEEK keeps the week and the time, so the result can fall
                    // earlier than the stored time. Adding one WEEK_OF_YEAR moves a past result
                    // seven days on.
                    calendar.set(Calendar.DAY_OF_WEEK, enabledDays.get(0).alarmId);
                    if (calendar.getTimeInMillis() < currentTimeMillis) {
                        calendar.add(Calendar.WEEK_OF_YEAR, 1);
                    }
                    alarmData.actualAlarmTimeMillis = calendar.getTimeInMillis();
                } else {
                    // With several enabled days, the code counts how many days ahead of the stored
                    // date each one falls, modulo 7, and keeps the smallest. For example, with the
                    // stored date on Friday (6) and Monday (2) and Saturday (7) enabled: Monday
                    // gives (2-6+7)%7 = 3 and Saturday gives (7-6+7)%7 = 1, so the alarm moves one
                    // day, to Saturday.
                    int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
                    int minDaysAhead = Integer.MAX_VALUE;
                    AlarmToggleState nearestDay = null;
                    for (AlarmToggleState day : enabledDays) {
                        // Adding 7 keeps the value non-negative before the modulo, because Java's
                        // % keeps the sign of the dividend.
                        int daysAhead = (day.alarmId - currentDay + 7) % 7;
                        // A day on the same weekday as the stored date counts as zero days ahead
                        // only while that time is still in the future; once it has passed, it
                        // counts as a full week ahead.
                        if (daysAhead == 0 && calendar.getTimeInMillis() < currentTimeMillis) {
                            daysAhead = 7;
                        }
                        if (daysAhead < minDaysAhead) {
                            nearestDay = day;
                            minDaysAhead = daysAhead;
                        }
                    }
                    if (nearestDay != null) {
                        // Adding to DAY_OF_YEAR carries across month and year ends.
                        calendar.add(Calendar.DAY_OF_YEAR, minDaysAhead);
                        alarmData.actualAlarmTimeMillis = calendar.getTimeInMillis();
                    }
                }
            }
            // The new time is written into alarmData before this call, so the caller's object
            // matches what was scheduled.
            AlarmHelper.setAlarm(ApplicationAlarmClock.instance, alarmData.actualAlarmTimeMillis, alarmData.alarmId, true);
            // Called only after scheduling, and the listener must be non-null here.
            listener.onAlarmUpdated();
        }
    }

    /**
     * Builds seven toggle states, Sunday first through Saturday, each holding its Calendar day
     * constant and the same enabled flag. This is the list shape that rescheduleAlarm and
     * TimeUtils.getEnabledDayValues read.
     */
    public static ArrayList createWeekDays(boolean enabled) {
        ArrayList<AlarmToggleState> weekDays = new ArrayList<>();
        weekDays.add(new AlarmToggleState(Calendar.SUNDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.MONDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.TUESDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.WEDNESDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.THURSDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.FRIDAY, enabled));
        weekDays.add(new AlarmToggleState(Calendar.SATURDAY, enabled));
        return weekDays;
    }

    /**
     * Returns eleven entries in a fixed order. setAppLanguage and the stored index select a
     * language by position, so reordering or inserting entries changes which language a saved
     * index picks. Each entry holds a localized label, an icon and a language code in its uri
     * field.
     */
    public static ArrayList getLanguages() {
        ArrayList<AlarmSoundKey> languages = new ArrayList<>();
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.english), R.drawable.ic_language_eng, "en"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.hindi), R.drawable.ic_language_in, "hi"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.gujarati), R.drawable.ic_language_in, "gu"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.spanish), R.drawable.ic_language_sp, "es"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.portuguese), R.drawable.ic_language_por, "pt"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.french), R.drawable.ic_language_fre, "fr"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.russian), R.drawable.ic_language_rus, "ru"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.german), R.drawable.ic_language_ger, "de"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.italian), R.drawable.ic_language_ita, "it"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.korean), R.drawable.ic_language_kor, "ko"));
        languages.add(new AlarmSoundKey(ApplicationAlarmClock.instance.getString(R.string.turkish), R.drawable.ic_language_tur, "tr"));
        return languages;
    }

    /**
     * Builds a day-month-year string with no zero padding in the default time zone. MONTH is
     * zero-based, so one is added; for example, day 5 of March gives "5-3-" followed by the year.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(calendar.get(Calendar.DATE));
        sb.append("-");
        sb.append(calendar.get(Calendar.MONTH) + 1);
        sb.append("-");
        sb.append(calendar.get(Calendar.YEAR));
        return sb.toString();
    }

    /**
     * Decodes repeatDaysSelectedList as a JSON array of AlarmToggleState. Gson returns null for a
     * null or empty string.
     */
    public static ArrayList parseRepeatDays(AlarmData alarmData) {
        return new Gson().fromJson(alarmData.repeatDaysSelectedList, new TypeToken<ArrayList<AlarmToggleState>>() {
        }.getType());
    }

    /**
     * Opens the privacy policy URL from resources through the browser selector intent. Any
     * exception, not only a missing activity, shows the same message.
     */
    public static void openBrowser(FragmentActivity activity) {
        try {
            Intent browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            browserIntent.setData(Uri.parse(activity.getString(R.string.your_private_policy_url)));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            ui.UiUtils.showMessage(activity.getString(R.string.error_play_store_not_installed));
        }
    }

    /**
     * The language comes from the index argument, falling back to "en" when it lies outside the
     * list. The index argument is stored afterwards.
     */
    public static void setAppLanguage(int index, Context context) {
        AlarmSoundKey language;
        AlarmClockAppUtils.instance.getClass();
        ArrayList<AlarmSoundKey> languages = getLanguages();
        AppPreferences appPreferences = AppPreferences.instance;
        int currentIndex = index;
        if (currentIndex < 0 || currentIndex >= languages.size()) {
            language = null;
        } else {
            language = languages.get(currentIndex);
        }
        String languageCode;
        if (language != null) {
            languageCode = language.uri;
        } else {
            languageCode = "en";
        }
        if (languageCode != null && !languageCode.isEmpty()) {
            Locale locale = new Locale(languageCode);
            // From API 33, the system LocaleManager stores the per-app locale. Older versions
            // instead set the default LocaleList and push a configuration with that locale into
            // the given context's resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags(languageCode));
            } else {
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                Configuration configuration = new Configuration();
                configuration.setLocales(localeList);
                Context configurationContext = context.createConfigurationContext(configuration);
                context.getResources().updateConfiguration(configuration, configurationContext.getResources().getDisplayMetrics());
            }
            appPreferences.saveInt(index, "KEY_APP_CURRENT_LAN_INDEX");
        }
    }
}
