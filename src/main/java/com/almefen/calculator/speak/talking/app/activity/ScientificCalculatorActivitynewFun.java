/*
 * Runs a calculator screen. Digit, operator, dot, sign, percent, square-root, delete and clear
 * keys edit an expression string in mainInput at its cursor. Equals, percent and square root
 * evaluate that string with exp4j, square root also through ExtendedDoubleEvaluator, and put the
 * result or an error message in displayField. Each key view's touch listener fires its click on
 * press, and onClick dispatches by view id. The flag justEvaluated links the steps: a successful
 * equals on an expression with an operator sets it, after which the next digit starts a fresh
 * expression and the next operator continues from the shown result. The theme name read from
 * SharedPrefs picks key images and background colors while onCreate wires the listeners.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.calc.ExtendedDoubleEvaluator;
import com.almefen.calculator.speak.talking.app.share.DisplayMetricsHandler;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Serves as both the click and the touch listener for every key, so the same onClick handles a tap
 * whether it arrives from the touch path or from a direct click.
 */
public class ScientificCalculatorActivitynewFun extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public static String Radian_Degree = "DEG";
    ImageView clearButton, sevenButton, fourButton, oneButton, zeroButton, percentButton;
    ImageView eightButton, fiveButton, twoButton, dotButton;
    ImageView divideButton, nineButton, sixButton, threeButton;
    ImageView plusMinusButton;
    ImageView multiplyButton, minusButton, plusButton, equalsButton;
    ImageView sqrtButton;
    /**
     * Holds the expression being edited, for example "12+3*4". The cursor position
     * (getSelectionStart) decides where digits and operators are inserted and which operand the
     * dot and sign keys act on.
     */
    EditText mainInput;
    /**
     * Shows results and the literal messages "Cannot divide by zero", "Invalid Expression" and
     * "Invalid Input". The operator and sign handlers compare against these exact strings, so
     * renaming a message here means changing those checks too.
     */
    EditText displayField;
    /**
     * Set true in onResume and false in onStop and onDestroy.
     */
    boolean isActive;
    TextView divideLabel;
    LinearLayout deleteLayout, backLayout, calcLayout;
    RelativeLayout calcContainer;
    /**
     * Last numeric result. percentage, mid_calculation and sqrtEquals each overwrite it as they
     * evaluate and round.
     */
    Double answer;
    DBHelperClass dbHelper;

    Boolean isFirstInput = false, isRepeat = false, isNegated = false;

    Boolean isSquareRoot = false, isDecimal = false, hasResult = false;
    /**
     * resultText is Double.toString of the latest result with a trailing ".0" removed; it is shown
     * instead of the plain-decimal form when that form is longer than 17 characters.
     */
    String resultText = "", lastResultText = "";
    int pendingCount = 0, cursorStart = 0, cursorEnd = 0, operatorCount = 0;
    /**
     * True only after mid_calculation evaluated an expression containing an operator (other than a
     * lone leading minus). While true, a digit clears both fields, and an operator or sign first
     * copies displayField's result into mainInput. Handlers reset it to false once they consume
     * it.
     */
    Boolean justEvaluated = false;
    Boolean isMemoryStored = false, isMemoryRecalled = false, isParenOpen = false;
    Boolean isAngleMode = false, isInverse = false, isShifted = false, isLocked = false;

    Boolean isErrorShown = false, isPercentMode = false,
            isSoundOn = true, isVibrateOn = true,
            isKeyboardVisible = true, isHistoryEnabled = true,
            isBannerLoaded = false, isAdShown = false, isRotated = false;

    int screenWidth, screenHeight;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;//adView for banner
    private AlphaAnimation click_anim;

    Double storedValue = 0.0;
    Boolean isLandscape=false;

    /**
     * Must run after initviews, because every line dereferences view fields that initviews
     * assigns. It registers this activity as click and touch listener on all keys, applies the
     * stored theme, and attaches text watchers to both fields.
     */
    private void initlisteners() {
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);

        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        divideButton.setOnClickListener(this);
        percentButton.setOnClickListener(this);

        clearButton.setOnClickListener(this);
        equalsButton.setOnClickListener(this);
        sqrtButton.setOnClickListener(this);

        deleteLayout.setOnClickListener(this);
        plusMinusButton.setOnClickListener(this);
        dotButton.setOnClickListener(this);

        // Reads the "theme" preference, defaulting to "default", and matches it
        // case-insensitively. A name matching none of the six branches leaves key images and
        // background colors as they are.
        Log.e("theme", "theme==>" + SharedPrefs.getString(this, "theme", "default"));
        if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("default")) {
            setTheme(R.style.AppTheme);
            // Both background colors come from the "ll_back" and "ll_calc" preferences with fixed
            // defaults; Color.parseColor throws IllegalArgumentException if a stored value is not
            // a parsable color string.
            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));

            // Within a theme, the twelve digit, sign and dot keys share one drawable; plus, minus,
            // multiply, divide, percent, clear and square root share a second; equals gets a
            // third.
            zeroButton.setImageResource(R.drawable.theme_default_btn2);
            oneButton.setImageResource(R.drawable.theme_default_btn2);
            twoButton.setImageResource(R.drawable.theme_default_btn2);
            threeButton.setImageResource(R.drawable.theme_default_btn2);
            fourButton.setImageResource(R.drawable.theme_default_btn2);
            fiveButton.setImageResource(R.drawable.theme_default_btn2);
            sixButton.setImageResource(R.drawable.theme_default_btn2);
            sevenButton.setImageResource(R.drawable.theme_default_btn2);
            eightButton.setImageResource(R.drawable.theme_default_btn2);
            nineButton.setImageResource(R.drawable.theme_default_btn2);
            plusMinusButton.setImageResource(R.drawable.theme_default_btn2);
            dotButton.setImageResource(R.drawable.theme_default_btn2);

            plusButton.setImageResource(R.drawable.theme_default_btn1);
            minusButton.setImageResource(R.drawable.theme_default_btn1);
            multiplyButton.setImageResource(R.drawable.theme_default_btn1);
            divideButton.setImageResource(R.drawable.theme_default_btn1);
            percentButton.setImageResource(R.drawable.theme_default_btn1);
            clearButton.setImageResource(R.drawable.theme_default_btn1);
            sqrtButton.setImageResource(R.drawable.theme_default_btn1);

            equalsButton.setImageResource(R.drawable.theme_default_btn3);
        } else if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("theme1")) {
            // Same layout of roles as the default branch, using the theme1 drawables.
            setTheme(R.style.theme1);
            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));

            zeroButton.setImageResource(R.drawable.theme1_btn2);
            oneButton.setImageResource(R.drawable.theme1_btn2);
            twoButton.setImageResource(R.drawable.theme1_btn2);
            threeButton.setImageResource(R.drawable.theme1_btn2);
            fourButton.setImageResource(R.drawable.theme1_btn2);
            fiveButton.setImageResource(R.drawable.theme1_btn2);
            sixButton.setImageResource(R.drawable.theme1_btn2);
            sevenButton.setImageResource(R.drawable.theme1_btn2);
            eightButton.setImageResource(R.drawable.theme1_btn2);
            nineButton.setImageResource(R.drawable.theme1_btn2);
            plusMinusButton.setImageResource(R.drawable.theme1_btn2);
            dotButton.setImageResource(R.drawable.theme1_btn2);

            plusButton.setImageResource(R.drawable.theme1_btn1);
            minusButton.setImageResource(R.drawable.theme1_btn1);
            multiplyButton.setImageResource(R.drawable.theme1_btn1);
            divideButton.setImageResource(R.drawable.theme1_btn1);
            percentButton.setImageResource(R.drawable.theme1_btn1);
            clearButton.setImageResource(R.drawable.theme1_btn1);
            sqrtButton.setImageResource(R.drawable.theme1_btn1);

            equalsButton.setImageResource(R.drawable.theme1_btn3);
        } else if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("theme2")) {
            // Same layout of roles as the default branch, using the theme2 drawables.
            setTheme(R.style.theme2);

            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));


            zeroButton.setImageResource(R.drawable.theme2_btn2);
            oneButton.setImageResource(R.drawable.theme2_btn2);
            twoButton.setImageResource(R.drawable.theme2_btn2);
            threeButton.setImageResource(R.drawable.theme2_btn2);
            fourButton.setImageResource(R.drawable.theme2_btn2);
            fiveButton.setImageResource(R.drawable.theme2_btn2);
            sixButton.setImageResource(R.drawable.theme2_btn2);
            sevenButton.setImageResource(R.drawable.theme2_btn2);
            eightButton.setImageResource(R.drawable.theme2_btn2);
            nineButton.setImageResource(R.drawable.theme2_btn2);
            plusMinusButton.setImageResource(R.drawable.theme2_btn2);
            dotButton.setImageResource(R.drawable.theme2_btn2);

            plusButton.setImageResource(R.drawable.theme2_btn1);
            minusButton.setImageResource(R.drawable.theme2_btn1);
            multiplyButton.setImageResource(R.drawable.theme2_btn1);
            divideButton.setImageResource(R.drawable.theme2_btn1);
            percentButton.setImageResource(R.drawable.theme2_btn1);
            clearButton.setImageResource(R.drawable.theme2_btn1);
            sqrtButton.setImageResource(R.drawable.theme2_btn1);

            equalsButton.setImageResource(R.drawable.theme2_btn3);
        } else if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("theme3")) {
            // In theme3 the numbered drawables swap roles: btn1 goes on the digit, sign and dot
            // keys and btn2 on the operator keys; equals still uses btn3.
            setTheme(R.style.theme3);

            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));

            zeroButton.setImageResource(R.drawable.theme3_btn1);
            oneButton.setImageResource(R.drawable.theme3_btn1);
            twoButton.setImageResource(R.drawable.theme3_btn1);
            threeButton.setImageResource(R.drawable.theme3_btn1);
            fourButton.setImageResource(R.drawable.theme3_btn1);
            fiveButton.setImageResource(R.drawable.theme3_btn1);
            sixButton.setImageResource(R.drawable.theme3_btn1);
            sevenButton.setImageResource(R.drawable.theme3_btn1);
            eightButton.setImageResource(R.drawable.theme3_btn1);
            nineButton.setImageResource(R.drawable.theme3_btn1);
            plusMinusButton.setImageResource(R.drawable.theme3_btn1);
            dotButton.setImageResource(R.drawable.theme3_btn1);

            plusButton.setImageResource(R.drawable.theme3_btn2);
            minusButton.setImageResource(R.drawable.theme3_btn2);
            multiplyButton.setImageResource(R.drawable.theme3_btn2);
            divideButton.setImageResource(R.drawable.theme3_btn2);
            percentButton.setImageResource(R.drawable.theme3_btn2);
            clearButton.setImageResource(R.drawable.theme3_btn2);
            sqrtButton.setImageResource(R.drawable.theme3_btn2);

            equalsButton.setImageResource(R.drawable.theme3_btn3);
        } else if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("theme4")) {
            // theme4 follows the swapped assignment of theme3, with btn1 on digits and btn2 on
            // operators.
            setTheme(R.style.theme4);

            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));

            zeroButton.setImageResource(R.drawable.theme4_btn1);
            oneButton.setImageResource(R.drawable.theme4_btn1);
            twoButton.setImageResource(R.drawable.theme4_btn1);
            threeButton.setImageResource(R.drawable.theme4_btn1);
            fourButton.setImageResource(R.drawable.theme4_btn1);
            fiveButton.setImageResource(R.drawable.theme4_btn1);
            sixButton.setImageResource(R.drawable.theme4_btn1);
            sevenButton.setImageResource(R.drawable.theme4_btn1);
            eightButton.setImageResource(R.drawable.theme4_btn1);
            nineButton.setImageResource(R.drawable.theme4_btn1);
            plusMinusButton.setImageResource(R.drawable.theme4_btn1);
            dotButton.setImageResource(R.drawable.theme4_btn1);

            plusButton.setImageResource(R.drawable.theme4_btn2);
            minusButton.setImageResource(R.drawable.theme4_btn2);
            multiplyButton.setImageResource(R.drawable.theme4_btn2);
            divideButton.setImageResource(R.drawable.theme4_btn2);
            percentButton.setImageResource(R.drawable.theme4_btn2);
            clearButton.setImageResource(R.drawable.theme4_btn2);
            sqrtButton.setImageResource(R.drawable.theme4_btn2);

            equalsButton.setImageResource(R.drawable.theme4_btn3);
        } else if (SharedPrefs.getString(this, "theme", "default").equalsIgnoreCase("theme5")) {
            // theme5 returns to the default assignment, with btn2 on digits and btn1 on operators.
            setTheme(R.style.theme5);

            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc", "#375D72")));

            zeroButton.setImageResource(R.drawable.theme5_btn2);
            oneButton.setImageResource(R.drawable.theme5_btn2);
            twoButton.setImageResource(R.drawable.theme5_btn2);
            threeButton.setImageResource(R.drawable.theme5_btn2);
            fourButton.setImageResource(R.drawable.theme5_btn2);
            fiveButton.setImageResource(R.drawable.theme5_btn2);
            sixButton.setImageResource(R.drawable.theme5_btn2);
            sevenButton.setImageResource(R.drawable.theme5_btn2);
            eightButton.setImageResource(R.drawable.theme5_btn2);
            nineButton.setImageResource(R.drawable.theme5_btn2);
            plusMinusButton.setImageResource(R.drawable.theme5_btn2);
            dotButton.setImageResource(R.drawable.theme5_btn2);

            plusButton.setImageResource(R.drawable.theme5_btn1);
            minusButton.setImageResource(R.drawable.theme5_btn1);
            multiplyButton.setImageResource(R.drawable.theme5_btn1);
            divideButton.setImageResource(R.drawable.theme5_btn1);
            percentButton.setImageResource(R.drawable.theme5_btn1);
            clearButton.setImageResource(R.drawable.theme5_btn1);
            sqrtButton.setImageResource(R.drawable.theme5_btn1);

            equalsButton.setImageResource(R.drawable.theme5_btn3);
        }


        // The touch listener calls callOnClick on press, so every key registered here reacts on
        // finger-down rather than on release.
        zeroButton.setOnTouchListener(this);
        oneButton.setOnTouchListener(this);
        twoButton.setOnTouchListener(this);
        threeButton.setOnTouchListener(this);
        fourButton.setOnTouchListener(this);
        fiveButton.setOnTouchListener(this);
        sixButton.setOnTouchListener(this);
        sevenButton.setOnTouchListener(this);
        eightButton.setOnTouchListener(this);
        nineButton.setOnTouchListener(this);

        plusButton.setOnTouchListener(this);
        minusButton.setOnTouchListener(this);
        multiplyButton.setOnTouchListener(this);
        divideButton.setOnTouchListener(this);
        percentButton.setOnTouchListener(this);

        clearButton.setOnTouchListener(this);
        equalsButton.setOnTouchListener(this);
        sqrtButton.setOnTouchListener(this);

        deleteLayout.setOnTouchListener(this);
        plusMinusButton.setOnTouchListener(this);
        dotButton.setOnTouchListener(this);
        // Whenever displayField's text changes and is non-empty, its cursor is moved to the end,
        // so a long result scrolls to show its last digits.
        displayField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (displayField.length() > 0)
                    displayField.setSelection(displayField.length());

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Single-line mode on both fields keeps long expressions on one scrolling line.
        mainInput.setSingleLine();
        displayField.setSingleLine();
        // When mainInput becomes empty (after clear, a failed square root, or deleting
        // everything), its cursor is made visible again so the user still sees where input will
        // go.
        mainInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (mainInput.length() == 0)
                    mainInput.setCursorVisible(true);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * Binds every view used by the handlers, so it must run before initlisteners. It also
     * configures mainInput so taps only move the cursor and never raise the soft keyboard.
     */
    private void initviews() {

        clearButton = (ImageView) findViewById(R.id.iv_clear);
        sevenButton = (ImageView) findViewById(R.id.iv_seven);
        fourButton = (ImageView) findViewById(R.id.iv_four);
        oneButton = (ImageView) findViewById(R.id.iv_one);
        zeroButton = (ImageView) findViewById(R.id.iv_zero);
        percentButton = (ImageView) findViewById(R.id.iv_percent);

        eightButton = (ImageView) findViewById(R.id.iv_eight);
        fiveButton = (ImageView) findViewById(R.id.iv_five);
        twoButton = (ImageView) findViewById(R.id.iv_two);
        dotButton = (ImageView) findViewById(R.id.iv_dot);

        divideButton = (ImageView) findViewById(R.id.iv_divide);
        nineButton = (ImageView) findViewById(R.id.iv_nine);
        sixButton = (ImageView) findViewById(R.id.iv_six);
        threeButton = (ImageView) findViewById(R.id.iv_three);
        plusMinusButton = (ImageView) findViewById(R.id.iv_plus_minus);

        multiplyButton = (ImageView) findViewById(R.id.iv_multiply);
        minusButton = (ImageView) findViewById(R.id.iv_minus);
        plusButton = (ImageView) findViewById(R.id.iv_plus);
        equalsButton = (ImageView) findViewById(R.id.iv_equals);

        sqrtButton = (ImageView) findViewById(R.id.iv_sqrt);

        mainInput = (EditText) findViewById(R.id.et_main);
        // Starts at the length of mainInput's initial text; the dot and sign handlers recompute it
        // on every press.
        operandEnd = mainInput.getText().length();
        displayField = (EditText) findViewById(R.id.tv_Display);
        divideLabel = (TextView) findViewById(R.id.tv_divide);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);

        calcLayout = (LinearLayout) findViewById(R.id.ll_calc);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);


        calcContainer = (RelativeLayout) findViewById(R.id.rl_calc_layout);

        // Long-click is disabled on both fields, so the copy/paste action mode cannot insert
        // arbitrary text into the expression.
        mainInput.setCursorVisible(true);
        mainInput.setLongClickable(false);

        // Tapping mainInput hides any open keyboard and turns off show-on-focus, so text enters
        // only through the on-screen keys.
        mainInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                mainInput.setCursorVisible(true);
                hideKeyboard(ScientificCalculatorActivitynewFun.this);
                mainInput.setShowSoftInputOnFocus(false);
            }
        });
        // Returns false so the EditText's own touch handling still runs and the tap positions the
        // cursor; making the text selectable lets that cursor be placed inside existing text.
        mainInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mainInput.setTextIsSelectable(true);

                return false;
            }
        });
        displayField.setLongClickable(false);
    }

    /**
     * Uses the window token of the activity's content view. When findViewById returns null nothing
     * is hidden. Flags 0 asks InputMethodManager to hide the keyboard unconditionally.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }


    /**
     * Bounds of the operand around the cursor, start inclusive and end exclusive. The dot and sign
     * handlers fill them by scanning for '+', '-', '*' or '/'. Example: "12+345" with the cursor
     * after "34" gives start 3 and end 6.
     */
    int operandStart = 0, operandEnd = 0;

    private void operation() {

    }


    /**
     * Evaluates the whole expression, divides the result by 100, and writes the quotient into both
     * fields. Example: "12*5" gives 60, then "60/100" gives 0.6, so both fields show "0.6". An
     * empty field only shows a toast.
     */
    private void percentage() {
        try {
            if (mainInput.length() > 0) {
                String exp = mainInput.getText().toString();
                Log.e("exp", "exp==>" + exp);

                // exp4j parses the raw field text. A syntax error throws from build() and falls
                // through to the outer catch, which only logs it and leaves both fields unchanged.
                Expression expression1 = new ExpressionBuilder(exp).build();
                try {
                    answer = expression1.evaluate();

                    Log.e("result", "" + answer);
                } catch (ArithmeticException e) {
                    // exp4j signals division by zero with ArithmeticException. The message goes to
                    // displayField and mainInput keeps the expression.
                    e.printStackTrace();
                    displayField.setText("Cannot divide by zero");
                    return;
                }
                String finalAnswer;
                // Pattern "." followed by many '#' keeps a large number of fraction digits and
                // needs no integer digit, so 0.75 formats as ".75". Double.parseDouble still
                // accepts that form. US symbols guarantee '.' as the decimal point whatever the
                // device locale.
                DecimalFormat decimalFormat = new DecimalFormat(".########################################################", new DecimalFormatSymbols(Locale.US));


                answer = Double.parseDouble(decimalFormat.format(answer));


                Log.e("add", "" + answer);


                // Turns the number back into a plain decimal string, with no grouping commas and
                // up to 50 digits on each side, so it can be concatenated into "x/100" and
                // re-parsed by exp4j.
                NumberFormat formatter = NumberFormat.getInstance(Locale.US);
                formatter.setMaximumIntegerDigits(50);
                formatter.setMaximumFractionDigits(50);
                formatter.setGroupingUsed(false);
                finalAnswer = formatter.format(answer);

                // Dividing by the constant 100 cannot hit a zero divisor, so the empty catch below
                // never sees a division-by-zero error here.
                Expression expression = new ExpressionBuilder(finalAnswer + "/" + "100").build();
                try {
                    answer = expression.evaluate();

                    Log.e("result", "" + answer);
                } catch (ArithmeticException e) {

                }
                // Removes ".0" when Double.toString ends that way, for example 4.0 gives "4". The
                // fields below use newFinal, not this text.
                if (answer.toString().charAt(answer.toString().length() - 1) == '0' && answer.toString().charAt(answer.toString().length() - 2) == '.') {
                    resultText = answer.toString().replace(".0", "");
                } else {
                    resultText = answer.toString();
                }

                // Formats with at most 20 integer and 20 fraction digits and no grouping. This
                // string replaces the expression in mainInput, so the next key continues from the
                // percentage value.
                NumberFormat formatter2 = NumberFormat.getInstance(Locale.US);
                formatter2.setMaximumIntegerDigits(20);
                formatter2.setMaximumFractionDigits(20);
                formatter2.setGroupingUsed(false);
                String newFinal = formatter2.format(answer);
                displayField.setText(newFinal);
                mainInput.setText(newFinal);
                mainInput.setSelection(mainInput.getText().length());
                mainInput.setCursorVisible(true);

            } else {
                // With nothing typed there is no number to take a percentage of.
                Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any other failure (parse error, number format) is only logged; neither field
            // changes.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // Each case ends in return, except the square-root case, which falls through into the
        // following case and returns there.
        switch (v.getId()) {

            // Clear empties both fields and re-enables delete, which a failed square root turns
            // off.
            case R.id.iv_clear:

                mainInput.setText("");
                displayField.setText("");
                justEvaluated = false;
                deleteEnabled = true;
                return;
            case R.id.iv_seven:
                // Every digit key follows this pattern: after a completed equals the old
                // expression and result are wiped before the digit is inserted. Example: "2+3",
                // equals shows 5, then pressing 7 leaves "7". Otherwise the digit goes in at the
                // cursor.
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "7");
                return;
            case R.id.iv_four:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "4");
                return;
            case R.id.iv_one:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "1");
                return;
            case R.id.iv_zero:
                // Ignores zero when the whole input is exactly "0", so leading zeros cannot pile
                // up. This check runs before the justEvaluated reset, so a result field is never
                // involved.
                if (mainInput.getText().toString().equalsIgnoreCase("0")) {
                    return;
                }
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "0");
                return;
            case R.id.iv_percent:
                // Percent ignores justEvaluated; it always re-evaluates whatever expression
                // mainInput holds.
                percentage();
                return;
            case R.id.iv_eight:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "8");
                return;
            case R.id.iv_five:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "5");
                return;
            case R.id.iv_two:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "2");
                return;
            case R.id.iv_dot:
                // Adds a decimal point to the operand at the cursor unless that operand already
                // contains one. "0." is inserted instead of "." when nothing numeric precedes the
                // cursor.
                if (mainInput.getText().length() > 0) {
                    operandStart = 0;
                    operandEnd = mainInput.getText().length();
                    Log.e("string", mainInput.getText().toString());
                    // Scans left from just before the cursor for the nearest operator. Its index +
                    // 1 becomes operandStart; with no operator the operand starts at 0.
                    for (int i = mainInput.getSelectionStart() - 1; i >= 0; i--) {

                        if (mainInput.getText().charAt(i) == '+' || mainInput.getText().charAt(i) == '/' || mainInput.getText().charAt(i) == '-' || mainInput.getText().charAt(i) == '*') {
                            operandStart = i + 1;
                            Log.e("start", "start==>" + operandStart);
                            break;

                        } else {
                            operandStart = 0;
                        }
                    }
                    // Scans right from the cursor for the next operator. Its index becomes
                    // operandEnd; with none, or with the cursor already at the end, the end stays
                    // at the text length.
                    for (int i = mainInput.getSelectionStart(); i < mainInput.length(); i++) {

                        Log.e("iii2", "i==>" + i);
                        if (mainInput.getText().charAt(i) == '+' || mainInput.getText().charAt(i) == '/' || mainInput.getText().charAt(i) == '-' || mainInput.getText().charAt(i) == '*') {
                            operandEnd = i;
                            Log.e("end", "end==>" + operandEnd);
                            break;

                        } else {
                            operandEnd = mainInput.getText().length();
                        }
                    }

                    // Example: "3.5+12" with the cursor at the end gives operand "12", so a point
                    // may be added; with the cursor after "3" it gives "3.5", and the press is
                    // ignored.
                    String str = mainInput.getText().toString().substring(operandStart, operandEnd);
                    Log.e("mstr", "str" + str);
                    if (str.contains(".")) {

                    } else {


                        // Reached when the cursor is at the start or follows a non-digit such as
                        // an operator. Each path through this branch that inserts anything inserts
                        // "0.", so "5+" then a dot gives "5+0.".
                        if (mainInput.getSelectionStart() == 0 || Character.isDigit(mainInput.getText().toString().charAt(mainInput.getSelectionStart() - 1)) == false) {
                            Log.e("iii2", "i==>");

                            if (mainInput.getSelectionStart() == mainInput.getText().length() - 1 || mainInput.getSelectionStart() == 0) {
                                mainInput.getText().insert(mainInput.getSelectionStart(), "0" + ".");
                                return;

                            } else {
                                if (Character.isDigit(mainInput.getText().toString().charAt(mainInput.getSelectionStart() - 1)) == false) {
                                    mainInput.getText().insert(mainInput.getSelectionStart(), "0" + ".");
                                    return;


                                }

                                if (str.contains(".") == false) {
                                    if (justEvaluated) {
                                        justEvaluated = false;
                                        mainInput.setText("");
                                        mainInput.getText().insert(mainInput.getSelectionStart(), "0" + ".");
                                    } else {
                                        mainInput.getText().insert(mainInput.getSelectionStart(), ".");
                                    }
                                } else {
                                    return;
                                }
                            }
                        } else {
                            // The character before the cursor is a digit, so a bare "." is
                            // appended to it. Right after an equals, mainInput is emptied first
                            // and "0." starts a new number.
                            if (str.contains(".") == false) {
                                if (justEvaluated) {
                                    justEvaluated = false;
                                    mainInput.setText("");
                                    mainInput.getText().insert(mainInput.getSelectionStart(), "0" + ".");
                                } else {
                                    mainInput.getText().insert(mainInput.getSelectionStart(), ".");
                                }
                            } else {
                                return;
                            }
                        }

                    }

                } else {
                    // An empty field gets "0." and the cursor is forced to the end so the next
                    // digit follows the point.
                    mainInput.getText().insert(mainInput.getSelectionStart(), "0.");
                    mainInput.setSelection(mainInput.length());
                }
                return;
            case R.id.iv_divide:
                // Divide, multiply, minus and plus share this structure. An operator needs a
                // preceding number, so an empty field only shows a toast.
                if (mainInput.getText().length() == 0) {
                    Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();

                    return;
                }
                // After an equals, the displayed result becomes the new expression, so "2+3",
                // equals, then "/" gives "5/". The flag is cleared first, so an error message only
                // blocks this one press.
                if (justEvaluated) {
                    justEvaluated = false;
                    // If displayField holds one of the error messages, copying it would put text
                    // exp4j cannot parse into mainInput, so the press is dropped and the old
                    // expression stays.
                    if (displayField.getText().toString().equalsIgnoreCase("Invalid Expression") || displayField.getText().toString().equalsIgnoreCase("Invalid Input")) {
                        return;
                    } else if (displayField.getText().toString().equalsIgnoreCase("Cannot divide by zero")) {
                        return;
                    } else {
                        mainInput.setText(displayField.getText().toString());
                    }
                    mainInput.setSelection(mainInput.getText().length());
                    mainInput.setCursorVisible(true);

                }
                // An operator cannot be placed at position 0. This also stops minus from starting
                // an expression; a negative number is made with the sign key instead.
                int pos = mainInput.getSelectionStart();
                if (pos == 0) {
                    return;
                } else {
                    char c = mainInput.getText().charAt(pos - 1);
                    Log.e("char", "c==>" + c);
                    // A second operator replaces the first. Example: "7+" then "/" deletes '+',
                    // the cursor moves back to 1, and the insert below gives "7/".
                    if (mainInput.getText().charAt(pos - 1) == '+' || mainInput.getText().charAt(pos - 1) == '-' || mainInput.getText().charAt(pos - 1) == '/' || mainInput.getText().charAt(pos - 1) == '*') {
                        mainInput.getText().delete(pos - 1, pos);
                    }
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "/");
                justEvaluated = false;
                return;
            case R.id.iv_nine:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");

                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "9");
                return;
            case R.id.iv_six:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");

                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "6");
                return;
            case R.id.iv_three:
                if (justEvaluated) {
                    justEvaluated = false;
                    mainInput.setText("");
                    displayField.setText("");

                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "3");
                return;
            case R.id.iv_plus_minus:
                // The sign key toggles a unary minus in front of the operand at the cursor. It
                // does nothing on an empty field.
                if (mainInput.getText().length() > 0) {
                    // The check is against the end of the whole text, not the cursor: "5+" ignores
                    // the press, because the last operand is still missing.
                    if (Character.isDigit(mainInput.getText().toString().charAt(mainInput.getText().length() - 1)) == false && mainInput.getText().toString().charAt(mainInput.getText().length() - 1) != '.') {

                        return;
                    }

                    if (justEvaluated) {
                        justEvaluated = false;
                        if (displayField.getText().toString().equalsIgnoreCase("Invalid Expression") || displayField.getText().toString().equalsIgnoreCase("Invalid Input")) {
                            return;
                        } else if (displayField.getText().toString().equalsIgnoreCase("Cannot divide by zero")) {
                            return;
                        } else {
                            mainInput.setText(displayField.getText().toString());
                        }
                        mainInput.setSelection(mainInput.getText().length());
                        mainInput.setCursorVisible(true);

                    }
                    // Set when the '-' just before the operand is a sign rather than a
                    // subtraction, meaning it is at index 0 or directly follows another operator.
                    boolean minus = false;
                    operandStart = 0;
                    operandEnd = mainInput.getText().length();
                    Log.e("string", mainInput.getText().toString());
                    for (int i = mainInput.getSelectionStart() - 1; i >= 0; i--) {
                        Log.e("iii", "i==>" + i);
                        if (mainInput.getText().charAt(i) == '+' || mainInput.getText().charAt(i) == '/' || mainInput.getText().charAt(i) == '-' || mainInput.getText().charAt(i) == '*') {

                            // Distinguishes sign from subtraction. In "8-3" the '-' follows '8',
                            // so it is subtraction and a new sign is added ("8--3"). In "8--3" the
                            // second '-' follows '-', so it is a sign and is removed.
                            if (mainInput.getText().charAt(i) == '-') {
                                if (i == 0) {
                                    Log.e("minus2", "minus");
                                    minus = true;
                                    operandStart = i + 1;

                                } else {
                                    // The character before this '-' is itself an operator, which
                                    // makes this '-' unary.
                                    if (mainInput.getText().charAt(i - 1) == '+' || mainInput.getText().charAt(i - 1) == '/' || mainInput.getText().charAt(i - 1) == '-' || mainInput.getText().charAt(i - 1) == '*') {
                                        minus = true;
                                        operandStart = i + 1;
                                        Log.e("minus", "minus");
                                    } else {
                                        operandStart = i + 1;
                                        Log.e("minus1", "minus");
                                    }
                                }
                            } else {
                                operandStart = i + 1;
                                Log.e("minus3", "minus");
                            }
                            Log.e("start", "start==>" + operandStart);
                            break;

                        } else {
                            operandStart = 0;
                        }
                    }
                    for (int i = mainInput.getSelectionStart(); i < mainInput.length(); i++) {

                        Log.e("iii2", "i==>" + i);
                        if (mainInput.getText().charAt(i) == '+' || mainInput.getText().charAt(i) == '/' || mainInput.getText().charAt(i) == '-' || mainInput.getText().charAt(i) == '*') {
                            operandEnd = i;
                            Log.e("end", "end==>" + operandEnd);
                            break;

                        } else {
                            operandEnd = mainInput.getText().length();
                        }
                    }

                    // Removing the sign: the text before operandStart - 1 is joined directly to
                    // the operand. The cursor moves back one because one character before it was
                    // dropped.
                    if (minus) {
                        String str = mainInput.getText().toString().substring(operandStart, operandEnd);
                        String str1 = mainInput.getText().toString().substring(0, operandStart - 1);
                        String str2 = mainInput.getText().toString().substring(operandEnd);
                        Log.e("mstr", "str" + str);
                        Log.e("mstring", "str" + str1);
                        Log.e("mstring2", "str" + str2);
                        int pos1 = mainInput.getSelectionStart();
                        // Example: "5*-3" with the cursor at the end becomes "5*3" and the cursor
                        // goes from 4 to 3.
                        mainInput.setText(str1 + str + str2);
                        mainInput.setSelection(pos1 - 1);
                    } else {
                        // Adding the sign: "-" is placed at operandStart and the cursor moves
                        // forward one. Example: "5*3" becomes "5*-3" and the cursor goes from 3 to
                        // 4.
                        String str = mainInput.getText().toString().substring(operandStart, operandEnd);
                        String str1 = mainInput.getText().toString().substring(0, operandStart);
                        String str2 = mainInput.getText().toString().substring(operandEnd);
                        Log.e("str", "str" + str);
                        Log.e("string", "str" + str1);
                        Log.e("string2", "str" + str2);
                        int pos1 = mainInput.getSelectionStart();
                        mainInput.setText(str1 + "-" + str + str2);
                        mainInput.setSelection(pos1 + 1);
                    }
                }
                return;

            // Same flow as divide: guard empty input, pull the result in after an equals, replace
            // a trailing operator, then insert '*' at the cursor.
            case R.id.iv_multiply:
                if (mainInput.getText().length() == 0) {
                    Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (justEvaluated) {
                    justEvaluated = false;
                    if (displayField.getText().toString().equalsIgnoreCase("Invalid Expression") || displayField.getText().toString().equalsIgnoreCase("Invalid Input")) {
                        return;
                    } else if (displayField.getText().toString().equalsIgnoreCase("Cannot divide by zero")) {
                        return;
                    } else {
                        mainInput.setText(displayField.getText().toString());
                    }
                    mainInput.setSelection(mainInput.getText().length());
                    mainInput.setCursorVisible(true);

                }
                int pos2 = mainInput.getSelectionStart();
                if (pos2 == 0) {
                    return;
                } else {
                    char c = mainInput.getText().charAt(pos2 - 1);
                    Log.e("char", "c==>" + c);
                    if (mainInput.getText().charAt(pos2 - 1) == '+' || mainInput.getText().charAt(pos2 - 1) == '-' || mainInput.getText().charAt(pos2 - 1) == '/' || mainInput.getText().charAt(pos2 - 1) == '*') {
                        mainInput.getText().delete(pos2 - 1, pos2);
                    }
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "*");
                return;
            // Same flow as divide. A minus typed right after '*' replaces it rather than forming
            // "*-"; the sign key is what makes "5*-3".
            case R.id.iv_minus:
                if (mainInput.getText().length() == 0) {
                    Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (justEvaluated) {
                    justEvaluated = false;
                    if (displayField.getText().toString().equalsIgnoreCase("Invalid Expression") || displayField.getText().toString().equalsIgnoreCase("Invalid Input")) {
                        return;
                    } else if (displayField.getText().toString().equalsIgnoreCase("Cannot divide by zero")) {
                        return;
                    } else {
                        mainInput.setText(displayField.getText().toString());
                    }
                    mainInput.setSelection(mainInput.getText().length());
                    mainInput.setCursorVisible(true);

                }
                int pos3 = mainInput.getSelectionStart();
                if (pos3 == 0) {
                    return;
                } else {
                    char c = mainInput.getText().charAt(pos3 - 1);
                    Log.e("char", "c==>" + c);
                    if (mainInput.getText().charAt(pos3 - 1) == '+' || mainInput.getText().charAt(pos3 - 1) == '-' || mainInput.getText().charAt(pos3 - 1) == '/' || mainInput.getText().charAt(pos3 - 1) == '*') {
                        mainInput.getText().delete(pos3 - 1, pos3);
                    }
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "-");


                justEvaluated = false;

                return;
            // Same flow as divide, inserting '+'.
            case R.id.iv_plus:
                if (mainInput.getText().length() == 0) {
                    Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (justEvaluated) {
                    justEvaluated = false;
                    if (displayField.getText().toString().equalsIgnoreCase("Invalid Expression") || displayField.getText().toString().equalsIgnoreCase("Invalid Input")) {
                        return;
                    } else if (displayField.getText().toString().equalsIgnoreCase("Cannot divide by zero")) {
                        return;
                    } else {
                        mainInput.setText(displayField.getText().toString());
                    }
                    mainInput.setSelection(mainInput.getText().length());
                    mainInput.setCursorVisible(true);

                }
                int pos1 = mainInput.getSelectionStart();
                if (pos1 == 0) {
                    return;
                } else {
                    char c = mainInput.getText().charAt(pos1 - 1);
                    Log.e("char", "c==>" + c);
                    if (mainInput.getText().charAt(pos1 - 1) == '+' || mainInput.getText().charAt(pos1 - 1) == '-' || mainInput.getText().charAt(pos1 - 1) == '/' || mainInput.getText().charAt(pos1 - 1) == '*') {
                        mainInput.getText().delete(pos1 - 1, pos1);
                    }
                }
                mainInput.getText().insert(mainInput.getSelectionStart(), "+");


                justEvaluated = false;
                return;
            case R.id.ll_delete:
                // A failed square root turns delete off; it stays off until clear turns it back
                // on.
                if (!deleteEnabled) {
                    return;
                }
                // Deletes only the character just before the cursor, so "123" with the cursor
                // after "2" becomes "13". A cursor at 0 deletes nothing.
                int deletePos = mainInput.getSelectionStart();
                if (deletePos == 0) {
                    return;
                }
                Log.e("selection", "pos++>" + deletePos);
                int length = mainInput.length();
                if (length > 0) {
                    if (deletePos > 0) {
                        Editable editable = mainInput.getText().delete(deletePos - 1, deletePos);
                        Log.e("delete==>", "delete" + editable.toString());
                    } else {
                        if (deletePos == 0) {
                            mainInput.getText().delete(length - 1, length);

                        }
                    }

                }

                return;
            case R.id.iv_equals:
                // Equals needs some input; the evaluation itself is in mid_calculation.
                if (mainInput.getText().length() == 0) {
                    Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();
                } else {
                    mid_calculation();
                }

                return;
            case R.id.iv_sqrt:
                // Evaluates the whole expression and replaces it with its square root. Control
                // then continues into the next case, which returns.
                sqrtEquals();


            case R.id.iv_x_exclamation:


                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The portrait layout must be set before initviews looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_potrait);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Log.e("ht_wdt", "" + screenHeight + screenWidth);
        Log.e("DPI", "" + DisplayMetricsHandler.imageWidthCalc());

        // initviews assigns the view fields that initlisteners dereferences, so these two calls
        // must stay in this order.
        initviews();
        initlisteners();

        // Created before any key can be pressed; mid_calculation uses it to record evaluated
        // expressions.
        dbHelper = new DBHelperClass(ScientificCalculatorActivitynewFun.this);
        click_anim = new AlphaAnimation(1F, 0.5F);
        //obtain the firebase analytics instance
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mAdView = (AdView) findViewById(R.id.adView);
        // Hands the banner's view id to MainApplication.adsBanner together with this activity.
        MainApplication.adsBanner(ScientificCalculatorActivitynewFun.this, R.id.adView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        // On each return to the foreground, calls LoadAds on the MainApplication instance when its
        // isLoaded reports false.
        if (!MainApplication.getInstance().isLoaded()) {
            MainApplication.getInstance().LoadAds();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    /**
     * Evaluates mainInput and shows the result only in displayField; mainInput keeps the
     * expression until a digit or operator consumes justEvaluated. It also decides whether the
     * result is recorded and whether justEvaluated is set.
     */
    private void mid_calculation() {
        try {

            if (mainInput.getText().length() > 0) {
                // A trailing operator is deleted from mainInput itself before evaluation, so "5+"
                // evaluates as "5" and the field then reads "5".
                if (mainInput.getText().charAt(mainInput.getText().length() - 1) == '+' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '-' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '/' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '*') {
                    mainInput.getText().delete(mainInput.getText().length() - 1, mainInput.getText().length());
                }
            }
            String exp = mainInput.getText().toString();
            Log.e("exp", "exp==>" + exp);

            // Parse failures from build() and any exception other than ArithmeticException reach
            // the outer catch, which shows "Invalid Expression".
            Expression expression1 = new ExpressionBuilder(exp).build();
            try {
                answer = expression1.evaluate();

                Log.e("result", "" + answer);
            } catch (ArithmeticException e) {
                // justEvaluated is cleared so the next digit appends to the expression instead of
                // wiping it.
                e.printStackTrace();
                Log.e("exp", "exp==>" + e.getMessage());
                // Every arithmetic error is shown as division by zero.
                displayField.setText("Cannot divide by zero");
                justEvaluated = false;
                return;
            }
            Log.e("Display=Answer", "Answer==>" + answer);


            // Rounds to at most 8 fraction digits (HALF_EVEN, the DecimalFormat default) and
            // re-parses. Example: "2/3" gives 0.6666666666666666, formatted ".66666667" and parsed
            // back as 0.66666667. An infinite result formats as a symbol parseDouble rejects,
            // leading to "Invalid Expression".
            DecimalFormat decimalFormat = new DecimalFormat(".########", new DecimalFormatSymbols(Locale.US));


            answer = Double.parseDouble(decimalFormat.format(answer));

            // Drops a trailing ".0" from Double.toString: 5.0 gives "5", while 2.5 stays "2.5".
            if (answer.toString().charAt(answer.toString().length() - 1) == '0' && answer.toString().charAt(answer.toString().length() - 2) == '.') {
                resultText = answer.toString().replace(".0", "");
            } else {
                resultText = answer.toString();
            }

            // Plain decimal form with no grouping and up to 20 digits on each side. For 0.66666667
            // this is "0.66666667".
            NumberFormat formatter2 = NumberFormat.getInstance(Locale.US);
            formatter2.setMaximumIntegerDigits(20);
            formatter2.setMaximumFractionDigits(20);
            formatter2.setGroupingUsed(false);
            String newFinal = formatter2.format(answer);

            // Strings longer than 17 characters switch to resultText, which Double.toString writes
            // in exponent form for large values. Example: 123456789012345678 gives newFinal
            // "123456789012345680" (18 characters), so "1.2345678901234568E17" is shown.
            if (newFinal.length() > 17) {
                displayField.setText(resultText);
            } else {
                displayField.setText(newFinal);
            }


            Log.e("display", "re=+>" + resultText);
            Log.e("display", "re=+>" + newFinal);
            // Moves the cursor to the end so operator presses land after the last digit.
            if (mainInput.length() > 0) {
                mainInput.setSelection(mainInput.length());
            }
            // Only expressions with an operator count as calculations. A bare number such as "42"
            // shows its value but leaves justEvaluated false, so typing continues the same number.
            if (exp.contains("*") || exp.contains("-") || exp.contains("/") || exp.contains("+")) {

                // a lone leading minus is only a sign, not a calculation to keep in history
                if (exp.lastIndexOf('-') == 0 && !exp.contains("*") && !exp.contains("/") && !exp.contains("+")) {
                    Log.e("RRflag_equal", "flag_equal==>" + justEvaluated);
                    justEvaluated = false;
                    return;
                }
                // From here the next digit starts a new expression and the next operator continues
                // from the displayed result.
                justEvaluated = true;

                Log.e("flag_equal", "flag_equal==>" + justEvaluated);


                // Stores the expression, the text shown in displayField, and a combined
                // "expression=result" string, for example "2/3=0.66666667", under the label
                // "Simple Calculator".
                if (newFinal.length() > 17) {
                    dbHelper.myhelper.insertData("Simple Calculator", exp, resultText, exp + "=" + resultText);
                } else {
                    dbHelper.myhelper.insertData("Simple Calculator", exp, newFinal, exp + "=" + newFinal);

                }
            } else {
                Log.e("rrflag_equal", "flag_equal==>" + justEvaluated);
                // No operator was present, so there is no calculation to record and no result to
                // continue from.
                justEvaluated = false;
            }
        } catch (Exception e) {
            // Any other failure, such as a parse error or an unparsable rounded value, shows
            // "Invalid Expression" and keeps mainInput so the user can edit it.
            e.printStackTrace();
            Log.e("exception", "Error==>" + e.getMessage());
            displayField.setText("Invalid Expression");
            mainInput.setCursorVisible(true);

            justEvaluated = false;
        }

    }

    String inputText = "";
    private String text = "";
    private String expressions = "";
    private Double result = 0.0;


    /**
     * ACTION_DOWN dims the key and fires its click at once; ACTION_UP restores full opacity. Other
     * actions only return true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.2f);
                // callOnClick invokes the click listener directly, so the onClick handler runs on
                // press rather than on release.
                v.callOnClick();
                break;

            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                break;

        }
        // Consuming every event keeps the view's own touch handling from running, so no second
        // click is generated when the finger lifts.
        return true;
    }


    /**
     * Evaluates mainInput, then takes the square root of that value and writes the root into both
     * fields. It does not touch justEvaluated and records nothing in the database. Empty input
     * only shows a toast.
     */
    public void sqrtEquals() {
        try {
            if (mainInput.getText().length() > 0) {
                if (mainInput.getText().length() > 0) {
                    // As in mid_calculation, a trailing operator is removed from mainInput itself
                    // before evaluation.
                    if (mainInput.getText().charAt(mainInput.getText().length() - 1) == '+' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '-' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '/' || mainInput.getText().charAt(mainInput.getText().length() - 1) == '*') {
                        mainInput.getText().delete(mainInput.getText().length() - 1, mainInput.getText().length());
                    }
                }
                String exp = mainInput.getText().toString();
                Log.e("exp", "exp==>" + exp);

                // exp4j evaluates the typed expression first; the square root is taken only of its
                // numeric result.
                Expression expression1 = new ExpressionBuilder(exp).build();
                try {
                    answer = expression1.evaluate();

                    Log.e("result", "" + answer);
                } catch (ArithmeticException e) {
                    e.printStackTrace();
                    // The message is shown and mainInput keeps the expression.
                    displayField.setText("Cannot divide by zero");
                    return;
                }
                String finalAnswer;
                // The same long-pattern rounding and plain-decimal conversion used by percentage,
                // giving a string such as "16" with no exponent to embed in the sqrt call.
                DecimalFormat decimalFormat = new DecimalFormat(".########################################################", new DecimalFormatSymbols(Locale.US));


                answer = Double.parseDouble(decimalFormat.format(answer));


                Log.e("add", "" + answer);

                NumberFormat formatter = NumberFormat.getInstance(Locale.US);
                formatter.setMaximumIntegerDigits(50);
                formatter.setMaximumFractionDigits(50);
                formatter.setGroupingUsed(false);
                finalAnswer = formatter.format(answer);


                // Builds "sqrt(x)" from the plain value, so "9+7" becomes "sqrt(16)". The string
                // is stored in the expressions field and passed to ExtendedDoubleEvaluator.
                String finalExp = "sqrt(" + finalAnswer + ")";
                expressions = finalExp;
                result = new ExtendedDoubleEvaluator().evaluate(expressions);

                // Drops a trailing ".0", so a result of 4.0 gives "4".
                if (result.toString().charAt(result.toString().length() - 1) == '0' && result.toString().charAt(result.toString().length() - 2) == '.') {
                    resultText = result.toString().replace(".0", "");
                } else {
                    resultText = result.toString();
                }

                NumberFormat formatter2 = NumberFormat.getInstance(Locale.US);
                formatter2.setMaximumIntegerDigits(50);
                formatter2.setMaximumFractionDigits(50);
                formatter2.setGroupingUsed(false);
                String newFinal = formatter2.format(result);

                // A result that formats as NaN is treated as an error: mainInput is cleared,
                // "Invalid Input" is shown, the text fields are reset, and delete stays off until
                // clear.
                if (newFinal.equalsIgnoreCase("nan")) {
                    mainInput.setText("");
                    displayField.setText("Invalid Input");
                    resultText = "";
                    lastResultText = "";
                    prev = "";
                    firststr = "";

                    // Turns off the delete key after this failure; only the clear key turns it
                    // back on.
                    deleteEnabled = false;
                    expressions = "";
                } else {
                    // As in mid_calculation, strings longer than 17 characters are replaced by the
                    // Double.toString form. Both fields get the result, so further keys continue
                    // from it.
                    if (newFinal.length() > 17) {
                        displayField.setText(resultText);
                        mainInput.setText(resultText);
                        mainInput.setSelection(mainInput.getText().length());
                        mainInput.setCursorVisible(true);
                    } else {
                        displayField.setText(newFinal);
                        mainInput.setText(newFinal );
                        mainInput.setSelection(mainInput.getText().length());
                        mainInput.setCursorVisible(true);
                    }
                }

                Log.e("displaysqr", "re=+>" + resultText);


                Log.e("displaysqr", "re=+>" + resultText);
            } else {
                Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception from parsing, rounding or the sqrt evaluator leads to the same reset
            // as a NaN result: empty input, "Invalid Input", cleared text fields, and delete
            // turned off.
            Log.e("TAG", "Toast invalid expression");
            mainInput.setText("");
            displayField.setText("Invalid Input");
            resultText = "";
            lastResultText = "";
            prev = "";
            firststr = "";

            deleteEnabled = false;
            expressions = "";
            e.printStackTrace();
        }
    }


    private String firststr = "";

    private String prev = "";

    /**
     * Gate for the delete key: cleared by sqrtEquals on failure and set again only by the clear
     * key.
     */
    boolean deleteEnabled = true;


}
