/*
 * Creates a field-less singleton at class load. Creating it reads the application context, so
 * ApplicationAlarmClock.instance must be set first.
 */
package world.clock.alarm.app.utility;

import world.clock.alarm.app.ApplicationAlarmClock;

public final class LocaleHelper {

    public static final LocaleHelper instance;

    static {
        LocaleHelper localeHelper = new LocaleHelper();
        ApplicationAlarmClock.instance.getApplicationContext();
        instance = localeHelper;
    }
}
