/*
 * Drives the new-alarm, edit-alarm, name-dialog and snooze screens under Robolectric as a user
 * would, by clicking cards and turning number wheels, then checks the saved row and the alarms
 * handed to AlarmManager. Each test builds its activities fresh. setUp drops the cached database
 * instance and resets the preferences the screens read, and tearDown restores the default time
 * zone that localTimeNow may move. Results are read two ways: lastRow opens the SQLite file
 * read-only and takes the highest alarmId, and alarms() lists what the shadow AlarmManager holds.
 * Screens that finish or load later are awaited through waitFor, which keeps idling the main
 * looper.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.rating.AlarmNameDialog;
import world.clock.alarm.app.activities.AlarmSoundActivity;
import world.clock.alarm.app.activities.ChangeSnoozeDataActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.adapters.SnoozeIntervalViewHolder;
import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.databinding.ActivityAddAlarmBinding;
import world.clock.alarm.app.databinding.LayoutDialogAlarmNameBinding;
import world.clock.alarm.app.models.AlarmTonesData;
import world.clock.alarm.app.utility.AppPreferences;

/** Create and edit an alarm, the name dialog and the snooze screen, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class AlarmEditTest {

    @Before
    public void setUp() {
        // Clearing the cached singleton makes the next getInstance build a new database object
        // instead of reusing the one from an earlier test.
        AlarmDatabase.instance = null;
        // Lets the shadow AlarmManager accept exact alarms, so the screens' scheduling lands in
        // getScheduledAlarms for the asserts.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The default alarm tone is playable, so RingtoneManager gives it a title.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The list of existing alarm names is stored as an empty JSON array, so names saved by
        // earlier tests do not carry over into this one.
        AppPreferences.instance.editor.putString("KEY_APP_EXISTING_ALARM_NAMES", "[]").commit();
    }

    @After
    public void tearDown() {
        // Passing null makes the next TimeZone.getDefault fall back to the system zone, undoing
        // localTimeNow.
        TimeZone.setDefault(null);
    }

    /** Moves the default time zone so that the local time now is hour:20. */
    static void localTimeNow(int hour) {
        // UTC minute of the day, from 0 to 1439, because epoch millis do not depend on the zone.
        long minuteOfDay = System.currentTimeMillis() / 60000L % 1440;
        // The +720, floorMod and -720 pick the offset in [-720, 719] minutes, always a valid GMT
        // zone. Example: hour 5 and UTC 10:00 (600) give floorMod(320 - 600 + 720, 1440) - 720 =
        // -280, so GMT-04:40 and a local time of 05:20.
        long offset = Math.floorMod(hour * 60 + 20 - minuteOfDay + 720, 1440) - 720;
        // A fixed GMT offset has no daylight-saving jumps, so day arithmetic in the tests stays
        // exact multiples of 24 hours.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 seconds; on timeout it returns quietly and the
        // caller's own assert reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling runs the callbacks posted to the main looper, which is how work finished
            // elsewhere reaches the activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Turns a wheel and lets it come to rest, which is when the screen reads it. */
    private static void pick(NumberPicker picker, int value) {
        // setValue alone does not tell the screen, so the idle scroll event below is what makes it
        // read the new value.
        picker.setValue(value);
        // Read by reflection from the picker's private field; it is null if no listener was set,
        // and the next call then throws.
        NumberPicker.OnScrollListener listener = ReflectionHelpers.getField(picker, "mOnScrollListener");
        listener.onScrollStateChange(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void setFormat(int format) {
        AppPreferences.instance.editor.putInt("KEY_CURRENT_APP_TIME_FORMAT", format).commit();
    }

    /** The newest row of alarm_data as {alarmId, time, vibrate, interval, repeats} plus its title. */
    private static Object[] lastRow() {
        // Reads the database file directly rather than through Room, so the test sees exactly what
        // was committed.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("world_clock_alarm_database").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // The highest alarmId is taken as the newest row; after an edit it is the edited row,
        // since the edit keeps the id.
        try (Cursor c = db.rawQuery("SELECT * FROM alarm_data ORDER BY alarmId DESC LIMIT 1", null)) {
            // Fails the test when alarm_data is empty instead of reading from an invalid cursor.
            assertTrue(c.moveToFirst());
            // Index 6 holds repeatDaysSelectedList; the tests read indexes 0 to 5.
            return new Object[]{c.getInt(c.getColumnIndexOrThrow("alarmId")),
                    c.getLong(c.getColumnIndexOrThrow("actualAlarmTimeMillis")),
                    c.getInt(c.getColumnIndexOrThrow("isAlarmVibrate")),
                    c.getInt(c.getColumnIndexOrThrow("alarmSnoozeIntervalNoOfMinute")),
                    c.getInt(c.getColumnIndexOrThrow("alarmRepeatSnoozeNoOfTimes")),
                    c.getString(c.getColumnIndexOrThrow("alarmTitle")),
                    c.getString(c.getColumnIndexOrThrow("repeatDaysSelectedList"))};
        } finally {
            // The cursor is closed by try-with-resources first, then the database in finally, even
            // when an assert above fails.
            db.close();
        }
    }

    private static Calendar at(long millis) {
        // Uses the default zone, so HOUR_OF_DAY follows whatever localTimeNow set.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        return shadowOf(manager).getScheduledAlarms();
    }

    private static void clickDone(Activity activity, android.view.View done) throws InterruptedException {
        done.performClick();
        // The screen finishes only after its save, so this waits for that before the caller reads
        // the row.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Creates an alarm at hour:minute (AM) through the new-alarm screen in 12 hour format. */
    private static NewAlarmActivity newAlarmAt(int hour, int minute) {
        // Format 2 is the one with the AM/PM wheel; value 0 on that wheel is AM here.
        setFormat(2);
        NewAlarmActivity activity = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        pick(activity.binding.alarmHoursPicker, hour);
        pick(activity.binding.alarmMinutesPicker, minute);
        pick(activity.binding.alarmAmPmPicker, 0);
        return activity;
    }

    @Test
    public void newAlarmSavesRowAndSchedulesNextMondayOrFriday() throws Exception {
        // Vibration and sound start on, and the default name is "Alarm" followed by digits.
        NewAlarmActivity activity = newAlarmAt(6, 30);
        assertTrue(activity.vibrateOn && activity.soundOn);
        assertTrue(activity.alarmName.matches("Alarm\\d+"));
        activity.binding.crdAlarmRepeatAllMonday.performClick();
        activity.binding.crdAlarmRepeatAllFriday.performClick();

        activity.binding.crdChnageAlarmTitle.performClick();
        AlarmNameDialog dialog = (AlarmNameDialog) ShadowDialog.getLatestDialog();
        LayoutDialogAlarmNameBinding nameBinding = (LayoutDialogAlarmNameBinding) dialog.binding;
        nameBinding.edtAlarmTitle.setText("Gym");
        // Confirming the dialog must update the name shown on the card.
        nameBinding.crdDialogButtonPositive.performClick();
        assertEquals("Gym", activity.binding.tvAlarmName.getText().toString());

        // The snooze card opens the snooze screen; 10 min x 3 comes back.
        activity.binding.crdChangeAlarmSnoozeTimeAndRepeat.performClick();
        // The snooze screen is not started by Robolectric, so the test builds it from the captured
        // intent and hands its result back by hand.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChangeSnoozeDataActivity.class.getName(), request.getComponent().getClassName());
        ChangeSnoozeDataActivity snooze = Robolectric.buildActivity(ChangeSnoozeDataActivity.class, request).setup().get();
        // Idling lets the RecyclerViews lay out, otherwise findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 2 of the interval list and row 1 of the count list are the choices that yield 10
        // minutes and 3 times below.
        clickRow(snooze.binding.rvInterval, 2);
        clickRow(snooze.binding.rvNoOfTimes, 1);
        snooze.binding.crdActivityDone.performClick();
        ShadowActivity snoozeShadow = shadowOf(snooze);
        assertEquals(Activity.RESULT_OK, snoozeShadow.getResultCode());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, snoozeShadow.getResultIntent());
        assertEquals(10, activity.snoozeMinutes);
        assertEquals(3, activity.snoozeRepeatCount);

        clickDone(activity, activity.binding.crdActivityDone);
        Object[] row = lastRow();
        assertEquals("Gym", row[5]);
        assertEquals(10, row[3]);
        assertEquals(3, row[4]);
        // Vibration was left on, so the row stores 1.
        assertEquals(1, row[2]);
        Calendar saved = at((Long) row[1]);
        assertEquals(6, saved.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, saved.get(Calendar.MINUTE));

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms();
        assertFalse(scheduled.isEmpty());
        // Only the last scheduled entry is checked; it must be the next Monday or Friday at 06:30,
        // whichever comes first, and lie in the future.
        Calendar next = at(scheduled.get(scheduled.size() - 1).triggerAtTime);
        int day = next.get(Calendar.DAY_OF_WEEK);
        assertTrue(day == Calendar.MONDAY || day == Calendar.FRIDAY);
        assertEquals(6, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
        assertTrue(next.getTimeInMillis() > System.currentTimeMillis());
    }

    private static void clickRow(RecyclerView list, int position) {
        // Only laid-out rows have a holder; an off-screen position gives null and fails here.
        SnoozeIntervalViewHolder holder = (SnoozeIntervalViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.binding.crdInterval.performClick();
    }

    @Test
    public void twentyFourHourWheelsStoreThePickedHour() throws Exception {
        // Local time 05:20 puts the picked hours, 7 and then 6, still ahead on the same day.
        localTimeNow(5);
        // Format 1 has no AM/PM wheel, so the hour wheel alone gives HOUR_OF_DAY.
        setFormat(1);
        NewAlarmActivity activity = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        pick(activity.binding.alarmHoursPicker, 7);
        pick(activity.binding.alarmMinutesPicker, 45);
        clickDone(activity, activity.binding.crdActivityDone);
        Calendar saved = at((Long) lastRow()[1]);
        assertEquals(7, saved.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, saved.get(Calendar.MINUTE));

        // The editor loads the saved row; changing only the hour must rewrite that same row.
        UpdateAlarmActivity edit = openEditor((Integer) lastRow()[0]);
        pick(edit.binding.alarmHoursPicker, 6);
        clickDone(edit, edit.binding.crdActivityDone);
        assertEquals(6, at((Long) lastRow()[1]).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void emptyNameKeepsTheOldName() {
        NewAlarmActivity activity = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        String before = activity.alarmName;
        activity.binding.crdChnageAlarmTitle.performClick();
        AlarmNameDialog dialog = (AlarmNameDialog) ShadowDialog.getLatestDialog();
        LayoutDialogAlarmNameBinding nameBinding = (LayoutDialogAlarmNameBinding) dialog.binding;
        // An empty title is confirmed; the old name must stay both in the field and on the card.
        nameBinding.edtAlarmTitle.setText("");
        nameBinding.crdDialogButtonPositive.performClick();
        assertEquals(before, activity.alarmName);
        assertEquals(before, activity.binding.tvAlarmName.getText().toString());
    }

    @Test
    public void soundCardShowsTheReturnedTone() {
        NewAlarmActivity activity = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        activity.binding.crdChangeAlarmToneSound.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlarmSoundActivity.class.getName(), request.getComponent().getClassName());
        // The result is built by hand as the tone screen would return it: an AlarmTonesData with
        // title "Bell" and its uri.
        Intent result = new Intent().putExtra("EXTRA_PASS_ALARM_TONE_SELECTED", new AlarmTonesData("Bell", "content://tones/bell"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("Bell", activity.binding.tvAlarmSoundStatus.getText().toString());
        assertEquals("content://tones/bell", activity.toneUri);
    }

    @Test
    public void editChangesRowAndAlarmManager() throws Exception {
        // Saves a 06:30 AM alarm first so the editor has a row and an AlarmManager entry to
        // replace.
        NewAlarmActivity created = newAlarmAt(6, 30);
        clickDone(created, created.binding.crdActivityDone);
        int id = (Integer) lastRow()[0];

        UpdateAlarmActivity activity = openEditor(id);
        assertTrue(activity.vibrateEnabled);
        pick(activity.binding.alarmHoursPicker, 7);
        pick(activity.binding.alarmMinutesPicker, 15);
        pick(activity.binding.alarmAmPmPicker, 0);
        // Vibration starts on, so one click turns it off and the row must store 0.
        activity.binding.crdChangeAlarmVibrationOnOff.performClick();
        clickDone(activity, activity.binding.crdActivityDone);

        Object[] row = lastRow();
        assertEquals(id, row[0]);
        assertEquals(0, row[2]);
        Calendar saved = at((Long) row[1]);
        assertEquals(7, saved.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, saved.get(Calendar.MINUTE));
        boolean found715 = false;
        // No entry may remain at 06:30, so the old schedule was replaced, and one entry must be at
        // 07:15.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Calendar time = at(alarm.triggerAtTime);
            assertFalse(time.get(Calendar.HOUR_OF_DAY) == 6 && time.get(Calendar.MINUTE) == 30);
            found715 |= time.get(Calendar.HOUR_OF_DAY) == 7 && time.get(Calendar.MINUTE) == 15;
        }
        assertTrue(found715);
    }

    @Test
    public void editScreenClosesForAnUnknownId() throws Exception {
        // Id 4242 has no row in the fresh database, so the editor finds nothing to load.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateAlarmActivity.class).putExtra("EXTRA_PASS_ALARM_MODEL_ID", 4242);
        UpdateAlarmActivity activity = Robolectric.buildActivity(UpdateAlarmActivity.class, open).setup().get();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    private static UpdateAlarmActivity openEditor(int alarmId) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UpdateAlarmActivity.class).putExtra("EXTRA_PASS_ALARM_MODEL_ID", alarmId);
        UpdateAlarmActivity activity = Robolectric.buildActivity(UpdateAlarmActivity.class, open).setup().get();
        // alarmData stays null until the row has loaded, so callers wait before turning wheels.
        waitFor(() -> activity.alarmData != null);
        return activity;
    }

    private static android.view.View todayCard(ActivityAddAlarmBinding binding) {
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes this
        // Sunday-first array; Wednesday (4) gives index 3, the Wednesday card.
        return new android.view.View[]{binding.crdAlarmRepeatAllSunday, binding.crdAlarmRepeatAllMonday,
                binding.crdAlarmRepeatAllTuesday, binding.crdAlarmRepeatAllWednesday, binding.crdAlarmRepeatAllThursday,
                binding.crdAlarmRepeatAllFriday, binding.crdAlarmRepeatAllSaturday}[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Test
    public void twelveHourWheelsShowTheAlarmsHourLateAtNight() throws Exception {
        // At 23:20 local time the new-alarm wheels start at the current hour, which the 12 hour
        // wheel shows as 11.
        localTimeNow(23);
        setFormat(2);
        NewAlarmActivity created = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        assertEquals(11, created.binding.alarmHoursPicker.getValue());
        clickDone(created, created.binding.crdActivityDone);
        // The saved 23:xx alarm must also come back as 11 on the editor's hour wheel.
        assertEquals(11, openEditor((Integer) lastRow()[0]).binding.alarmHoursPicker.getValue());
    }

    @Test
    public void todaysWeekdayWhoseTimeHasPassedRingsNextWeek() throws Exception {
        // At 15:20, 06:30 has already passed today.
        localTimeNow(15);
        // Expected time: today at 06:30:00.000 plus exactly 7 days, the same weekday next week.
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.set(Calendar.HOUR_OF_DAY, 6);
        nextWeek.set(Calendar.MINUTE, 30);
        nextWeek.set(Calendar.SECOND, 0);
        nextWeek.set(Calendar.MILLISECOND, 0);
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        setFormat(2);
        NewAlarmActivity created = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        // Only today's weekday is chosen, so the next ring cannot be today and must be a week
        // ahead.
        todayCard(created.binding).performClick();
        pick(created.binding.alarmHoursPicker, 6);
        pick(created.binding.alarmMinutesPicker, 30);
        pick(created.binding.alarmAmPmPicker, 0);
        clickDone(created, created.binding.crdActivityDone);
        assertEquals(nextWeek.getTimeInMillis(), (long) (Long) lastRow()[1]);

        // On the edit screen a one-time 06:30 alarm gets today's weekday and a new minute.
        NewAlarmActivity once = newAlarmAt(6, 30);
        clickDone(once, once.binding.crdActivityDone);
        UpdateAlarmActivity edit = openEditor((Integer) lastRow()[0]);
        todayCard(edit.binding).performClick();
        pick(edit.binding.alarmMinutesPicker, 31);
        clickDone(edit, edit.binding.crdActivityDone);
        // The one-time alarm turned into a repeat on today's weekday at 06:31 likewise lands next
        // week, 60000 ms after the 06:30 target.
        assertEquals(nextWeek.getTimeInMillis() + 60000L, (long) (Long) lastRow()[1]);
    }

    @Test
    public void anUnplayableDefaultToneStillSavesTheAlarm() throws Exception {
        // Opening the default tone now throws, so the screen cannot read its title; saving must
        // still work.
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new IOException("cannot open"));
        NewAlarmActivity activity = Robolectric.buildActivity(NewAlarmActivity.class).setup().get();
        clickDone(activity, activity.binding.crdActivityDone);
        // The row's title equals the default name, proving the row was written.
        assertEquals(activity.alarmName, lastRow()[5]);
    }
}
