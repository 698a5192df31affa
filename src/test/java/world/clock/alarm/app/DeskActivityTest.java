/*
 * Drives DeskActivity and its alarm tab as a user would: switching tabs, recreating the activity,
 * pressing Back, and adding, toggling, editing and deleting alarm rows. The checks read three
 * places: the adapters and bound views, the alarm_data table, and the shadow AlarmManager's
 * scheduled alarms. Room and the scheduler work off the main thread, so every check that depends
 * on them goes through waitFor, which idles the main looper until the condition holds or 10 s
 * pass. Rows inserted with raw SQL bypass Room, so Room's invalidation tracker is nudged before
 * the list is expected to change.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.rating.ConfirmationDialog;
import world.clock.alarm.app.activities.DeskActivity;
import world.clock.alarm.app.activities.NewAlarmActivity;
import world.clock.alarm.app.activities.UpdateAlarmActivity;
import world.clock.alarm.app.adapters.AlarmDataViewHolder;
import world.clock.alarm.app.databases.AlarmDatabase;
import world.clock.alarm.app.databinding.LayoutPopupMenuBinding;
import world.clock.alarm.app.fragments.AlarmFragment;
import world.clock.alarm.app.fragments.AlarmListFragment;
import world.clock.alarm.app.fragments.SettingsFragment;
import world.clock.alarm.app.utility.AppPreferences;

/** The main screen's tabs, Back, and the alarm tab, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DeskActivityTest {

    private Context app;

    @Before
    public void clean() {
        app = RuntimeEnvironment.getApplication();
        // Exact alarms are allowed so that the activity actually schedules, which is what the
        // tests read from the shadow AlarmManager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The host has no sound files: let every ringtone open, as on a phone with a default alarm sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The app keeps its preferences and database in static singletons; start each test fresh.
        AppPreferences.instance.editor.clear().commit();
        // Deleting every row leaves the database empty, so a first launch adds only its default
        // alarm and every count in these tests starts from there.
        AlarmDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM alarm_data");
    }

    @Test
    public void firstLaunchShowsAndSchedulesTheDefaultAlarm() {
        DeskActivity desk = start().get();
        AlarmFragment fragment = alarmTab(desk);
        // On first launch the desk adds a default 07:00 alarm, switched on and scheduled. It then
        // clears the first-launch flag, which is why the table ends with exactly one row.
        waitFor(() -> rowCount(fragment) == 1);
        AlarmDataViewHolder row = row(fragment, 0);
        assertEquals("07:00", row.binding.tvAlarmTime.getText().toString());
        assertEquals(app.getString(R.string.str_morning_10k_step_walk), row.binding.tvAlarmTitle.getText().toString());
        assertTrue(row.binding.imgSwitch.isChecked);
        waitFor(() -> alarms().getScheduledAlarms().size() == 1);
        Calendar ring = Calendar.getInstance();
        ring.setTimeInMillis(alarms().getScheduledAlarms().get(0).triggerAtTime);
        assertEquals(7, ring.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, ring.get(Calendar.MINUTE));
        assertFalse(AppPreferences.instance.preferences.getBoolean("KEY_OPEN_APP_FIRST_LAUNCH", true));
        assertEquals(1, dbInt("SELECT COUNT(*) FROM alarm_data"));
    }

    @After
    public void tearDown() {
        // A null default makes TimeZone fall back to the system zone, so a zone one test sets does
        // not leak into the next.
        TimeZone.setDefault(null);
    }

    @Test
    public void firstLaunchWithAnUnplayableDefaultToneStillAddsTheAlarm() {
        // Making the default alarm URI throw on open checks that the default alarm is still saved
        // and shown when its sound cannot be played.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new IOException("cannot open"));
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1);
    }

    @Test
    public void aRowLosesItsOldTitleWhenTheTitleIsEmptied() {
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1);
        // This empties the title with raw SQL, and refreshVersionsAsync makes Room notice the
        // change. The rebound row must then show no text, not the old title.
        AlarmDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("UPDATE alarm_data SET alarmTitle = ''");
        AlarmDatabase.getInstance(app).getInvalidationTracker().refreshVersionsAsync();
        waitFor(() -> row(fragment, 0).binding.tvAlarmTitle.getText().length() == 0);
    }

    @Test
    public void todaysWeekdayWhoseTimeHasPassedIsTheNextAlarmInSixDays() {
        AlarmEditTest.localTimeNow(15);
        // Turning the first-launch flag off keeps the default alarm out, so the inserted alarm is
        // the only row.
        AppPreferences.instance.editor.putBoolean("KEY_OPEN_APP_FIRST_LAUNCH", false).commit();
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 7);
        seven.set(Calendar.MINUTE, 0);
        // The repeat list turns on only today's weekday, using Calendar's day number as the id.
        // Since today's 07:00 has passed at the time set above, the next ring is a week on, shown
        // as 6 days and 15 hours.
        insertAlarm("Today", "[{\"alarmId\":" + seven.get(Calendar.DAY_OF_WEEK) + ",\"enabled\":true}]", seven.getTimeInMillis());
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1);
        assertEquals(app.getString(R.string.next_alarm_in, app.getString(R.string.multiple_days_with_hours, 6, 15)),
                fragment.binding.tvActiveAlarmTitle.getText().toString());
    }

    @Test
    public void switchTurnsTheAlarmOffAndOn() {
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1 && alarms().getScheduledAlarms().size() == 1);
        // The switch is driven by raw down and up touch events at (5, 5) instead of performClick,
        // so its own touch handling runs. Each tap flips isAlarmInActive between 1 and 0 and adds
        // or removes the scheduled alarm to match.
        tap(row(fragment, 0).binding.imgSwitch);
        waitFor(() -> dbInt("SELECT isAlarmInActive FROM alarm_data") == 0);
        waitFor(() -> alarms().getScheduledAlarms().isEmpty());
        tap(row(fragment, 0).binding.imgSwitch);
        waitFor(() -> dbInt("SELECT isAlarmInActive FROM alarm_data") == 1);
        waitFor(() -> alarms().getScheduledAlarms().size() == 1);
    }

    @Test
    public void aSecondAlarmShowsAsASecondRow() {
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1);
        // The second alarm repeats only on day id 1 and rings an hour from now. Because it is
        // inserted outside Room, the invalidation refresh is needed before the list grows to two
        // rows.
        insertAlarm("Alarm2", "[{\"alarmId\":1,\"enabled\":true}]", System.currentTimeMillis() + 3_600_000L);
        AlarmDatabase.getInstance(app).getInvalidationTracker().refreshVersionsAsync();
        waitFor(() -> rowCount(fragment) == 2);
        assertEquals("Alarm2", row(fragment, 1).binding.tvAlarmTitle.getText().toString());
        // Repeat day ids follow Calendar: id 1 is Sunday, so only "Sun" is in the on colour.
        Spanned days = (Spanned) row(fragment, 1).binding.tvAlarmTo.getText();
        assertEquals(app.getColor(R.color.on_color), colourOf(days, app.getString(R.string.sunday)));
        assertEquals(app.getColor(R.color.off_color), colourOf(days, app.getString(R.string.monday)));
        // Deleting it frees its "Alarm2" name for the next new alarm.
        AppPreferences.instance.editor.putString("KEY_APP_EXISTING_ALARM_NAMES", "[{\"alarmId\":2}]").commit();
        row(fragment, 1).binding.imgAlarmMenu.performClick();
        LayoutPopupMenuBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).tvDeleteAlarm.performClick();
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).binding.crdDialogButtonPositive.performClick();
        waitFor(() -> rowCount(fragment) == 1 && AppPreferences.instance.getExistingAlarmNames().isEmpty());
    }

    @Test
    public void rowTapAndMenuEditOpenTheEditScreenForThatAlarm() {
        DeskActivity desk = start().get();
        AlarmFragment fragment = alarmTab(desk);
        waitFor(() -> rowCount(fragment) == 1);
        // The tap on the row and the menu's Edit item must both pass this same database id in the
        // UpdateAlarmActivity intent.
        int id = dbInt("SELECT alarmId FROM alarm_data");
        row(fragment, 0).binding.llRoot.performClick();
        assertEditorFor(shadowOf(desk).getNextStartedActivity(), id);
        row(fragment, 0).binding.imgAlarmMenu.performClick();
        LayoutPopupMenuBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).tvEditAlarm.performClick();
        assertEditorFor(shadowOf(desk).getNextStartedActivity(), id);
    }

    @Test
    public void deleteAsksFirstAndOnYesRemovesRowAndAlarm() {
        AlarmFragment fragment = alarmTab(start().get());
        waitFor(() -> rowCount(fragment) == 1 && alarms().getScheduledAlarms().size() == 1);
        row(fragment, 0).binding.imgAlarmMenu.performClick();
        LayoutPopupMenuBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).tvDeleteAlarm.performClick();
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).binding.crdDialogButtonNegative.performClick();
        idle();
        assertEquals(1, dbInt("SELECT COUNT(*) FROM alarm_data"));
        // A long press offers Delete alone.
        row(fragment, 0).binding.llRoot.performLongClick();
        LayoutPopupMenuBinding.bind(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).tvDeleteAlarm.performClick();
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).binding.crdDialogButtonPositive.performClick();
        // A confirmed delete removes the row, the database entry and the scheduled alarm, and
        // shows the empty-list view.
        waitFor(() -> rowCount(fragment) == 0 && alarms().getScheduledAlarms().isEmpty());
        assertEquals(0, dbInt("SELECT COUNT(*) FROM alarm_data"));
        assertEquals(View.VISIBLE, fragment.binding.llNoAlarm.getVisibility());
    }

    @Test
    public void addCardOpensTheNewAlarmScreen() {
        DeskActivity desk = start().get();
        alarmTab(desk).binding.crdAddNew.performClick();
        assertEquals(NewAlarmActivity.class.getName(),
                shadowOf(desk).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndSurviveRecreation() {
        ActivityController<DeskActivity> controller = start();
        DeskActivity desk = controller.get();
        desk.binding.llClock.performClick();
        idle();
        // stackManager tracks which tab's fragment is current. After Clock is tapped, only that
        // fragment is visible, and only its tab button has a background.
        Fragment clock = desk.stackManager.getCurrentFragment();
        assertTrue(clock instanceof AlarmListFragment);
        assertTrue(clock.isVisible());
        assertFalse(alarmTab(desk).isVisible());
        // The tapped tab alone carries the highlight background.
        assertNotNull(desk.binding.llClock.getBackground());
        assertTrue(desk.binding.llAlarm.getBackground() == null && desk.binding.llSetting.getBackground() == null);
        desk.binding.llSetting.performClick();
        idle();
        assertTrue(desk.stackManager.getCurrentFragment() instanceof SettingsFragment);
        assertTrue(desk.stackManager.getCurrentFragment().isVisible());
        desk.binding.llClock.performClick();
        idle();
        assertTrue(desk.stackManager.getCurrentFragment() == clock && clock.isVisible());
        // After recreate the clock tab, stack 1, is still current and visible. Returning to Alarm
        // must reuse the fragments rather than add more, leaving exactly three: alarm, clock and
        // settings.
        controller.recreate();
        idle();
        DeskActivity again = controller.get();
        assertEquals(1, again.stackManager.currentStack);
        assertTrue(again.stackManager.getCurrentFragment() instanceof AlarmListFragment);
        assertTrue(again.stackManager.getCurrentFragment().isVisible());
        again.binding.llAlarm.performClick();
        idle();
        assertTrue(again.stackManager.getCurrentFragment() instanceof AlarmFragment);
        assertTrue(again.stackManager.getCurrentFragment().isVisible());
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void oneBackShowsThePressAgainToast() {
        DeskActivity desk = start().get();
        // A single Back press shows the toast and keeps the activity open. Exiting needs a second
        // press.
        desk.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(desk.isFinishing());
    }

    // --- helpers

    private static ActivityController<DeskActivity> start() {
        ActivityController<DeskActivity> controller = Robolectric.buildActivity(DeskActivity.class).setup();
        idle();
        return controller;
    }

    private static AlarmFragment alarmTab(DeskActivity desk) {
        // This returns null when no AlarmFragment has been added yet, and the caller then fails on
        // its first use.
        for (Fragment fragment : desk.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlarmFragment) {
                return (AlarmFragment) fragment;
            }
        }
        return null;
    }

    private static int rowCount(AlarmFragment fragment) {
        return fragment.alarmAdapter.getItemCount();
    }

    private static AlarmDataViewHolder row(AlarmFragment fragment, int position) {
        RecyclerView list = fragment.binding.rvAllAlarms;
        // RecyclerView only has holders for laid-out positions, so the list is measured and laid
        // out at 1080 x 1920 px before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        AlarmDataViewHolder holder = (AlarmDataViewHolder) list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    private static int colourOf(Spanned text, String day) {
        // This reads the first foreground colour span starting where the day label first appears
        // in the text.
        int start = text.toString().indexOf(day);
        return text.getSpans(start, start + day.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void assertEditorFor(Intent intent, int alarmId) {
        assertNotNull(intent);
        assertEquals(UpdateAlarmActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing extra fail against any real id.
        assertEquals(alarmId, intent.getIntExtra("EXTRA_PASS_ALARM_MODEL_ID", -1));
    }

    /** An active alarm with vibration and sound on and snooze off. */
    private void insertAlarm(String title, String repeatDays, long millis) {
        // The bound values fill title, repeat days and ring time. The constants set an empty
        // sound, the switch on, vibration on, snooze off, a 5-minute snooze interval and 2 snooze
        // repeats.
        AlarmDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO alarm_data (alarmTitle, repeatDaysSelectedList, alarmSoundTitle, alarmSoundUri,"
                        + " actualAlarmTimeMillis, createdAtAlarmTimeMillis, `repeat`, alarmBgIndex, isAlarmVibrate,"
                        + " isAlarmSnoozeEnable, isAlarmSoundEnable, isAlarmInActive, alarmSnoozeIntervalNoOfMinute,"
                        + " alarmRepeatSnoozeNoOfTimes) VALUES (?, ?, '', '', ?, 0, 0, 0, 1, 0, 1, 1, 5, 2)",
                new Object[]{title, repeatDays, millis});
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private int dbInt(String sql) {
        try (Cursor cursor = AlarmDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query(sql)) {
            // An empty result gives -1, which the waiting conditions read as not yet done.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database and the scheduler work on other threads; let the main looper run until done. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s in nanoseconds. The looper is idled before each check, and between
        // checks the thread sleeps 20 ms so the background threads can progress.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
