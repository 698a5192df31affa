/*
 * Shows a short toast with the given text, using the application instance as context.
 */
package ui;

import android.widget.Toast;

import world.clock.alarm.app.ApplicationAlarmClock;

/**
 * Short messages shown over any screen, on the application context.
 */
public final class UiUtils {

    public static void showMessage(String message) {
        // ApplicationAlarmClock.instance must already be set, so this cannot be called before the
        // application has been created.
        Toast.makeText(ApplicationAlarmClock.instance, message, Toast.LENGTH_SHORT).show();
    }
}
