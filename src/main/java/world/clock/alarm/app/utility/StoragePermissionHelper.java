/*
 * Checks whether the app may read audio from shared storage, choosing the permission by API level.
 * The check is static, so the lazily created singleton holds no state.
 */
package world.clock.alarm.app.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class StoragePermissionHelper {

    public static StoragePermissionHelper instance;

    public static StoragePermissionHelper getInstance() {
        if (instance == null) {
            synchronized (StoragePermissionHelper.class) {
                if (instance == null) {
                    instance = new StoragePermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Checks READ_MEDIA_AUDIO on API 33 and later, otherwise READ_EXTERNAL_STORAGE. Any result
     * other than PERMISSION_GRANTED returns false.
     */
    public static boolean hasStoragePermission(Context context) {
        ArrayList permissionList = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add("android.permission.READ_MEDIA_AUDIO");
        } else {
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
        // Every permission in the built array must be granted. With a single entry, that
        // permission alone decides the result.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
