/*
 * Routes every refusal through one guard whose flag lives in the array passed in, so one request
 * that reports two refusals still prompts only once.
 */
package callbacks;

import listeners.PermissionCallback;

import world.clock.alarm.app.activities.AlarmSoundActivity;

/**
 * Result of AlarmSoundActivity's audio permission request (type 29): granted opens the file
 * picker; a refusal shows the permission message once, although a permanent refusal reports both
 * onDenied and onPermanentlyDenied.
 */
public final class PermissionCheckCallback implements PermissionCallback {
    public final int type;
    public final AlarmSoundActivity activity;
    /**
     * A one-element array, so the flag is shared by reference: every callback built on the same
     * array sees one guard.
     */
    public final boolean[] shown;

    public PermissionCheckCallback(AlarmSoundActivity activity, boolean[] shown, int type) {
        this.type = type;
        this.activity = activity;
        this.shown = shown;
    }

    @Override
    public final void onGranted() {
        activity.openFilePicker();
    }

    @Override
    public final void onDenied() {
        showPermissionMessage();
    }

    @Override
    public final void onPermanentlyDenied() {
        showPermissionMessage();
    }

    /**
     * The first refusal sets shown[0] and calls requestStoragePermission; any later one, such as
     * the second report of a permanent refusal, does nothing.
     */
    public final void showPermissionMessage() {
        if (!shown[0]) {
            shown[0] = true;
            activity.requestStoragePermission();
        }
    }
}
