/*
 * Runs one alarm action, picked by type, for the receiver and context it was built with; each
 * branch first loads the alarm row by id and does nothing if the row is missing. Ringing stops any
 * running AlarmAppServices, wakes the device, opens FullScreenAlarmActivity, posts a notification
 * whose SNOOZE and DISMISS buttons broadcast to AlarmSnoozeAppReceivers and AlarmStopAppReceivers
 * with the same id, and starts the service again with the alarm's sound settings. Snoozing and
 * stopping cancel that notification by alarm id. They share a per-alarm counter in AppPreferences,
 * keyed "KEY_ALARM_SNOOZE_" plus the id, which snooze counts down and stop resets to 0.
 */
package alarmtask;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

// Runnable whose work is chosen by "type".
public final class AlarmNotificationTask implements Runnable {
    /**
     * 2 rings an alarm, 3 snoozes it, and any other value stops it.
     */
    public final int type;
    /**
     * Receiver the task works for; run casts it to AlarmAppReceivers, AlarmSnoozeAppReceivers or
     * AlarmStopAppReceivers to match type, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    /**
     * Context cast back in run and used for the database, services, notifications and activity
     * start.
     */
    public final Object argument;
    /**
     * Alarm id used to load the row from AlarmDatabase in every branch.
     */
    public final int id;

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
                // getClass() only makes a null target throw NullPointerException; the receiver is
                // not used after this.
                receivers.getClass();
                TimeZone timeZone = TimeZone.getDefault();
                AlarmData alarmData = AlarmDatabase.getInstance(context).alarmDao().getSingleDataByIdSync(this.id);

