/*
 * Holds the application context in a singleton created when the class loads, so
 * ApplicationAlarmClock.instance must already be set.
 */
package world.clock.alarm.app.utility;

import android.content.Context;

import world.clock.alarm.app.ApplicationAlarmClock;

public final class AppContext {

    public static final AppContext instance;

    static {
        AppContext appContext = new AppContext();
        appContext.context = ApplicationAlarmClock.instance.getApplicationContext();
        instance = appContext;
    }

    public Context context;
}
