package animation;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Runnable that sets one star's filled and empty image levels (0–10000), and plays the shrink and
 * expand animations on the star at the rating.
 */
public final class RatingBarAnimator implements Runnable {
  public final ScaleRatingBar ratingBar;
  public final int index;
  public final double value;
  public final float rating;
  public final StarView starView;

  public RatingBarAnimator(ScaleRatingBar ratingBar, int index, double value, StarView starView,
      float rating) {
    this.ratingBar = ratingBar;
    this.index = index;
    this.value = value;
    this.starView = starView;
    this.rating = rating;
  }

  @Override public void run() {
    // This is an exact double comparison. Only the star whose index equals value gets the partial
    // fill, and every other star is drawn full.
    if (index == value) {
      // Fill the star by the fractional part of the rating; a whole rating fills it completely
      int level = (int) (rating % 1 * 10000);
      // A whole rating makes rating % 1 zero, and level 0 would leave the star empty. For example,
      // 2.5 gives 5000 filled and 5000 empty, and 3.0 gives 10000 filled.
      if (level == 0) {
        level = 10000;
      }
      starView.filledView.setImageLevel(level);
      starView.emptyView.setImageLevel(10000 - level);
    } else {
      starView.filledView.setImageLevel(10000);
      starView.emptyView.setImageLevel(0);
    }

    // Animate the star at the rated position
    if (index == rating) {
      Animation animShrink = AnimationUtils.loadAnimation(ratingBar.getContext(), 2130772016);
      Animation animExpand = AnimationUtils.loadAnimation(ratingBar.getContext(), 2130772015);

      starView.startAnimation(animShrink);
      starView.startAnimation(animExpand);
    }
  }
}
