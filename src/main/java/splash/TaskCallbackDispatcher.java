package splash;

import androidx.activity.result.ActivityResult;

import world.clock.alarm.app.utility.Callback;

// One class serving the splash condition and the result callback; "type" selects the behaviour.
public final class TaskCallbackDispatcher implements KeepOnScreenCondition,
        Callback {
    /**
     * Picks which branch every interface method takes; any value not matched by a case falls to
     * that method's default branch.
     */
    public final int type;

    public TaskCallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object activityResult) {
        // The cast fails with ClassCastException for anything but an ActivityResult.
        ActivityResult result = (ActivityResult) activityResult;
    }

    /**
     * Never holds the splash screen, so the default condition set by SplashThemeHelper lets the
     * first draw through.
     */
    @Override   public final boolean shouldKeepOnScreen() { return false; }
}
