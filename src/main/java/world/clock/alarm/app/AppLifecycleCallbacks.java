/*
 * Applies the stored language to each activity as it is created. The other lifecycle events need
 * nothing, so their methods are empty. It has effect only once registered on the Application.
 */
package world.clock.alarm.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import world.clock.alarm.app.utility.AlarmHelper;

/**
 * Re-applies the stored app language to every screen as it is created, before it inflates its
 * layout, so the choice survives a restart of the process.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This runs during the activity's super.onCreate, before setContentView, so the inflated
        // layout uses the applied locale.
        AlarmHelper.applyAppLanguage(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
