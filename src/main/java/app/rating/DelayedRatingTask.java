/*
 * The shared IntRef and BooleanRef carry progress between runs, since the same object is re-posted
 * each time. Traced: the first run only waits 500 ms, then five runs 250 ms apart set ratings 1 to
 * 5, and a seventh run, 1750 ms after the first, enables clicking and scrolling.
 */
package app.rating;

import android.os.Handler;


import kotlin.jvm.internal.Ref;

/**
 * Posted once by RatingDialog.onCreate. After a short first pause it fills the stars one at a
 * time up to five, re-posting itself on handler; then the bar is handed to the user to pick a
 * rating. RatingDialog always passes type 3, which run() does not read.
 */
public final class DelayedRatingTask implements Runnable {
    public static final long STEP_DELAY_MS = 250;

    public final RatingDialog dialog;
    public final Ref.IntRef attempt;
    public final Ref.BooleanRef isFirst;
    public final Handler handler;
    public final int type;

    public DelayedRatingTask(RatingDialog dialog, Ref.IntRef attempt, Ref.BooleanRef isFirst, Handler handler, int type) {
        this.dialog = dialog;
        this.attempt = attempt;
        this.isFirst = isFirst;
        this.handler = handler;
        this.type = type;
    }

    @Override
    public final void run() {
        if (isFirst.element) {
            isFirst.element = false;
            handler.postDelayed(this, STEP_DELAY_MS * 2);
            return;
        }
        // A starting value of 5 or more skips the filling and goes straight to enabling the bar.
        if (attempt.element < 5) {
            attempt.element++;
            dialog.getBinding().simpleRatingBar.setRating(attempt.element);
            handler.postDelayed(this, STEP_DELAY_MS);
            return;
        }
        dialog.getBinding().simpleRatingBar.setClickable(true);
        dialog.getBinding().simpleRatingBar.setScrollable(true);
    }
}
