/*
 * Pre-draw listener that blocks drawing of the content view while its owner's keep-on-screen
 * condition returns true. Returning false cancels the pending draw, so the next pass asks again.
 * Once the condition is false, the listener removes itself and lets the frame through.
 */
package splash;

import android.view.View;
import android.view.ViewTreeObserver;

/** @noinspection ClassCanBeRecord*/
public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final SplashThemeHelper owner;
    public final android.view.View view;
    public PreDrawCallback(final SplashThemeHelper owner, final android.view.View view, final int type) {
        this.type = type;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        android.view.View view = this.view;
        SplashThemeHelper owner = this.owner;
        switch (this.type) {
            case 0:
                if (owner.keepOnScreenCondition.shouldKeepOnScreen()) {
                    return false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            default:
                // Types other than 0 cast owner to Api31SplashThemeHelper and fail on the base
                // class; the field read is the same inherited one.
                if (((Api31SplashThemeHelper) owner).keepOnScreenCondition.shouldKeepOnScreen()) {
                    return false;
                } else {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
        }
    }
}
