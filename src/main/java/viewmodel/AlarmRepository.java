/*
 * Acts as either the alarm repository or SetupActivity's permission callback, depending on which
 * constructor built it. The DAO constructor puts the shared database executor in target. The empty
 * constructor leaves target, answered and dao for the caller to fill before any callback arrives.
 */
package viewmodel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.AlarmDao;

import listeners.PermissionCallback;

import world.clock.alarm.app.activities.SetupActivity;

/**
 * Two roles in one class. As the alarm repository (made with a DAO) it holds the DAO and, in
 * target, the ExecutorService its DatabaseTasks run on. As SetupActivity's notification permission
 * callback (made empty) target is the SetupActivity and answered[0] remembers that the denial was
 * answered.
 */
public final class AlarmRepository implements PermissionCallback {
    // One thread for every repository, so database work runs in the order it was handed in.
    private static final ExecutorService DATABASE_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * An ExecutorService when built with a DAO; it must be set to a SetupActivity before the
     * permission callbacks run.
     */
    public Object target;
    /**
     * Never set by this class; it must hold at least one element before onDenied, and being an
     * array lets it be shared with its creator.
     */
    public boolean[] answered;
    public AlarmDao dao;

    public AlarmRepository() {
    }

    public AlarmRepository(AlarmDao dao) {
        this.dao = dao;
        // Every repository gets the same executor, so work from all view models is serialized.
        this.target = DATABASE_EXECUTOR;
    }

    /**
     * Once notification permission is granted, setup moves on to the overlay permission.
     */
    @Override
    public final void onGranted() {
        ((SetupActivity) this.target).requestOverlayPermission();
    }

    @Override
    public final void onDenied() {
        // A permanent denial reports onDenied and then onPermanentlyDenied: one dialog is enough.
        if (!this.answered[0]) {
            // Set before the dialog is shown, so a second denial report in the same sequence finds
            // it true and shows nothing.
            this.answered[0] = true;
            ((SetupActivity) this.target).showPermissionDialog();
        }
    }

    @Override
    public final void onPermanentlyDenied() {
        // Shares the one-shot guard, so a permanent denial never opens a second dialog.
        onDenied();
    }
}
