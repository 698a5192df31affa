package world.clock.alarm.app.fragments;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import listeners.PermissionDeniedListener;

/**
 * Both callbacks are empty, so denial and request errors during rescheduling are ignored.
 */
public final class PermissionErrorListener implements PermissionDeniedListener, PermissionRequestErrorListener {
    @Override
    public final void onDenied() {
    }

    @Override
    public final void onError(DexterError dexterError) {
    }
}
