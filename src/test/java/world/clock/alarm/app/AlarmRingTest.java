/*
 * Follows an alarm from AlarmManager through the receiver, notification, ringing service and
 * full-screen activity, and checks snooze and dismiss from both the screen and the notification.
 * Alarms are inserted straight into Room on a worker thread, scheduled through AlarmHelper, and
 * fired by passing the intent saved in the shadow PendingIntent to the receiver by hand. setUp
 * resets the database singleton, the LocalBroadcastManager instance and all preferences, registers
 * a playable tone and locks the keyguard. It also installs a SecurityManager whose checkExit
 * throws, because dismiss and snooze end the process. Screens opened through openScreen are kept
 * in screens and destroyed in tearDown or closeScreens.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import world.clock.alarm.app.utility.AlarmHelper;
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

/** The alarm rings, as a user meets it: AlarmManager, notification, service, screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
    /**
     * Registered in setUp as a playable 60 second clip, so MediaPlayer can open it.
     */
    private static final Uri TONE = Uri.parse("content://media/internal/audio/media/7");
    /**
     * Controllers of the screens a test opened, kept so they can be destroyed afterwards.
     */
    private final List<ActivityController<FullScreenAlarmActivity>> screens = new ArrayList<>();
    /**
     * Volatile because the exit attempt may come from a thread other than the test's.
     */
    private volatile boolean exitBlocked;

    @Before
    public void setUp() {
        AlarmDatabase.instance = null;
        // A fresh close-broadcast channel, without the receivers of screens from earlier tests.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // The preferences object outlives a test; alarm ids restart, and so must their counters.
        AppPreferences.instance.editor.clear().commit();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Duration 60000 ms with no preparation delay, so playback starts at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), TONE), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The alarm screen shows over the lock screen and asks to dismiss it.
        shadowOf(app().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Dismiss and Snooze end the process on purpose; this keeps the test JVM alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The flag records that the process tried to exit; throwing stops the exit from
                // happening.
                exitBlocked = true;
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void tearDown() {
        closeScreens();
        // Removing the manager lets later tests and the runner exit normally.
        System.setSecurityManager(null);
    }

    /** Destroys the screens the test opened, as the system does once they finished. */
    private void closeScreens() {
        for (ActivityController<FullScreenAlarmActivity> screen : screens) {
            // Destroying runs each screen's teardown; clearing the list makes a second call do
            // nothing.
            screen.destroy();
        }
        screens.clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles first and checks after, so a condition met by idling alone needs no sleep; the cap
        // is about 3 seconds and a timeout returns quietly.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** Room refuses the main thread, so the test reads and writes the database on its own one. */
    private static void onThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        // join blocks until the work is done. An exception in the thread is not rethrown here, so
        // a failed read leaves its result null.
        thread.join();
    }

    private static AlarmData load(int alarmId) throws InterruptedException {
        // A one-element array is a holder the lambda can write into, since captured locals must be
        // effectively final.
        AlarmData[] row = new AlarmData[1];
        onThread(() -> row[0] = AlarmDatabase.getInstance(app()).alarmDao().getSingleDataByIdSync(alarmId));
        return row[0];
    }

    /** A 07:30 alarm with snooze 5 min x 3; repeatDay 0 rings once, else on that weekday only. */
    private static AlarmData saveAlarm(int repeatDay) throws InterruptedException {
        AlarmData alarm = new AlarmData();
        // Only hour and minute are set, so the stored time keeps the current seconds and millis;
        // todayAt drops them again.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 7);
        time.set(Calendar.MINUTE, 30);
        alarm.alarmTitle = "Wake up";
        alarm.actualAlarmTimeMillis = time.getTimeInMillis();
        ArrayList<AlarmToggleState> days = AlarmClockAppUtils.createWeekDays(false);
        for (AlarmToggleState day : days) {
            // A day is enabled only when its alarmId equals repeatDay, so the tests pass 0 for no
            // repeat day and 1 to 7 for one.
            day.enabled = day.alarmId == repeatDay;
        }
        alarm.repeatDaysSelectedList = new Gson().toJson(days);
        alarm.alarmSoundTitle = "Tone";
        alarm.alarmSoundUri = TONE.toString();
        alarm.isAlarmSoundEnable = 1;
        alarm.isAlarmVibrate = 1;
        alarm.isAlarmSnoozeEnable = 1;
        alarm.alarmSnoozeIntervalNoOfMinute = 5;
        alarm.repeat = 1;
        alarm.alarmRepeatSnoozeNoOfTimes = 3;
        alarm.isAlarmInActive = 1;
        // The id Room returns is written back, so the caller and the scheduler use the row's real
        // id.
        onThread(() -> alarm.alarmId = (int) AlarmDatabase.getInstance(app()).alarmDao().insert(alarm));
        return alarm;
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        // Fails unless exactly one alarm is pending, so replaced or cancelled entries cannot hide.
        assertEquals(1, alarms().size());
        return alarms().get(0);
    }

    private static Notification notification(int alarmId) {
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(alarmId);
    }

    /** Fires the alarm's AlarmManager entry into the receiver and waits for the ringing. */
    private static Notification ring(AlarmData alarm) throws InterruptedException {
        // Clearing old started services makes peekNextStartedService below see only the service
        // this ring starts.
        shadowOf(app()).clearStartedServices();
        // Schedules 2 minutes ahead, but the test fires the entry at once instead of waiting.
        AlarmHelper.setAlarm(app(), System.currentTimeMillis() + 120000L, alarm.alarmId, true);
        // The intent saved in the PendingIntent is handed to the receiver directly, as
        // AlarmManager would deliver it.
        new AlarmAppReceivers().onReceive(app(), shadowOf(onlyAlarm().operation).getSavedIntent());
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        // The notification is looked up by the alarm's id as its notification id; null if none was
        // posted.
        return notification(alarm.alarmId);
    }

    private static Intent action(Notification notification, String title) {
        for (Notification.Action action : notification.actions) {
            // contentEquals compares the CharSequence title by content, whatever its concrete
            // type.
            if (title.contentEquals(action.title)) {
                return shadowOf(action.actionIntent).getSavedIntent();
            }
        }
        // Null when no action has that title, which the tests assert against.
        return null;
    }

    private FullScreenAlarmActivity openScreen(AlarmData alarm) throws InterruptedException {
        Intent intent = new Intent(app(), FullScreenAlarmActivity.class).putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarm.alarmId);
        screens.add(Robolectric.buildActivity(FullScreenAlarmActivity.class, intent).setup());
        FullScreenAlarmActivity screen = screens.get(screens.size() - 1).get();
        // screen.alarm stays null until the row loads, so the buttons are not clicked before then.
        waitFor(() -> screen.alarm != null);
        return screen;
    }

    private static void click(android.view.View button) {
        try {
            button.performClick();
        } catch (SecurityException exitBlocked) {
            // the screen ends the process after its work
        }
    }

    /**
     * Takes the hour and minute of millis, puts them on today's date with seconds and millis
     * zeroed, then moves daysAhead days. Example: 07:30:42 on any date with daysAhead 3 gives
     * 07:30:00.000 three days from today.
     */
    private static long todayAt(long millis, int daysAhead) {
        Calendar source = Calendar.getInstance();
        source.setTimeInMillis(millis);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, source.get(Calendar.MINUTE));
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_YEAR, daysAhead);
        return day.getTimeInMillis();
    }

    @Test
    public void scheduledAlarmReachesTheReceiverAndCancelRemovesIt() throws InterruptedException {
        AlarmData alarm = saveAlarm(0);
        long at = System.currentTimeMillis() + 120000L;
        AlarmHelper.setAlarm(app(), at, alarm.alarmId, true);
        ShadowAlarmManager.ScheduledAlarm scheduled = onlyAlarm();
        // The trigger time must be exactly the millis passed in, not rounded.
        assertEquals(at, scheduled.triggerAtTime);
        Intent fired = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmAppReceivers.class.getName(), fired.getComponent().getClassName());
        assertEquals(alarm.alarmId, fired.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1));
        // Cancelling by id must remove the entry that setAlarm created.
        AlarmHelper.cancelAlarm(alarm.alarmId, app());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void firingPostsTheNotificationOpensTheScreenAndStartsTheService() throws InterruptedException {
        AlarmData alarm = saveAlarm(0);
        Notification notification = ring(alarm);
        assertNotNull(notification);
        assertEquals("Wake up", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(action(notification, "DISMISS"));
        assertNotNull(action(notification, "SNOOZE"));
        // The notification channel must exist once the alarm has rung.
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel("ALARM_CLOCK_CHANNEL_ID"));
        Intent screen = shadowOf(app()).getNextStartedActivity();
        assertEquals(FullScreenAlarmActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(alarm.alarmId, screen.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AlarmAppServices.class.getName(), service.getComponent().getClassName());
        // The receiver passes the alarm's own tone and sound flag to the service.
        assertEquals(TONE.toString(), service.getStringExtra("EXTRA_PASS_ALARM_URI"));
        assertTrue(service.getBooleanExtra("EXTRA_PASS_IS_ALARM_SOUND_ENABLE", false));
    }

    @Test
    public void serviceRingsLoudensAndSilencesItselfAfterOneMinute() throws InterruptedException {
        // Silence after 1 minute, so the service stops ringing within the test's simulated time.
        AppPreferences.instance.editor.putInt("KEY_CURRENT_ALARM_SILENT_AFTER", 1).commit();
        AlarmData alarm = saveAlarm(0);
        // Its snoozes were used up; silencing it ends this ring like a dismiss.
        AppPreferences.instance.saveInt(1, "KEY_ALARM_SNOOZE_" + alarm.alarmId);
        AudioManager audio = app().getSystemService(AudioManager.class);
        // Volume 4 is the level that must come back once ringing ends.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
        // create then startCommand with flags 0 and startId 1, as a single start from the
        // receiver.
        AlarmAppServices service = Robolectric.buildService(AlarmAppServices.class, ringIntent(alarm, TONE)).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        assertTrue(service.mediaPlayer.isLooping());
        assertTrue(shadowOf(app().getSystemService(Vibrator.class)).isVibrating());
        // After 20 simulated seconds the alarm stream must have reached its maximum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // 61 seconds in total passes the one minute limit, so the player must be released and
        // volume restored to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertNull(service.mediaPlayer);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Silencing a ring without snoozes left switches a one-time alarm off and resets its
        // snooze counter to 0.
        assertEquals(0, load(alarm.alarmId).isAlarmInActive);
        assertEquals(0, AppPreferences.instance.preferences.getInt("KEY_ALARM_SNOOZE_" + alarm.alarmId, -1));
    }

    private static Intent ringIntent(AlarmData alarm, Uri tone) {
        return new Intent(app(), AlarmAppServices.class)
                .putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarm.alarmId)
                .putExtra("EXTRA_PASS_ALARM_URI", tone.toString())
                .putExtra("EXTRA_PASS_IS_ALARM_SOUND_ENABLE", true)
                .putExtra("EXTRA_PASS_IS_ALARM_VIBRATE", true);
    }

    @Test
    public void aRestartKeepsOnlyTheNewCountdownAndAStopEndsTheVolumeRamp() throws InterruptedException {
        AppPreferences.instance.editor.putInt("KEY_CURRENT_ALARM_SILENT_AFTER", 1).commit();
        AlarmData alarm = saveAlarm(0);
        AudioManager audio = app().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
        ServiceController<AlarmAppServices> controller = Robolectric.buildService(AlarmAppServices.class, ringIntent(alarm, TONE)).create().startCommand(0, 1);
        // 40 seconds into the first one-minute countdown, a second start begins a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // 65 seconds after the first start it is still playing, so only the countdown from the
        // second start counts.
        assertTrue(controller.get().mediaPlayer.isPlaying());

        controller.startCommand(0, 3);
        // A third start then destroy must stop the ramp; 10 seconds later the volume is still back
        // at 4.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void aToneThatCannotBeOpenedGivesWayToTheDefaultTone() throws InterruptedException {
        Uri gone = Uri.parse("content://media/internal/audio/media/404");
        // Opening the saved tone throws IOException; the default alarm tone is registered as
        // playable.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app(), gone), new IOException("cannot open"));
        Uri fallback = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), fallback), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AlarmAppServices service = Robolectric.buildService(AlarmAppServices.class, ringIntent(saveAlarm(0), gone)).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        // The player must have switched its data source to the default tone.
        assertEquals(DataSource.toDataSource(app(), fallback), shadowOf(service.mediaPlayer).getDataSource());
    }

    @Test
    public void screenForAMissingAlarmClosesQuietly() throws InterruptedException {
        Intent intent = new Intent(app(), FullScreenAlarmActivity.class).putExtra("EXTRA_PASS_ALARM_MODEL_ID", 4242);
        screens.add(Robolectric.buildActivity(FullScreenAlarmActivity.class, intent).setup());
        // Id 4242 has no row, so the screen must finish without anything to show.
        FullScreenAlarmActivity screen = screens.get(0).get();
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenShowsTheAlarmSnoozesAndDismissSwitchesItOff() throws InterruptedException {
        AlarmData alarm = saveAlarm(0);
        FullScreenAlarmActivity screen = openScreen(alarm);
        assertEquals("Wake up", screen.binding.tvAlarmTitle.getText().toString());
        assertEquals(TimeUtils.formatDate(System.currentTimeMillis(), "EEEE"), screen.binding.tvAlarmDayName.getText().toString());
        // The screen hides the navigation bar while ringing.
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back must not close the ringing screen.
        assertFalse(screen.isFinishing());

        // Snooze lands 5 minutes after the current minute with seconds zeroed; computing before
        // and after the click covers a minute boundary passing during it.
        long before = todayAt(System.currentTimeMillis(), 0) + 5 * 60000L;
        click(screen.binding.crdDialogButtonNegative);
        long after = todayAt(System.currentTimeMillis(), 0) + 5 * 60000L;
        assertTrue(screen.isFinishing());
        long snoozedTo = onlyAlarm().triggerAtTime;
        assertTrue(snoozedTo == before || snoozedTo == after);
        // After one snooze of a 3-times alarm the counter key holds 3.
        assertEquals(3, AppPreferences.instance.preferences.getInt("KEY_ALARM_SNOOZE_" + alarm.alarmId, 0));

        FullScreenAlarmActivity again = openScreen(alarm);
        click(again.binding.crdDialogButtonPositive);
        // The database is polled for up to about 3 seconds until the alarm reads inactive.
        for (int i = 0; i < 300 && load(alarm.alarmId).isAlarmInActive != 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(0, load(alarm.alarmId).isAlarmInActive);
        // A one-time alarm that was dismissed leaves nothing scheduled.
        assertTrue(alarms().isEmpty());
        // The dismiss thread ends the process last; the test ends once that exit was blocked.
        waitFor(() -> exitBlocked);
    }

    @Test
    public void notificationSnoozeAndDismissDoTheSameAndCloseTheScreen() throws InterruptedException {
        // Gives the DAY_OF_WEEK three days ahead, from 1 to 7. Example: Friday (6) gives 8 % 7 + 1
        // = 2, Monday; Saturday (7) gives 3, Tuesday.
        int inThreeDays = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 2) % 7 + 1;
        AlarmData alarm = saveAlarm(inThreeDays);
        Notification notification = ring(alarm);
        FullScreenAlarmActivity screen = openScreen(alarm);
        // Unlike the screen's snooze, this one is checked against now plus 5 minutes unrounded,
        // within 2 seconds.
        long before = System.currentTimeMillis() + 5 * 60000L;
        new AlarmSnoozeAppReceivers().onReceive(app(), action(notification, "SNOOZE"));
        waitFor(() -> screen.isFinishing() && notification(alarm.alarmId) == null && alarms().size() == 1 && alarms().get(0).triggerAtTime >= before);
        assertTrue(screen.isFinishing());
        assertNull(notification(alarm.alarmId));
        assertTrue(onlyAlarm().triggerAtTime - before < 2000L);
        // The first screen is closed before the second ring so its receivers do not see the
        // dismiss.
        closeScreens();

        Notification second = ring(alarm);
        FullScreenAlarmActivity again = openScreen(alarm);
        // Dismissing a weekly alarm must reschedule it three days ahead at 07:30:00.000.
        long next = todayAt(alarm.actualAlarmTimeMillis, 3);
        new AlarmStopAppReceivers().onReceive(app(), action(second, "DISMISS"));
        waitFor(() -> again.isFinishing() && alarms().size() == 1 && alarms().get(0).triggerAtTime == next);
        assertTrue(again.isFinishing());
        assertEquals(next, onlyAlarm().triggerAtTime);
        assertNull(notification(alarm.alarmId));
        // The dismiss gives the alarm its snoozes back for its next ring.
        assertEquals(0, AppPreferences.instance.preferences.getInt("KEY_ALARM_SNOOZE_" + alarm.alarmId, -1));
    }
}
