/*
 * Collects a principal, a rate in percent per year and a term in years or months, computes simple
 * interest as principal × rate × years / 100, and opens SICResultActivity with the principal,
 * interest and total as formatted strings. onCreate calls findView, then intViews, then
 * setHeaderoptions; intViews depends on the views that findView fetched, so that order matters.
 * monthlyMode is set by the two tabs and read by calculate, which divides the term by 12 in month
 * mode and adds the "yearly" extra only in year mode. canShowAd is shared by the more-apps click
 * flow, its ad listeners and onResume, which starts loading an interstitial from the
 * MainApplication singleton only while canShowAd is set.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.NumberFormat;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class SICActivity extends AppCompatActivity {

    TextView yearTab, monthTab;
    EditText termInput, principalInput, rateInput;
    LinearLayout calculateButton;
    ImageView moreAppButton;
    ImageView blastView;
    /**
     * Cleared while the more-apps button flow is running, so onResume does not start another load;
     * set again when the ad closes or cannot be shown.
     */
    Boolean canShowAd = true;

    /**
     * Hold the values that calculate last parsed; they are set and read only inside calculate.
     */
    double principal, rate, term;
    /**
     * monthlyMode is false for years and true for months, and only the tab listeners change it;
     * the first change comes from yearTab.callOnClick at the end of intViews.
     */
    Boolean yearlyFlag = false, calculatedFlag = false, monthlyMode = false;
    /**
     * Upper bound on the rate in percent, checked after the positivity test. The rate filters
     * allow 3 characters, or 5 when the text holds a '.', so an entry such as "999" gets past the
     * filter and is rejected here.
     */
    double maxRate = 100;

    /**
     * Checks the fields for emptiness in the order principal, rate, term, then parses and
     * validates them and starts SICResultActivity. Every path except an empty field returns early,
     * so the toast at the end only ever shows one of the "Please enter" messages. A parse or
     * evaluation failure is only logged and shows the user nothing.
     */
    private void calculate() {

        String msg = "";
        if (principalInput.getText().toString().equalsIgnoreCase("")) {
            msg = "Please enter loan amount";
        } else if (rateInput.getText().toString().equalsIgnoreCase("")) {
            msg = "Please enter rate";
        } else if (termInput.getText().toString().equalsIgnoreCase("")) {
            // The wording follows the current tab because the same field holds years or months.
            if (monthlyMode) {
                msg = "Please enter month";
            } else {
                msg = "Please enter year";
            }
        } else {

            // Year mode uses the term directly as the number of years.
            if (!monthlyMode) {
                try {
                    principal = Double.parseDouble(principalInput.getText().toString());
                    rate = Double.parseDouble(rateInput.getText().toString());
                    term = Double.parseDouble(termInput.getText().toString());

                    // A zero or negative value in any field leads to the "proper value" toast, so
                    // a rate of "0" is refused there and not by the maxRate check.
                    if (principal > 0 && rate > 0 && term > 0) {

                        if (rate > maxRate) {
                            Toast.makeText(SICActivity.this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String interstAmt = "", totalPayment = "", txtNetAmount = "";


                        String principal1 = principalInput.getText().toString();

                        // Interest is built as text for exp4j from the string forms of the
                        // doubles. For example, 10000, 5 and 2 give "(10000.0*5.0*2.0)/100", which
                        // evaluates to 1000.0.
                        String b_exp = "(" + principal + "*" + rate + "*" + term + ")/100";
                        Expression expression = new ExpressionBuilder(b_exp).build();
                        double ans = expression.evaluate();
                        Log.e("b_exp", "ans==>" + ans);

                        // Total is principal plus interest; in the example above, 10000.0 + 1000.0
                        // = 11000.0.
                        String tt_exp = principal + "+" + ans;
                        Expression expression1 = new ExpressionBuilder(tt_exp).build();
                        double ans1 = expression1.evaluate();
                        Log.e("tt_exp", "ans==>" + ans1);

                        // Currency format for the en-IN locale, with grouping and at most two
                        // fraction digits. The same formatter renders the interest, the total and
                        // the principal, so all three strings share one style.
                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        numberFormat.setMaximumIntegerDigits(25);
                        numberFormat.setMaximumFractionDigits(2);
                        numberFormat.setGroupingUsed(true);

                        interstAmt = numberFormat.format(ans);

                        totalPayment = numberFormat.format(ans1);
                        // The principal is parsed a second time from the field text. It comes from
                        // the same string as the principal parsed above, so the value is equal.
                        double d_inv = Double.parseDouble(principal1);
                        txtNetAmount = numberFormat.format(d_inv);

                        // These extra keys must match the ones that SICResultActivity.intView
                        // reads. Note that the principal is sent under "txt_emi_amount".
                        Intent intent = new Intent(SICActivity.this, SICResultActivity.class);
                        intent.putExtra("txt_emi_amount", "" + txtNetAmount);
                        intent.putExtra("txt_total_intrest", "" + interstAmt);
                        intent.putExtra("txt_total_payment", "" + totalPayment);
                        // Only the presence of the key matters: SICResultActivity shows "Yearly
                        // Interest" whenever the key exists, and the month branch leaves it out.
                        intent.putExtra("yearly", "");
                        startActivity(intent);
                        return;


                    } else {
                        Toast.makeText(SICActivity.this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    // Parse or evaluation failures end here; they are logged and the method
                    // returns without a toast.
                    e.printStackTrace();
                    Log.d("TAG", "calculate: " + e.getMessage());
                    return;
                }
            } else {
                // Month mode repeats the year-mode checks and formatting; the only difference is
                // that the term is converted to years before the formula runs.
                try {
                    principal = Double.parseDouble(principalInput.getText().toString());
                    rate = Double.parseDouble(rateInput.getText().toString());
                    term = Double.parseDouble(termInput.getText().toString());

                    if (principal > 0 && rate > 0 && term > 0) {

                        if (rate > maxRate) {
                            Toast.makeText(SICActivity.this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String interstAmt = "", totalPayment = "", txtNetAmount = "";


                        String principal1 = principalInput.getText().toString();

                        // months converted to years
                        double time = term / 12.0;

                        // Example: a principal of 10000 at a rate of 12 for 6 months gives time
                        // 0.5, so (10000.0*12.0*0.5)/100 = 600.0 and the total becomes 10600.0.
                        String b_exp = "(" + principal + "*" + rate + "*" + time + ")/100";
                        Expression expression = new ExpressionBuilder(b_exp).build();
                        double ans = expression.evaluate();
                        Log.e("b_exp", "ans==>" + ans);

                        String tt_exp = principal + "+" + ans;
                        Expression expression1 = new ExpressionBuilder(tt_exp).build();
                        double ans1 = expression1.evaluate();
                        Log.e("tt_exp", "ans==>" + ans1);

                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        numberFormat.setMaximumIntegerDigits(25);
                        numberFormat.setMaximumFractionDigits(2);
                        numberFormat.setGroupingUsed(true);

                        interstAmt = numberFormat.format(ans);

                        totalPayment = numberFormat.format(ans1);
                        double d_inv = Double.parseDouble(principal1);
                        txtNetAmount = numberFormat.format(d_inv);

                        // No "yearly" extra is added here, so the result screen labels the
                        // interest as monthly.
                        Intent intent = new Intent(SICActivity.this, SICResultActivity.class);
                        intent.putExtra("txt_emi_amount", "" + txtNetAmount);
                        intent.putExtra("txt_total_intrest", "" + interstAmt);
                        intent.putExtra("txt_total_payment", "" + totalPayment);
                        startActivity(intent);
                        return;


                    } else {
                        Toast.makeText(SICActivity.this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("TAG", "calculate: " + e.getMessage());
                    return;
                }

            }

        }

        Toast.makeText(SICActivity.this, msg, Toast.LENGTH_SHORT).show();


    }

    /**
     * Must run before intViews, which uses every field set here. moreAppButton and blastView are
     * not looked up here; setHeaderoptions fetches them, and only when ads are enabled.
     */
    private void findView() {
        yearTab = (TextView) findViewById(R.id.id_year);
        monthTab = (TextView) findViewById(R.id.id_months);
        termInput = (EditText) findViewById(R.id.id_year_month);
        principalInput = (EditText) findViewById(R.id.id_pri_amount);
        rateInput = (EditText) findViewById(R.id.id_rate);
        calculateButton = (LinearLayout) findViewById(R.id.id_calculate);
    }

    /**
     * Installs the input filters and watchers, the two tab listeners and the calculate button. It
     * ends by selecting the year tab, so the screen always opens in year mode with the "Enter
     * Year" hint.
     */
    private void intViews() {

        // Accepts an insertion that starts with a digit, or with '.' when the principal does not
        // yet contain a '.', and replaces anything else with an empty string. On a deletion the
        // source is empty, so charAt throws; returning null then keeps the edit unchanged, which
        // is why backspace still works. Only the first inserted character is examined.
        InputFilter pointsfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    char first = source.charAt(0);
                    if (!Character.isDigit(first)) {
                        if (first == '.') {
                            if (principalInput.getText().toString().contains(".")) {
                                return "";
                            } else {
                                return source;
                            }
                        } else {
                            return "";
                        }
                    } else {
                        return source;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        };

        // Applies the same rule as pointsfilter, checked against the text of the rate field.
        InputFilter pointsfilter_rate = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    char first = source.charAt(0);
                    if (!Character.isDigit(first)) {
                        if (first == '.') {
                            if (rateInput.getText().toString().contains(".")) {
                                return "";
                            } else {
                                return source;
                            }
                        } else {
                            return "";
                        }
                    } else {
                        return source;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        };

        // As in the other two filters, a second '.' is refused, in month and year mode alike.
        InputFilter pointsfilter_term = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    char first = source.charAt(0);
                    if (!Character.isDigit(first)) {
                        if (first == '.') {
                            if (termInput.getText().toString().contains(".")) {
                                return "";
                            } else {
                                return source;
                            }
                        } else {
                            return "";
                        }
                    } else {
                        return source;
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        };

        // Length limits are 15 characters for the principal, 3 for the rate and 4 for the term.
        // The rate limit is raised to 5 while the rate contains a '.', as its watcher below shows.
        principalInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), pointsfilter});
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), pointsfilter_rate});
        termInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), pointsfilter_term});

        principalInput.setSingleLine();
        rateInput.setSingleLine();
        termInput.setSingleLine();

        // Turning off long press on all three fields means the long-press text menu is not offered
        // on them.
        termInput.setLongClickable(false);
        rateInput.setLongClickable(false);
        principalInput.setLongClickable(false);

        principalInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        rateInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        termInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // Clears the term when it holds only ".". The setText call re-enters this watcher with
        // empty text, which does not match, so the clearing stops after one round.
        termInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (termInput.getText()
                            .toString()
                            .equalsIgnoreCase(".")) {
                        termInput.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Applies the same lone-'.' rule to the principal, and skips the check when the field is
        // empty.
        principalInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (!principalInput.getText().toString().equalsIgnoreCase("")) {

                        if (principalInput.getText()
                                .toString()
                                .equalsIgnoreCase(".")) {
                            principalInput.setText("");
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (principalInput.getText()
                        .toString()
                        .contains(".")) {
                    principalInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), pointsfilter});
                } else {
                    principalInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), pointsfilter});
                }
            }
        });

        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (!rateInput.getText().toString().equalsIgnoreCase("")) {

                        if (rateInput.getText()
                                .toString()
                                .equalsIgnoreCase(".")) {

                            rateInput.setText("");
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The rate limit depends on the current text: 3 characters without a '.', such as
            // "100", and 5 with one, such as "12.50". Deleting the '.' drops the limit back to 3
            // for later input.
            @Override
            public void afterTextChanged(Editable editable) {
                if (rateInput.getText()
                        .toString()
                        .contains(".")) {
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), pointsfilter_rate});
                } else {
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), pointsfilter_rate});
                }
            }
        });


        // Year mode highlights this tab and changes the hint. The term text stays as it is, so
        // fractional years such as "2.5" remain.
        yearTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearTab.setTextColor(Color.parseColor("#375D72"));
                monthTab.setTextColor(Color.parseColor("#000000"));
                monthlyMode = false;
                termInput.setHint("Enter Year");

            }
        });
        // Month mode: the term is cut at its '.', with the cursor moved to the end. Examples:
        // "2.5" becomes "2", and ".5" becomes "".
        monthTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthTab.setTextColor(Color.parseColor("#375D72"));
                yearTab.setTextColor(Color.parseColor("#000000"));

                monthlyMode = true;
                termInput.setHint("Enter Month");

                if (!termInput
                        .getText()
                        .toString()
                        .equalsIgnoreCase("")) {

                    if (termInput
                            .getText()
                            .toString()
                            .contains(".")) {
                        String text = termInput
                                .getText()
                                .toString();
                        int index = text.lastIndexOf(".");
                        String strNew_result_text = text.substring(0, index);
                        termInput.setText(strNew_result_text);
                        termInput.setSelection(termInput.getText().length());

                    }

                }
            }
        });

        // This call runs after both tab listeners exist, so the starting state (year mode, tab
        // colors and hint) comes from the same code as a tap.
        yearTab.callOnClick();

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
    }

    /**
     * If the application's shared interstitial is already loaded, this shows the more-apps button.
     * Otherwise it detaches the old listener, drops the ad and its request, asks
     * MainApplication.LoadAds for a new one and listens for the result. The setAdListener call
     * right after LoadAds dereferences mInterstitialAd, so LoadAds must leave a new instance
     * there.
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
                    // A failed load hides the button and immediately starts another load through
                    // this same method.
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


    /**
     * Wires the back arrow every time. The more-apps views are looked up only when
     * Share.isNeedToAdShow is true, so each later use of moreAppButton and blastView, in onPause,
     * onResume and the ad listeners, sits behind the same check.
     */
    private void setHeaderoptions() {
        ImageView imageView = (ImageView) findViewById(R.id.id_back);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (Share.isNeedToAdShow(getApplicationContext())) {
            {
                moreAppButton = (ImageView) findViewById(R.id.iv_more_app);
                blastView = (ImageView) findViewById(R.id.iv_blast);
                moreAppButton.setVisibility(View.GONE);
                // The button starts hidden with its animation already running; loadInterstialAd
                // makes it visible once an ad is ready.
                moreAppButton.setBackgroundResource(R.drawable.animation_list_filling);
                AnimationDrawable animationDrawable = (AnimationDrawable) moreAppButton.getBackground();
                animationDrawable.start();

                moreAppButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Cleared first so that an onResume during this flow does not call
                        // loadInterstialAd.
                        canShowAd = false;
                        moreAppButton.setVisibility(View.GONE);
                        blastView.setVisibility(View.VISIBLE);
                        // This cast requires the iv_blast background in the layout to be an
                        // AnimationDrawable.
                        AnimationDrawable animationDrawable = (AnimationDrawable) blastView.getBackground();
                        animationDrawable.start();

                        // When requestNewInterstitial returns true, the listener below sets the
                        // end state. When it returns false, both views are hidden and canShowAd is
                        // set again at once.
                        if (MainApplication.getInstance().requestNewInterstitial()) {

                            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Log.e("ad cloced", "ad closed");
                                    blastView.setVisibility(View.GONE);
                                    moreAppButton.setVisibility(View.GONE);
                                    canShowAd = true;
                                    // After the ad closes, a fresh load starts so that the button
                                    // can reappear.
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
                                    // canShowAd stays cleared here; it is set again only on close
                                    // or on failure.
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
        setContentView(R.layout.activity_sic);

        findView();
        intViews();
        setHeaderoptions();

        MainApplication.adsBanner(this, R.id.adView);

    }


    /**
     * Hides the button whenever the screen is left; it reappears only through loadInterstialAd on
     * a later resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Share.isNeedToAdShow(getApplicationContext())) {
            moreAppButton.setVisibility(View.GONE);
        }
    }

    /**
     * Checks or starts the interstitial each time the screen returns, except while the more-apps
     * flow has canShowAd cleared.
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
