/*
 * Routes each fresh app start. The splash helper is set up before super.onCreate, and the window
 * is then drawn edge to edge. With no saved state, onCreate sends the user to SetupActivity when
 * notification permissions or the overlay permission are missing, to AppLanguageActivity when no
 * language has been chosen, and to DeskActivity otherwise, finishing itself in each case. A
 * recreated instance does no routing.
 */
package world.clock.alarm.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;

import splash.KeepOnScreenConditionProvider;
import splash.SplashThemeHelper;
import splash.SplashThemeHolder;

import world.clock.alarm.app.databinding.ActivityLauncherBinding;
import world.clock.alarm.app.utility.AppPreferences;
import world.clock.alarm.app.utility.LocaleHelper;
import world.clock.alarm.app.utility.NotificationPermissionHelper;

import base.AppContext;

public class LauncherActivity extends AppContext {

    /**
     * Set only when onCreate runs without saved state.
     */
    public boolean isFreshLaunch = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The splash helper is set up before super.onCreate; the keep-on-screen condition is built
        // with this activity.
        SplashThemeHelper splashHelper = new SplashThemeHolder(this).helper;
        splashHelper.applyTheme();
        splashHelper.setKeepOnScreenCondition(new KeepOnScreenConditionProvider(this, 20));

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(ActivityLauncherBinding.inflate(getLayoutInflater()).getRoot());

        if (savedInstanceState == null) {

            isFreshLaunch = true;

            NotificationPermissionHelper helper = NotificationPermissionHelper.getInstance();
            NotificationPermissionHelper.getInstance().getClass();
            String[] notificationPermissions = NotificationPermissionHelper.
                    getNotificationPermissions();
            helper.getClass();

            Intent languageIntent;
            // Missing notification permissions send the user to setup before the overlay check is
            // made.
            if (!NotificationPermissionHelper.hasPermissions(this, notificationPermissions)) {
                startActivity(new Intent(this, SetupActivity.class));
                finish();
            } else {
                boolean overlayAllowed = false;
                // From API 27 on, canDrawOverlays alone decides; on older releases a false result
                // is checked again with the probe below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    overlayAllowed = Settings.canDrawOverlays(this);
                } else if (Settings.canDrawOverlays(this)) {
                    overlayAllowed = true;
                } else {
                    // Below API 27, check the overlay permission by adding and removing a test view
                    try {
                        ViewManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                        if (windowManager != null) {
                            View view = new View(this);
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0,
                                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    PixelFormat.TRANSPARENT);
                            view.setLayoutParams(params);
                            // Adding and removing the probe view without an exception counts as
                            // permission; any exception leaves overlayAllowed false, which leads
                            // to SetupActivity.
                            windowManager.addView(view, params);
                            windowManager.removeView(view);
                            overlayAllowed = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (overlayAllowed) {
                    AppPreferences appPreferences = AppPreferences.instance;
                    // With a language already chosen the user goes straight to DeskActivity; the
                    // return keeps control from reaching the language or setup routes.
                    if (appPreferences.preferences.getBoolean("KEY_APP_LANGUAGE_SET_FLAG", false)) {
                        startActivity(new Intent(getApplicationContext(), DeskActivity.class));
                        finish();
                        return;
                    }
                    languageIntent = new Intent(getApplicationContext(), AppLanguageActivity.class);
                    LocaleHelper.instance.getClass();
                    // The flag tells AppLanguageActivity a new language is being set; the return
                    // after finish keeps control from reaching the setup route below.
                    languageIntent.putExtra("EXTRA_PASS_FLAG_SET_NEW_LANGUAGE", true);
                    startActivity(languageIntent);
                    finish();
                    return;
                }

                startActivity(new Intent(this, SetupActivity.class));
                finish();
            }
        }
    }
}
