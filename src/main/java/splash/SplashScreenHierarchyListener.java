/*
 * Watches the decor view for the system SplashScreenView after Api31SplashThemeHelper.applyTheme
 * installs it. When one is added, it detaches itself from the decor view, so it acts on the first
 * such child only.
 */
package splash;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final Api31SplashThemeHelper owner;
    public final Activity activity;

    public SplashScreenHierarchyListener(Api31SplashThemeHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Children of any other view type are ignored and the listener stays installed.
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            Api31SplashThemeHelper owner = this.owner;
            owner.getClass();
            Intrinsics.checkNotNullParameter(splashScreenView, "child");
            WindowInsets emptyInsets = new WindowInsets.Builder().build();
            Intrinsics.checkNotNullExpressionValue(emptyInsets, "Builder().build()");
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            WindowInsets consumedWindowInsets = splashScreenView.getRootView().computeSystemWindowInsets(emptyInsets, rect);
            if (emptyInsets == consumedWindowInsets) {
                rect.isEmpty();
            }
            // Clearing the decor view's listener means later children are not checked again.
            owner.getClass();
            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
