package app.alarm.edit;

import android.view.View;

import world.clock.alarm.app.activities.FullScreenAlarmActivity;

/**
 * Keeps the decor view's system UI flags applied while the alarm screen is shown.
 */
public final class FullScreenSystemUiListener
        implements View.OnSystemUiVisibilityChangeListener {
    public final FullScreenAlarmActivity activity;
    public final View decorView;

    public FullScreenSystemUiListener(
            FullScreenAlarmActivity fullScreenAlarmActivity,
            View decorView) {
        this.activity = fullScreenAlarmActivity;
        this.decorView = decorView;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        this.activity.getClass();
        // A change that clears the hide-navigation bit gets the full flag set applied again.
        // Changes with that bit still set are left alone.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            this.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
