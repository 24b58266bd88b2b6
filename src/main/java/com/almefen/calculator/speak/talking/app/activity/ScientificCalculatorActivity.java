/*
 * Handles every key in one onClick. Mode and edit keys are handled first, then tagged keys insert
 * text, and last the remaining keys evaluate the whole input. Evaluation uses an anonymous
 * ExtendedDoubleEvaluator subclass that converts trigonometry arguments from degrees when needed.
 * The result is rounded by format, shown in displayField and saved as a history row through
 * DBHelperClass. The mode lives in the static ScientificCalculatorActivitynewFun.Radian_Degree, so
 * it is shared with other screens and outlives this one.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fathzer.soft.javaluator.Function;
import com.almefen.calculator.speak.talking.app.Custom.CalculateFactorial;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.calc.ExtendedDoubleEvaluator;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Scientific keypad. A key with a tag inserts that text at the cursor of mainInput ("sin(",
 * "sqrt(", "pi", digits, operators); the untagged keys act on the whole input. The input is
 * evaluated with ExtendedDoubleEvaluator, trigonometry in degrees while Radian_Degree is "DEG".
 */
public class ScientificCalculatorActivity extends AppCompatActivity implements View.OnClickListener {
    EditText mainInput, displayField;
    LinearLayout backLayout, calcLayout;
    Button degRadButton;
    DBHelperClass dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scientific_calculator);
        mainInput = (EditText) findViewById(R.id.et_main);
        displayField = (EditText) findViewById(R.id.tv_Display);
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        calcLayout = (LinearLayout) findViewById(R.id.ll_calc);
        degRadButton = (Button) findViewById(R.id.iv_deg_rad);
        // The button shows the shared mode as it stands when the screen opens.
        degRadButton.setText(ScientificCalculatorActivitynewFun.Radian_Degree);
        // Keeps the system keyboard closed, so only the on-screen keys edit the input, while the
        // cursor still marks where text is inserted.
        mainInput.setShowSoftInputOnFocus(false);

        // Keys are themed like the simple calculator's: digits, other keys and equals each take
        // their theme's image, with themes 3 and 4 swapping the first two.
        int[][] keyImages = {
                {R.drawable.theme_default_btn2, R.drawable.theme_default_btn1, R.drawable.theme_default_btn3},
                {R.drawable.theme1_btn2, R.drawable.theme1_btn1, R.drawable.theme1_btn3},
                {R.drawable.theme2_btn2, R.drawable.theme2_btn1, R.drawable.theme2_btn3},
                {R.drawable.theme3_btn1, R.drawable.theme3_btn2, R.drawable.theme3_btn3},
                {R.drawable.theme4_btn1, R.drawable.theme4_btn2, R.drawable.theme4_btn3},
                {R.drawable.theme5_btn2, R.drawable.theme5_btn1, R.drawable.theme5_btn3}};
        // The theme name is compared in lower case. A name outside the six known ones keeps the
        // layout's own colours and key images.
        String theme = SharedPrefs.getString(this, "theme2", "default");
        Log.e("theme", "theme2==>" + theme);
        int themeIndex = Arrays.asList("default", "theme1", "theme2", "theme3", "theme4", "theme5").indexOf(theme.toLowerCase());
        if (themeIndex >= 0) {
            // The stored colours fall back to these defaults when none are saved.
            backLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_back_sci", "#E9E5E4")));
            calcLayout.setBackgroundColor(Color.parseColor(SharedPrefs.getString(this, "ll_calc_sci", "#375D72")));
        }
        // Every child of every row gets this activity as its listener, so a new key only needs a
        // tag or a case in onClick.
        for (int row = 0; row < calcLayout.getChildCount(); row++) {
            ViewGroup keyRow = (ViewGroup) calcLayout.getChildAt(row);
            for (int i = 0; i < keyRow.getChildCount(); i++) {
                View key = keyRow.getChildAt(i);
                key.setOnClickListener(this);
                if (themeIndex >= 0) {
                    // A key counts as a digit when its tag is a single 0 to 9 or a point, e.g.
                    // "7"; "sin(" or no tag does not count.
                    boolean isDigit = key.getTag() != null && key.getTag().toString().matches("[0-9.]");
                    // Uses column 2 for equals, 0 for digits and 1 for the rest. For theme3, for
                    // example, a digit gets theme3_btn1.
                    key.setBackgroundResource(keyImages[themeIndex][key.getId() == R.id.iv_equals ? 2 : isDigit ? 0 : 1]);
                }
            }
        }

        dbHelper = new DBHelperClass(ScientificCalculatorActivity.this);
        MainApplication.adsBanner(ScientificCalculatorActivity.this, R.id.adView);
    }

    @Override
    public void onClick(View v) {
        // The text is read before the switch, so the evaluating keys use the input as it was when
        // pressed.
        String exp = mainInput.getText().toString();
        switch (v.getId()) {
            case R.id.iv_deg_rad:
                // Toggles the shared mode. It takes effect at the next evaluation and does not
                // recalculate the shown result.
                ScientificCalculatorActivitynewFun.Radian_Degree = ScientificCalculatorActivitynewFun.Radian_Degree.equals("DEG") ? "RAD" : "DEG";
                degRadButton.setText(ScientificCalculatorActivitynewFun.Radian_Degree);
                return;
            case R.id.iv_clear:
                mainInput.setText("");
                displayField.setText("");
                return;
            case R.id.iv_delete:
                // Removes the character left of the cursor, not the last character. At position 0
                // nothing happens.
                int deletePos = mainInput.getSelectionStart();
                if (deletePos > 0) {
                    mainInput.getText().delete(deletePos - 1, deletePos);
                }
                return;
            case R.id.iv_plus_minus:
                if (exp.length() > 0) {
                    // Negates the whole input by wrapping it, e.g. "2+3" becomes "-(2+3)", then
                    // moves the cursor to the end.
                    mainInput.setText("-(" + exp + ")");
                    mainInput.setSelection(mainInput.length());
                }
                return;
            default:
                break;
        }
        // Tagged keys only insert text and never evaluate, so an unfinished input such as "sin("
        // is fine here.
        if (v.getTag() != null) {
            mainInput.getText().insert(mainInput.getSelectionStart(), v.getTag().toString());
            return;
        }
        // Untagged keys other than the four above reach this point, such as equals, percent and
        // factorial.
        if (exp.length() == 0) {
            Toast.makeText(this, "Enter number first", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            double value = evaluate(exp);
            // A NaN result is turned into an exception so that it is reported like a parse error.
            if (Double.isNaN(value)) {
                throw new ArithmeticException("no number: " + exp);
            }
            switch (v.getId()) {
                case R.id.iv_percent:
                    // Percent replaces the input with its value over 100, e.g. "50+25" becomes
                    // "0.75", and it is not saved to history.
                    mainInput.setText(format(value / 100));
                    mainInput.setSelection(mainInput.length());
                    displayField.setText(mainInput.getText().toString());
                    break;
                case R.id.iv_x_exclamation:
                    // Only whole numbers from 0 have a factorial; the digits come least
                    // significant first.
                    if (value < 0 || value != Math.floor(value)) {
                        throw new IllegalArgumentException("no factorial of " + value);
                    }
                    CalculateFactorial calculateFactorial = new CalculateFactorial();
                    // The cast is exact because value was checked to be whole. The loop reads the
                    // first getRes() entries backwards, so for 5 the entries 0, 2, 1 print as
                    // "120".
                    int[] digits = calculateFactorial.factorial((int) value);
                    StringBuilder factorial = new StringBuilder();
                    for (int i = calculateFactorial.getRes() - 1; i >= 0; i--) {
                        factorial.append(digits[i]);
                    }
                    // A bare number is saved as "5!"; anything else is bracketed, e.g. "(2+3)!",
                    // so the saved expression reads without ambiguity.
                    saveResult((exp.matches("[0-9.]+") ? exp : "(" + exp + ")") + "!", factorial.toString());
                    break;
                default:
                    saveResult(exp, format(value));
                    break;
            }
        } catch (Exception e) {
            // Unbalanced brackets, unknown words and results that are no number end here.
            e.printStackTrace();
            // Only equals reports "Invalid Expression". Percent and factorial errors, including a
            // negative or fractional factorial, show "Invalid Input".
            displayField.setText(v.getId() == R.id.iv_equals ? "Invalid Expression" : "Invalid Input");
        }
    }

    private void saveResult(String exp, String result) {
        displayField.setText(result);
        // Saves the expression, the result and "exp=result" as the speak text, e.g. "2+3", "5" and
        // "2+3=5".
        dbHelper.myhelper.insertData("Scientific Calculator", exp, result, exp + "=" + result);
    }

    private double evaluate(String exp) {
        return new ExtendedDoubleEvaluator() {
            @Override
            protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
                // Only sine, cosine and tangent are converted. Every other function receives its
                // arguments unchanged.
                if (ScientificCalculatorActivitynewFun.Radian_Degree.equals("DEG")
                        && (function == SINE || function == COSINE || function == TANGENT)) {
                    // Each of these takes one argument, so the iterator is replaced by one holding
                    // it in radians, e.g. sin(30) is evaluated as sin(0.5236).
                    arguments = Collections.singletonList(Math.toRadians(arguments.next())).iterator();
                }
                return super.evaluate(function, arguments, evaluationContext);
            }
        }.evaluate(exp);
    }

    /**
     * Rounds to 8 decimal places and writes plain digits, as the simple calculator does: a
     * plain form longer than 17 characters is shown as Double.toString gives it.
     */
    private String format(double value) {
        // ".########" with US symbols rounds to at most 8 decimals and always writes a point that
        // parseDouble reads back. For example, 0.1+0.2 gives 0.3 instead of 0.30000000000000004.
        Double answer = Double.parseDouble(new DecimalFormat(".########", new DecimalFormatSymbols(Locale.US)).format(value));
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);
        // Twenty integer and fraction digits with no grouping make most values print as plain
        // digits rather than in exponent form.
        formatter.setMaximumIntegerDigits(20);
        formatter.setMaximumFractionDigits(20);
        formatter.setGroupingUsed(false);
        String newFinal = formatter.format(answer);
        // For example, 1e18 prints 19 plain digits, which is more than 17, so it is shown as
        // "1.0E18".
        return newFinal.length() > 17 ? answer.toString() : newFinal;
    }
}
