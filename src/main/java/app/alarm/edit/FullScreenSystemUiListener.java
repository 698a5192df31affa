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
            View view) {
        this.activity = fullScreenAlarmActivity;
        this.decorView = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        this.activity.getClass();
        // A change that clears the value-2 bit gets the full flag set 5890 applied again. Changes
        // with that bit still set are left alone.
        if ((i & 2) == 0) {
            this.decorView.setSystemUiVisibility(5890);
        }
    }
}
