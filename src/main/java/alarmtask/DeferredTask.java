/*
 * Runnable that carries out one of several follow-up jobs of the alarm app, picked by an integer
 * type, on a target object that holds all the state the job reads and writes. State passes between
 * cases only through app-wide objects: case 18 fills the application's systemTones list that case
 * 19 later searches, and cases 20 and 24 both change an alarm's isAlarmInActive and save it
 * through the DAO. The overlay wait sleeps and case 24 reads the database synchronously, so those
 * types belong on a worker thread, while case 19 posts its UI work to the main looper itself.
 */
package alarmtask;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import dao.AlarmDao;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import callbacks.PendingRequest;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.R;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.activities.ToneListBinder;
import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.services.AlarmAppServices;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AlarmHelper;
import world.clock.alarm.app.utility.AppContext;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

// Runs one of several deferred actions, chosen by type, on the target object.
public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run(); any value without its own case, not one reserved number, falls to
     * the overlay-permission wait.
     */
    public final int type;
    public final Object target;

    /**
     * Stores the action selector and the object it acts on; the target must have the type that the
     * chosen case casts it to.
     */
    public DeferredTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case runs inside one try block, so any throwable from any action, checked or not,
        // reaches rethrowUnchecked unchanged.
        try {
            // default is written first, but Java matches the numbered labels before it, so only
            // unmatched types run this block.
            switch (this.type) {
                default:
                    PendingRequest overlayRequest = (PendingRequest) this.target;
                    // Polls every 200 ms for at most 100 tries, about 20 seconds in all. The loop
                    // stops early once the permission is granted or the request's pending flag is
                    // cleared.
                    int attempts = 0;
                    Activity activity;
                    // Polls up to 100 times for the overlay permission while the request is active.
                    while (true) {
                        // The activity is read from the request again on every pass, so each
                        // permission check uses the request's current target.
                        activity = (Activity) overlayRequest.target;
                        if (Settings.canDrawOverlays(activity) || !overlayRequest.pending || attempts >= 100) {
                            break;
                        }
                        attempts++;
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            // An interrupt does not end the wait: the exception is printed and
                            // polling goes on, with the thread's interrupt flag already cleared by
                            // sleep.
                            e.printStackTrace();
                        }
                    }
                    // Leaves without touching the activity if the request was cancelled or the
                    // limit was reached. Only a grant while the request is still active brings the
                    // activity forward.
                    if (!overlayRequest.pending || attempts >= 100) {
                        return;
                    }
                    // REORDER_TO_FRONT moves an existing instance of this activity class in the
                    // task to the top instead of stacking a new one.
                    Intent intent = new Intent(activity, activity.getClass());
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // Above API 29 the activity is started directly; at 29 or below,
                    // startActivityIfNeeded is used with request code 0.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        activity.startActivity(intent);
                        return;
                    } else {
                        activity.startActivityIfNeeded(intent, 0);
                        return;
                    }
                case 18:
                    ApplicationAlarmClock alarmClockApp = (ApplicationAlarmClock) this.target;
                    // Appends to the existing list in a fixed order: the entry built from the
                    // string resource, then the default alarm sound, then every alarm-type
                    // ringtone.
                    ArrayList tones = alarmClockApp.systemTones;
                    // Title and URI of the first entry are both the silent_tone string, so that
                    // entry carries no content URI.
                    String defaultTitle = alarmClockApp.getString(R.string.silent_tone);
                    String defaultToneUri = alarmClockApp.getString(R.string.silent_tone);
                    tones.add(new AlarmTonesData(defaultTitle, defaultToneUri));
                    // The default sound is resolved with the context held by AppContext.instance,
                    // while the list below uses the application object.
                    AppContext appContext = AppContext.instance;
                    // Holds at most one entry, the resolved default sound.
                    ArrayList defaultTones = new ArrayList<>();
                    Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    // A missing default alarm URI is only logged, and the ringtone list is still
                    // built.
                    if (defaultUri != null) {
                        Context context = appContext.context;
                        Ringtone defaultRingtone = RingtoneManager.getRingtone(context, defaultUri);
                        // A default sound that cannot be resolved is skipped, as the ringtones
                        // below are.
                        if (defaultRingtone != null) {
                            String title = defaultRingtone.getTitle(context);
                            defaultTones.add(new AlarmTonesData(title, defaultUri.toString()));
                        }
                    } else {
                        Log.e("EXTRA_PASS_ALARM_URI", "Default alarm sound URI is null");
                    }
                    if (!defaultTones.isEmpty()) {
                        tones.addAll(defaultTones);
                    }
                    ArrayList systemRingtones = new ArrayList<>();
                    RingtoneManager ringtoneManager = new RingtoneManager(alarmClockApp);
                    // TYPE_ALARM limits the cursor to alarm sounds, and getRingtoneUri reads the
                    // URI at the cursor's current position.
                    ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
                    Cursor cursor = ringtoneManager.getCursor();
                    while (cursor.moveToNext()) {
                        Uri ringtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                        Ringtone ringtone = RingtoneManager.getRingtone(alarmClockApp, ringtoneUri);
                        // Ringtones that cannot be resolved are skipped, so positions in the list
                        // need not match cursor positions.
                        if (ringtone != null) {
                            String title = ringtone.getTitle(alarmClockApp);
                            systemRingtones.add(new AlarmTonesData(title, ringtoneUri.toString()));
                        }
                    }
                    // The cursor is closed only after the loop finishes; a throw inside the loop
                    // leaves it open.
                    cursor.close();
                    // Entries are not compared with ones already in tones before they are
                    // appended.
                    tones.addAll(systemRingtones);
                    return;
                case 19:
                    AlarmSoundActivity soundActivity = (AlarmSoundActivity) this.target;
                    // This is the list case 18 fills; if that has not run yet the list is empty
                    // and no system tone can match.
                    ArrayList systemTones = ApplicationAlarmClock.instance.systemTones;
                    // Both selected fields of the activity must be non-null, since the test below
                    // calls isEmpty on each; the search runs when either of them is set.
                    List addedTones = AppPreferences.instance.getAddedCustomTones();
                    // Finds the position of the currently selected tone in the system or added list.
                    if (!soundActivity.selectedToneUri.isEmpty() || !soundActivity.selectedToneTitle.isEmpty()) {
                        // A tone matches only when title and URI are both equal; the first system
                        // match wins because of the break.
                        for (int index = 0; index < systemTones.size(); index++) {
                            AlarmTonesData tone = (AlarmTonesData) systemTones.get(index);
                            if (tone.getTitle().equals(soundActivity.selectedToneTitle) && tone.getUri().equals(soundActivity.selectedToneUri)) {
                                // The position indexes whichever list isSystemToneSelected names.
                                soundActivity.selectedTonePosition = index;
                                soundActivity.isSystemToneSelected = true;
                                break;
                            }
                        }
                        // The added list is searched after the system list, so a match here
                        // overrides a system match. If neither list matches, the previous position
                        // and flag are kept.
                        if (!addedTones.isEmpty()) {
                            for (int index = 0; index < addedTones.size(); index++) {
                                AlarmTonesData tone = (AlarmTonesData) addedTones.get(index);
                                if (tone.getTitle().equals(soundActivity.selectedToneTitle) && tone.getUri().equals(soundActivity.selectedToneUri)) {
                                    soundActivity.selectedTonePosition = index;
                                    soundActivity.isSystemToneSelected = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        // With no title and no URI selected, the first system tone is chosen.
                        soundActivity.selectedTonePosition = 0;
                        soundActivity.isSystemToneSelected = true;
                    }
                    // The sections and the lists themselves are bound in a runnable on the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(new ToneListBinder(soundActivity, addedTones, systemTones, 2));
                    return;
                case 20:
                    FullScreenAlarmActivity fullScreenAlarmActivity = (FullScreenAlarmActivity) this.target;
                    // The alarm is switched off and saved before the activity finishes. Nothing
                    // after killProcess is expected to run.
                    fullScreenAlarmActivity.alarm.isAlarmInActive = 0;
                    AlarmDatabase.getInstance(fullScreenAlarmActivity).alarmDao().update(fullScreenAlarmActivity.alarm);
                    fullScreenAlarmActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    return;
                case 22:
                    AlarmFragment alarmFragment = (AlarmFragment) this.target;
                    // The fragment's alarms list is passed in as it stands; this case does not
                    // reload it.
                    alarmFragment.updateActiveAlarmTitle(alarmFragment.alarms);
                    // Reschedules itself every 60000 ms, so the display refreshes once a minute
                    // until the runnable is removed from the handler.
                    alarmFragment.handler.postDelayed(alarmFragment.refreshRunnable, 60000L);
                    return;
                // A reference-counted wake lock that is no longer held throws on release, and that
                // exception leaves run() through the catch below.
                case 23:
                    ((PowerManager.WakeLock) this.target).release();
                    return;
                case 24:
                    AlarmAppServices alarmAppServices = (AlarmAppServices) this.target;
                    AlarmDao dao = AlarmDatabase.getInstance(alarmAppServices.getBaseContext()).alarmDao();
                    // Read synchronously by the service's alarmId. When no row has that id,
                    // nothing is cancelled or rescheduled and stopSelf is not called here.
                    AlarmData alarm = dao.getSingleDataByIdSync(alarmAppServices.alarmId);
                    if (alarm != null) {
                        // The notification id is the alarm's id, so only that alarm's notification
                        // is removed.
                        NotificationManager notificationManager = (NotificationManager) alarmAppServices.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            // The notification is cancelled and the full-screen activity is told
                            // to close before any rescheduling takes place.
                            notificationManager.cancel(alarm.alarmId);
                        }
                        // As after a dismiss, the alarm gets its snoozes back for its next ring.
                        AppPreferences.instance.saveInt(0, "KEY_ALARM_SNOOZE_" + alarm.alarmId);
                        Intent closeIntent = new Intent("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY");
                        // The broadcast stays inside this process, so only receivers registered
                        // through LocalBroadcastManager see it.
                        LocalBroadcastManager.getInstance(alarmAppServices).sendBroadcast(closeIntent);
                        Calendar alarmTime = TimeUtils.getCalendar();
                        alarmTime.setTimeInMillis(alarm.actualAlarmTimeMillis);
                        // Each entry is an AlarmToggleState; the loop below only needs to know
                        // whether any has enabled set.
                        ArrayList daysSet = AlarmClockAppUtils.parseRepeatDays(alarm);
                        Iterator iterator = daysSet.iterator();
                        // Only repeating alarms are rescheduled; a one-time alarm is switched off, as a
                        // dismiss from the notification does.
                        do {
                            // An empty list, or one with no enabled entry, reaches this branch and
                            // is treated as a one-time alarm.
                            if (!iterator.hasNext()) {
                                alarm.isAlarmInActive = 0;
                                dao.update(alarm);
                                alarmAppServices.stopSelf();
                                return;
                            }
                        } while (!((AlarmToggleState) iterator.next()).enabled);
                        Calendar now = TimeUtils.getCalendar();
                        Calendar nextAlarm = TimeUtils.getCalendar();
                        // Keeps the hour and minute of the stored alarm time and sets seconds and
                        // milliseconds to zero.
                        nextAlarm.set(Calendar.HOUR_OF_DAY, alarmTime.get(Calendar.HOUR_OF_DAY));
                        nextAlarm.set(Calendar.MINUTE, alarmTime.get(Calendar.MINUTE));
                        nextAlarm.set(Calendar.SECOND, 0);
                        nextAlarm.set(Calendar.MILLISECOND, 0);
                        // today is a DAY_OF_WEEK value, Sunday 1 to Saturday 7, and the enabled
                        // day values are compared with it on that scale.
                        int today = now.get(Calendar.DAY_OF_WEEK);
                        ArrayList<Integer> calendarDays = TimeUtils.getEnabledDayValues(daysSet);
                        // An empty list means no alarm is set.
                        if (calendarDays.isEmpty()) {
                            alarmAppServices.stopSelf();
                            return;
                        }
                        // Picks the nearest enabled weekday; today counts only if its time has not passed.
                        int daysAhead = Integer.MAX_VALUE;
                        // calendarDays is not empty here, so the loop always replaces MAX_VALUE
                        // with a value from 0 to 7.
                        for (Integer day : calendarDays) {
                            // Example: today 3 and target day 1 give (1 - 3 + 7) % 7 = 5 days
                            // ahead. Target 3 whose time has already passed today gives 7.
                            int diff = (day.intValue() - today + 7) % 7;
                            // nextAlarm has its seconds zeroed, so a later moment in the same
                            // minute already counts as passed: an alarm at 07:30 seen at 07:30:20
                            // on its own day is moved 7 days ahead.
                            if (diff == 0 && nextAlarm.before(now)) {
                                diff = 7;
                            }
                            if (diff < daysAhead) {
                                daysAhead = diff;
                            }
                        }
                        // Calendar carries the added days across month and year ends and keeps the
                        // hour and minute set above.
                        nextAlarm.add(Calendar.DAY_OF_YEAR, daysAhead);
                        // Only the scheduled time moves forward; the stored row, including
                        // actualAlarmTimeMillis, is not updated in this branch.
                        AlarmHelper.setAlarm(alarmAppServices, nextAlarm.getTimeInMillis(), alarm.alarmId, true);
                        alarmAppServices.stopSelf();
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Because T is inferred as RuntimeException here, the original throwable is thrown as
            // is, without any wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException can occur. The declared
        // return type only lets the caller write throw.
        throw (T) thrown;
    }
}
