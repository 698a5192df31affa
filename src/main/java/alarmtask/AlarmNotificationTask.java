package alarmtask;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import dao.AlarmDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import world.clock.alarm.app.utility.AlarmHelper;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.services.AlarmAppReceivers;
import world.clock.alarm.app.services.AlarmAppServices;
import world.clock.alarm.app.services.AlarmSnoozeAppReceivers;
import world.clock.alarm.app.services.AlarmStopAppReceivers;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

// Runnable whose work is chosen by "type".
public final class AlarmNotificationTask implements Runnable {
    /**
     * 2 rings an alarm, 3 snoozes it, and any other value stops it.
     */
    public final int type;
    public final Object target;
    public final Object argument;
    public final int id;

    /**
     * For the receiver cases: target is the receiver, argument its Context, id the alarm id.
     */
    public AlarmNotificationTask(BroadcastReceiver target, Context argument, int id, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                AlarmAppReceivers receivers = (AlarmAppReceivers) this.target;
                Context context = (Context) this.argument;
                receivers.getClass();
                TimeZone timeZone = TimeZone.getDefault();
                // An id with no stored alarm makes the task do nothing.
                AlarmData alarmData = ((AlarmDao) AlarmDatabase.getInstance(context).alarmDao()).getSingleDataByIdSync(this.id);

                if (alarmData != null) {
                    // Stops any running alarm service before the activity and a new service start.
                    context.stopService(new Intent(context, AlarmAppServices.class));
                    PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(268435457, "Alarm:WakeLock");
                    // The timeout releases the wake lock after one minute at the latest.
                    wakeLock.acquire(60000L);
                    Intent activityIntent = new Intent(context, FullScreenAlarmActivity.class);
                    activityIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmData.alarmId);
                    activityIntent.addFlags(335544320);
                    context.startActivity(activityIntent);
                    // The time text follows the 24-hour setting and the default time zone.
                    SimpleDateFormat format = TimeUtils.is24HourFormat() ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    format.setTimeZone(timeZone);
                    String formattedTime = format.format(Long.valueOf(alarmData.actualAlarmTimeMillis));
                    String alarmTitle = alarmData.alarmTitle;
                    int alarmId = alarmData.alarmId;
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    // Notification channels exist only from API 26.
                    if (Build.VERSION.SDK_INT >= 26) {
                        notificationManager.createNotificationChannel(new NotificationChannel("ALARM_CLOCK_CHANNEL_ID", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                    }
                    Intent fullIntent = new Intent(context, FullScreenAlarmActivity.class);
                    fullIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    fullIntent.setFlags(335544320);
                    int intentFlags = 201326592;
                    // All three PendingIntents use the alarm id as request code, so each alarm
                    // keeps its own. They target different components, so they do not replace each
                    // other.
                    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, alarmId, fullIntent, intentFlags);
                    Intent snoozeIntent = new Intent(context, AlarmSnoozeAppReceivers.class);
                    snoozeIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, alarmId, snoozeIntent, intentFlags);
                    Intent stopIntent = new Intent(context, AlarmStopAppReceivers.class);
                    stopIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, alarmId, stopIntent, intentFlags);
                    AlarmData alarmData2 = ((AlarmDao) AlarmDatabase.getInstance(context).alarmDao()).getSingleDataByIdSync(alarmId);
                    // The snooze counter is kept per alarm id; case 3 writes it.
                    String snoozeCountKey = "KEY_ALARM_SNOOZE_" + alarmData2.alarmId;
                    int snoozeCount = AppPreferences.instance.preferences.getInt(snoozeCountKey, 0);

