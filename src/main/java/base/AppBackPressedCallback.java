/*
 * Enabled Back callback that always consumes the press and then acts by type.
 */
package base;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The app's Back handlers; type 1 keeps the ringing alarm screen open (it is left only by Dismiss
 * or Snooze), type 2 leaves the app from the first-run setup screen, which cannot be skipped.
 */
public final class AppBackPressedCallback extends OnBackPressedCallback {
    public final int type;
    public final Object owner;

    public AppBackPressedCallback(int type, Object owner, boolean enabled) {
        super(enabled);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 1:
                // The press is consumed with no action, so Back does nothing on that screen while
                // this callback is enabled.
                return;
            // Any type other than 1 lands here; finishAffinity closes the owner and the activities
            // below it in the task that share its affinity.
            default:
                ((Activity) this.owner).finishAffinity();
                return;
        }
    }
}
