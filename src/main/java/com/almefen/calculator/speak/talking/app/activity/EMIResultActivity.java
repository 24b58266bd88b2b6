/*
 * Shows a loan EMI result passed in as Intent string extras, plus an animated more-app button that
 * triggers the interstitial held by the shared MainApplication instance. onCreate binds the views,
 * fills them from the extras, sets up the banner and wires the header. onResume then calls
 * loadInterstialAd while interstitialPending is true and Share.isNeedToAdShow allows ads. That
 * method shows the button once the shared interstitial is loaded, and otherwise rebuilds the ad
 * and tries again after each failure. A tap clears the flag and calls requestNewInterstitial; the
 * listener it installs hides both images and sets the flag again when the ad closes or fails.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

public class EMIResultActivity extends AppCompatActivity {

    /**
     * Result fields filled by intView from the extras; the tenure row lives inside tunerLayout.
     */
    TextView totalInterestText, emiAmountText, totalPaymentText, tenureMonthText, yearlyText;
    LinearLayout tunerLayout;
    /**
     * Assigned only when Share.isNeedToAdShow is true in setHeaderoptions, so any code that
     * touches them must sit behind the same check.
     */
    ImageView moreAppImage, blastImage;
    /**
     * True while the more-app interstitial has not been requested by a tap, or its request failed;
     * onResume reloads the ad only while this is true.
     */
    Boolean interstitialPending = true;

  
    /**
     * Must run after setContentView and before intView, which writes into these views.
     */
    private void findView() {
        totalPaymentText = (TextView) findViewById(R.id.txt_total_payment);
        tunerLayout = (LinearLayout) findViewById(R.id.ll_tuner);
        totalInterestText = (TextView) findViewById(R.id.txt_total_intrest);
        emiAmountText = (TextView) findViewById(R.id.txt_emi_amount);
        tenureMonthText = (TextView) findViewById(R.id.txt_tenure_month);
        yearlyText = (TextView) findViewById(R.id.id_yearly);

    }

    /**
     * The presence of the "tenure" extra picks the layout: with it, the tenure row is shown and
     * filled; without it, the row is hidden and the heading shows Yearly or Monthly instead.
     */
    private void intView() {

        if (getIntent().hasExtra("tenure")) {
            tunerLayout.setVisibility(View.VISIBLE);
            emiAmountText.setText(getIntent().getStringExtra("txt_emi_amount"));
            totalInterestText.setText(getIntent().getStringExtra("txt_total_intrest"));
            totalPaymentText.setText(getIntent().getStringExtra("txt_total_payment"));
            tenureMonthText.setText(getIntent().getStringExtra(
                    "tenure"));
        } else {
            tunerLayout.setVisibility(View.GONE);
            emiAmountText.setText(getIntent().getStringExtra("txt_emi_amount"));
            totalInterestText.setText(getIntent().getStringExtra("txt_total_intrest"));
            totalPaymentText.setText(getIntent().getStringExtra("txt_total_payment"));

            // Only the presence of "yearly" counts; its value is never read, so for example an
            // extra "yearly"=false still shows Yearly EMI.
            if (getIntent().hasExtra("yearly")) {
                yearlyText.setText("Yearly EMI");
            } else {
                yearlyText.setText("Monthly EMI");
            }

        }

    }


    /**
     * If the shared interstitial is already loaded, the button is shown at once. Otherwise the old
     * ad and request are discarded, LoadAds builds a new one, and a listener shows the button on
     * success or calls this method again on failure, so each failure starts another rebuild.
     */
    private void loadInterstialAd() {
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppImage.setVisibility(View.VISIBLE);
        } else {
            // Detaches the old listener first so the discarded ad's callbacks can no longer touch
            // this screen's views.
            MainApplication.getInstance().mInterstitialAd.setAdListener(null);
            MainApplication.getInstance().mInterstitialAd = null;
            MainApplication.getInstance().ins_adRequest = null;
            // The next statement dereferences mInterstitialAd, so it relies on LoadAds assigning a
            // fresh instance.
            MainApplication.getInstance().LoadAds();
            MainApplication.getInstance().mInterstitialAd
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e("fail", "fail");
                            moreAppImage.setVisibility(View.GONE);
                            loadInterstialAd();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("load", "load");
                            moreAppImage.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * The back button is always wired; the more-app and blast images are set up only when ads are
     * allowed.
     */
    private void setHeaderoptions() {


        ImageView backImage = (ImageView) findViewById(R.id.id_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (Share.isNeedToAdShow(getApplicationContext())) {
            moreAppImage = (ImageView)

                    findViewById(R.id.iv_more_app);
            blastImage = (ImageView)

                    findViewById(R.id.iv_blast);
            // Hidden until loadInterstialAd reports a loaded ad.
            moreAppImage.setVisibility(View.GONE);
            moreAppImage.setBackgroundResource(R.drawable.animation_list_filling);

            // The cast holds only if animation_list_filling is an animation-list drawable, because
            // getBackground returns the drawable just set.
            AnimationDrawable frameAnimation = (AnimationDrawable) moreAppImage.getBackground();
            frameAnimation.start();
            moreAppImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cleared first so that an onResume during the ad request does not start
                    // another load.
                    interstitialPending = false;
                    moreAppImage.setVisibility(View.GONE);
                    blastImage.setVisibility(View.VISIBLE);
                    // Relies on the layout giving iv_blast an AnimationDrawable background,
                    // because this code never sets it.
                    AnimationDrawable frameAnimation = (AnimationDrawable) blastImage.getBackground();
                    frameAnimation.start();
                    // A true result installs a listener that tracks the requested ad; a false
                    // result resets both images and the flag at once.
                    if (MainApplication.getInstance().requestNewInterstitial()) {
                        MainApplication.getInstance().mInterstitialAd
                                .setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Log.e("ad cloced", "ad closed");
                                        blastImage.setVisibility(View.GONE);
                                        moreAppImage.setVisibility(View.GONE);
                                        // Setting the flag back to true before loadInterstialAd
                                        // lets later onResume calls keep preparing the next ad.
                                        interstitialPending = true;
                                        loadInterstialAd();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                        super.onAdFailedToLoad(i);
                                        Log.e("fail", "fail");
                                        blastImage.setVisibility(View.GONE);
                                        moreAppImage.setVisibility(View.GONE);
                                        interstitialPending = true;
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();
                                        Log.e("loaded", "loaded");
                                        // The flag stays false after a load, so onResume does not
                                        // rebuild the ad that is about to show.
                                        interstitialPending = false;
                                        blastImage.setVisibility(View.GONE);
                                        moreAppImage.setVisibility(View.GONE);

                                    }
                                });
                    } else {
                        Log.e("else", "else");

                        blastImage.setVisibility(View.GONE);
                        moreAppImage.setVisibility(View.GONE);
                        // Same reset as a failed load: the images are hidden and the flag is set
                        // so onResume tries again.
                        interstitialPending = true;
                    }
                }
            });
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emiresult);
        findView();
        intView();
        MainApplication.adsBanner(EMIResultActivity.this, R.id.adView);
        setHeaderoptions();
    }

    @Override
    protected void onPause() {
        // Only delegates; the ad state is kept across pauses and is acted on in onResume.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both guards are needed: without the ad check, moreAppImage would still be null; without
        // the flag, a pending tap request would be replaced.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            if (interstitialPending) {
                loadInterstialAd();
            }
        }
    }
}
