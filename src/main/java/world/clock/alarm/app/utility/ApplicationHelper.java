/*
 * Creates a field-less singleton when the class loads. Creating it reads the application context,
 * so ApplicationAlarmClock.instance must be set first.
 */
package world.clock.alarm.app.utility;

import world.clock.alarm.app.ApplicationAlarmClock;

public final class ApplicationHelper {

    public static final ApplicationHelper instance;

    static {
        ApplicationHelper applicationHelper = new ApplicationHelper();
        ApplicationAlarmClock.instance.getApplicationContext();
        instance = applicationHelper;
    }
}
