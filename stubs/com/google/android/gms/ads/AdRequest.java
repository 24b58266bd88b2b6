/*
 * addTestDevice ignores its id; the SDK's builder keeps it.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdRequest: an ad request that is never sent anywhere.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
