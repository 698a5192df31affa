/*
 * On Android 12 and later, applies the post-splash theme and watches the decor view for the system
 * SplashScreenView through SplashScreenHierarchyListener. The keep-on-screen condition is enforced
 * by a type-1 PreDrawCallback on the content view. That callback is kept in a field, so a later
 * condition replaces it instead of adding another.
 */
package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class Api31SplashThemeHelper extends SplashThemeHelper {
    public PreDrawCallback preDrawListener;
    public final SplashScreenHierarchyListener hierarchyListener;

    public Api31SplashThemeHelper(final Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.hierarchyListener = new SplashScreenHierarchyListener(this, activity);
    }

    @Override
    public final void applyTheme() {
        Resources.Theme theme = this.activity.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "activity.theme");
        // Unlike the base class, no splash attributes are read here; only postSplashScreenTheme is
        // applied.
        this.applySplashTheme(theme, new TypedValue());
        ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }

    @Override
    public final void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        this.keepOnScreenCondition = condition;
        View contentView = this.activity.findViewById(android.R.id.content);
        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        PreDrawCallback preDrawListener = this.preDrawListener;
        // Removes the previous callback so only one from this helper stays registered; the isAlive
        // check avoids calling a dead observer, which throws IllegalStateException.
        if (preDrawListener != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = new PreDrawCallback(this, contentView, 1);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        this.preDrawListener = preDrawListener;
    }
}
