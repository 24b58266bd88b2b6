/*
 * SERVICE_MISSING is never recoverable here; the SDK treats it as recoverable.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the YouTube app's player API: why a player could not start. The stand-in player
 * always starts, so no result is ever reported.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new Dialog(activity);
    }
}