                    // SNOOZE is offered while snooze is enabled and the counter is not at its last
                    // value 1; 0 means this alarm has not been snoozed yet (case 3 then seeds it).
                    // In both variants, swiping the notification away sends the stop broadcast.
                    if (alarmData2.isAlarmSnoozeEnable == 1 && snoozeCount != 1) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ALARM_CLOCK_CHANNEL_ID");
                        builder.setSmallIcon(2131165380);
                        builder.setContentTitle(alarmTitle);
                        builder.setContentText(formattedTime);
                        builder.setPriority(1);
                        builder.setContentIntent(fullScreenPendingIntent);
                        builder.setFullScreenIntent(fullScreenPendingIntent, true);
                        builder.addAction(0, "SNOOZE", snoozePendingIntent);
                        builder.addAction(0, "DISMISS", stopPendingIntent);
                        builder.setColor(ApplicationAlarmClock.getThemeAttr(context));
                        builder.setDeleteIntent(stopPendingIntent);
                        builder.setAutoCancel(false);
                        notificationManager.notify(alarmId, builder.build());
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ALARM_CLOCK_CHANNEL_ID");
                        builder.setSmallIcon(2131165380);
                        builder.setContentTitle(alarmTitle);
                        builder.setContentText(formattedTime);
                        builder.setPriority(1);
                        builder.setColor(ApplicationAlarmClock.getThemeAttr(context));
                        builder.setContentIntent(fullScreenPendingIntent);
                        builder.setFullScreenIntent(fullScreenPendingIntent, true);
                        builder.addAction(0, "DISMISS", stopPendingIntent);
                        builder.setDeleteIntent(stopPendingIntent);
                        builder.setAutoCancel(false);
                        notificationManager.notify(alarmId, builder.build());
                    }
                    // Sound and vibration settings travel to the service as extras; 1 in the
                    // stored fields means enabled.
                    Intent serviceIntent = new Intent(context, AlarmAppServices.class);
                    serviceIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmData2.alarmId);
                    serviceIntent.putExtra("EXTRA_PASS_IS_ALARM_VIBRATE", alarmData2.isAlarmVibrate == 1);
                    serviceIntent.putExtra("EXTRA_PASS_ALARM_URI", alarmData2.alarmSoundUri);
                    serviceIntent.putExtra("EXTRA_PASS_IS_ALARM_SOUND_ENABLE", alarmData2.isAlarmSoundEnable == 1);
                    context.startService(serviceIntent);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted to the main looper 5 seconds after the service starts.
                    handler.postDelayed(new alarmtask.DeferredTask(wakeLock, 23), 5000L);
                }
                return;
            case 3:
                AlarmSnoozeAppReceivers snoozeReceivers = (AlarmSnoozeAppReceivers) this.target;
                context = (Context) this.argument;
                snoozeReceivers.getClass();

                AlarmDao alarmDao2 = (AlarmDao) AlarmDatabase.getInstance(context).alarmDao();
                AlarmData alarmData3 = alarmDao2.getSingleDataByIdSync(this.id);
                if (alarmData3 != null) {
                    // Snoozing silences the running alarm and removes its notification before any
                    // rescheduling.
                    context.stopService(new Intent(context, AlarmAppServices.class));
                    NotificationManager notificationManager2 = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager2 != null) {
                        notificationManager2.cancel(alarmData3.alarmId);
                    }
                    String alarmSnoozeCountKey = "KEY_ALARM_SNOOZE_" + alarmData3.alarmId;
                    SharedPreferences sharedPreferences2 = AppPreferences.instance.preferences;
                    int alarmSnoozeCountValue = sharedPreferences2.getInt(alarmSnoozeCountKey, 0);
                    int alarmRepeatSnoozeNoOfTimes = alarmData3.alarmRepeatSnoozeNoOfTimes;
                    boolean isAlarmRepeat = alarmData3.repeat == 1;
                    boolean isAlarmSnoozeEnable = alarmData3.isAlarmSnoozeEnable == 1;
                    // Minutes to milliseconds as a long: 5 minutes gives 300000 ms.
                    long alarmSnoozeInterval = alarmData3.alarmSnoozeIntervalNoOfMinute * 60000L;

                    // The first snooze seeds the counter with the repeat count + 1. With 3 repeats
                    // it is stored as 4 and lowered to 3 at once. Later snoozes lower it to 2 and
                    // then 1, and at 1 nothing is rescheduled, so 3 snoozes are allowed.
                    if (alarmSnoozeCountValue == 0 && isAlarmSnoozeEnable && alarmRepeatSnoozeNoOfTimes > 0) {
                        alarmSnoozeCountValue = alarmRepeatSnoozeNoOfTimes + 1;
                        AppPreferences.instance.saveInt(alarmSnoozeCountValue, alarmSnoozeCountKey);
                    }
                    // Rescheduling needs the repeat flag, snooze enabled and a counter above 1.
                    if (isAlarmRepeat && isAlarmSnoozeEnable && alarmSnoozeCountValue > 1) {
                        AppPreferences.instance.saveInt(alarmSnoozeCountValue - 1, alarmSnoozeCountKey);
                        AlarmHelper.cancelAlarm(alarmData3.alarmId, context);
                        Calendar cal = TimeUtils.getCalendar();
                        // The snooze is counted from now, not from the original alarm time.
                        long nextAlarmTimeMillis = cal.getTimeInMillis() + alarmSnoozeInterval;

                        AlarmHelper.setAlarm(context, nextAlarmTimeMillis, alarmData3.alarmId, false);
                    }
                }
                return;
            default:
                AlarmStopAppReceivers stopReceivers = (AlarmStopAppReceivers) this.target;
                Context context2 = (Context) this.argument;
                stopReceivers.getClass();
                AlarmDao alarmDao3 = (AlarmDao) AlarmDatabase.getInstance(context2).alarmDao();
                AlarmData alarmData4 = alarmDao3.getSingleDataByIdSync(this.id);
                if (alarmData4 != null) {
                    NotificationManager notificationManager3 = (NotificationManager) context2.getSystemService("notification");
                    if (notificationManager3 != null) {
                        notificationManager3.cancel(alarmData4.alarmId);
                    }
                    // A dismissed alarm gets its snoozes back for its next ring, as a dismiss on
                    // the alarm screen gives them.
                    AppPreferences.instance.saveInt(0, "KEY_ALARM_SNOOZE_" + alarmData4.alarmId);
                    Calendar calendar = TimeUtils.getCalendar();

                    // Only the hour and minute of the stored alarm time are used below.
                    calendar.setTimeInMillis(alarmData4.actualAlarmTimeMillis);
                    ArrayList<AlarmToggleState> parseRepeatDays = AlarmClockAppUtils.parseRepeatDays(alarmData4);
                    boolean hasEnabledDays = false;
                    Iterator<AlarmToggleState> iterator = parseRepeatDays.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().enabled) {
                            hasEnabledDays = true;
                            break;
                        }
                    }
                    // An alarm with an enabled repeat day moves to its next occurrence. Otherwise
                    // it is updated with isAlarmInActive set to 0.
                    if (hasEnabledDays) {
                        Calendar currentCal = TimeUtils.getCalendar();

                        Calendar alarmTime = TimeUtils.getCalendar();
                        // Today's date with the alarm's hour and minute, and seconds and
                        // milliseconds cleared.
                        alarmTime.set(11, calendar.get(11));
                        alarmTime.set(12, calendar.get(12));
                        alarmTime.set(13, 0);
                        alarmTime.set(14, 0);
                        int currentDayOfWeek = currentCal.get(7);
                        ArrayList<Integer> enabledDays = TimeUtils.getEnabledDayValues(parseRepeatDays);
                        // With no enabled day values, return without rescheduling or updating the
                        // alarm.
                        if (enabledDays.isEmpty()) {
                            return;
                        }
                        int minDaysAhead = Integer.MAX_VALUE;
                        for (Iterator<Integer> iterator2 = enabledDays.iterator(); iterator2.hasNext(); iterator2 = iterator2) {
                            int day = iterator2.next();
                            // Day values use Calendar's DAY_OF_WEEK numbering. If today is Friday
                            // (6) and Monday (2) is enabled, (2 - 6 + 7) % 7 = 3 days ahead. A
                            // time already passed today moves 7 days ahead; a time equal to now
                            // stays today.
                            int daysAhead = (day - currentDayOfWeek + 7) % 7;
                            if (daysAhead == 0 && alarmTime.before(currentCal)) {
                                daysAhead = 7;
                            }
                            if (daysAhead < minDaysAhead) {
                                minDaysAhead = daysAhead;
                            }
                        }
                        // Adding to DAY_OF_YEAR rolls over month and year ends.
                        alarmTime.add(6, minDaysAhead);
                        long nextAlarmTimeInMillis = alarmTime.getTimeInMillis();
                        AlarmHelper.setAlarm(context2, nextAlarmTimeInMillis, alarmData4.alarmId, false);
                        return;
                    }
                    alarmData4.isAlarmInActive = 0;
                    alarmDao3.update(alarmData4);
                }
                return;
        }
    }
}
