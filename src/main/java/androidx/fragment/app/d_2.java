package androidx.fragment.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.AlarmDao;

import listeners.PermissionCallback;

import world.clock.alarm.app.activities.SetupActivity;

/**
 * Two roles in one class. As the alarm repository (made with a DAO) it holds the DAO and, in i,
 * the ExecutorService its DatabaseTasks run on. As SetupActivity's notification permission
 * callback (made empty) i is the SetupActivity and h[0] remembers that the denial was answered.
 */
public final class d_2 implements PermissionCallback {
    // One thread for every repository, so database work runs in the order it was handed in.
    private static final ExecutorService DATABASE_EXECUTOR = Executors.newSingleThreadExecutor();

    public Object i;
    public boolean[] h;
    public AlarmDao dao;

    public d_2() {
    }

    public d_2(AlarmDao dao) {
        this.dao = dao;
        this.i = DATABASE_EXECUTOR;
    }

    @Override
    public final void onGranted() {
        ((SetupActivity) this.i).requestOverlayPermission();
    }

    @Override
    public final void onDenied() {
        // A permanent denial reports onDenied and then onPermanentlyDenied: one dialog is enough.
        if (!this.h[0]) {
            this.h[0] = true;
            ((SetupActivity) this.i).showPermissionDialog();
        }
    }

    @Override
    public final void onPermanentlyDenied() {
        onDenied();
    }
}
