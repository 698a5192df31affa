/*
 * Picks the Android 12 helper on API 31 and later, and the base helper otherwise.
 */
package splash;

import android.app.Activity;
import android.os.Build;

public final class SplashThemeHolder {
    public final SplashThemeHelper helper;

    public SplashThemeHolder(Activity activity) {
        this.helper = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? new Api31SplashThemeHelper(activity) : new SplashThemeHelper(activity);
    }
}
