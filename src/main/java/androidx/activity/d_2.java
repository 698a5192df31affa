package androidx.activity;

import android.app.Activity;
import android.app.Application;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import alarmdao.AlarmDao;
import alarmdao.AlarmDaoTask;
import alarmdaoimpl.AlarmDaoImpl;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.i0_2;
import androidx.room.d0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;

import j2.a0_2;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import world.clock.alarm.app.ApplicationAlarmClock;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.FullScreenAlarmActivity;
import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.models.AlarmData;
import world.clock.alarm.app.models.AlarmToggleState;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.services.AlarmAppServices;
import world.clock.alarm.app.utility.AddedTonesHelper;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.RingtoneHelper;
import world.clock.alarm.app.utility.TimeUtils;

// Runs one of several deferred actions, chosen by b, on the target object c.
public final class d_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * Stores the action selector and the object it acts on; the target must have the type that the
     * chosen case casts it to.
     */
    public d_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case runs inside one try block, so any throwable from any action, checked or not,
        // reaches rethrowUnchecked unchanged.
        try {
            switch (this.b) {
                case 0:
                    ((m_2) this.c).invalidateOptionsMenu();
                    return;
                case 1:
                    l_2 drawExecutor = (l_2) this.c;
                    Runnable runnable = drawExecutor.c;
                    // Runs the pending runnable at most once, then clears it so a later call
                    // cannot repeat it.
                    if (runnable != null) {
                        runnable.run();
                        drawExecutor.c = null;
                    }
                    return;
                case 2:
                    o_2.b((o_2) this.c);
                    return;
                case 3:
                case 12:
                default:
                    d0_2 overlayRequest = (d0_2) this.c;
                    // Polls every 200 ms for at most 100 tries, about 20 seconds in all. The loop
                    // stops early once the permission is granted or the request's h flag is
                    // cleared.
                    int attempts = 0;
                    Activity activity;
                    // Polls up to 100 times for the overlay permission while the request is active.
                    while (true) {
                        activity = (Activity) overlayRequest.i;
                        if (Settings.canDrawOverlays(activity) || !overlayRequest.h || attempts >= 100) {
                            break;
                        }
                        attempts++;
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Leaves without touching the activity if the request was cancelled or the
                    // limit was reached. Only a grant while the request is still active brings the
                    // activity forward.
                    if (!overlayRequest.h || attempts >= 100) {
                        return;
                    }
                    Intent intent = new Intent(activity, activity.getClass());
                    intent.setFlags(131072);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Above API 29 the activity is started directly; at 29 or below,
                    // startActivityIfNeeded is used with request code 0.
                    if (sdkInt > 29) {
                        activity.startActivity(intent);
                        return;
                    } else {
                        activity.startActivityIfNeeded(intent, 0);
                        return;
                    }
                case 4:
                    Activity recreatingActivity = (Activity) this.c;
                    int compatInit = c0.f_2.a;
                    // A finishing activity is never recreated.
                    if (recreatingActivity.isFinishing()) {
                        return;
                    }
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // From API 28 on, plain recreate() is used without any reflection.
                    if (sdkVersion >= 28) {
                        Class<?> recreatorClass = c0.h_2.a;
                        recreatingActivity.recreate();
                        return;
                    }
                    Class<?> recreatorClass = c0.h_2.a;
                    boolean isApi26Or27 = true;
                    if (sdkVersion != 26 && sdkVersion != 27) {
                        isApi26Or27 = false;
                    }
                    Method method = c0.h_2.f;
                    // The reflective path runs only when the needed reflected members were found,
                    // and on API 26 and 27 only when the method exists. Otherwise it falls through
                    // to plain recreate().
                    if ((!isApi26Or27 || method != null) && (c0.h_2.e != null || c0.h_2.d != null)) {
                        try {
                            Object token = c0.h_2.c.get(recreatingActivity);
                            if (token != null) {
                                Object receiver = c0.h_2.b.get(recreatingActivity);
                                if (receiver != null) {
                                    Application application = recreatingActivity.getApplication();
                                    c0.g_2 callbacks = new c0.g_2(recreatingActivity);
                                    // The callbacks are registered before the relaunch and
                                    // unregistered in the finally block. They are therefore
                                    // removed whether the invoke succeeds or throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = c0.h_2.g;
                                    try {
                                        handler.post(new l.j_2(callbacks, token, 2));
                                        try {
                                            if (sdkVersion == 26 || sdkVersion == 27) {
                                                method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                recreatingActivity.recreate();
                                            }
                                            // Returns only after a completed relaunch. Any
                                            // throwable skips this return, is swallowed below and
                                            // ends in the plain recreate() at the bottom.
                                            return;
                                        } finally {
                                            handler.post(new l.j_2(application, callbacks, 3));
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    recreatingActivity.recreate();
                    return;
                case 5:
                    View view = (View) this.c;
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    return;
                case 6:
                    i0_2 owner = (i0_2) this.c;
                    i0_2 sharedOwner = i0_2.p;
                    // ON_PAUSE is dispatched only when the i counter is zero; j records that it
                    // was sent.
                    if (owner.i == 0) {
                        owner.j = true;
                        owner.m.e(Lifecycle$Event.ON_PAUSE);
                    }
                    // ON_STOP needs the h counter at zero and a pause already sent. Stop therefore
                    // never comes before pause.
                    if (owner.h == 0 && owner.j) {
                        owner.m.e(Lifecycle$Event.ON_STOP);
                        owner.k = true;
                    }
                    return;
                case 7:
                    androidx.room.s_2 roomClient = (androidx.room.s_2) this.c;
                    // All of the reset happens under the o lock: h is cleared, every tracked flag
                    // is set false and d is set true, all before the closeable is closed. Other
                    // holders of the lock never see a half-reset state.
                    synchronized (roomClient.o) {
                        roomClient.h = false;
                        androidx.room.o_2 tableState = roomClient.j;
                        synchronized (tableState) {
                            Arrays.fill(tableState.b, false);
                            tableState.d = true;
                        }
                        Closeable closeable = roomClient.i;
                        if (closeable != null) {
                            // An IOException from close is rethrown through rethrowUnchecked even
                            // though run() declares none.
                            closeable.close();
                        }
                    }
                    return;
                case 8:
                    InputStream inputStream = (InputStream) this.c;
                    HashMap cacheMap = j2.l_2.a;
                    u2.l_2.b(inputStream);
                    return;
                case 9:
                    a0_2 task = (a0_2) this.c;
                    Executor executor = a0_2.e;
                    task.c();
                    return;
                case 10:
                    e3.k_2 controller = (e3.k_2) this.c;
                    s0.d_2 followUp = new s0.d_2(controller, 6);
                    ((f3.l_2) controller.d).y(followUp);
                    return;
                case 11:
                    ((CarouselLayoutManager) this.c).l0();
                    return;
                case 13:
                    n3.d_2 timerClass = (n3.d_2) this.c;
                    timerClass.c = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) timerClass.e;
                    w0.e_2 dragHelper = sideSheetBehavior.i;
                    // While the drag helper is still settling, the work is handed back to a(b).
                    // Only once settling ends, and only when state h is 2, is r(b) applied.
                    if (dragHelper != null && dragHelper.f()) {
                        timerClass.a(timerClass.b);
                        return;
                    } else {
                        if (sideSheetBehavior.h == 2) {
                            sideSheetBehavior.r(timerClass.b);
                            return;
                        }
                        return;
                    }
                case 14:
                    f4.d_2 endIconDelegate = (f4.d_2) this.c;
                    endIconDelegate.t(true);
                    return;
                case 15:
                    f4.k_2 dropdownDelegate = (f4.k_2) this.c;
                    // m is written after t, so it always mirrors the popup state that was just
                    // applied.
                    boolean isPopupShowing = dropdownDelegate.h.isPopupShowing();
                    dropdownDelegate.t(isPopupShowing);
                    dropdownDelegate.m = isPopupShowing;
                    return;
                case 16:
                    ((TextInputLayout) this.c).k.requestLayout();
                    return;
                case 17:
                    FirebaseInstallations.b((FirebaseInstallations) this.c);
                    return;
                case 18:
                    ApplicationAlarmClock alarmClockApp = (ApplicationAlarmClock) this.c;
                    // Appends to the existing list in a fixed order: the entry built from the
                    // string resource, then the default alarm sound, then every alarm-type
                    // ringtone.
                    ArrayList tones = alarmClockApp.systemTones;
                    String defaultTitle = alarmClockApp.getString(2131820868);
                    String defaultToneUri = alarmClockApp.getString(2131820868);
                    tones.add(new AlarmTonesData(defaultTitle, defaultToneUri));
                    RingtoneHelper ringtoneHelper = RingtoneHelper.instance;
                    ArrayList defaultTones = new ArrayList<>();
                    Uri defaultUri = RingtoneManager.getDefaultUri(4);
                    // A missing default alarm URI is only logged, and the ringtone list is still
                    // built.
                    if (defaultUri != null) {
                        Context context = ringtoneHelper.context;
                        String title = RingtoneManager.getRingtone(context, defaultUri).getTitle(context);
                        defaultTones.add(new AlarmTonesData(title, defaultUri.toString()));
                    } else {
                        Log.e("EXTRA_PASS_ALARM_URI", "Default alarm sound URI is null");
                    }
                    if (!defaultTones.isEmpty()) {
                        tones.addAll(defaultTones);
                    }
                    ArrayList systemRingtones = new ArrayList<>();
                    RingtoneManager ringtoneManager = new RingtoneManager(alarmClockApp);
                    ringtoneManager.setType(4);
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
                    tones.addAll(systemRingtones);
                    return;
                case 19:
                    AlarmSoundActivity soundActivity = (AlarmSoundActivity) this.c;
                    int requestCode = AlarmSoundActivity.REQUEST_CODE;
                    ArrayList systemTones = ApplicationAlarmClock.instance.systemTones;
                    List addedTones = AddedTonesHelper.instance.getAddedTones();
                    // Each section is gone when its list is empty and visible otherwise.
                    if (systemTones.isEmpty()) {
                        soundActivity.binding.llSystem.setVisibility(8);
                    } else {
                        soundActivity.binding.llSystem.setVisibility(0);
                    }
                    if (addedTones.isEmpty()) {
                        soundActivity.binding.llAdded.setVisibility(8);
                    } else {
                        soundActivity.binding.llAdded.setVisibility(0);
                    }
                    // Finds the position of the currently selected tone in the system or added list.
                    if (!soundActivity.selectedToneUri.isEmpty() || !soundActivity.selectedToneTitle.isEmpty()) {
                        for (int index = 0; index < systemTones.size(); index++) {
                            AlarmTonesData tone = (AlarmTonesData) systemTones.get(index);
                            if (tone.getTitle().equals(soundActivity.selectedToneTitle) && tone.getUri().equals(soundActivity.selectedToneUri)) {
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
                    // The lists themselves are bound in a runnable on the main looper.
                    new Handler(Looper.getMainLooper()).post(new y0.n_2(soundActivity, addedTones, systemTones, 2));
                    return;
                case 20:
                    FullScreenAlarmActivity fullScreenAlarmActivity = (FullScreenAlarmActivity) this.c;
                    // The alarm is marked active and saved before the activity finishes. Nothing
                    // after killProcess is expected to run.
                    fullScreenAlarmActivity.alarm.isAlarmInActive = 0;
                    AlarmDao alarmDao = AlarmDatabase.getInstance(fullScreenAlarmActivity).alarmDao();
                    AlarmData alarmData = fullScreenAlarmActivity.alarm;
                    ((AlarmDaoImpl) alarmDao).update(alarmData);
                    fullScreenAlarmActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    return;
                case 21:
                    ((AlarmDaoTask) this.c).execute();
                    return;
                case 22:
                    AlarmFragment alarmFragment = (AlarmFragment) this.c;
                    alarmFragment.updateDisplay(alarmFragment.displayData);
                    // Reschedules itself every 60000 ms, so the display refreshes once a minute
                    // until the runnable is removed from the handler.
                    alarmFragment.handler.postDelayed(alarmFragment.updateRunnable, 60000L);
                    return;
                case 23:
                    ((PowerManager.WakeLock) this.c).release();
                    return;
                case 24:
                    l.j_2 callbackHolder = (l.j_2) this.c;
                    AlarmAppServices alarmAppServices = (AlarmAppServices) callbackHolder.d;
                    AlarmDao dao = AlarmDatabase.getInstance(alarmAppServices.getBaseContext()).alarmDao();
                    int alarmId = alarmAppServices.alarmId;
                    AlarmData alarm = ((AlarmDaoImpl) dao).getSingleDataByIdSync(alarmId);
                    if (alarm != null) {
                        NotificationManager notificationManager = (NotificationManager) alarmAppServices.getSystemService("notification");
                        if (notificationManager != null) {
                            // The notification is cancelled and the full-screen activity is told
                            // to close before any rescheduling takes place.
                            notificationManager.cancel(alarm.alarmId);
                        }
                        Intent closeIntent = new Intent("ACTION_CLOSE_FULL_SCREEN_ALARM_ACTIVITY");
                        alarmAppServices.sendBroadcast(closeIntent);
                        Calendar alarmTime = TimeUtils.getCalendar();
                        alarmTime.setTimeInMillis(alarm.actualAlarmTimeMillis);
                        ArrayList daysSet = AlarmClockAppUtils.parseRepeatDays(alarm);
                        Iterator iterator = daysSet.iterator();
                        // Only repeating alarms are rescheduled.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                        } while (!((AlarmToggleState) iterator.next()).enabled);
                        Calendar now = TimeUtils.getCalendar();
                        Calendar nextAlarm = TimeUtils.getCalendar();
                        // Keeps the hour and minute of the stored alarm time and sets seconds and
                        // milliseconds to zero.
                        nextAlarm.set(11, alarmTime.get(11));
                        nextAlarm.set(12, alarmTime.get(12));
                        nextAlarm.set(13, 0);
                        nextAlarm.set(14, 0);
                        int today = now.get(7);
                        ArrayList<Integer> calendarDays = TimeUtils.getEnabledCalendarDays(daysSet);
                        // An empty list means no alarm is set and the service is not stopped here.
                        if (calendarDays.isEmpty()) {
                            return;
                        }
                        // Picks the nearest enabled weekday; today counts only if its time has not passed.
                        int daysAhead = Integer.MAX_VALUE;
                        for (Integer day : calendarDays) {
                            // Example: today 3 and target day 1 give (1 - 3 + 7) % 7 = 5 days
                            // ahead. Target 3 whose time has already passed today gives 7.
                            int diff = (day.intValue() - today + 7) % 7;
                            if (diff == 0 && nextAlarm.before(now)) {
                                diff = 7;
                            }
                            if (diff < daysAhead) {
                                daysAhead = diff;
                            }
                        }
                        nextAlarm.add(Calendar.DAY_OF_YEAR, daysAhead);
                        kotlinx.coroutines.x_2.D(alarmAppServices, nextAlarm.getTimeInMillis(), alarm.alarmId, true);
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
