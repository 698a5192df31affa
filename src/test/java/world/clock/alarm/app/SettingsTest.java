/*
 * Robolectric tests that drive the main screen's settings tab, the theme screen, the rating dialog
 * and the in-app update check through clicks, then check the stored AppPreferences values, the
 * shown text and the started intents. setUp resets the statics, preferences and night mode that
 * would otherwise carry over between tests in one JVM. Every screen is built through open(), which
 * records its controller so tearDown can close it before night mode is reset. Clicks whose effects
 * are posted to the main thread are followed by idle(), or by idleFor where timed work must run.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.rating.OptionsDialog;
import app.rating.RatingDialog;
import updates.InAppUpdatesHandler;
import world.clock.alarm.app.activities.AppThemeActivity;
import world.clock.alarm.app.activities.DeskActivity;
import world.clock.alarm.app.databinding.LayoutDialogAlarmSilentAfterBinding;
import world.clock.alarm.app.databinding.LayoutDialogTimeFormatBinding;
import world.clock.alarm.app.fragments.SettingsFragment;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.TimeUtils;

/**
 * One test per job: the settings tab, the theme screen, the rating dialog and the in-app
 * update, each driven through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every controller built through open(), closed in tearDown; a screen built directly with
     * Robolectric.buildActivity is not in this list and stays open.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Statics outlive a test in the same sandbox: start each one from a clean state.
        InAppUpdatesHandler.instance = null;
        // Screens that earlier test classes left open stay registered with AppCompat in this JVM,
        // and a night-mode change would recreate them here: forget them.
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // A user past the first launch: the alarm tab does not add its default alarm.
        AppPreferences.instance.editor.clear().putBoolean("KEY_OPEN_APP_FIRST_LAUNCH", false).commit();
        // Runs after the delegate registry is cleared, so no open screen is recreated; the theme
        // test switches to MODE_NIGHT_YES and relies on starting from NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @After
    public void tearDown() {
        // Screens left open would be recreated by a later test's night-mode change.
        for (ActivityController<?> controller : controllers) {
            // Closing comes before the night-mode reset below, so that reset has no live screen to
            // recreate.
            controller.close();
        }
        // Drops the handler, and with it any fake update manager installed by the update test, so
        // the next test builds its own.
        InAppUpdatesHandler.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Builds the controller without creating the screen; callers call setup() themselves, which
     * lets the update test install its fake manager between building and onCreate.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controllers.add(controller);
        return controller;
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward; work
     * delayed into the future needs idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the settings tab, idles so the fragment transaction commits, then returns the first
     * SettingsFragment whose binding is set, which skips an instance that has no view yet.
     */
    private static SettingsFragment openSettingsTab(DeskActivity desk) {
        desk.binding.llSetting.performClick();
        idle();
        for (Fragment fragment : desk.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment && ((SettingsFragment) fragment).binding != null) {
                return (SettingsFragment) fragment;
            }
        }
        fail("the settings tab is not shown");
        // fail throws an AssertionError, so this return is never reached; it only satisfies the
        // compiler.
        return null;
    }

    @Test
    public void settingsTabStoresAndShowsEachValue() {
        DeskActivity desk = open(DeskActivity.class, null).setup().get();
        SettingsFragment settings = openSettingsTab(desk);
        // A fresh install follows the system time format and says so.
        assertEquals(desk.getString(R.string.str_time_format_system), settings.binding.tvTimeFormatLabel.getText().toString());

        // Silent after: 15 minutes.
        settings.binding.crdAlarmSilentAfter.performClick();
        // The tap shows the dialog at once, so the latest dialog is the one it just opened.
        OptionsDialog silentDialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        LayoutDialogAlarmSilentAfterBinding silent = (LayoutDialogAlarmSilentAfterBinding) silentDialog.binding;
        silent.crdAlarmSilentAfter15Min.performClick();
        silent.crdDialogButtonPositive.performClick();
        // The positive button both stores the choice and dismisses the dialog.
        assertFalse(silentDialog.isShowing());
        // The 15-minute option is stored as 4, not 15, while the label below shows 15 minutes; the
        // default of -1 proves that a value was written.
        assertEquals(4, AppPreferences.instance.preferences.getInt("KEY_CURRENT_ALARM_SILENT_AFTER", -1));
        assertEquals(desk.getString(R.string.app_off_delay_label, 15), settings.binding.tvAlarmSilentTimeLabel.getText().toString());

        // Time format: 24 hours, then 12 hours.
        settings.binding.crdAppTimeFormat.performClick();
        OptionsDialog formatDialog = (OptionsDialog) ShadowDialog.getLatestDialog();
        LayoutDialogTimeFormatBinding format = (LayoutDialogTimeFormatBinding) formatDialog.binding;
        format.crd24Hours.performClick();
        format.crdDialogButtonPositive.performClick();
        // Choosing 24 hours stores 1 and choosing 12 hours stores 2; before either, the label
        // follows the system setting.
        assertEquals(1, AppPreferences.instance.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", -1));
        assertEquals(desk.getString(R.string.str_time_format_24_hours), settings.binding.tvTimeFormatLabel.getText().toString());
        // TimeUtils reads the new choice right away, with no restart.
        assertTrue(TimeUtils.is24HourFormat());
        settings.binding.crdAppTimeFormat.performClick();
        // The earlier dialog was dismissed, so the binding must be read again from the newly shown
        // one.
        format = (LayoutDialogTimeFormatBinding) ((OptionsDialog) ShadowDialog.getLatestDialog()).binding;
        format.crd12Hours.performClick();
        format.crdDialogButtonPositive.performClick();
        assertEquals(2, AppPreferences.instance.preferences.getInt("KEY_CURRENT_APP_TIME_FORMAT", -1));
        assertEquals(desk.getString(R.string.str_time_format_12_hours), settings.binding.tvTimeFormatLabel.getText().toString());
        assertFalse(TimeUtils.is24HourFormat());

        // Increasing volume: on by default, a tap on its row turns it off.
        assertTrue(settings.binding.switchViewAlarmIncreaseVolume.isChecked);
        settings.binding.crdIncreaseVolume.performClick();
        // The default is true, so a false here can only come from a stored false.
        assertFalse(AppPreferences.instance.preferences.getBoolean("KEY_IS_INCREASE_ALARM_VOLUME", true));
        assertFalse(settings.binding.switchViewAlarmIncreaseVolume.isChecked);

        // Share sends a chooser around a text ACTION_SEND; rate opens the store page.
        settings.binding.crdShareApp.performClick();
        // getNextStartedActivity removes the intent it returns, so the call after the rate tap
        // sees only the store intent.
        Intent chooser = shadowOf(desk).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT; its text must contain this
        // package's id.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + desk.getPackageName()));
        settings.binding.crdRateUp.performClick();
        Intent rate = shadowOf(desk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + desk.getPackageName(), rate.getDataString());
    }

    @Test
    public void themeScreenStoresAutumnAndDarkAndTheMainScreenShowsThem() {
        ActivityController<DeskActivity> deskController = open(DeskActivity.class, null).setup();
        DeskActivity desk = deskController.get();
        SettingsFragment settings = openSettingsTab(desk);

        settings.binding.crdAppTheme.performClick();
        // Robolectric records the start but does not launch the screen, so the test builds
        // AppThemeActivity from the same intent.
        Intent themeIntent = shadowOf(desk).getNextStartedActivity();
        assertEquals(AppThemeActivity.class.getName(), themeIntent.getComponent().getClassName());
        ActivityController<AppThemeActivity> themeController = open(AppThemeActivity.class, themeIntent).setup();
        AppThemeActivity theme = themeController.get();
        theme.binding.llThemeAutumn.performClick();
        theme.binding.llModeDark.performClick();
        // currentTheme changes as soon as the row is tapped; nothing is stored until Done.
        assertEquals("Autumn", theme.currentTheme);
        theme.binding.crdActivityDone.performClick();

        assertTrue(theme.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertEquals("Autumn", AppPreferences.instance.preferences.getString("KEY_APP_THEME", ""));
        // The dark row is stored as mode 2, and Done also sets AppCompat's default night mode to
        // YES.
        assertEquals(2, AppPreferences.instance.preferences.getInt("KEY_APP_MODE", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The result reaches the settings tab, which recreates the main screen.
        shadowOf(desk).receiveResult(themeIntent, Activity.RESULT_OK, null);
        idle();
        DeskActivity recreated = deskController.get();
        assertNotSame(desk, recreated);
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                recreated.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Resolving main_theme_type in both the Autumn and Pulse styles proves the attribute
        // differs between them, so the final check can tell that Autumn, not Pulse, is applied.
        TypedValue autumn = new TypedValue();
        new ContextThemeWrapper(recreated, R.style.AppTheme_Autumn).getTheme().resolveAttribute(R.attr.main_theme_type, autumn, true);
        TypedValue pulse = new TypedValue();
        new ContextThemeWrapper(recreated, R.style.AppTheme_Pulse).getTheme().resolveAttribute(R.attr.main_theme_type, pulse, true);
        assertTrue(autumn.data != pulse.data);
        assertEquals(autumn.data, ApplicationAlarmClock.getThemeAttr(recreated));
    }

    @Test
    public void ratingDialogFillsStarsOpensTheStoreAndDoesNotComeBack() {
        DeskActivity desk = open(DeskActivity.class, null).setup().get();
        // The dialog is offered on the second open of the day.
        for (Map.Entry<String, ?> entry : AppPreferences.instance.preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("KEY_APP_OPEN_COUNT_FLAG_")) {
                AppPreferences.instance.saveInt(2, entry.getKey());
            }
        }

        // The dialog is offered when Back is pressed on the main screen, not when the screen
        // opens.
        desk.getOnBackPressedDispatcher().onBackPressed();
        RatingDialog first = (RatingDialog) ShadowDialog.getLatestDialog();
        assertNotNull(first);
        assertTrue(first.isShowing());
        // The close icon closes it; nothing is stored, so it is offered again.
        first.getBinding().tvNegative.performClick();
        assertFalse(first.isShowing());

        desk.getOnBackPressedDispatcher().onBackPressed();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, dialog);
        assertTrue(dialog.isShowing());
        // Moves the main looper clock 5 seconds ahead so the delayed tasks that fill the stars
        // run; plain idle() would leave the rating short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5f, dialog.getBinding().simpleRatingBar.getRating(), 0f);

        dialog.getBinding().tvRateUs.performClick();
        Intent store = shadowOf(desk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + desk.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        // The flag is stored when the user rates, and it is what stops later offers.
        assertTrue(AppPreferences.instance.preferences.getBoolean("KEY_APP_RATE_FLAG", false));

        desk.getOnBackPressedDispatcher().onBackPressed();
        // Rated: Back no longer offers a new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offeredUpdateStartsTheFlexibleFlow() {
        ActivityController<DeskActivity> controller = open(DeskActivity.class, null);
        // A Play Core testing fake that reports an update with version code 2 and records which
        // update flow was started.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(controller.get());
        fake.setUpdateAvailable(2);
        // Installed before setup(), so the handler and its fake manager are already in place when
        // the screen is created and checks for updates.
        InAppUpdatesHandler.instance = new InAppUpdatesHandler(controller.get());
        InAppUpdatesHandler.instance.updateManager = fake;

        controller.setup();
        // The fake completes its update-info task through posted work; idling lets the handler's
        // listener run and start a flow.
        idle();

        // The flexible flow shows the fake's confirmation dialog, while the immediate flow stays
        // hidden.
        assertTrue(fake.isConfirmationDialogVisible());
        assertFalse(fake.isImmediateFlowVisible());
    }
}
