/*
 * Provides the notification permission list and checks whether a context holds the permissions
 * passed to it. Both methods are static, so the lazily created instance carries no state.
 */
package world.clock.alarm.app.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class NotificationPermissionHelper {

    public static NotificationPermissionHelper instance;

    public static NotificationPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationPermissionHelper.class) {
                if (instance == null) {
                    instance = new NotificationPermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a one-element array holding POST_NOTIFICATIONS, the runtime permission needed to
     * post notifications from API 33.
     */
    public static String[] getNotificationPermissions() {
        ArrayList permissionList = new ArrayList();
        permissionList.add("android.permission.POST_NOTIFICATIONS");
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        return permissions;
    }

    /**
     * True only if every listed permission checks as PERMISSION_GRANTED. An empty array returns
     * true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
