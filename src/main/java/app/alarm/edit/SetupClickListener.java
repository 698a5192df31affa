/*
 * Handles two setup-screen buttons chosen by the action code: 0 opens a browser through
 * AlarmClockAppUtils, and any other value moves on to the permission steps. When the notification
 * permissions are already held, the flow goes straight to the overlay permission request;
 * otherwise POST_NOTIFICATIONS is requested through Dexter, and the answer goes to a
 * PermissionListener.
 */
package app.alarm.edit;

import android.view.View;

import viewmodel.AlarmRepository;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import world.clock.alarm.app.activities.SetupActivity;
import world.clock.alarm.app.fragments.PermissionErrorListener;
import world.clock.alarm.app.utility.AlarmClockAppUtils;
import world.clock.alarm.app.utility.NotificationPermissionHelper;
import world.clock.alarm.app.utility.PermissionListener;

public final class SetupClickListener implements View.OnClickListener {
    public final int action;
    public final SetupActivity activity;

    public SetupClickListener(SetupActivity setupActivity, int action) {
        this.action = action;
        this.activity = setupActivity;
    }

    @Override
    public final void onClick(View view) {
        SetupActivity setupActivity = this.activity;
        switch (this.action) {
            case 0:
                setupActivity.getClass();
                AlarmClockAppUtils.instance.getClass();
                AlarmClockAppUtils.openBrowser(setupActivity);
                return;
            default:
                setupActivity.getClass();
                // Starts false and is handed on in permissionCallback together with the activity.
                final boolean[] denialAnswered = {false};
                NotificationPermissionHelper checkHelper = NotificationPermissionHelper.getInstance();
                NotificationPermissionHelper.getInstance().getClass();
                String[] checkedPermissions = NotificationPermissionHelper.getNotificationPermissions();
                checkHelper.getClass();
                // The check uses the list from getNotificationPermissions, while the request below
                // always names POST_NOTIFICATIONS.
                if (NotificationPermissionHelper.hasPermissions(setupActivity, checkedPermissions)) {
                    setupActivity.requestOverlayPermission();
                    return;
                }
                ArrayList requestedPermissions = new ArrayList();
                requestedPermissions.add("android.permission.POST_NOTIFICATIONS");
                NotificationPermissionHelper requestHelper = NotificationPermissionHelper.getInstance();
                // An AlarmRepository instance carries the activity and the one-element flag into
                // PermissionListener with code 1, so both hold the same array and see any change
                // to its entry.
                final AlarmRepository permissionCallback = new AlarmRepository();
                permissionCallback.target = setupActivity;
                permissionCallback.answered = denialAnswered;
                requestHelper.getClass();
                // Errors from the Dexter request go to the separate PermissionErrorListener, not
                // to the permission answer.
                Dexter.withContext(setupActivity).withPermissions(requestedPermissions).withListener(new PermissionListener(requestHelper, permissionCallback, 1)).withErrorListener(new PermissionErrorListener()).check();
                return;
        }
    }
}
