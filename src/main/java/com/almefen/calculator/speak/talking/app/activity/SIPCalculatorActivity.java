/*
 * Takes an initial amount, a regular deposit, an annual rate and a duration in years or months,
 * checks each, simulates the balance month by month and opens SIPResultActivity with the maturity
 * amount, the total deposited and the returns. onCreate wires the views, input filters and
 * deposit-frequency popup, and taps reach onClick, which switches between years and months, opens
 * the popup or runs calculateSIP. calculateSIP and its helpers getAmount and getAmountforMonth
 * share the running balance, the latest monthly interest and the deposit total through fields, so
 * the helpers only make sense inside its loops. A separate path shows an animated icon once the
 * interstitial ad held by the shared MainApplication instance has loaded, and it reloads the ad
 * after the ad closes.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.adapter.CustomSpinnerAdapter;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The activity is its own click listener, so every clickable view set up in initViews and onCreate
 * is handled by the switch in onClick.
 */
public class SIPCalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    SIPCalculatorActivity activity;
    private LinearLayout ll_monthly, ll_quartertly, ll_calculate, llDepositDuration;
    private RadioButton rb_monthly, rb_quarterly;
    private TextView tvMonth, tvYear, tvDepositDuration;
    private ImageView iv_more_app, iv_blast, iv_down_arrow;
    /**
     * countValue records whether the current duration passed the month check in calculateSIP.
     * is_closed is false from an icon tap until the ad's close callback runs, and while it is
     * false onResume does not reload the ad.
     */
    private Boolean countValue = true, is_closed = true;
    /**
     * false means the duration is read as years and true means months. It starts as years and only
     * the tvYear and tvMonth taps change it.
     */
    private Boolean month_year = false;
    private String[] depositDuration;
    /**
     * Holds the label text of the chosen frequency. calculateSIP picks its branch by comparing
     * this text with the string resources, so it must always be one of the depositDuration
     * entries.
     */
    private String depositDurationSelected;
    private EditText et_initialize_amount, et_regular_deposit, et_rate, et_duration;
    /**
     * Running state of calculateSIP. depositAmount first holds the initial amount and later the
     * regular deposit, and regulardepositAmount is the balance that interest is charged on.
     */
    private Double depositAmount = 0.0, regulardepositAmount = 0.0;
    /**
     * Interest for one month on the balance at the last deposit month. It is kept between loop
     * steps, so months without a deposit reuse the previous value.
     */
    private Double interestAmount = 0.0;
    private Double interest = 0.0;
    /**
     * Sum of the initial amount and every scheduled regular deposit. The helpers add one deposit
     * on each call.
     */
    private Double totalDeposit;
    PopupWindow depositPopup;
    /**
     * In year mode this is the inner loop length of 12. In month mode it counts the 12-month
     * blocks and grows while months remain.
     */
    private int month;
    /**
     * Years or months as entered. Month mode lowers it by 12 per block, so it is parsed from the
     * field again at the start of each calculation.
     */
    private int duration;
    /**
     * Used to round every money value to at most two decimals and parse it back with
     * Double.valueOf. The US symbols keep '.' as the separator so that parsing works under any
     * device locale.
     */
    DecimalFormat amountFormat;
    private RecyclerView rv_spinner_items;
    ViewTreeObserver layoutObserver;
    CustomSpinnerAdapter spinnerAdapter;
    private String TAG = SIPCalculatorActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sipcalculator);
        activity = this;

        iv_more_app = findViewById(R.id.iv_more_app);
        iv_blast = findViewById(R.id.iv_blast);
        // The icon is hidden here and only shown by loadInterstialAd once an ad reports loaded.
        // The animation is started now so it is already running when the icon appears.
        if (Share.isNeedToAdShow(getApplicationContext())) {
            iv_more_app.setVisibility(View.GONE);
            iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
            AnimationDrawable frameAnimation = (AnimationDrawable) iv_more_app.getBackground();
            frameAnimation.start();
            loadInterstialAd();
            iv_more_app.setOnClickListener(this);
        }
        MainApplication.adsBanner(this, R.id.adView);

        setToolbar();
        findViews();
        initViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (Share.isNeedToAdShow(getApplicationContext())) {
            // Skips the reload while an ad started from the icon is still open. The close callback
            // reloads it instead.
            if (is_closed) {
                loadInterstialAd();
            }
        }
    }

    private void setToolbar() {
        ImageView id_back = findViewById(R.id.id_back);
        id_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViews() {
        et_initialize_amount = findViewById(R.id.et_initialize_amount);
        et_regular_deposit = findViewById(R.id.et_regular_deposit);
        et_rate = findViewById(R.id.et_rate);
        et_duration = findViewById(R.id.et_duration);
        ll_monthly = findViewById(R.id.ll_monthly);
        ll_quartertly = findViewById(R.id.ll_quartertly);
        ll_calculate = findViewById(R.id.ll_calculate);
        rb_monthly = findViewById(R.id.rb_monthly);
        rb_quarterly = findViewById(R.id.rb_quarterly);
        tvYear = findViewById(R.id.tvYear);
        tvMonth = findViewById(R.id.tvMonth);
        tvDepositDuration = findViewById(R.id.tvDepositDuration);
        llDepositDuration = findViewById(R.id.llDepositDuration);
        iv_down_arrow = findViewById(R.id.iv_down_arrow);

    }


    private void initViews() {
        amountFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // Each of the four fields gets this input type before the filters and listeners below are
        // attached.
        et_duration.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_regular_deposit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_rate.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_initialize_amount.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_duration.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hides the keyboard on Done. Returning false leaves the default Done handling in
                // place.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    methodManager.hideSoftInputFromWindow(et_duration.getWindowToken(), 0);
                }
                return false;
            }
        });
        // Checks only the first inserted character: a digit passes, and a dot passes only if the
        // field has none yet. On a deletion the source is empty, so charAt throws, and the catch
        // returns null, which tells Android to accept the change unaltered.
        InputFilter amountFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    Character ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {
                        if (ch == '.') {
                            if (et_initialize_amount.getText().toString().contains(".")) {
                                source = "";
                            }
                        } else {
                            source = "";
                        }
                    }
                    return source;
                } catch (Exception e) {
                    return null;
                }
            }
        };
        InputFilter rateFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Pasted text is kept only if the field then holds a plain number.
                    if (end - start > 1 && !(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).matches("[0-9]*\\.?[0-9]*")) {
                        return "";
                    }
                    // For single keystrokes this applies the same one-dot, digits-only rule as
                    // amountFilter, checked against the rate field.
                    Character ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {
                        if (ch == '.') {
                            if (et_rate.getText().toString().contains(".")) {
                                source = "";
                            }
                        } else {
                            source = "";
                        }
                    }
                    return source;
                } catch (Exception e) {
                    return null;
                }
            }
        };
        InputFilter depositFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Pasted text is kept only if the field then holds a plain number.
                    if (end - start > 1 && !(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).matches("[0-9]*\\.?[0-9]*")) {
                        return "";
                    }
                    // Same single-character rule as the other filters, checked against the regular
                    // deposit field. Deletions reach the catch and are accepted.
                    Character ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {
                        if (ch == '.') {
                            if (et_regular_deposit.getText().toString().contains(".")) {
                                source = "";
                            }
                        } else {
                            source = "";
                        }
                    }
                    return source;
                } catch (Exception e) {
                    return null;
                }
            }
        };
        // The length filter is listed first, so it trims the input before the character filter
        // sees it.
        et_initialize_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), amountFilter});
        et_regular_deposit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), depositFilter});
        // The rate field is capped at 7 characters, so a value such as 999.999 fits. The upper
        // limit of 1000 is enforced only when calculating.
        et_rate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7), rateFilter});

        // Turning off long-click blocks the copy/paste menu on the initial amount. Unlike the
        // other two amount fields, its filter has no check for pasted text.
        setInitial(et_initialize_amount);

        et_rate.setSingleLine();
        et_duration.setSingleLine();
        // Allows only whole numbers from 1 to 100 in the duration field. Month mode also requires
        // at least 6, which is checked in calculateSIP.
        et_duration.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});
        //Deposit duration popup
        LayoutInflater spinnerInflater = getLayoutInflater();
        final View spinnerConvertView = spinnerInflater.inflate(R.layout.spinner_items, null);
        depositPopup = new PopupWindow(activity);
        depositPopup.setContentView(spinnerConvertView);

        layoutObserver = llDepositDuration.getViewTreeObserver();
        // The popup must match the width of the row it drops down from, and that width is only
        // known after layout. The listener removes itself so the width is set once, on the first
        // pre-draw.
        layoutObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int deviceWidth;
                llDepositDuration.getViewTreeObserver().removeOnPreDrawListener(this);
                deviceWidth = llDepositDuration.getMeasuredWidth();
                depositPopup.setWidth(deviceWidth);
                return true;
            }
        });
        depositPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        rv_spinner_items = spinnerConvertView.findViewById(R.id.rv_spinner_items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv_spinner_items.setLayoutManager(layoutManager);
        rv_spinner_items.setItemAnimator(new DefaultItemAnimator());
        rv_spinner_items.setHasFixedSize(true);
        // popup style
        depositPopup.setOutsideTouchable(true);
        depositPopup.setFocusable(true);
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup dismiss it.
        depositPopup.setBackgroundDrawable(new BitmapDrawable());
        depositDuration = new String[4];
        depositDuration[0] = getString(R.string.monthly);
        depositDuration[1] = getString(R.string.quarterly);
        depositDuration[2] = getString(R.string.half_quarterly);
        depositDuration[3] = getString(R.string.yearly);
        // The popup labels come from the same string resources that calculateSIP compares against.
        // Monthly is the default until the user picks another item.
        depositDurationSelected = depositDuration[0];
        tvDepositDuration.setText(depositDuration[0]);

        et_initialize_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone "0" is cleared, so the amount cannot start with a single zero. A fraction
                // such as .5 has to be typed starting from the dot.
                if (et_initialize_amount.getText().toString().equalsIgnoreCase("0")) {
                    et_initialize_amount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_initialize_amount.getText().toString().contains(".")) {
                    // Both branches install a 15-character limit, so after the first edit the
                    // initial amount can be longer than the 12 allowed at setup.
                    et_initialize_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), amountFilter});
                } else {
                    et_initialize_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), amountFilter});
                }
            }
        });
        et_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    if (!et_rate.getText().toString().equalsIgnoreCase("")) {
                        // A rate that is only a dot is cleared. calculateSIP rejects "." as well,
                        // but this stops it from staying in the field.
                        if (et_rate.getText().toString().equalsIgnoreCase(".")) {
                            et_rate.setText("");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // When the last character is a dot and a dot already appears before the last two
                // characters, the last two characters are removed. Example: "12.5." gives lastStr
                // "12." and becomes "12.".
                if (editable.toString().length() > 1) {
                    String str = editable.toString();
                    String lastStr = str.substring(0, str.length() - 2);
                    String currentChar = str.substring(str.length() - 1);
                    if (lastStr.contains(".")) {
                        if (currentChar.equals(".")) {
                            et_rate.setText((str.substring(0, str.length() - 2)));
                        }
                    }
                }

            }
        });

        ll_monthly.setOnClickListener(this);
        ll_quartertly.setOnClickListener(this);
        ll_calculate.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvDepositDuration.setOnClickListener(this);
        iv_down_arrow.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case changes only view state or the flags above. A calculation starts only from the
        // ll_calculate case.
        switch (view.getId()) {
            case R.id.tvYear:
                tvYear.setTextColor(Color.parseColor("#375D72"));
                tvMonth.setTextColor(Color.parseColor("#000000"));
                // The selected unit is shown in the highlight color and the other in black. The
                // hint changes so the user knows how the number will be read.
                month_year = false;
                et_duration.setHint("Enter Year");
                break;
            case R.id.tvMonth:
                tvMonth.setTextColor(Color.parseColor("#375D72"));
                tvYear.setTextColor(Color.parseColor("#000000"));
                month_year = true;
                et_duration.setHint("Enter Month");
                break;

            case R.id.iv_more_app:
                // Marks an ad as in progress so onResume does not reload it. The blast animation
                // plays in the icon's place.
                is_closed = false;
                iv_more_app.setVisibility(View.GONE);
                iv_blast.setVisibility(View.VISIBLE);
                AnimationDrawable frameAnimation = (AnimationDrawable) iv_blast.getBackground();
                frameAnimation.start();
                // When requestNewInterstitial returns true, the shared ad gets a listener that
                // hides both icons on every outcome. Only a close sets is_closed back to true and
                // loads the next ad.
                if (MainApplication.getInstance().requestNewInterstitial()) {
                    MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.e("ad cloced", "ad closed");
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                            is_closed = true;
                            loadInterstialAd();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e("fail", "fail");
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("loaded", "loaded");
                            is_closed = false;
                            iv_blast.setVisibility(View.GONE);
                            iv_more_app.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Log.e("else", "else");
                    iv_blast.setVisibility(View.GONE);
                    iv_more_app.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_monthly:
                // The two rows act as one radio group: each tap checks its own button and clears
                // the other.
                rb_monthly.setChecked(true);
                rb_quarterly.setChecked(false);
                break;
            case R.id.ll_quartertly:
                rb_quarterly.setChecked(true);
                rb_monthly.setChecked(false);
                break;
            case R.id.tvDepositDuration:
            // The text and the arrow open the same frequency popup, anchored below the tapped
            // view.
            case R.id.iv_down_arrow:
                openPopUp(view);
                break;
            case R.id.ll_calculate:

                calculateSIP();
                break;
        }
    }

    /**
     * Validates the inputs in a fixed order and stops with a Toast at the first problem. Empty
     * fields, a lone ".", amounts above 9.999999999E9, a rate above 1000 and an empty duration are
     * each rejected before any number is used in the calculation.
     */
    private void calculateSIP() {

        if (et_initialize_amount.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter initial amount", Toast.LENGTH_SHORT).show();
        } else if (et_initialize_amount.getText().toString().equals(".")) {
            Toast.makeText(this, "Please enter valid initial amount", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(et_initialize_amount.getText().toString()) > 9.999999999E9) {
            Toast.makeText(this, "Please enter initial amount less than 9,99,99,99,999.00", Toast.LENGTH_SHORT).show();
        } else if (et_regular_deposit.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
        } else if (et_regular_deposit.getText().toString().equals(".")) {
            Toast.makeText(this, "Please enter valid deposit amount", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(et_regular_deposit.getText().toString()) > 9.999999999E9) {
            Toast.makeText(this, "Please enter deposit amount less than 9,99,99,99,999.00", Toast.LENGTH_SHORT).show();
        } else if (et_rate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter rate", Toast.LENGTH_SHORT).show();
        } else if (et_rate.getText().toString().equals(".")) {
            Toast.makeText(this, "Please enter valid rate", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(et_rate.getText().toString()) > 1000.00) {
            Toast.makeText(this, "Please enter rate below 1000", Toast.LENGTH_SHORT).show();
        } else if (!et_duration.getText().toString().equalsIgnoreCase("")) {

            // Year mode runs 12 inner steps per year. Month mode checks the minimum here and sets
            // month later. A value under 6 leaves countValue false, so nothing is computed and no
            // result is opened.
            if (!month_year) {
                countValue = true;
                month = 12;
                duration = Integer.parseInt(et_duration.getText().toString());
                Log.e(TAG, "calculateSIP: duration::" + duration);

            } else {
                duration = Integer.parseInt(et_duration.getText().toString());
                if (duration < 6) {
                    countValue = false;
                    Toast.makeText(this, "Please enter duration greater than 6 months", Toast.LENGTH_SHORT).show();
                } else {
                    countValue = true;
                }
            }
            if (countValue) {
                interest = Double.valueOf(et_rate.getText().toString());
                depositAmount = Double.valueOf(et_initialize_amount.getText().toString());
                regulardepositAmount = Double.valueOf(et_regular_deposit.getText().toString());
                // The balance starts with the initial amount plus the first regular deposit, so
                // both earn interest from the first month. totalDeposit starts with the initial
                // amount only, because the helpers add every regular deposit, including this first
                // one.
                regulardepositAmount = depositAmount + regulardepositAmount;

                Double totalInterest = 0.0;
                totalDeposit = depositAmount;
                interestAmount = 0.0;

                // Year mode: interest is simple within each year and added to the balance at year
                // end. Example for 1000 initial, 100 monthly, 12%, 1 year: the monthly interest
                // goes 11, 12, up to 22, which sums to 198. The balance reaches 2200, and year end
                // adds 100 and 198 for 2498. After the closing subtraction of 100, maturity is
                // 2398, totalDeposit is 2200 and returns are 198.
                if (!month_year) {
                    Log.e(TAG, "calculateSIP: monthly if");
                    for (int i1 = 0; i1 < duration; i1++) {
                        Log.e(TAG, "calculateSIP: forregulardepositAmount::" + Double.valueOf(amountFormat.format(regulardepositAmount)));

                        for (int j = 0; j < month; j++) {
                            // Deposit months are chosen by the label text. Quarterly deposits at
                            // months 0, 3, 6 and 9, half-yearly at 0 and 6, yearly at 0, and any
                            // other label monthly. The second argument is the year's last deposit
                            // month, whose deposit is added at year end instead.
                            if (depositDurationSelected.equals(getString(R.string.quarterly))) {
                                if (j == 0 || j == 3 || j == 6 || j == 9) {
                                    getAmount(j, 9);
                                }
                            } else if (depositDurationSelected.equals(getString(R.string.half_quarterly))) {
                                if (j == 0 || j == 6) {
                                    getAmount(j, 6);
                                }
                            } else if (depositDurationSelected.equals(getString(R.string.yearly))) {
                                if (j == 0) {
                                    getAmount(j, 0);
                                }
                            } else {
                                getAmount(j, 11);
                            }
                            // This runs in every month, not just deposit months, so months without
                            // a deposit add the interest computed at the last deposit month.
                            totalInterest = totalInterest + Double.valueOf(amountFormat.format(interestAmount));
                            Log.e(TAG, "calculateSIPforinterestAmount: forinterestAmount::" + Double.valueOf(amountFormat.format(interestAmount)));


                        }
                        depositAmount = Double.valueOf(et_regular_deposit.getText().toString());
                        // Year end adds the deferred last deposit and the year's rounded interest
                        // to the balance. Resetting totalInterest makes each year's interest
                        // compound from then on.
                        regulardepositAmount = depositAmount + regulardepositAmount + totalInterest;
                        regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                        totalInterest = 0.0;

                    }
                } else {
                    Log.e(TAG, "calculateSIP: monthly else");

                    // Month mode processes blocks of at most 12 months. month is the outer bound
                    // and is raised after each block that leaves months over. Example for 30
                    // months: blocks of 12, 12 and 6, with time ending at 30.
                    month = 1;
                    int time = 0;
                    int duration2;
                    if (duration > 12) {
                        duration2 = 12;
                    } else {
                        duration2 = duration;
                    }
                    Log.e(TAG, "calculateSIP: monthly else duration2::" + duration2);


                    for (int i = 0; i < month; i++) {

                        // The same deposit schedule as year mode, but getAmountforMonth rounds
                        // each month's interest to two decimals before it is added.
                        for (int j = 0; j < duration2; j++) {
                            if (depositDurationSelected.equals(getString(R.string.quarterly))) {
                                if (j == 0 || j == 3 || j == 6 || j == 9) {
                                    getAmountforMonth(j, 9);
                                }
                            } else if (depositDurationSelected.equals(getString(R.string.half_quarterly))) {
                                if (j == 0 || j == 6) {
                                    getAmountforMonth(j, 6);
                                }
                            } else if (depositDurationSelected.equals(getString(R.string.yearly))) {
                                if (j == 0) {
                                    getAmountforMonth(j, 0);
                                }
                            } else {
                                getAmountforMonth(j, 11);
                            }
                            totalInterest = totalInterest + Double.valueOf(amountFormat.format(interestAmount));
                            Log.e(TAG, "calculateSIP: forinterestAmount::" + Double.valueOf(amountFormat.format(interestAmount)));

                            // Counts the months processed so far. It equals the entered months
                            // only after the final block.
                            time = time + 1;
                        }

                        Log.e(TAG, "calculateSIP: knowloopcoutingfinal::" + Double.valueOf(amountFormat.format(regulardepositAmount)));
                        // Both are lowered by 12, and duration2 is capped at 12 for the next
                        // block. If duration2 is zero or negative, month is not raised and the
                        // outer loop ends.
                        duration2 = duration - 12;
                        duration = duration - 12;
                        if (duration2 > 12) {
                            duration2 = 12;
                        }
                        if (duration2 > 0) {
                            month = month + 1;
                        }
                        Log.e(TAG, "calculateSIP: time::" + time);
                        Log.e(TAG, "calculateSIP: regulardepositAmount::" + Double.valueOf(amountFormat.format(regulardepositAmount)));
                        Log.e(TAG, "calculateSIP: totalInterest::" + totalInterest);
                        // From here on depositAmount is the regular deposit, and the closing
                        // subtraction removes it once more.
                        depositAmount = Double.valueOf(et_regular_deposit.getText().toString());
                        if (depositDurationSelected.equals(getString(R.string.quarterly))) {
                            // When the entered months reach the last deposit of the year (10 or 11)
                            // or are a whole number of years, every block ends with the next
                            // deposit added. Otherwise the final partial block, where time equals
                            // the entered months, adds only its interest.
                            if ((Integer.parseInt(et_duration.getText().toString()) < 12 && Integer.parseInt(et_duration.getText().toString()) > 9) || Integer.parseInt(et_duration.getText().toString()) % 12 == 0) {
                                regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                                regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                            } else {
                                if (time == Integer.parseInt(et_duration.getText().toString())) {
                                    regulardepositAmount = regulardepositAmount + totalInterest;
                                    regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                                } else {
                                    regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                                    regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                                }
                            }
                        } else if (depositDurationSelected.equals(getString(R.string.monthly))) {
                            // Monthly frequency, example 1000 initial, 100 monthly, 12%, 6 months:
                            // interest goes 11 to 16, which sums to 81, and the balance reaches
                            // 1700. Because time equals 6 and 6 is not a multiple of 12, only the
                            // interest is added, giving 1781. The closing subtraction of 100
                            // leaves 1681, against 1600 deposited, for 81 in returns.
                            if (time != Integer.parseInt(et_duration.getText().toString()) || Integer.parseInt(et_duration.getText().toString()) % 12 == 0) {
                                regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                                regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                            } else {
                                regulardepositAmount = regulardepositAmount + totalInterest;
                                regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                            }
                        } else if (depositDurationSelected.equals(getString(R.string.half_quarterly))) {
                            // As above, with the year's last deposit in month 6.
                            if ((Integer.parseInt(et_duration.getText().toString()) < 12 && Integer.parseInt(et_duration.getText().toString()) > 6) || Integer.parseInt(et_duration.getText().toString()) % 12 == 0) {
                                regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                                regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                            } else {
                                if (time == Integer.parseInt(et_duration.getText().toString())) {
                                    regulardepositAmount = regulardepositAmount + totalInterest;
                                    regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                                } else {
                                    regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                                    regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                                }
                            }
                        } else if (depositDurationSelected.equals(getString(R.string.yearly))) {
                            // With yearly deposits every block, including the last, ends by adding
                            // a deposit and its interest.
                            regulardepositAmount = regulardepositAmount + depositAmount + totalInterest;
                            regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                        }
                        totalInterest = 0.0;
                    }
                }

                totalInterest = 0.0;
                Log.e(TAG, "calculateSIP: depositAmount:::" + Double.valueOf(amountFormat.format(depositAmount)));
                Log.e(TAG, "calculateSIPforinterestAmount: forinterestAmount::" + Double.valueOf(amountFormat.format(interestAmount)));
                // Removes the regular deposit that was added after the final block, leaving the
                // maturity amount.
                regulardepositAmount = regulardepositAmount - depositAmount;
                regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                Log.e(TAG, "calculateSIP: regulardepositAmount:::" + regulardepositAmount);

                Log.e(TAG, "calculateSIP: totalDeposit:::" + totalDeposit);
                // If the maturity amount has dropped below the total deposited, one regular
                // deposit is added back before the returns are worked out.
                if (totalDeposit > regulardepositAmount) {
                    regulardepositAmount = regulardepositAmount + Double.valueOf(et_regular_deposit.getText().toString());
                    regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
                }
                // Returns are the maturity amount minus everything deposited, rounded to two
                // decimals.
                Double totalRetrunAmount = regulardepositAmount - totalDeposit;
                totalRetrunAmount = Double.valueOf(amountFormat.format(totalRetrunAmount));

                Intent intent = new Intent(activity, SIPResultActivity.class);
                // The three results are passed as Double extras under these keys.
                intent.putExtra("maturyAmount", regulardepositAmount);
                intent.putExtra("totalDeposit", totalDeposit);
                intent.putExtra("totalReturns", totalRetrunAmount);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "Please enter duration", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One deposit month in year mode. Interest is the balance times the annual rate divided by
     * 1200, a twelfth of the percentage; for example, 1100 at 12% gives 11. Every call counts one
     * deposit in totalDeposit, but the balance grows only when j is not the year's last deposit
     * month, whose deposit calculateSIP adds at year end.
     */
    private void getAmount(int j, int lastmonth) {
        interestAmount = (regulardepositAmount * interest / 1200.00);
        totalDeposit = totalDeposit + Double.valueOf(et_regular_deposit.getText().toString());
        totalDeposit = Double.valueOf(amountFormat.format(totalDeposit));
        if (j != lastmonth) {
            regulardepositAmount = regulardepositAmount + Double.valueOf(et_regular_deposit.getText().toString());
            regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
        }
    }

    /**
     * Like getAmount, but the interest is rounded to two decimals here, before calculateSIP sums
     * it.
     */
    private void getAmountforMonth(int j, int lastmonth) {
        interestAmount = (regulardepositAmount * interest / 1200.00);
        interestAmount = Double.valueOf(amountFormat.format(interestAmount));

        totalDeposit = totalDeposit + Double.valueOf(et_regular_deposit.getText().toString());
        totalDeposit = Double.valueOf(amountFormat.format(totalDeposit));
        if (j != lastmonth) {
            regulardepositAmount = regulardepositAmount + Double.valueOf(et_regular_deposit.getText().toString());
            regulardepositAmount = Double.valueOf(amountFormat.format(regulardepositAmount));
        }
    }

    //popup for deposit duration

    private void openPopUp(View view) {
        Log.e(TAG, "onClick:flFromUnit ");
        // Hides the keyboard first so that it does not cover the dropdown.
        InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        openPopupWindow(view);
    }

    private void openPopupWindow(View view) {
        // A new adapter is built on every open. Picking an item stores its label as the selected
        // frequency, shows it in the field and closes the popup.
        spinnerAdapter = new CustomSpinnerAdapter(activity, depositDuration, new CustomSpinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e(TAG, "onItemClick: position::" + position);
                depositDurationSelected = depositDuration[position];
                tvDepositDuration.setText(depositDuration[position]);
                depositPopup.dismiss();

            }
        });
        rv_spinner_items.setAdapter(spinnerAdapter);
        // Drops down below the tapped view with no offset. The width was set earlier from
        // llDepositDuration.
        depositPopup.showAsDropDown(view, 0, 0, Gravity.CENTER_HORIZONTAL);
        depositPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void setInitial(EditText editText) {
        editText.setSingleLine();
        // Turning off long-click keeps the text selection menu, and with it paste, from opening on
        // this field.
        editText.setLongClickable(false);

    }

    /**
     * Accepts an edit only if the field's current text followed by the inserted text parses as an
     * integer within the bounds.
     */
    public class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The inserted text is always appended, whatever the cursor position. Example with
                // bounds 1 to 100: the field holds "10" and "1" is typed, 101 is out of range, so
                // "" is returned and the key is dropped. A deletion has an empty source, so the
                // current value is tested instead, and the field can still be emptied.
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            // Returning null keeps the edit and returning "" rejects it. Text that does not parse,
            // such as an overflow, is rejected.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Bounds may be given in either order: the larger one is treated as the maximum. Both
            // ends are included.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    //Ads

    private void loadInterstialAd() {
        // If the shared ad is already loaded, the icon is shown at once. Otherwise the old ad and
        // request are cleared and LoadAds is called, and the next statement calls a method on
        // mInterstitialAd, so LoadAds must leave a new one in place.
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            iv_more_app.setVisibility(View.VISIBLE);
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
                    iv_more_app.setVisibility(View.GONE);
                    // Each failure hides the icon and immediately starts another load. Loading
                    // repeats until one succeeds.
                    loadInterstialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("load", "load");
                    // The icon appears only when a load succeeds, and tapping it leads to the ad
                    // flow in onClick.
                    iv_more_app.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
