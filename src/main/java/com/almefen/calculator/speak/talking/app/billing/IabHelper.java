/*
 * Wraps the store's in-app billing service in steps that must run in order. startSetup binds the
 * service, and the service field is filled only when the connection arrives; until then, or after
 * a disconnect, launchPurchaseFlow reports failure at once. launchPurchaseFlow asks the service
 * for a buy intent and starts its screen for a result, remembering the request code and the
 * listener. The caller's activity must then pass its onActivityResult arguments to
 * handleActivityResult, which hands the outcome to that listener once and clears it. Only one
 * purchase is pending at a time: a second launch replaces the first listener.
 */
package com.almefen.calculator.speak.talking.app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

/**
 * The app's client of the store's billing service: binds it, starts a purchase and reads the
 * result the store's purchase screen returns.
 */
public class IabHelper {
    /**
     * Version of the billing API passed to getBuyIntent.
     */
    private static final int API_VERSION = 3;
    private Context context;
    private IInAppBillingService service;
    /**
     * Request code of the pending purchase; handleActivityResult ignores results that carry any
     * other code.
     */
    private int requestCode;
    /**
     * Listener of the pending purchase, or null when none is pending.
     */
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String signatureBase64) {
        // Only the application context is kept, so the binding does not hold on to a calling
        // activity.
        this.context = context.getApplicationContext();
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Success is reported only when the connection arrives, which happens later on the
                // main thread, not when bindService returns.
                listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // A false return means nothing could be bound, so the listener hears of the failure right
        // away and service stays null.
        if (!context.bindService(InAppBillingHandler.getBindServiceIntent(), connection, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
        }
    }

    /**
     * Asks the store for the purchase screen of sku and starts it; its result comes back through
     * handleActivityResult. A refusal is reported to the listener at once.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        try {
            if (service == null) {
                listener.onIabPurchaseFinished(new IabResult(3, "Billing service not connected."), null);
                return;
            }
            // "inapp" asks for a one-time product rather than a subscription.
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, "inapp", extraData);
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != 0) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            // The request code and listener are stored only after the store accepts, so a refused
            // request leaves any earlier pending state untouched.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // The three zeros are the fill-in flag mask, the flag values and the extra flags. Any
            // exception here or above, including a remote call failure, reaches the catch, and the
            // listener gets code 6.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (Exception e) {
            Log.e("In App Purchase", "launchPurchaseFlow: " + e.getMessage());
            listener.onIabPurchaseFinished(new IabResult(6, "Failed to send intent."), null);
        }
    }

    /**
     * Handles the purchase screen's result; false for any other request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != this.requestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        // The listener is cleared before it is called, so each result is delivered once even if
        // the listener starts another purchase.
        purchaseListener = null;
        // A missing data intent counts as code 6; a data intent without RESPONSE_CODE counts as 0.
        int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 0);
        try {
            if (resultCode == Activity.RESULT_OK && response == 0) {
                listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA")));
            } else {
                // A cancelled screen can still carry response 0, so 0 becomes 1 to keep isSuccess
                // false. For example, RESULT_CANCELED with response 0 gives IabResult(1, ...).
                listener.onIabPurchaseFinished(new IabResult(response == 0 ? 1 : response, "Purchase not completed"), null);
            }
        } catch (Exception e) {
            // Reached when INAPP_PURCHASE_DATA is absent or cannot be read as JSON with a
            // productId, since the Purchase constructor then throws.
            listener.onIabPurchaseFinished(new IabResult(6, "Failed to parse purchase data."), null);
        }
        return true;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
