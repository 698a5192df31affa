package world.clock.alarm.app.inAppUpdate;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import updates.InAppUpdatesHandler;

/**
 * Adapter for {@link InAppUpdatesHandler}.
 */
public class InAppUpdatesHandler_LifecycleAdapter {
  public final InAppUpdatesHandler mReceiver;

  public InAppUpdatesHandler_LifecycleAdapter(InAppUpdatesHandler receiver) {
    this.mReceiver = receiver;
  }

  public void callMethods(Lifecycle.Event event, boolean onAny,
      @Nullable MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // onAny calls are ignored, and only ON_RESUME and ON_DESTROY reach the receiver.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger the call always happens; with one, it depends on approveCall for the
      // method name.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
