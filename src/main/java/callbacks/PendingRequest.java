/*
 * The constructor used decides the role; only the handler role reaches onSuccess, which casts
 * target back to InAppUpdatesHandler and passes startUpdate along unchanged.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import updates.InAppUpdatesHandler;

/**
 * Two small holders of the app in one class. Made from an Activity it is SetupActivity's overlay
 * permission request: target is the activity and pending is true while the request is pending
 * (the polling alarmtask.DeferredTask stops once it is cleared). Made from an InAppUpdatesHandler
 * it receives Play's update info and hands it on with the start-update flag.
 */
public final class PendingRequest implements OnSuccessListener<AppUpdateInfo> {
    /**
     * Starts false in both roles; only callers set and clear it.
     */
    public boolean pending;
    public Object target;
    public final boolean startUpdate;

    public PendingRequest(Activity activity) {
        this.target = activity;
        this.startUpdate = false;
    }

    public PendingRequest(InAppUpdatesHandler handler, boolean startUpdate) {
        this.target = handler;
        this.startUpdate = startUpdate;
    }

    /**
     * Called with Play's update info; on an instance built from an Activity the cast fails.
     */
    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        ((InAppUpdatesHandler) this.target).onUpdateInfo(appUpdateInfo, this.startUpdate);
    }
}
