/*
 * Shows the simple-interest result that SICActivity computed. The principal, interest and total
 * arrive as ready-formatted strings in the launching Intent, and the label reads yearly or monthly
 * depending only on whether the "yearly" key is present. onCreate finds the views, fills them
 * through intView, then sets up the back arrow and the more-apps interstitial button. The ad
 * handling follows SICActivity: canShowAd is cleared while the more-apps flow runs, and onResume
 * calls loadInterstialAd only while canShowAd is set and Share.isNeedToAdShow allows ads.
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

public class SICResultActivity extends AppCompatActivity {

    TextView netAmountView, interestView, totalPaymentView, yearlyLabel;
    ImageView moreAppButton;
    ImageView blastView;
    /**
     * Cleared while the more-apps button flow is running, so onResume does not start another load;
     * set again when the ad closes or cannot be shown.
     */
    Boolean canShowAd = true;

    /**
     * Must run before intView, which writes into every view fetched here.
     */
    private void findView() {
        netAmountView = (TextView) findViewById(R.id.txt_net_amount);
        interestView = (TextView) findViewById(R.id.txt_net_price);
        totalPaymentView = (TextView) findViewById(R.id.txt_total_payment);
        yearlyLabel = (TextView) findViewById(R.id.id_yearly);
    }

    /**
     * The keys match those that SICActivity.calculate puts in the Intent. For example, a year-mode
     * launch carries "yearly" with an empty value and the label reads "Yearly Interest", while a
     * month-mode launch leaves that key out and gets "Monthly Interest".
     */
    private void intView() {
        netAmountView.setText(getIntent().getStringExtra("txt_emi_amount"));
        interestView.setText(getIntent().getStringExtra("txt_total_intrest"));
        totalPaymentView.setText(getIntent().getStringExtra("txt_total_payment"));
        if (getIntent().hasExtra("yearly")) {
            yearlyLabel.setText("Yearly Interest");
        } else {
            yearlyLabel.setText("Monthly Interest");
        }
    }

    /**
     * Works as in SICActivity: it shows the button when the shared interstitial is loaded, and
     * otherwise rebuilds the ad through MainApplication.LoadAds and starts another load on every
     * failure.
     */
    private void loadInterstialAd() {
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppButton.setVisibility(View.VISIBLE);
        } else {
            MainApplication.getInstance().mInterstitialAd.setAdListener(null);
            MainApplication.getInstance().mInterstitialAd = null;
            MainApplication.getInstance().ins_adRequest = null;
            MainApplication.getInstance().LoadAds();
            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("fail", "fail");
                    moreAppButton.setVisibility(View.GONE);
                    loadInterstialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("load", "load");
                    moreAppButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    private void setHeaderoptions() {
        ImageView imageView = (ImageView) findViewById(R.id.id_back);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // moreAppButton and blastView are assigned only inside this check, and onResume applies
        // the same check before loadInterstialAd touches them.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            {
                moreAppButton = (ImageView) findViewById(R.id.iv_more_app);
                blastView = (ImageView) findViewById(R.id.iv_blast);
                moreAppButton.setVisibility(View.GONE);
                moreAppButton.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable animationDrawable = (AnimationDrawable) moreAppButton.getBackground();
                animationDrawable.start();

                moreAppButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Stops onResume from starting a load while this flow is running.
                        // onAdClosed, onAdFailedToLoad and the false branch below set it back.
                        canShowAd = false;
                        moreAppButton.setVisibility(View.GONE);
                        blastView.setVisibility(View.VISIBLE);
                        AnimationDrawable animationDrawable = (AnimationDrawable) blastView.getBackground();
                        animationDrawable.start();

                        if (MainApplication.getInstance().requestNewInterstitial()) {

                            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("ad cloced", "ad closed");
                                    blastView.setVisibility(View.GONE);
                                    moreAppButton.setVisibility(View.GONE);
                                    canShowAd = true;
                                    // Once the ad closes, a new load lets the button come back.
                                    loadInterstialAd();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    Log.e("fail", "fail");
                                    blastView.setVisibility(View.GONE);
                                    moreAppButton.setVisibility(View.GONE);
                                    canShowAd = true;
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    Log.e("loaded", "loaded");
                                    canShowAd = false;
                                    blastView.setVisibility(View.GONE);
                                    moreAppButton.setVisibility(View.GONE);
                                }
                            });

                        } else {
                            Log.e("else", "else");
                            blastView.setVisibility(View.GONE);
                            moreAppButton.setVisibility(View.GONE);
                            canShowAd = true;
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sicresult);

        findView();

        intView();

        setHeaderoptions();

        MainApplication.adsBanner(this, R.id.adView);

    }

    /**
     * Unlike SICActivity, this screen leaves the button as it is when paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each return to the screen rechecks the interstitial, unless the more-apps flow has canShowAd
     * cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Share.isNeedToAdShow(getApplicationContext())) {
            if (canShowAd) {
                loadInterstialAd();
            }
        }
    }
}
