/*
 * Sets up process-wide state when the app starts. onCreate stores the instance in a static field
 * and turns the saved app mode into AppCompat's default night mode before any screen is created.
 * It then registers activity lifecycle callbacks, starts OneSignal and Firebase Analytics, and
 * launches a DeferredTask on a new thread. The two static helpers resolve integer theme attributes
 * for screens.
 */
package world.clock.alarm.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import alarmtask.DeferredTask;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;


import world.clock.alarm.app.utility.AppPreferences;

public class ApplicationAlarmClock extends Application {

    /**
     * Assigned in onCreate, so it is null until the Application object has been created.
     */
    public static ApplicationAlarmClock instance;
    public final ArrayList systemTones = new ArrayList();

    /**
     * Reads main_theme_type, a different attribute from getSecondaryThemeAttr. If the theme lacks
     * it, 0 is returned, the untouched TypedValue default.
     */
    public static int getThemeAttr(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.main_theme_type, typedValue, true);
        return typedValue.data;
    }

    /**
     * Same lookup as getThemeAttr but for mainThemeType; an attribute the theme does not resolve
     * also gives 0.
     */
    public static int getSecondaryThemeAttr(Activity context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.mainThemeType, typedValue, true);
        return typedValue.data;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        int appMode = AppPreferences.instance.getAppMode();
        // Stored mode 1 passes MODE_NIGHT_NO and 2 passes MODE_NIGHT_YES. Every other value,
        // including unknown ones, passes MODE_NIGHT_FOLLOW_SYSTEM.
        if (appMode != 1) {
            if (appMode == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        // OneSignal is handed the application context before its app id, read from string
        // resources, is set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        FirebaseAnalytics.getInstance(this);
        // Task code 18 runs on its own thread, so onCreate returns without waiting for it.
        new Thread(new DeferredTask(this, 18)).start();
    }
}
