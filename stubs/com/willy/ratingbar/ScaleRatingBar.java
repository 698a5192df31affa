// Stands in for com.willy.ratingbar.ScaleRatingBar (the SimpleRatingBar library), which no registry serves: a row of five stars with only the members the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five star images; the first {@code rating} of them are filled. When clickable, a tap picks the
 * rating under the finger; when scrollable, a drag does too.
 */
public class ScaleRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    public static final int NUM_STARS = 5;

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private float rating;
    private boolean scrollable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes such as a star count or a starting rating are ignored here, unlike the
     * library, which reads them; there are always five stars.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i] = new ImageView(context);
            addView(stars[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        fillStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        rating = Math.max(0f, Math.min(NUM_STARS, rating));
        if (rating == this.rating) {
            return;
        }
        this.rating = rating;
        fillStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private void fillStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i].setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() && !scrollable) {
            return false;
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP && isClickable())
                || (action == MotionEvent.ACTION_MOVE && scrollable)) {
            float starWidth = getWidth() / (float) NUM_STARS;
            if (starWidth > 0) {
                // Rounds up to whole stars; the library also honours a step size such as half
                // stars.
                setRating((float) Math.ceil(Math.max(1f, event.getX()) / starWidth), true);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
