/*
 * Shows the three currency strings that VATActivity computed, read from intent extras under the
 * keys txt_net_price, txt_gst_price and txt_net_amount, one per text view. Which figure each key
 * holds depends on whether VATActivity was in add or remove mode. The header's animated ad button
 * and the interstitial reload on resume work the same way as in VATActivity, through the shared ad
 * held by MainApplication and the adEnabled flag.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

public class VATResultActivity extends AppCompatActivity {
    TextView netAmountView,gstPriceView,netPriceView;
    ImageView moreAppView, blastView;
    Boolean adEnabled = true;

    /**
     * Must run before intView(), which writes into these views.
     */
    private void findView() {
        netPriceView=(TextView)findViewById(R.id.txt_net_price);
        gstPriceView=(TextView)findViewById(R.id.txt_gst_price);
        netAmountView=(TextView)findViewById(R.id.txt_net_amount);
    }

    /**
     * Each extra is shown exactly as formatted by VATActivity; nothing is parsed or recalculated
     * here.
     */
    private void intView() {

        netPriceView.setText(getIntent().getStringExtra("txt_net_price"));
        gstPriceView.setText(getIntent().getStringExtra("txt_gst_price"));
        netAmountView.setText(getIntent().getStringExtra("txt_net_amount"));

    }

    /**
     * Shows the ad button if the shared interstitial is already loaded; otherwise it discards the
     * ad, calls LoadAds(), and relies on that call having set a new mInterstitialAd before
     * attaching a listener.
     */
    private void loadInterstialAd() {
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppView.setVisibility(View.VISIBLE);
        } else {
            MainApplication.getInstance().mInterstitialAd
                    .setAdListener(null);
            MainApplication.getInstance().mInterstitialAd = null;
            MainApplication.getInstance().ins_adRequest = null;
            MainApplication.getInstance().LoadAds();
            MainApplication.getInstance().mInterstitialAd
                    .setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.e("fail", "fail");
                            moreAppView.setVisibility(View.GONE);
                            // A failed load hides the button and calls this method again, retrying
                            // for as long as loads keep failing.
                            loadInterstialAd();
                        }


                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("load", "load");
                            moreAppView.setVisibility(View.VISIBLE);
                        }

                    });
        }
    }

    private void setHeaderoptions() {
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // moreAppView and blastView are only assigned here when ads are allowed; onResume() checks
        // the same condition before using them.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            moreAppView = (ImageView) findViewById(R.id.iv_more_app);
            blastView = (ImageView) findViewById(R.id.iv_blast);
            moreAppView.setVisibility(View.GONE);
            moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
            AnimationDrawable frameAnimation = (AnimationDrawable) moreAppView.getBackground();
            frameAnimation.start();

            moreAppView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turned off so onResume() does not reload the ad while the interstitial
                    // started here is pending; the close, failure and else paths set it back to
                    // true.
                    adEnabled = false;
                    moreAppView.setVisibility(View.GONE);
                    blastView.setVisibility(View.VISIBLE);
                    AnimationDrawable blastAnimation = (AnimationDrawable) blastView.getBackground();
                    blastAnimation.start();
                    if (MainApplication.getInstance().requestNewInterstitial()) {
                        MainApplication.getInstance().mInterstitialAd
                                .setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Log.e("ad cloced", "ad closed");
                                        blastView.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);

                                        adEnabled = true;
                                        // After the ad closes, a new one is loaded so the button
                                        // can come back.
                                        loadInterstialAd();

                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        Log.e("fail", "fail");
                                        blastView.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);
                                        adEnabled = true;
                                    }


                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();

                                        Log.e("loaded", "loaded");
                                        // Stays false while the loaded ad is on screen; onAdClosed
                                        // turns it back on.
                                        adEnabled = false;
                                        blastView.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);
                                    }

                                });
                    } else {
                        Log.e("else", "else");
                        blastView.setVisibility(View.GONE);
                        moreAppView.setVisibility(View.GONE);
                        adEnabled = true;
                    }

                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vatresult);
        findView();
        intView();
        // setHeaderoptions() runs before the banner is added; both only need the content view set
        // on the line above.
        setHeaderoptions();
        MainApplication.adsBanner(VATResultActivity.this,R.id.adView);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the interstitial on each resume only when ads are allowed and no ad flow started
        // from the button is pending.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            if (adEnabled) {
                loadInterstialAd();
            }

        }
    }
}
