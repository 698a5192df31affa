/*
 * Base splash helper, used below Android 12. applyTheme reads the splash attributes from the
 * activity theme and then switches to postSplashScreenTheme, and setKeepOnScreenCondition holds
 * drawing back through a type-0 PreDrawCallback. Until a condition is set, the default
 * TaskCallbackDispatcher returns false, so nothing is held.
 */
package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import world.clock.alarm.app.R;

public class SplashThemeHelper {
    public final Activity activity;
    public KeepOnScreenCondition keepOnScreenCondition;

    public SplashThemeHelper(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.activity = activity;
        this.keepOnScreenCondition = new TaskCallbackDispatcher(0);
    }

    public void applyTheme() {
        TypedValue tmpValue = new TypedValue();

        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, tmpValue, true);
        // The icon drawable is loaded only when the attribute resolves, since resourceId has no
        // meaning otherwise.
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tmpValue, true)) {
            theme.getDrawable(tmpValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, tmpValue, true);
        // The same TypedValue is reused; applySplashTheme overwrites it.
        this.applySplashTheme(theme, tmpValue);
    }

    public void setKeepOnScreenCondition(KeepOnScreenCondition condition) {
        this.keepOnScreenCondition = condition;
        final View contentView = this.activity.findViewById(android.R.id.content);
        // Each call adds a new callback; earlier ones stay until their own condition lets them
        // remove themselves.
        contentView.getViewTreeObserver().addOnPreDrawListener(new PreDrawCallback(this, contentView, 0));
    }

    public final void applySplashTheme(final Resources.Theme theme, final TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resId = typedValue.resourceId;
            // An attribute that resolves to resource id 0 leaves the current theme in place.
            if (resId != 0) {
                this.activity.setTheme(resId);
            }
        }
    }
}
