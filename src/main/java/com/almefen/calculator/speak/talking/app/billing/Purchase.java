/*
 * Parses the store's purchase JSON and keeps only its productId as the sku. Bad JSON or a missing
 * productId makes the constructor throw JSONException.
 */
package com.almefen.calculator.speak.talking.app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it in INAPP_PURCHASE_DATA.
 */
public class Purchase {
    private String sku;

    public Purchase(String purchaseData) throws JSONException {
        sku = new JSONObject(purchaseData).getString("productId");
    }

    public String getSku() {
        return sku;
    }
}
