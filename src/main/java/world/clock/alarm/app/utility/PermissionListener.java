/*
 * Adapts a Dexter multiple-permission report into PermissionCallback calls. When Dexter asks
 * whether to show a rationale, the request simply continues with no UI of its own. After the
 * check, a non-null callback receives either onGranted or onDenied, then onPermanentlyDenied if
 * any permission was permanently refused. A null callback receives nothing. Every mode value runs
 * the same code.
 */
package world.clock.alarm.app.utility;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionListener implements MultiplePermissionsListener {

    public final int mode;
    public final Object owner;
    public final listeners.PermissionCallback listener;

    public PermissionListener(Object owner, listeners.PermissionCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = callback;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken permissionToken) {
        switch (this.mode) {
            case 0:
                // Continuing the token lets the system permission dialog proceed without a
                // rationale being shown first.
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        listeners.PermissionCallback callback = this.listener;
        switch (this.mode) {
            case 0:
                // A report where any permission is missing calls onDenied. For example, one
                // granted and one permanently denied permission gives onDenied followed by
                // onPermanentlyDenied.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (callback != null) {
                    callback.onDenied();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && callback != null) {
                    callback.onPermanentlyDenied();
                    break;
                }
                break;
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (callback != null) {
                    callback.onDenied();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && callback != null) {
                    callback.onPermanentlyDenied();
                    break;
                }
                break;
        }
    }
}
