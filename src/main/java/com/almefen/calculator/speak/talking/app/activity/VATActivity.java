/*
 * Collects an amount and a percentage rate, then either adds that percentage on top of the amount
 * or takes it back out of an amount that already includes it. calculate() validates the two
 * fields, evaluates the arithmetic with exp4j expressions, formats the three results as
 * Indian-locale currency strings and hands them to VATResultActivity as intent extras. intView()
 * installs input filters and text watchers that keep both fields numeric with at most one dot, and
 * wires the add/remove toggles and the calculate button. When Share.isNeedToAdShow allows it,
 * setHeaderoptions() and onResume() also drive an animated button that opens the shared
 * interstitial ad held by MainApplication.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.NumberFormat;
import java.util.Locale;

import net.objecthunter.exp4j.ExpressionBuilder;

public class VATActivity extends AppCompatActivity {
    LinearLayout addVatLayout, removeVatLayout;
    TextView rateInput;
    RadioButton addRadio, removeRadio;
    EditText amountInput;
    LinearLayout calculateButton;
    /**
     * Last values parsed from the two fields; calculate() overwrites them on every run and uses
     * them only for range checks.
     */
    double amount, rate;
    String[] rateOptions = {"3%", "5%", "12%", "18%", "28%"};
    int defaultRateIndex = 3;
    /**
     * Upper bound for the rate in percent; a rate above 100 is rejected, while exactly 100 is
     * accepted.
     */
    double maxRate = 100;
    /**
     * Only assigned in setHeaderoptions() when ads are allowed; every other use sits behind the
     * same Share.isNeedToAdShow check.
     */
    ImageView moreAppView, blastImage;
    /**
     * Guards onResume(): false while an interstitial started from moreAppView is pending, so
     * returning to the screen does not tear down and reload the ad mid-flow.
     */
    Boolean adEnabled = true;

    /**
     * Function to calculate
     */
    private void calculate() {
        // Checks run in order (empty amount, a lone dot, empty rate), so only the first problem
        // found is reported and nothing else is computed.
        if (amountInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter initial amount", Toast.LENGTH_SHORT).show();
        } else if (amountInput.getText().toString().equals(".")) {
            Toast.makeText(this, "Please enter valid initial amount", Toast.LENGTH_SHORT).show();
        } else if (rateInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter rate", Toast.LENGTH_SHORT).show();
        } else {
            //add vat
            if (addRadio.isChecked()) {
                amount = Double.parseDouble(amountInput.getText().toString());
                // Any percent sign is stripped before parsing; the rate filter only admits digits
                // and a dot, so the field is normally plain numeric text.
                rate = Double.parseDouble(rateInput.getText().toString().replace("%", ""));
                // Zero or negative values stop here with a toast and no result screen opens.
                if (amount > 0 && rate > 0) {
                    if (rate > maxRate) {
                        Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            String s_amount = amountInput.getText().toString();
                            String s_rate = rateInput.getText().toString();
                            // The tax portion comes from the raw field text, e.g. amount 1000 and
                            // rate 18 give "(1000*18)/100" = 180.
                            String expression = "(" + s_amount + "*" + s_rate + ")/100";
                            ExpressionBuilder eb = new ExpressionBuilder(expression);
                            double rateAns = eb.build().evaluate();
                            Log.e("rate_and", "ans==>" + rateAns);

                            // The gross total reuses the tax expression and appends the amount:
                            // "(1000*18)/100+1000" = 1180.
                            String expression_price = "" + expression + "+" + s_amount;
                            eb = new ExpressionBuilder(expression_price);
                            double price_ans = eb.build().evaluate();
                            Log.e("rate_and", "ans==>" + price_ans);


                            // Currency format for the en-IN locale, rounded to at most two
                            // decimals with digit grouping; all three strings sent to the result
                            // screen share this format.
                            Locale locale = new Locale("en", "IN");
                            NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
                            formatter.setMaximumIntegerDigits(30);
                            formatter.setMaximumFractionDigits(2);
                            formatter.setGroupingUsed(true);

                            double parsedVal = Double.parseDouble(s_amount);
                            String formatted = formatter.format(parsedVal);

                            String f_ans = formatter.format(rateAns);
                            String price_f_ans = formatter.format(price_ans);

                            // In add mode, txt_net_price carries the gross total (1180),
                            // txt_gst_price the tax (180) and txt_net_amount the amount as entered
                            // (1000).
                            Intent intent = new Intent(this, VATResultActivity.class);
                            intent.putExtra("txt_net_price", price_f_ans);
                            intent.putExtra("txt_gst_price", f_ans);
                            intent.putExtra("txt_net_amount", formatted);
                            startActivity(intent);


                        } catch (ArithmeticException e) {
                            e.printStackTrace();
                            Log.e("exp", "exp==>" + e.getMessage());

                        }
                    }
                } else {
                    Toast.makeText(this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                }
            }
            //removeVat
            else {
                // Remove mode treats the entered amount as already containing the tax and splits
                // it into base and tax.
                amount = Double.parseDouble(amountInput.getText().toString());
                rate = Double.parseDouble(rateInput.getText().toString().replace("%", ""));
                if (amount > 0 && rate > 0) {
                    if (rate > maxRate) {
                        Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                    } else {
                        String s_amount = amountInput.getText().toString();
                        String s_rate = rateInput.getText().toString();
                        // The divisor is 100 plus the rate, e.g. rate 18 gives 118, so amount 1180
                        // becomes "1180*(100/118.0)" = 1000, the base before tax.
                        double rate_p = Double.parseDouble(s_rate);
                        rate_p = 100 + rate_p;
                        ExpressionBuilder expressionBuilder = new ExpressionBuilder(s_amount + "*(100/" + rate_p + ")");
                        double rateAns = expressionBuilder.build().evaluate();
                        Log.e("raw_data_ans", "ans==>" + rateAns);

                        // Tax is the entered amount minus the base: 1180 - 1000 = 180.
                        expressionBuilder = new ExpressionBuilder(s_amount + "-" + rateAns);
                        double gst_price_ans = expressionBuilder.build().evaluate();
                        Log.e("gst_price_ans", "ans==>" + gst_price_ans);

                        // Subtracting the tax from the amount gives the base again: 1180 - 180 =
                        // 1000, which is what gets shown as txt_net_amount.
                        expressionBuilder = new ExpressionBuilder(s_amount + "-" + gst_price_ans);
                        double net_price_ans = expressionBuilder.build().evaluate();
                        Log.e("net_price_ans", "ans==>" + net_price_ans);


                        Locale locale = new Locale("en", "IN");
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
                        formatter.setMaximumIntegerDigits(30);
                        formatter.setMaximumFractionDigits(2);
                        formatter.setGroupingUsed(true);

                        double parsedVal = Double.parseDouble(s_amount);
                        String formatted = formatter.format(parsedVal);
                        String gst_price_f_ans = formatter.format(gst_price_ans);
                        String net_price_f_ans = formatter.format(net_price_ans);


                        // The key meanings differ from add mode: txt_net_price holds the amount as
                        // entered (1180), txt_gst_price the tax (180) and txt_net_amount the base
                        // (1000).
                        Intent intent = new Intent(this, VATResultActivity.class);
                        intent.putExtra("txt_net_price", formatted);
                        intent.putExtra("txt_gst_price", gst_price_f_ans);
                        intent.putExtra("txt_net_amount", net_price_f_ans);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must run before intView(), which attaches filters and listeners to these views.
     */
    private void findView() {
        calculateButton = (LinearLayout) findViewById(R.id.id_calculate);
        amountInput = (EditText) findViewById(R.id.id_intial_amount);
        rateInput = (TextView) findViewById(R.id.id_rate);
        addRadio = (RadioButton) findViewById(R.id.id_rd_add);
        removeRadio = (RadioButton) findViewById(R.id.id_rd_remove);
        addVatLayout = (LinearLayout) findViewById(R.id.ll_add_vat);
        removeVatLayout = (LinearLayout) findViewById(R.id.ll_remove_vat);
    }

    private void intView() {

        // Amount filter: only the first inserted character is checked; digits pass, and a dot
        // passes only when the field text has no dot yet. Anything else is dropped by returning an
        // empty string.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    Character ch = source.charAt(0);
                    if (Character.isDigit(ch)) {
                        return source;
                    } else if (ch == '.') {
                        if (amountInput.getText().toString().contains(".")) {
                            return "";
                        } else {
                            return source;
                        }
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    // A deletion has an empty source, so charAt(0) throws and this returns null,
                    // which tells Android to accept the change unchanged; that is how deleting
                    // text gets through.
                    return null;
                }

            }
        };
        // Same rule as the amount filter, but it checks the rate field's text for an existing dot.
        InputFilter rateFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    Character ch = source.charAt(0);
                    if (Character.isDigit(ch)) {
                        return source;
                    } else if (ch == '.') {
                        if (rateInput.getText().toString().contains(".")) {
                            return "";
                        } else {
                            return source;
                        }
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    return null;
                }

            }
        };

        // Caps the amount at 15 characters ahead of the digit-and-dot filter.
        amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter});
        amountInput.setSingleLine();
        rateInput.setSingleLine();
        rateInput.setLongClickable(false);
        amountInput.setLongClickable(false);
        amountInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        rateInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The rate starts with a 3-character cap, enough for "100"; afterTextChanged widens it
        // once a dot is present.
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), rateFilter});
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "0" is cleared straight away, so the amount cannot start with zero; "0.5"
                // cannot be typed, but ".5" can.
                if (amountInput.getText().toString().equalsIgnoreCase("0")) {

                    amountInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reinstalls the 15-character cap and the amount filter after every edit.
                if (amountInput.getText().toString().contains(".")) {
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter});
                } else {
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter});
                }

            }


        });

        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // A lone dot in the rate is cleared; a dot after digits, such as "12.", stays.
                    if (!rateInput.getText().toString().equalsIgnoreCase("")) {
                        if (rateInput.getText().toString().equalsIgnoreCase(".")) {
                            rateInput.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With a dot the cap becomes 5 characters, e.g. "12.50"; without one it returns to
                // 3.
                if (rateInput.getText().toString().contains(".")) {
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), rateFilter});
                } else {
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), rateFilter});
                }

            }


        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
        // The two layouts act as one toggle: tapping either checks its own radio button and
        // unchecks the other, and calculate() reads only addRadio.
        addVatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRadio.setChecked(true);
                removeRadio.setChecked(false);

            }
        });
        removeVatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRadio.setChecked(true);
                addRadio.setChecked(false);

            }
        });
        // Selects add mode when the screen opens.
        addVatLayout.callOnClick();

    }

    /**
     * If the shared interstitial is already loaded, the button is shown at once. Otherwise the old
     * ad and request are dropped and LoadAds() is called; the next line then needs LoadAds() to
     * have put a new instance in mInterstitialAd before a listener can be attached.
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
                            // A failed load hides the button and calls this method again, so it
                            // keeps retrying for as long as loads fail.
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
        // The ad button and its burst image are only set up when ads are allowed; otherwise
        // moreAppView stays null.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            moreAppView = (ImageView) findViewById(R.id.iv_more_app);
            blastImage = (ImageView) findViewById(R.id.iv_blast);
            moreAppView.setVisibility(View.GONE);
            moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
            AnimationDrawable frameAnimation = (AnimationDrawable) moreAppView.getBackground();
            // Requires the drawable set on the line above to be an AnimationDrawable, or the cast
            // fails.
            frameAnimation.start();

            moreAppView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing adEnabled before the request keeps onResume() from reloading the ad
                    // while it is showing.
                    adEnabled = false;
                    moreAppView.setVisibility(View.GONE);
                    blastImage.setVisibility(View.VISIBLE);
                    AnimationDrawable blastAnimation = (AnimationDrawable) blastImage.getBackground();
                    blastAnimation.start();
                    // If requestNewInterstitial() reports true, a listener follows the ad; on
                    // false the else branch resets the views and re-enables ad loading.
                    if (MainApplication.getInstance().requestNewInterstitial()) {
                        MainApplication.getInstance().mInterstitialAd
                                .setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Log.e("ad cloced", "ad closed");
                                        blastImage.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);

                                        // After the ad closes, loading is re-enabled and a fresh
                                        // ad is fetched so the button can appear again.
                                        adEnabled = true;
                                        loadInterstialAd();

                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        super.onAdFailedToLoad(errorCode);
                                        Log.e("fail", "fail");
                                        blastImage.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);
                                        adEnabled = true;
                                    }


                                    @Override
                                    public void onAdLoaded() {
                                        super.onAdLoaded();

                                        Log.e("loaded", "loaded");
                                        // adEnabled stays false while a loaded ad is on screen;
                                        // onAdClosed sets it back.
                                        adEnabled = false;
                                        blastImage.setVisibility(View.GONE);
                                        moreAppView.setVisibility(View.GONE);
                                    }

                                });
                    } else {
                        Log.e("else", "else");
                        blastImage.setVisibility(View.GONE);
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
        // Order matters: views are looked up, then wired, then the banner and header are set up.
        setContentView(R.layout.activity_vat);
        findView();
        intView();
        MainApplication.adsBanner(VATActivity.this, R.id.adView);
        setHeaderoptions();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so moreAppView is already set whenever this branch calls
        // loadInterstialAd().
        if (Share.isNeedToAdShow(getApplicationContext())) {
            if (adEnabled) {
                loadInterstialAd();
            }

        }
    }


}
