/*
 * Every callback here does nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdListener. The stand-in ads never load, so no method here is ever
 * called back.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
