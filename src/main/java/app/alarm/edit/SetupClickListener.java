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
        // Action 0 opens the browser. Any other action runs the notification-permission step.
        int action = this.action;
        SetupActivity setupActivity = this.activity;
        switch (action) {
            case 0:
                int i = SetupActivity.zeroConstant;
                setupActivity.getClass();
                AlarmClockAppUtils.instance.getClass();
                AlarmClockAppUtils.openBrowser(setupActivity);
                return;
            default:
                int i2 = SetupActivity.zeroConstant;
                setupActivity.getClass();
                // Starts false and is handed on through d_2Var together with the activity.
                final boolean[] zArr = {false};
                NotificationPermissionHelper notificationPermissionHelperInstance = NotificationPermissionHelper.getInstance();
                NotificationPermissionHelper.getInstance().getClass();
                String[] strArr = NotificationPermissionHelper.getNotificationPermissions();
                notificationPermissionHelperInstance.getClass();
                // With notification permission already held, setup skips straight to the overlay
                // permission request.
                if (NotificationPermissionHelper.hasPermissions(setupActivity, strArr)) {
                    setupActivity.requestOverlayPermission();
                    return;
                }
                ArrayList arrayList = new ArrayList();
                // Only POST_NOTIFICATIONS is requested, even though the check above uses the
                // helper's full permission list.
                arrayList.add("android.permission.POST_NOTIFICATIONS");
                NotificationPermissionHelper notificationPermissionHelperInstance2 = NotificationPermissionHelper.getInstance();
                final AlarmRepository d_2Var = new AlarmRepository();
                d_2Var.target = setupActivity;
                d_2Var.answered = zArr;
                notificationPermissionHelperInstance2.getClass();
                Dexter.withContext(setupActivity).withPermissions(arrayList).withListener(new PermissionListener(notificationPermissionHelperInstance2, d_2Var, 1)).withErrorListener(new PermissionErrorListener()).check();
                return;
        }
    }
}
