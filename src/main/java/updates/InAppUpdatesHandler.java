/*
 * Drives Play's in-app update flow for one activity, which it joins as a lifecycle observer. On
 * resume, when enabled, it asks the AppUpdateManager for update info. The answer comes back
 * through onUpdateInfo, which either offers a downloaded update or calls startUpdate. A flexible
 * flow registers installListener, so a finished download raises the same Snackbar prompt, and that
 * prompt's action completes the install. The listener is unregistered when the activity is
 * destroyed.
 */
package updates;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;


import callbacks.PendingRequest;

import world.clock.alarm.app.inAppUpdate.UpdateMode;

/**
 * Asks Play's app-update library whether a newer version is offered and, when one is, starts the
 * update flow in updateMode. Once a flexible update has downloaded, a prompt (updateTitle and
 * updateMessage) offers to install it. Without a store nothing is ever offered. updateManager is
 * public, so another AppUpdateManager (the library's FakeAppUpdateManager) can be put in its place.
 */
public class InAppUpdatesHandler implements LifecycleObserver {
    /**
     * Passed to startUpdateFlowForResult, so the flow's result reaches the activity's
     * onActivityResult under this code.
     */
    public static final int UPDATE_REQUEST_CODE = 530;

    public static InAppUpdatesHandler instance;

    public final AppCompatActivity activity;
    /**
     * Created in the constructor from the activity; it is replaced only by assigning the field.
     */
    public AppUpdateManager updateManager;
    /**
     * When true, every resume looks for a downloaded update to offer.
     */
    public boolean updatesEnabled;
    /**
     * Picks both the AppUpdateType in startUpdate and whether an in-progress developer update is
     * resumed.
     */
    public UpdateMode updateMode = UpdateMode.FLEXIBLE;
    /**
     * Both strings start empty, so a prompt built before they are set shows only a line break.
     */
    public String updateTitle = "";
    public String updateMessage = "";
    public UpdateListener updateListener;
    /**
     * Built lazily and then reused, so after changing title or message refreshPrompt must be
     * called to see the new text.
     */
    public Snackbar prompt;

    /**
     * Registered only for flexible updates; when a download finishes, it offers the install.
     */
    public final InstallStateUpdatedListener installListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showPrompt();
        }
    };

    public InAppUpdatesHandler(AppCompatActivity activity) {
        this.activity = activity;
        this.updateManager = AppUpdateManagerFactory.create(activity);
        // Registering here is what makes onResume and onDestroy run with the activity's lifecycle.
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Rebuilds the install prompt from updateTitle and updateMessage; its action installs the
     * downloaded update.
     */
    public void refreshPrompt() {
        // Shown over the activity's content view and indefinite, so it stays until its action is
        // taken or it is dismissed.
        prompt = Snackbar.make(activity.findViewById(android.R.id.content),
                updateTitle + "\n" + updateMessage, Snackbar.LENGTH_INDEFINITE);
        prompt.setAction(android.R.string.ok, view -> updateManager.completeUpdate());
    }

    public void showPrompt() {
        if (prompt == null) {
            refreshPrompt();
        }
        prompt.show();
    }

    /**
     * The answer to getAppUpdateInfo (through PendingRequest). startUpdate true starts the flow when an
     * update is offered; a downloaded update is offered for install either way.
     */
    public void onUpdateInfo(AppUpdateInfo info, boolean startUpdate) {
        // Checked first, so a downloaded update is offered for install before any availability
        // check.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            showPrompt();
            return;
        }
        if (startUpdate && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            startUpdate(info);
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && updateMode == UpdateMode.IMMEDIATE) {
            startUpdate(info);
        }
    }

    public void startUpdate(AppUpdateInfo info) {
        int type = updateMode == UpdateMode.FLEXIBLE ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
        // When the store does not allow the chosen type, nothing starts and no listener is
        // registered.
        if (!info.isUpdateTypeAllowed(type)) {
            return;
        }
        try {
            if (type == AppUpdateType.FLEXIBLE) {
                // An immediate flow installs on its own, so only the flexible flow needs the
                // download listener.
                updateManager.registerListener(installListener);
            }
            updateManager.startUpdateFlowForResult(info, type, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.toString();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (updatesEnabled) {
            // false means a resume never starts a new update; it only offers a downloaded one or
            // resumes an immediate one in progress.
            updateManager.getAppUpdateInfo().addOnSuccessListener(new PendingRequest(this, false));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        updateManager.unregisterListener(installListener);
    }
}