                // With no row for this id the whole ring is skipped: no wake lock, activity,
                // notification or sound.
                if (alarmData != null) {
                    // Stops any running instance first; the same service is started again below
                    // with this alarm's extras.
                    context.stopService(new Intent(context, AlarmAppServices.class));
                    PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "Alarm:WakeLock");
                    // Held for at most 60 seconds; the handler posted at the end is given the lock
                    // after 5 seconds.
                    wakeLock.acquire(60000L);
                    Intent activityIntent = new Intent(context, FullScreenAlarmActivity.class);
                    activityIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmData.alarmId);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(activityIntent);
                    // A 12-hour pattern such as 07:05 PM unless TimeUtils reports 24-hour mode,
                    // which gives 19:05 for the same instant.
                    SimpleDateFormat format = TimeUtils.is24HourFormat() ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    format.setTimeZone(timeZone);
                    String formattedTime = format.format(Long.valueOf(alarmData.actualAlarmTimeMillis));
                    String alarmTitle = alarmData.alarmTitle;
                    int alarmId = alarmData.alarmId;
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Channels exist only from Android 8; creating the same id on each ring
                        // still leaves one channel, and high importance allows the heads-up and
                        // full-screen display.
                        notificationManager.createNotificationChannel(new NotificationChannel("ALARM_CLOCK_CHANNEL_ID", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                    }
                    Intent fullIntent = new Intent(context, FullScreenAlarmActivity.class);
                    fullIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    fullIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that
                    // matches, and FLAG_IMMUTABLE stops receivers of it from changing the intent.
                    int intentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                    // All three PendingIntents use alarmId as request code, so each alarm gets its
                    // own set, while their different target classes keep snooze and stop apart.
                    PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, alarmId, fullIntent, intentFlags);
                    Intent snoozeIntent = new Intent(context, AlarmSnoozeAppReceivers.class);
                    snoozeIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, alarmId, snoozeIntent, intentFlags);
                    Intent stopIntent = new Intent(context, AlarmStopAppReceivers.class);
                    stopIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
                    PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, alarmId, stopIntent, intentFlags);
                    // Reads the row again; its snooze fields decide which buttons appear and its
                    // sound fields go to the service.
                    AlarmData storedAlarm = AlarmDatabase.getInstance(context).alarmDao().getSingleDataByIdSync(alarmId);
                    String snoozeCountKey = "KEY_ALARM_SNOOZE_" + storedAlarm.alarmId;
                    int snoozeCount = AppPreferences.instance.preferences.getInt(snoozeCountKey, 0);

                    // SNOOZE is offered while snooze is enabled and the counter is not at its last
                    // value 1; 0 means this alarm has not been snoozed yet (case 3 then seeds it).
                    // In both variants, swiping the notification away sends the stop broadcast.
                    if (storedAlarm.isAlarmSnoozeEnable == 1 && snoozeCount != 1) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ALARM_CLOCK_CHANNEL_ID");
                        builder.setSmallIcon(R.drawable.ic_notification);
                        builder.setContentTitle(alarmTitle);
                        builder.setContentText(formattedTime);
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        builder.setContentIntent(fullScreenPendingIntent);
                        builder.setFullScreenIntent(fullScreenPendingIntent, true);
                        builder.addAction(0, "SNOOZE", snoozePendingIntent);
                        builder.addAction(0, "DISMISS", stopPendingIntent);
                        builder.setColor(ApplicationAlarmClock.getThemeAttr(context));
                        builder.setDeleteIntent(stopPendingIntent);
                        builder.setAutoCancel(false);
                        // Notification id is the alarm id, which the snooze and stop branches pass
                        // to cancel.
                        notificationManager.notify(alarmId, builder.build());
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ALARM_CLOCK_CHANNEL_ID");
                        builder.setSmallIcon(R.drawable.ic_notification);
                        builder.setContentTitle(alarmTitle);
                        builder.setContentText(formattedTime);
                        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        builder.setColor(ApplicationAlarmClock.getThemeAttr(context));
                        builder.setContentIntent(fullScreenPendingIntent);
                        builder.setFullScreenIntent(fullScreenPendingIntent, true);
                        builder.addAction(0, "DISMISS", stopPendingIntent);
                        builder.setDeleteIntent(stopPendingIntent);
                        builder.setAutoCancel(false);
                        notificationManager.notify(alarmId, builder.build());
                    }
                    Intent serviceIntent = new Intent(context, AlarmAppServices.class);
                    serviceIntent.putExtra("EXTRA_PASS_ALARM_MODEL_ID", storedAlarm.alarmId);
                    serviceIntent.putExtra("EXTRA_PASS_IS_ALARM_VIBRATE", storedAlarm.isAlarmVibrate == 1);
                    serviceIntent.putExtra("EXTRA_PASS_ALARM_URI", storedAlarm.alarmSoundUri);
                    serviceIntent.putExtra("EXTRA_PASS_IS_ALARM_SOUND_ENABLE", storedAlarm.isAlarmSoundEnable == 1);
                    // The vibrate and sound-enable columns hold 1 for on, so they are passed to
                    // the service as booleans.
                    context.startService(serviceIntent);

                    // After 5 seconds DeferredTask of type 23 runs on the main thread with the
                    // wake lock; the 60-second timeout bounds the hold in any case.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(wakeLock, 23), 5000L);
                }
                return;
            case 3:
                AlarmSnoozeAppReceivers snoozeReceivers = (AlarmSnoozeAppReceivers) this.target;
                context = (Context) this.argument;
                snoozeReceivers.getClass();

                AlarmData snoozedAlarm = AlarmDatabase.getInstance(context).alarmDao().getSingleDataByIdSync(this.id);
                if (snoozedAlarm != null) {
                    // Stops the ringing service, then removes the notification posted under the
                    // alarm id.
                    context.stopService(new Intent(context, AlarmAppServices.class));
                    NotificationManager snoozeNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (snoozeNotificationManager != null) {
                        snoozeNotificationManager.cancel(snoozedAlarm.alarmId);
                    }
                    String alarmSnoozeCountKey = "KEY_ALARM_SNOOZE_" + snoozedAlarm.alarmId;
                    int alarmSnoozeCountValue = AppPreferences.instance.preferences.getInt(alarmSnoozeCountKey, 0);
                    int alarmRepeatSnoozeNoOfTimes = snoozedAlarm.alarmRepeatSnoozeNoOfTimes;
                    boolean isAlarmRepeat = snoozedAlarm.repeat == 1;
                    boolean isAlarmSnoozeEnable = snoozedAlarm.isAlarmSnoozeEnable == 1;
                    // Minutes to milliseconds, e.g. 5 minutes gives 300000.
                    long alarmSnoozeInterval = snoozedAlarm.alarmSnoozeIntervalNoOfMinute * 60000L;

                    // The first snooze of a ring seeds the counter to allowed snoozes plus one.
                    // With 3 allowed: seed 4, and this snooze saves 3; later snoozes save 2 and
                    // then 1, and at 1 the ring notification offers only DISMISS, so three snoozes
                    // are possible. With 0 allowed nothing is seeded and the counter stays 0.
                    if (alarmSnoozeCountValue == 0 && isAlarmSnoozeEnable && alarmRepeatSnoozeNoOfTimes > 0) {
                        alarmSnoozeCountValue = alarmRepeatSnoozeNoOfTimes + 1;
                        AppPreferences.instance.saveInt(alarmSnoozeCountValue, alarmSnoozeCountKey);
                    }
                    // Only alarms whose repeat flag is 1 and which have snooze enabled are
                    // rescheduled; otherwise the ring just stops, and any seed saved above stays
                    // stored.
                    if (isAlarmRepeat && isAlarmSnoozeEnable && alarmSnoozeCountValue > 1) {
                        AppPreferences.instance.saveInt(alarmSnoozeCountValue - 1, alarmSnoozeCountKey);
                        // Cancels this id's pending alarm before setting the snooze time under the
                        // same id.
                        AlarmHelper.cancelAlarm(snoozedAlarm.alarmId, context);
                        // Next ring is the interval after the calendar's time, e.g. 10:00 plus
                        // 300000 ms rings at 10:05.
                        long nextAlarmTimeMillis = TimeUtils.getCalendar().getTimeInMillis() + alarmSnoozeInterval;

                        AlarmHelper.setAlarm(context, nextAlarmTimeMillis, snoozedAlarm.alarmId, false);
                    }
                }
                return;
            default:
                AlarmStopAppReceivers stopReceivers = (AlarmStopAppReceivers) this.target;
                Context stopContext = (Context) this.argument;
                stopReceivers.getClass();
                AlarmDao alarmDao = AlarmDatabase.getInstance(stopContext).alarmDao();
                AlarmData stoppedAlarm = alarmDao.getSingleDataByIdSync(this.id);
                if (stoppedAlarm != null) {
                    NotificationManager stopNotificationManager = (NotificationManager) stopContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (stopNotificationManager != null) {
                        stopNotificationManager.cancel(stoppedAlarm.alarmId);
                    }
                    // A dismissed alarm gets its snoozes back for its next ring, as a dismiss on
                    // the alarm screen gives them.
                    AppPreferences.instance.saveInt(0, "KEY_ALARM_SNOOZE_" + stoppedAlarm.alarmId);
                    Calendar storedTime = TimeUtils.getCalendar();

                    storedTime.setTimeInMillis(stoppedAlarm.actualAlarmTimeMillis);
                    // Any enabled day makes the alarm repeating, so it is scheduled for its next
                    // day instead of having its row changed.
                    ArrayList<AlarmToggleState> repeatDays = AlarmClockAppUtils.parseRepeatDays(stoppedAlarm);
                    boolean hasEnabledDays = false;
                    Iterator<AlarmToggleState> iterator = repeatDays.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().enabled) {
                            hasEnabledDays = true;
                            break;
                        }
                    }
                    if (hasEnabledDays) {
                        Calendar currentCal = TimeUtils.getCalendar();

                        // Same date as the current calendar with the stored hour and minute, and
                        // seconds and milliseconds set to 0.
                        Calendar alarmTime = TimeUtils.getCalendar();
                        alarmTime.set(Calendar.HOUR_OF_DAY, storedTime.get(Calendar.HOUR_OF_DAY));
                        alarmTime.set(Calendar.MINUTE, storedTime.get(Calendar.MINUTE));
                        alarmTime.set(Calendar.SECOND, 0);
                        alarmTime.set(Calendar.MILLISECOND, 0);
                        int currentDayOfWeek = currentCal.get(Calendar.DAY_OF_WEEK);
                        ArrayList<Integer> enabledDays = TimeUtils.getEnabledDayValues(repeatDays);
                        // Enabled toggles that yield no day values end the task without scheduling
                        // or updating the row.
                        if (enabledDays.isEmpty()) {
                            return;
                        }
                        int minDaysAhead = Integer.MAX_VALUE;
                        for (Iterator<Integer> dayIterator = enabledDays.iterator(); dayIterator.hasNext(); dayIterator = dayIterator) {
                            int day = dayIterator.next();
                            // Days until that weekday, wrapped into 0 to 6: with today's
                            // DAY_OF_WEEK 4 (Wednesday) and an enabled value 2 (Monday), (2 - 4 +
                            // 7) % 7 = 5.
                            int daysAhead = (day - currentDayOfWeek + 7) % 7;
                            // Today counts only while today's ring time is still ahead. Once it
                            // has passed, as on a dismiss right after ringing, the same weekday is
                            // 7 days away.
                            if (daysAhead == 0 && alarmTime.before(currentCal)) {
                                daysAhead = 7;
                            }
                            if (daysAhead < minDaysAhead) {
                                minDaysAhead = daysAhead;
                            }
                        }
                        // Adds the smallest gap over all enabled days; adding to DAY_OF_YEAR rolls
                        // into the next month or year as needed.
                        alarmTime.add(Calendar.DAY_OF_YEAR, minDaysAhead);
                        AlarmHelper.setAlarm(stopContext, alarmTime.getTimeInMillis(), stoppedAlarm.alarmId, false);
                        return;
                    }
                    // A one-time alarm is not rescheduled; its isAlarmInActive column is set to 0
                    // and the row is saved.
                    stoppedAlarm.isAlarmInActive = 0;
                    alarmDao.update(stoppedAlarm);
                }
                return;
        }
    }
}
