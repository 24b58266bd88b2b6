/*
 * A helper rather than an Activity: get_url builds the store link from the running package name.
 */
package com.almefen.calculator.speak.talking.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class AccountRedirectActivity {

    /**
     * Opens the app's store page in the store app, or in the browser where there is no store app.
     */
    public static void get_url(Activity activity) {
        try {
            // The market: scheme opens only where a store app handles it. Without one,
            // startActivity throws ActivityNotFoundException and the https link is tried instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
