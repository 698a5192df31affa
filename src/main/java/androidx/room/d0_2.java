package androidx.room;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import updates.InAppUpdatesHandler;

/**
 * Two small holders of the app in one class. Made from an Activity it is SetupActivity's overlay
 * permission request: i is the activity and h is true while the request is pending (the polling
 * androidx.activity.d_2 stops once it is cleared). Made from an InAppUpdatesHandler it receives
 * Play's update info and hands it on with the start-update flag.
 */
public final class d0_2 implements OnSuccessListener<AppUpdateInfo> {
    public boolean h;
    public Object i;
    public final boolean startUpdate;

    public d0_2(Activity activity) {
        this.i = activity;
        this.startUpdate = false;
    }

    public d0_2(InAppUpdatesHandler handler, boolean startUpdate) {
        this.i = handler;
        this.startUpdate = startUpdate;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        ((InAppUpdatesHandler) this.i).onUpdateInfo(appUpdateInfo, this.startUpdate);
    }
}
