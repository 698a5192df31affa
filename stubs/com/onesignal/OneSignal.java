// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal), which no registry here serves: it only keeps what the app hands it and sends nothing anywhere.
package com.onesignal;

import android.content.Context;

/**
 * Keeps the application context and the app id the app sets up push with.
 */
public final class OneSignal {

    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        // Only stores the context; the real SDK starts push registration.
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
