/*
 * The outcomes are separate calls, so one request may reach more than one method.
 */
package listeners;

/**
 * Outcome of a Dexter permission request, as PermissionListener reports it.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onPermanentlyDenied();
}
