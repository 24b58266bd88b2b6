package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK: an instance that records nothing.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        // Ignores the context, and unlike the real SDK this instance never collects anything.
        return INSTANCE;
    }
}
