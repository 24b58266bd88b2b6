/*
 * Checks for an active, connected network through ConnectivityManager, either silently or with an
 * alert to the user.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;

public class NetworkManager {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so that case counts as offline.
        // A network that is present but not yet connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Like isInternetConnected, but tells the user when there is no connection.
     */
    public static boolean isInternetConnectedwithdialog(Activity activity) {
        if (isInternetConnected(activity)) {
            return true;
        }
        // Uses the app name as the alert title. The method returns false at once and does not wait
        // for the user.
        Share.showAlert(activity, activity.getString(R.string.app_name), "No internet connection. Please connect and try again.");
        return false;
    }
}
