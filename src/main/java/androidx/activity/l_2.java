package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.b0_2;

import java.util.concurrent.Executor;

public final class l_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    // Activity whose draws are watched.
    public final m_2 e;
    // Uptime after which the draw listener removes itself.
    public final long b;
    // Whether execute() only needs to invalidate the decor view.
    public boolean d;
    // Runnable waiting for the next draw.
    public Runnable c;

    public l_2(b0_2 activity) {
        this.e = activity;
        // Draw watching ends 10000 ms after construction. Example: built at uptime 5000, the
        // listener removes itself on the first draw after 15000.
        this.b = SystemClock.uptimeMillis() + 10000;
        this.d = false;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.c = runnable;
        View decorView = this.e.getWindow().getDecorView();
        // Once d is set, a single invalidate is enough to trigger a draw: invalidate() on the main
        // thread, postInvalidate() from any other.
        if (this.d) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        // Otherwise the runnable runs on the next animation frame through d_2 case 1.
        decorView.postOnAnimation(new d_2(this, 1));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.c;
        if (runnable != null) {
            runnable.run();
            this.c = null;
            p_2 reporter = this.e.p;
            boolean fullyDrawn;
            // The fully-drawn flag is read under the reporter's lock.
            synchronized (reporter.b) {
                fullyDrawn = reporter.c;
            }
            if (fullyDrawn) {
                this.d = false;
                // Removal is posted rather than done here, because a draw listener cannot be
                // removed from inside onDraw.
                this.e.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        if (SystemClock.uptimeMillis() > this.b) {
            this.d = false;
            this.e.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.e.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
