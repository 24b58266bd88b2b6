/*
 * Created once per process before any screen, it keeps itself in a static so screens can reach it,
 * and starts loading one interstitial at launch when ads are on. Screens call
 * requestNewInterstitial to show that ad if it is ready. Nothing here replaces the ad once shown,
 * so another show needs LoadAds again. adsBanner handles one banner view per screen.
 */
package com.almefen.calculator.speak.talking.app.utils;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.almefen.calculator.speak.talking.app.share.Share;

/**
 * The application: keeps the interstitial ad that the screens share. Ads load only while
 * Share.isNeedToAdShow holds.
 */
public class MainApplication extends Application {
    private static MainApplication mInstance;
    public static InterstitialAd mInterstitialAd;
    public AdRequest ins_adRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        LoadAds();
    }

    public static MainApplication getInstance() {
        return mInstance;
    }

    public void LoadAds() {
        // With ads removed, mInterstitialAd stays null and isLoaded returns false, so
        // requestNewInterstitial shows nothing.
        if (Share.isNeedToAdShow(this)) {
            mInterstitialAd = new InterstitialAd(this);
            ins_adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(ins_adRequest);
        }
    }

    public boolean isLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Shows the interstitial if one has loaded, and tells whether it did.
     */
    public boolean requestNewInterstitial() {
        if (isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }

    /**
     * Loads a banner into the activity's AdView, or hides it once ads are removed.
     */
    public static void adsBanner(Activity activity, int adViewId) {
        // adViewId must name an AdView in the activity's current layout, or the cast or the call
        // below fails.
        AdView adView = (AdView) activity.findViewById(adViewId);
        if (Share.isNeedToAdShow(activity)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
