// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves: it only hands out one instance and logs nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * One instance per process, tied to the application context.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            // Only keeps the application context; the real SDK also collects and sends events.
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
