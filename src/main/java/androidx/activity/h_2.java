package androidx.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.b1_2;

public final class h_2 implements androidx.lifecycle.p_2 {
    public final int b;
    public final m_2 c;

    public h_2(m_2 activity, int type) {
        this.b = type;
        this.c = activity;
    }

    @Override // androidx.lifecycle.p_2
    public final void a(androidx.lifecycle.r_2 source, Lifecycle$Event event) {
        switch (this.b) {
            case 0:
                m_2 stoppedActivity = this.c;
                if (event == Lifecycle$Event.ON_STOP) {
                    Window window = stoppedActivity.getWindow();
                    // peekDecorView does not create a decor view, so an activity that never built
                    // one is left untouched.
                    View decorView = window != null ? window.peekDecorView() : null;
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                m_2 destroyedActivity = this.c;
                if (event != Lifecycle$Event.ON_DESTROY) {
                    return;
                }
                destroyedActivity.i.b = null;
                // The view model store is cleared only on a real destroy. A configuration change
                // keeps its contents for the new instance.
                if (!destroyedActivity.isChangingConfigurations()) {
                    destroyedActivity.getViewModelStore().a();
                }
                l_2 drawExecutor = destroyedActivity.o;
                m_2 reportActivity = drawExecutor.e;
                // Detaches the draw executor from the decor view so that a destroyed activity
                // receives no further draw callbacks.
                reportActivity.getWindow().getDecorView().removeCallbacks(drawExecutor);
                reportActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawExecutor);
                return;
            case 2:
                m_2 configActivity = this.c;
                // Restores the retained store from the last configuration change, or creates a new one.
                if (configActivity.m == null) {
                    k_2 nonConfigInstance = (k_2) configActivity.getLastNonConfigurationInstance();
                    if (nonConfigInstance != null) {
                        configActivity.m = nonConfigInstance.a;
                    }
                    if (configActivity.m == null) {
                        configActivity.m = new b1_2();
                    }
                }
                // Removes this observer after its first event, so the store is set up only once.
                configActivity.k.b(this);
                return;
            default:
                m_2 componentActivity = this.c;
                // On API 33 and above, the platform back dispatcher is taken from the source
                // activity at creation and passed to the back dispatcher.
                if (event == Lifecycle$Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    x_2 backDispatcher = componentActivity.n;
                    OnBackInvokedDispatcher invoker = j_2.a((m_2) source);
                    backDispatcher.e = invoker;
                    backDispatcher.c(backDispatcher.g);
                    return;
                }
                return;
        }
    }
}
