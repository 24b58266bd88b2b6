/*
 * Tests the scientific calculator by pressing keys found through their visible labels, so most
 * keys need no view id. The tests check results, the angle mode, factorial digits, error messages,
 * saved history and themed backgrounds. The keys helper clears before each sequence, which keeps
 * the assertions within a test independent.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.Custom.CalculateFactorial;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.HistoryModel;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScientificCalculatorTest {

    private static ScientificCalculatorActivity open() throws Exception {
        return AppStart.tap(AppStart.tap(AppStart.menu(), R.id.btn_calculators), R.id.id_scientific);
    }

    /**
     * Presses the keys labelled so, left to right, after clearing; returns the shown result.
     */
    private static String keys(ScientificCalculatorActivity calc, String... labels) {
        // Clearing first stops the previous expression from leaking into this one.
        calc.findViewById(R.id.iv_clear).performClick();
        for (String label : labels) {
            // An unknown label makes key return null, and the click then throws
            // NullPointerException.
            key(calc.findViewById(R.id.ll_calc), label).performClick();
        }
        return ((TextView) calc.findViewById(R.id.tv_Display)).getText().toString();
    }

    /**
     * Searches depth-first in child order and returns the first TextView with exactly this text,
     * or null.
     */
    private static View key(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View key = key(((ViewGroup) view).getChildAt(i), label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    @Test
    public void scientificKeysEvaluate() throws Exception {
        // Radian_Degree is a static field of ScientificCalculatorActivitynewFun that this screen
        // reads. It is set to DEG before opening so that sin(30) = 0.5, and because it outlives
        // the test it is set explicitly.
        ScientificCalculatorActivitynewFun.Radian_Degree = "DEG";
        ScientificCalculatorActivity calc = open();
        assertEquals("0.5", keys(calc, "sin", "3", "0", ")", "="));
        // The first key pressed, "DEG", switches the mode to RAD, as the next line checks, so
        // sin(π/2) = 1.
        assertEquals("1", keys(calc, "DEG", "sin", "π", "÷", "2", ")", "="));
        assertEquals("RAD", ScientificCalculatorActivitynewFun.Radian_Degree);
        // xʸ raises 2 to the power 10, which is 1024.
        assertEquals("1024", keys(calc, "2", "xʸ", "1", "0", "="));
        assertEquals("20", keys(calc, "(", "2", "+", "3", ")", "×", "4", "="));
        assertEquals("4", keys(calc, "√", "1", "6", ")", "="));
        // log is base ten: log(100) = 2. The next line gives ln(π/π) + 1 = 0 + 1.
        assertEquals("2", keys(calc, "log", "1", "0", "0", ")", "="));
        assertEquals("1", keys(calc, "ln", "π", "÷", "π", ")", "+", "1", "="));
        // % acts at once: 25 becomes 0.25 without pressing equals.
        assertEquals("0.25", keys(calc, "2", "5", "%"));

        // The first row read back is the first calculation of this test, sin(30).
        HistoryModel last = new DBHelperClass(calc).myhelper.getAllData().get(0);
        assertEquals("Scientific Calculator", last.getCalculator());
        assertEquals("sin(30)=0.5", last.getSpeak());
    }

    @Test
    public void factorialGivesAllItsDigits() throws Exception {
        ScientificCalculatorActivity calc = open();
        assertEquals("120", keys(calc, "5", "x!"));
        // 25! has 26 digits, beyond the 19 that a long can hold, yet every digit is shown.
        assertEquals("15511210043330985984000000", keys(calc, "2", "5", "x!"));
        assertEquals("1", keys(calc, "0", "x!"));
        // A non-integer such as 2.5 is refused with a message.
        assertEquals("Invalid Input", keys(calc, "2", ".", "5", "x!"));
        // 500! is built with BigInteger as the reference value.
        BigInteger big = BigInteger.ONE;
        for (int i = 2; i <= 500; i++) {
            big = big.multiply(BigInteger.valueOf(i));
        }
        assertEquals(big.toString(), keys(calc, "5", "0", "0", "x!"));

        // One instance is reused: after 5!, the call for 3! yields getRes() 1 with digits[0] 6, so
        // the earlier call's three digits do not carry over.
        CalculateFactorial twice = new CalculateFactorial();
        twice.factorial(5);
        int[] digits = twice.factorial(3);
        assertEquals(1, twice.getRes());
        assertEquals(6, digits[0]);
    }

    @Test
    public void unbalancedOrMissingInputIsRefused() throws Exception {
        ScientificCalculatorActivity calc = open();
        // A missing close bracket or sin with no argument is refused, and neither is saved to
        // history.
        assertEquals("Invalid Expression", keys(calc, "(", "2", "+", "3", "="));
        assertEquals("Invalid Expression", keys(calc, "sin", "="));
        assertEquals(0, new DBHelperClass(calc).myhelper.getAllData().size());
        // DEL leaves "1", and ± wraps it as "-(1)".
        keys(calc, "1", "2", "DEL", "±");
        assertEquals("-(1)", ((EditText) calc.findViewById(R.id.et_main)).getText().toString());
    }

    @Test
    public void coloursFollowTheSavedScientificTheme() throws Exception {
        // The scientific screen reads its own keys (theme2, ll_back_sci, ll_calc_sci), which are
        // separate from the simple calculator's.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "theme2", "theme4");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "ll_back_sci", "#99C379");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "ll_calc_sci", "#D5FEB8");
        ScientificCalculatorActivity calc = open();

        assertEquals(Color.parseColor("#99C379"), ((ColorDrawable) calc.findViewById(R.id.ll_back).getBackground()).getColor());
        assertEquals(Color.parseColor("#D5FEB8"), ((ColorDrawable) calc.findViewById(R.id.ll_calc).getBackground()).getColor());
        View calcKeys = calc.findViewById(R.id.ll_calc);
        // Here the keys are TextViews, so the theme shows in their background resource: digits use
        // btn1, functions btn2 and equals btn3.
        assertEquals(R.drawable.theme4_btn1, shadowOf(key(calcKeys, "7").getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme4_btn2, shadowOf(key(calcKeys, "sin").getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.theme4_btn3, shadowOf(key(calcKeys, "=").getBackground()).getCreatedFromResId());
    }
}
