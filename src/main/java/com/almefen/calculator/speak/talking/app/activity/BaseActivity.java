/*
 * Keeps one non-cancelable progress dialog per activity, creates it on the first show and reuses
 * it with a new message on later shows.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the splash screen: one progress dialog that background tasks may also hide.
 */
public class BaseActivity extends Activity {
    private ProgressDialog progressDialog;

    public void ShowProgressDialog(Activity activity, String message) {
        // The dialog is built only once, so repeated calls update the same dialog instead of
        // stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Dialog.dismiss posts itself to the main thread when called from another thread.
     */
    public void hideProgressDialog() {
        // Does nothing before the first show or when the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
