/*
 * Supplies the billing bind intent. setPackage limits it to the store's package, so no other app's
 * service can match the action.
 */
package com.almefen.calculator.speak.talking.app.billing;

import android.content.Intent;

public class InAppBillingHandler {

    /**
     * The intent that binds the store's in-app billing service.
     */
    public static Intent getBindServiceIntent() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return intent;
    }
}
