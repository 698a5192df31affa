package world.clock.alarm.app.fragments;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import listeners.AlarmUpdateListener;

/**
 * Both callbacks are empty, so the end of a reschedule and permission request errors are ignored.
 */
public final class PermissionErrorListener implements AlarmUpdateListener, PermissionRequestErrorListener {
    @Override
    public final void onAlarmUpdated() {
    }

    @Override
    public final void onError(DexterError dexterError) {
    }
}
