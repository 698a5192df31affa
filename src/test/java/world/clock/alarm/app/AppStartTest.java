/*
 * Starts the app the way a new user does and follows each route LauncherActivity and SetupActivity
 * can take: to setup, to the permission dialog after a denied notification request, and through
 * the language picker to the desk. Each test sets preferences, permissions and overlay access
 * before it starts an activity, because the launcher reads them in onCreate to choose its target.
 * Every controller built goes into a list that tearDown closes, and tearDown also resets the app
 * locales and preferences, so no test's language or flags reach the next. Screens reached are
 * drawn to PNG files along the way.
 */
package world.clock.alarm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.LocaleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import world.clock.alarm.app.activities.AppLanguageActivity;
import world.clock.alarm.app.activities.DeskActivity;
import world.clock.alarm.app.activities.LauncherActivity;
import world.clock.alarm.app.activities.SetupActivity;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.AppPreferences;

/**
 * The README's start command: the real ApplicationAlarmClock and LauncherActivity as a new user
 * meets them, with a PNG of each screen reached written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class AppStartTest {

    /**
     * This is spelled out as a string rather than taken from Manifest.permission, which only has
     * the constant on newer SDK levels.
     */
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ApplicationAlarmClock app;

    @Before
    public void setUp() {
        app = (ApplicationAlarmClock) RuntimeEnvironment.getApplication();
        // Every media source opens with a 1000 ms duration, so any alarm sound an activity plays
        // at start-up succeeds on a host with no sound files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppPreferences.instance.editor.clear().commit();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        // Setting the application locales to the empty list undoes a language chosen in a test.
        // Without it, later tests would run under that locale.
        app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.getEmptyLocaleList());
        AppPreferences.instance.editor.clear().commit();
    }

    @Test
    public void freshStartOpensSetup() {
        // With no permission granted and empty preferences, the launcher routes to SetupActivity.
        Intent next = startLauncher();
        assertEquals(SetupActivity.class.getName(), next.getComponent().getClassName());
        SetupActivity setup = start(SetupActivity.class, next);
        assertEquals(app.getString(R.string.privacy_notice), setup.binding.tvPrivacyLink.getText().toString());
        png("1-setup", setup.getWindow().getDecorView());
    }

    @Test
    public void deniedNotificationsShowThePermissionDialog() {
        // The test keeps this controller so it can pause and resume SetupActivity around the
        // Dexter activity. That reproduces the system permission screen covering setup and then
        // returning.
        ActivityController<SetupActivity> setupController = track(Robolectric.buildActivity(SetupActivity.class).setup());
        SetupActivity setup = setupController.get();
        setup.binding.crdAgreeAndContinue.performClick();
        Intent dexterIntent = shadowOf(setup).getNextStartedActivity();
        assertNotNull("agree and continue starts Dexter's activity", dexterIntent);
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        setupController.pause();

        DexterActivity dexter = start(DexterActivity.class, dexterIntent);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertNotNull("Dexter asks the system", request);
        assertEquals(POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Answering DENIED for the single requested permission is what leads SetupActivity, once
        // resumed, to show the permission dialog in mode 1.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        setupController.resume();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog instanceof app.rating.AlarmNameDialog);
        assertTrue(dialog.isShowing());
        assertEquals(1, ((app.rating.AlarmNameDialog) dialog).mode);
        png("2-permission-dialog", dialog.getWindow().getDecorView());
    }

    @Test
    public void grantedPermissionsPickALanguageThenGoToDesk() {
        // With notifications granted and overlay drawing allowed, the launcher skips setup and
        // opens the language picker with the new-language flag set.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);

        Intent next = startLauncher();
        assertEquals(AppLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_PASS_FLAG_SET_NEW_LANGUAGE", false));
        AppLanguageActivity language = start(AppLanguageActivity.class, next);
        png("3-language", language.getWindow().getDecorView());
        // Done stays hidden until a language is tapped.
        assertEquals(View.GONE, language.binding.crdActivityDone.getVisibility());

        RecyclerView list = language.binding.rvLanguage;
        // The list must be laid out for position 1 to have a holder. Tapping it saves index 1, and
        // the test expects the locale tag "hi" to be applied.
        RecyclerView.ViewHolder hindi = list.findViewHolderForAdapterPosition(1);
        assertNotNull("the language list is laid out", hindi);
        hindi.itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, language.binding.crdActivityDone.getVisibility());
        png("4-language-picked", language.getWindow().getDecorView());

        // Done saves the index and the language-set flag, applies the locale and starts
        // DeskActivity. Because of that flag, the next launcher start goes straight to the desk.
        language.binding.crdActivityDone.performClick();
        assertEquals(1, AppPreferences.instance.preferences.getInt("KEY_APP_CURRENT_LAN_INDEX", -1));
        assertTrue(AppPreferences.instance.preferences.getBoolean("KEY_APP_LANGUAGE_SET_FLAG", false));
        assertEquals("hi", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        Intent desk = shadowOf(language).getNextStartedActivity();
        assertEquals(DeskActivity.class.getName(), desk.getComponent().getClassName());
        png("5-desk", start(DeskActivity.class, desk).getWindow().getDecorView());

        // A second start goes straight to the main screen.
        assertEquals(DeskActivity.class.getName(), startLauncher().getComponent().getClassName());
        // The language applied is the one asked for, not the one saved before it.
        AlarmClockAppUtils.setAppLanguage(3, app);
        // Index 1 is still saved, yet asking for index 3 applies "es". This shows the method uses
        // its argument rather than the stored index.
        assertEquals("es", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
    }

    @Test
    public void setupOpensTheMainScreenWhenALanguageIsAlreadySet() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // With the language flag already true, Agree and Continue on setup goes to the desk
        // instead of the language picker.
        AppPreferences.instance.editor.putBoolean("KEY_APP_LANGUAGE_SET_FLAG", true).commit();
        SetupActivity setup = start(SetupActivity.class, new Intent(app, SetupActivity.class));
        setup.binding.crdAgreeAndContinue.performClick();
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(DeskActivity.class.getName(), next.getComponent().getClassName());
    }

    // --- helpers

    /**
     * Only create(): the launcher finishes inside onCreate, so a phone never shows its window.
     * setup() would make it visible, and its splash condition (isFreshLaunch, never cleared) would
     * then cancel every draw and loop forever under Robolectric.
     */
    private Intent startLauncher() {
        LauncherActivity launcher = track(Robolectric.buildActivity(LauncherActivity.class).create()).get();
        // The idle lets any routing that onCreate posts to the main looper run before the started
        // intent is read.
        idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher routes somewhere", next);
        assertTrue(launcher.isFinishing());
        return next;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // These go through setup(), unlike the launcher, so the windows are visible and have a
        // size when they are drawn to PNG.
        T activity = track(Robolectric.buildActivity(type, intent).setup()).get();
        idle();
        return activity;
    }

    /**
     * Returning the same controller lets tracking wrap a build expression inline, and tearDown
     * closes everything in the list.
     */
    private <T extends ActivityController<?>> T track(T controller) {
        controllers.add(controller);
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws a screen (activity or dialog decor view) into target/screens/NAME.png. */
    private static void png(String name, View view) {
        // A dialog's decor view can still have a zero size here. It is then measured at exactly
        // 1080 px wide and at most 1920 px high, the 360dp x 640dp xxhdpi screen, and laid out at
        // the measured size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality argument of 100 has no effect. A write failure becomes
        // an AssertionError so the test fails instead of passing without its image.
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
