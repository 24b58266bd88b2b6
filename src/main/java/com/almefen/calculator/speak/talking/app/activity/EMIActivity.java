/*
 * Loan instalment calculator screen. It reads a loan amount, an annual interest rate, and either a
 * tenure in years or months or a monthly instalment, then starts EMIResultActivity with
 * currency-formatted results. onCreate must bind the views before intViews attaches input filters,
 * text watchers and mode-switching click handlers. Those handlers set the radio states and the
 * ismonth flag, which calculate later reads to pick its branch; filter_duration also reads
 * ismonth. When Share allows ads, the header button, onPause and onResume share the
 * MainApplication interstitial, and showAdOnPause controls whether leaving the screen starts a new
 * load.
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
import android.widget.RadioButton;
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

public class EMIActivity extends AppCompatActivity {

    TextView id_year, id_months ;
    /**
     * ll_emi and ll_tenure are the sections dimmed to 0.5 alpha while their mode is inactive; emi
     * and tenure are the clickable rows that switch between the two modes.
     */
    LinearLayout ll_emi,btncalculate,ll_tenure,emi,tenure;
    /**
     * id_year_month holds the tenure in the unit chosen through id_year or id_months;
     * id_emi_amount is enabled only in instalment mode.
     */
    EditText id_emi_amount,id_year_month;
    /**
     * Parsed inputs for the last calculation. value_month_year holds the tenure in tenure mode,
     * but the entered instalment in instalment mode.
     */
    double amount_loan,rate_of_interest,value_month_year;
    EditText et_loan_amount, et_rate_of_interest;
    RadioButton rd_tenure;
    RadioButton rd_emi;
    /**
     * Written by the emi and tenure row handlers: true after the instalment row is clicked, false
     * after the tenure row is clicked.
     */
    Boolean isemi=false;
    /**
     * True when the tenure field is in months. filter_duration then refuses a dot, and calculate
     * uses the number directly as the month count instead of multiplying it by 12.
     */
    Boolean ismonth=false;
    /**
     * Inclusive upper bound on the annual rate. Each calculate branch shows "Please enter proper
     * rate" when the rate is above it.
     */
    double max_interest_rate=100;
    /**
     * Bound only inside setHeaderoptions when Share.isNeedToAdShow is true, so they stay null
     * otherwise; every ad method that touches them runs only under that same check.
     */
    ImageView iv_more_app,iv_blast;
    Boolean ad_value = false;
    /**
     * onPause reloads the interstitial only while this is true. The header button and onAdLoaded
     * set it false, and onAdClosed sets it back to true.
     */
    Boolean showAdOnPause =true;

    /**
     * Must run after setContentView, because every other method here dereferences these fields.
     */
    private void findView() {
        id_year = (TextView) findViewById(R.id.id_year);
        id_months = (TextView) findViewById(R.id.id_months);
        emi = (LinearLayout) findViewById(R.id.emi);
        tenure = (LinearLayout) findViewById(R.id.tenure);
        id_emi_amount = (EditText) findViewById(R.id.id_emi_amount);
        id_year_month = (EditText) findViewById(R.id.id_year_month);
        et_loan_amount = (EditText) findViewById(R.id.id_loan_amount);
        rd_tenure = (RadioButton) findViewById(R.id.id_rd_tenure);
        et_rate_of_interest = (EditText) findViewById(R.id.id_rate);
        rd_emi = (RadioButton) findViewById(R.id.id_rd_emi);
        ll_emi = (LinearLayout) findViewById(R.id.ll_emi);
        btncalculate = (LinearLayout) findViewById(R.id.id_calculate);
        ll_tenure = (LinearLayout) findViewById(R.id.ll_tenure);

    }

    /**
     * Installs filters, watchers and click handlers, then simulates clicks so that the screen
     * starts in tenure mode with years selected.
     */
    private void intViews() {
        // Shared by both money fields. It accepts digits and a single dot, and rejects any other
        // character by returning an empty replacement.
        InputFilter filter_amount = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Only the first inserted character is checked, so the verdict for a
                    // multi-character insertion rests on that character alone.
                    char ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {
                        if (ch == '.') {
                            // A dot is accepted only while the field has none. This filter serves
                            // both et_loan_amount and id_emi_amount.
                            return dest.toString().contains(".") ? "" : source;
                        }
                        return "";
                    }
                } catch (Exception e) {
                    // On a deletion the source is empty and charAt(0) throws; returning null keeps
                    // the edit unchanged, so deleting still works.
                    return null;
                }
                return source;
            }
        };
        // Same rule as filter_amount, but it looks for an existing dot in the rate field's current
        // text instead of in dest.
        InputFilter filter_rate = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    char ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {

                        if (ch == '.') {
                            return et_rate_of_interest.getText().toString().contains(".") ? "" : source;
                        }
                        return "";

                    }
                } catch (Exception e) {
                    return null;
                }
                return source;
            }
        };
        // Fractional tenures such as "2.5" years are allowed, but once ismonth is true a dot is
        // refused, so month counts stay whole.
        InputFilter filter_duration = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    char ch = source.charAt(0);
                    if (!Character.isDigit(ch)) {

                        if (ch == '.') {
                            if (id_year_month.getText().toString().contains(".")) {
                                return "";
                            } else {
                                if (ismonth)
                                    return "";
                                else {
                                    return source;
                                }
                            }
                        }
                        return "";

                    }
                } catch (Exception e) {
                    return null;
                }
                return source;
            }
        };
        // The length filter comes first in each array, so overlong input is cut before the
        // character filter runs. The rate is limited to 3 characters, and the tenure to 4.
        et_loan_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});
        et_rate_of_interest.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), filter_rate});
        id_year_month.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4), filter_duration});
        id_emi_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});

        et_loan_amount.setSingleLine();
        et_rate_of_interest.setSingleLine();
        id_emi_amount.setSingleLine();
        id_year_month.setSingleLine();

        // Turning off long click keeps the text selection and paste menu from opening on these
        // fields.
        id_year_month.setLongClickable(false);
        et_rate_of_interest.setLongClickable(false);
        et_loan_amount.setLongClickable(false);
        id_emi_amount.setLongClickable(false);

        et_loan_amount.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_rate_of_interest.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        id_emi_amount.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        id_year_month.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Each watcher clears a field whose whole text is a single ".", since
        // Double.parseDouble(".") would throw inside calculate.
        id_year_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (id_year_month.getText().toString().equalsIgnoreCase(".")) {
                        id_year_month.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_rate_of_interest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!et_rate_of_interest.getText().toString().equalsIgnoreCase("")) {
                        if (et_rate_of_interest.getText().toString().equalsIgnoreCase(".")) {
                            et_rate_of_interest.setText("");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The limit grows to 5 characters once the rate contains a dot, so "12.75" fits.
                // Without a dot at most 3 digits are allowed, for example "100".
                if (et_rate_of_interest.getText().toString().contains(".")) {
                    et_rate_of_interest.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5), filter_rate});
                } else {
                    et_rate_of_interest.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3), filter_rate});
                }
            }
        });
        id_emi_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!id_emi_amount.getText().toString().equalsIgnoreCase("")) {
                        if (id_emi_amount.getText().toString().equalsIgnoreCase(".")) {
                            id_emi_amount.setText("");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (id_emi_amount.getText().toString().contains(".")) {
                    id_emi_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});
                } else {
                    id_emi_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});
                }
            }
        });
        et_loan_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!et_loan_amount.getText().toString().equalsIgnoreCase("")) {
                        if (et_loan_amount.getText().toString().equalsIgnoreCase(".")) {
                            et_loan_amount.setText("");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (et_loan_amount.getText().toString().contains(".")) {
                    et_loan_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});
                } else {
                    et_loan_amount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), filter_amount});
                }
            }
        });
        // Selects years: it highlights this label, resets the other one and clears ismonth, so a
        // dot becomes allowed again.
        id_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id_year.setTextColor(Color.parseColor("#375D72"));
                id_months.setTextColor(Color.parseColor("#000000"));
                ismonth = false;
                id_year_month.setHint("Enter Year");

            }
        });
        // Selects months and strips any fractional part already typed, because month mode accepts
        // no dot; for example "2.5" becomes "2".
        id_months.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id_months.setTextColor(Color.parseColor("#375D72"));
                id_year.setTextColor(Color.parseColor("#000000"));
                ismonth = true;
                id_year_month.setHint("Enter Month");
                if (!id_year_month.getText().toString().equalsIgnoreCase("")) {
                    if (id_year_month.getText().toString().contains(".")) {
                        // The filter lets in at most one dot, so the last dot is also the only
                        // one.
                        int index = id_year_month.getText().toString().lastIndexOf(".");
                        id_year_month.setText(id_year_month.getText().toString()
                                .substring(0, index));
                        // setText moves the cursor to the start, so it is put back at the end for
                        // further typing.
                        id_year_month.setSelection(id_year_month.getText().length());
                    }

                }

            }
        });
        // Radio click for instalment mode. It dims the tenure section and disables its input and
        // unit labels, then enables the instalment field. calculate picks its branch from these
        // checked states.
        rd_emi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_emi.setChecked(true);
                rd_tenure.setChecked(false);
                ll_tenure.setAlpha(0.5f);
                id_year_month.setCursorVisible(false);
                id_year_month.setClickable(false);
                id_year_month.setEnabled(false);
                id_year.setClickable(false);
                id_months.setClickable(false);
                ll_emi.setAlpha(1.0f);
                id_year.setEnabled(false);
                id_year.setClickable(false);
                id_months.setEnabled(false);
                id_months.setClickable(false);
                id_emi_amount.setClickable(true);
                id_emi_amount.setCursorVisible(true);
                id_emi_amount.setEnabled(true);
            }
        });
        // Radio click for tenure mode, the mirror of rd_emi. It re-enables the tenure field and
        // unit labels and disables the instalment field.
        rd_tenure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_emi.setChecked(false);
                rd_tenure.setChecked(true);
                ll_tenure.setAlpha(1.0f);
                ll_emi.setAlpha(0.5f);
                id_emi_amount.setClickable(false);
                id_emi_amount.setEnabled(false);

                id_emi_amount.setCursorVisible(false);
                id_year_month.setCursorVisible(true);
                id_year_month.setEnabled(true);
                id_year.setEnabled(true);
                id_year.setClickable(true);
                id_months.setEnabled(true);
                id_months.setClickable(true);
                id_year_month.setClickable(true);
                id_year.setClickable(true);
                id_months.setClickable(true);
            }
        });
        // Tapping the instalment row has the same effect as its radio button and also sets isemi.
        emi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_emi.setChecked(true);
                rd_tenure.setChecked(false);
                ll_tenure.setAlpha(0.5f);

                id_year_month.setCursorVisible(false);
                id_year_month.setClickable(false);
                id_year_month.setEnabled(false);
                id_year.setClickable(false);
                id_months.setClickable(false);
                ll_emi.setAlpha(1.0f);
                id_year.setEnabled(false);
                id_months.setEnabled(false);
                id_emi_amount.setClickable(true);
                id_emi_amount.setCursorVisible(true);
                id_emi_amount.setEnabled(true);
                isemi = true;
            }
        });
        // Tapping the tenure row has the same effect as its radio button and also clears isemi.
        tenure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_emi.setChecked(false);
                rd_tenure.setChecked(true);
                ll_tenure.setAlpha(1.0f);
                ll_emi.setAlpha(0.5f);

                id_emi_amount.setClickable(false);
                id_emi_amount.setEnabled(false);
                id_emi_amount.setEnabled(false);
                id_emi_amount.setCursorVisible(false);
                id_year_month.setCursorVisible(true);
                id_year_month.setEnabled(true);
                id_year.setEnabled(true);
                id_months.setEnabled(true);
                id_year_month.setClickable(true);
                id_year.setClickable(true);
                id_months.setClickable(true);
                isemi = false;
            }
        });
        // callOnClick runs the listeners directly. The screen thus starts in tenure mode with
        // years selected and ismonth false, matching the "Enter Year" hint.
        tenure.callOnClick();
        id_year.callOnClick();
        btncalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    /**
     * Checks the loan amount and then the rate for emptiness, and then branches on the radio
     * state. The tenure branches compute the standard instalment P·r·(1+r)^n / ((1+r)^n − 1) with
     * r = rate/12/100. Each value is built as an exp4j expression string from the previous result.
     * Every result is formatted and sent to EMIResultActivity.
     */
    private void calculate() {
        try {
            if (et_loan_amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Please enter loan amount", Toast.LENGTH_SHORT).show();
            } else if (et_rate_of_interest.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Please enter rate", Toast.LENGTH_SHORT).show();
            } else if (rd_tenure.isChecked()) {
                if (id_year_month.getText().toString().equalsIgnoreCase("")) {
                    if (ismonth) {
                        Toast.makeText(this, "Please enter month", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Please enter year", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Month tenure: the typed number is used directly as n in the power and in the
                    // total-interest step.
                    if (ismonth) {
                        try {
                            Log.e("month", "month");
                            amount_loan = Double.parseDouble(et_loan_amount.getText().toString());
                            rate_of_interest = Double.parseDouble(et_rate_of_interest.getText().toString());
                            // In month mode the filters allow only digits, so this parse can fail
                            // only on input outside the filter's checks. Any failure lands in the
                            // catch below, which only logs.
                            value_month_year = Double.parseDouble(id_year_month.getText().toString());

                            // Zero or negative loan, rate or tenure all get the same "proper
                            // value" toast. A rate above max_interest_rate gets the separate "proper
                            // rate" toast.
                            if (amount_loan > 0 && rate_of_interest > 0 && value_month_year > 0) {
                                if (rate_of_interest <= max_interest_rate) {
                                    String string_loan_amount = et_loan_amount.getText().toString();
                                    String string_rate_of_interest = et_rate_of_interest.getText().toString();
                                    String string_tenure = id_year_month.getText().toString();
                                    //monthly rate
                                    String monthly_rate = "";

                                    double pow_ans = 0;
                                    // The annual percentage is turned into a monthly fraction, for
                                    // example "12/12/100" gives 0.01.
                                    monthly_rate = string_rate_of_interest + "/12/100";
                                    Expression exp_rate = new ExpressionBuilder(monthly_rate).build();
                                    double rate_ans = exp_rate.evaluate();
                                    Log.e("rate_and", "ans==>" + rate_ans);


                                    //month exp
                                    String m_exp = string_tenure + "*12";
                                    // The month count times 12 is evaluated only for the log; the
                                    // later steps use string_tenure itself.
                                    Expression exp = new ExpressionBuilder(m_exp).build();
                                    Log.e("m_exp", "ans==>" + exp.evaluate());

                                    //pow_exp
                                    String pow_exp = "(1+" + rate_ans + ")^" + string_tenure;
                                    Expression exp_pow = new ExpressionBuilder(pow_exp).build();
                                    pow_ans = exp_pow.evaluate();
                                    Log.e("pow_exp", "ans==>" + pow_ans);


                                    //a_exp
                                    String a_exp = string_loan_amount + "*" + rate_ans + "*" + pow_ans;
                                    Expression exp_a = new ExpressionBuilder(a_exp).build();
                                    double a_ans = exp_a.evaluate();
                                    Log.e("a_exp", "ans==>" + a_ans);

                                    //b_exp
                                    String b_exp = pow_ans + "-1";
                                    Expression exp_b = new ExpressionBuilder(b_exp).build();
                                    double b_ans = exp_b.evaluate();
                                    Log.e("b_exp", "ans==>" + b_ans);

                                    //e_exp
                                    String e_exp = a_ans + "/" + b_ans;
                                    Expression exp_e = new ExpressionBuilder(e_exp).build();
                                    double e_ans = exp_e.evaluate();
                                    Log.e("e_exp", "ans==>" + e_ans);


                                    //In_exp
                                    String in_exp = "(" + e_ans + "*" + string_tenure + ")-" + string_loan_amount;
                                    Expression exp_in = new ExpressionBuilder(in_exp).build();
                                    double in_ans = exp_in.evaluate();
                                    Log.e("in_exp", "ans==>" + in_ans);

                                    //i_exp
                                    String i_exp = in_ans + "+" + string_loan_amount;
                                    Expression exp_i = new ExpressionBuilder(i_exp).build();
                                    double i_ans = exp_i.evaluate();
                                    Log.e("i_exp", "ans==>" + i_ans);

                                    // Currency format for the en-IN locale with grouping and no
                                    // fraction digits, so 8884.88 is shown as 8,885 with the
                                    // locale's currency sign.
                                    NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                                    format.setMaximumIntegerDigits(25);
                                    format.setMaximumFractionDigits(0);
                                    format.setGroupingUsed(true);
                                    String t_interest = format.format(in_ans);
                                    String t_payment = format.format(i_ans);
                                    String emi = format.format(e_ans);

                                    // The three formatted strings travel as intent extras under
                                    // these keys.
                                    Intent intent = new Intent(EMIActivity.this, EMIResultActivity.class);
                                    intent.putExtra("txt_emi_amount", emi);
                                    intent.putExtra("txt_total_intrest", t_interest);
                                    intent.putExtra("txt_total_payment", t_payment);
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("TAG", "calculate: " + e.getMessage());
                        }
                    } else {
                        // Year tenure: the typed years are converted to months first, so
                        // fractional years work; 2.5 years gives n = 30.
                        try {
                            amount_loan = Double.parseDouble(et_loan_amount.getText().toString());
                            rate_of_interest = Double.parseDouble(et_rate_of_interest.getText().toString());
                            value_month_year = Double.parseDouble(id_year_month.getText().toString());
                            if (amount_loan > 0 && rate_of_interest > 0 && value_month_year > 0) {
                                if (rate_of_interest <= max_interest_rate) {
                                    String string_loan_amount = et_loan_amount.getText().toString();
                                    String string_rate_of_interest = et_rate_of_interest.getText().toString();
                                    String string_tenure = id_year_month.getText().toString();
                                    // The inner try catches only ArithmeticException; any other
                                    // exception from the expression steps reaches the catch after
                                    // it.
                                    try {
                                        //monthly rate
                                        String monthly_rate = "";

                                        monthly_rate = string_rate_of_interest + "/12/100";
                                        Expression exp_rate = new ExpressionBuilder(monthly_rate).build();
                                        double rate_ans = exp_rate.evaluate();
                                        Log.e("rate_and", "ans==>" + rate_ans);

                                        //month exp: tenure in years converted to months
                                        String m_exp = string_tenure + "*12";

                                        Expression exp = new ExpressionBuilder(m_exp).build();
                                        double m_ans = exp.evaluate();
                                        Log.e("m_exp", "ans==>" + m_ans);

                                        //pow_exp
                                        String pow_exp = "(1+" + rate_ans + ")^" + m_ans;
                                        Expression exp_pow = new ExpressionBuilder(pow_exp).build();
                                        double pow_ans = exp_pow.evaluate();
                                        Log.e("pow_exp", "ans==>" + pow_ans);


                                        //a_exp
                                        String a_exp = string_loan_amount + "*" + rate_ans + "*" + pow_ans;
                                        Expression exp_a = new ExpressionBuilder(a_exp).build();
                                        double a_ans = exp_a.evaluate();
                                        Log.e("a_exp", "ans==>" + a_ans);

                                        //b_exp
                                        String b_exp = pow_ans + "-1";
                                        Expression exp_b = new ExpressionBuilder(b_exp).build();
                                        double b_ans = exp_b.evaluate();
                                        Log.e("b_exp", "ans==>" + b_ans);

                                        //e_exp
                                        String e_exp = a_ans + "/" + b_ans;
                                        Expression exp_e = new ExpressionBuilder(e_exp).build();
                                        double e_ans = exp_e.evaluate();
                                        Log.e("e_exp", "ans==>" + e_ans);

                                        //In_exp
                                        String in_exp = "(" + e_ans + "*" + m_ans + ")-" + string_loan_amount;
                                        Expression exp_in = new ExpressionBuilder(in_exp).build();
                                        double in_ans = exp_in.evaluate();
                                        Log.e("in_exp", "ans==>" + in_ans);

                                        //i_exp
                                        String i_exp = string_loan_amount + "+" + in_ans;
                                        Expression exp_i = new ExpressionBuilder(i_exp).build();
                                        double i_ans = exp_i.evaluate();
                                        Log.e("i_exp", "ans==>" + i_ans);

                                        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                                        format.setMaximumIntegerDigits(25);
                                        format.setMaximumFractionDigits(0);
                                        format.setGroupingUsed(true);
                                        String t_interest = format.format(in_ans);
                                        String t_payment = format.format(i_ans);
                                        String emi = format.format(e_ans);
                                        Intent intent = new Intent(EMIActivity.this, EMIResultActivity.class);
                                        intent.putExtra("txt_emi_amount", emi);
                                        intent.putExtra("txt_total_intrest", t_interest);
                                        intent.putExtra("txt_total_payment", t_payment);
                                        intent.putExtra("yearly", t_payment);
                                        startActivity(intent);
                                    } catch (ArithmeticException e) {
                                        e.printStackTrace();
                                        Log.e("exp", "exp==>" + e.getMessage());
                                    }
                                } else {
                                    Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("TAG", "calculate: " + e.getMessage());
                        }
                    }
                }
            } else if (rd_emi.isChecked()) {
                // Execution goes on after this toast. With an empty field the parse below throws,
                // and the outer catch ends the method quietly.
                if (id_emi_amount.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please enter emi amount", Toast.LENGTH_SHORT).show();
                }

                amount_loan = Double.parseDouble(et_loan_amount.getText().toString());
                rate_of_interest = Double.parseDouble(et_rate_of_interest.getText().toString());
                // In this branch value_month_year holds the entered instalment, not a tenure.
                value_month_year = Double.parseDouble(id_emi_amount.getText().toString());

                if (amount_loan > 0 && rate_of_interest > 0 && value_month_year > 0) {
                    // An instalment larger than the loan is refused and the field is cleared, so
                    // the user has to type it again.
                    if (value_month_year > amount_loan) {
                        Toast.makeText(this, "Emi can't grather then loan amount", Toast.LENGTH_SHORT).show();
                        id_emi_amount.setText("");
                    } else {
                        if (rate_of_interest <= max_interest_rate) {
                            String string_loan_amount = et_loan_amount.getText().toString();
                            String string_rate_of_interest = et_rate_of_interest.getText().toString();
                            String string_tenure = id_emi_amount.getText().toString();
                            //monthly rate
                            String monthly_rate = "";

                            // In EMI mode the interest is the rate, as a percentage, of the loan.
                            // For loan 1000, rate 10 and EMI 500, this gives 100. The total is
                            // then 1100, and the tenure is 1100 / 500 = 2.2, shown as 2.
                            monthly_rate = string_rate_of_interest + "*" + string_loan_amount + "/100";
                            Expression exp_rate = new ExpressionBuilder(monthly_rate).build();
                            double rate_ans = exp_rate.evaluate();
                            Log.e("intest", "ans==>" + rate_ans);


                            //month exp
                            String m_exp = string_loan_amount + "+" + rate_ans;
                            Expression exp = new ExpressionBuilder(m_exp).build();
                            double ans_exp = exp.evaluate();
                            Log.e("m_exp", "ans==>" + ans_exp);

                            //pow_exp
                            String pow_exp = ans_exp + "/" + string_tenure;
                            Expression exp_pow = new ExpressionBuilder(pow_exp).build();
                            double pow_ans = exp_pow.evaluate();
                            Log.e("pow_exp", "ans==>" + pow_ans);

                            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                            // Allows up to 30 integer digits with no fraction digits. The
                            // instalment shown is the user's own entry, formatted the same way as
                            // the totals.
                            format.setMaximumIntegerDigits(30);
                            format.setMaximumFractionDigits(0);
                            format.setGroupingUsed(true);
                            String t_interest = format.format(rate_ans);
                            String t_payment = format.format(ans_exp);
                            String emi = format.format(Double.parseDouble(string_tenure));

                            // Without grouping separators and fraction digits the month count
                            // becomes a plain integer string that Integer.parseInt can read; 2.2
                            // becomes "2". The default half-even rounding turns 2.5 into "2".
                            NumberFormat fmt = NumberFormat.getInstance(new Locale("en", "IN"));
                            fmt.setMaximumIntegerDigits(30);
                            fmt.setMaximumFractionDigits(0);
                            fmt.setGroupingUsed(false);
                            String ansString = fmt.format(pow_ans);

                            Intent intent = new Intent(EMIActivity.this, EMIResultActivity.class);
                            intent.putExtra("txt_emi_amount", emi);
                            intent.putExtra("txt_total_intrest", t_interest);
                            intent.putExtra("txt_total_payment", t_payment);

                            // Picks singular or plural: a count that rounds to 1 is labelled
                            // "month", and larger counts "months".
                            int  value = Integer.parseInt(ansString);
                            if (value>1){
                                intent.putExtra("tenure",ansString + " months");
                            }else
                            {
                                intent.putExtra("tenure",ansString + " month");
                            }

                            startActivity(intent);

                        } else {
                            Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "Please enter proper value", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When the shared interstitial is already loaded, it shows the animated header button.
     * Otherwise it throws away the ad object, requests a new one and listens for the result. A
     * failed load hides the button and calls this method again, which starts another load.
     */
    private void loadInterstialAd() {
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            iv_more_app.setVisibility(View.VISIBLE);

        } else {
            // The old listener is removed before the ad is dropped, so its callbacks no longer
            // reach this screen.
            MainApplication.getInstance().mInterstitialAd.setAdListener(null);
            MainApplication.getInstance().mInterstitialAd = null;
            MainApplication.getInstance().ins_adRequest = null;
            // The next line dereferences mInterstitialAd, so this call must leave a new instance
            // in it.
            MainApplication.getInstance().LoadAds();
            MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    iv_more_app.setVisibility(View.GONE);
                    loadInterstialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("load", "load");
                    iv_more_app.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Wires the back arrow in all cases. The ad button and confetti views are set up only when
     * Share allows ads, and the button stays hidden until loadInterstialAd finds a loaded ad.
     */
    private void setHeaderoptions() {
        ImageView btn_back = (ImageView) findViewById(R.id.id_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (Share.isNeedToAdShow(getApplicationContext())) {
            iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
            iv_blast = (ImageView) findViewById(R.id.iv_blast);
            iv_more_app.setVisibility(View.GONE);
            iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
            // The frame animation set as background just above is started so that the button keeps
            // animating while it is visible.
            AnimationDrawable animationDrawableConfetti = (AnimationDrawable) iv_more_app.getBackground();
            animationDrawableConfetti.start();
            iv_more_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing showAdOnPause stops onPause from starting a new load while the
                    // interstitial from this tap is on screen.
                    showAdOnPause = false;
                    iv_more_app.setVisibility(View.GONE);
                    iv_blast.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawableConfetti = (AnimationDrawable) iv_blast.getBackground();
                    animationDrawableConfetti.start();
                    // When requestNewInterstitial returns true, this listener replaces the one set
                    // by loadInterstialAd. Otherwise both header views are hidden and nothing else
                    // happens.
                    if (MainApplication.getInstance().requestNewInterstitial()) {
                        MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Log.e("ad cloced", "ad closed");
                                iv_blast.setVisibility(View.GONE);
                                iv_more_app.setVisibility(View.GONE);
                                showAdOnPause  = true;
                                loadInterstialAd();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                Log.e("fail", "fail");
                                iv_blast.setVisibility(View.GONE);
                                iv_more_app.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.e("loaded", "loaded");
                                showAdOnPause  = false;
                                iv_blast.setVisibility(View.GONE);
                                iv_more_app.setVisibility(View.GONE);
                            }
                        });

                    } else {
                        Log.e("else", "else");
                        iv_blast.setVisibility(View.GONE);
                        iv_more_app.setVisibility(View.GONE);
                        return;
                    }
                }
            });
        }
    }

    /**
     * The order matters: views are bound, then configured, then the header is set up, before the
     * banner is attached to R.id.adView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        findView();
        intViews();
        setHeaderoptions();
        MainApplication.adsBanner(this, R.id.adView);
    }


    /**
     * Leaving the screen starts a new interstitial load through loadInterstialAd, unless an ad
     * from the header button is in progress.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Share.isNeedToAdShow(getApplicationContext())) {
            if (showAdOnPause){
                loadInterstialAd();
            }
        }
    }

    /**
     * Each time the screen returns, loadInterstialAd either shows the button for an ad that is
     * already loaded or starts a new load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Share.isNeedToAdShow(getApplicationContext())) {
            loadInterstialAd();
        }
    }
}
