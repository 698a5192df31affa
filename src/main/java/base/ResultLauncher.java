/*
 * One launcher per owner with a single callback slot: launch fills the slot, and onActivityResult
 * empties it before calling, so each result goes to the latest callback at most once.
 */
package base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import world.clock.alarm.app.utility.Callback;

/**
 * Starts an activity for a result and hands the ActivityResult to the callback given with that
 * launch. It is registered while its owner is created, before the owner is started.
 */
public final class ResultLauncher implements ActivityResultCallback<ActivityResult> {
    public final ActivityResultLauncher<Intent> launcher;
    public Callback callback;

    public ResultLauncher(ActivityResultCaller caller) {
        // Registering after the owner has reached STARTED throws IllegalStateException, hence the
        // field initialiser in the base activity.
        launcher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    public final void launch(Intent intent, Callback callback) {
        // A second launch before the first result arrives replaces the callback, so only the later
        // one hears back.
        this.callback = callback;
        launcher.launch(intent);
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Callback callback = this.callback;
        // Clearing before the call lets the callback launch again without its new callback being
        // wiped.
        this.callback = null;
        // No callback is left after the activity was recreated while the other screen was open.
        if (callback != null) {
            callback.accept(result);
        }
    }
}
