/*
 * Drives three calculators by clicking their keys: the simple one reached through the calculators
 * menu, CalculatorActivity and Calculator2Activity. Each test then checks the expression and
 * result views, toasts, the history database and the themed backgrounds. Every test starts from
 * the menu, and the press and click helpers click the given view ids in order. Robolectric gives
 * each test fresh app data, so the history table starts empty, which the row counts rely on.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.HistoryModel;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import static com.almefen.calculator.speak.talking.app.AppStart.press;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * The id_simple icon of the calculators screen opens ScientificCalculatorActivitynewFun, which
     * is the simple calculator despite its name.
     */
    private static ScientificCalculatorActivitynewFun simpleCalculator() throws Exception {
        OtherCalCActivity calculators = AppStart.tap(AppStart.menu(), R.id.btn_calculators);
        return AppStart.tap(calculators, R.id.id_simple);
    }

    /**
     * Reads the current text of the view with this id; a view that is not a TextView would throw
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void simpleCalculatorEvaluatesAndSavesToHistory() throws Exception {
        ScientificCalculatorActivitynewFun calc = simpleCalculator();
        // Multiplication binds first: 3*2 is 6 and 12+6 gives 18, while et_main keeps the
        // expression as typed.
        press(calc, R.id.iv_one, R.id.iv_two, R.id.iv_plus, R.id.iv_three, R.id.iv_multiply, R.id.iv_two, R.id.iv_equals);

        assertEquals("12+3*2", text(calc, R.id.et_main));
        assertEquals("18", text(calc, R.id.tv_Display));
        // A new DBHelperClass reads the same database the screen wrote to. Exactly one row means
        // equals saved once, with the calculator name and "expression=result" as the spoken text.
        ArrayList<HistoryModel> history = new DBHelperClass(calc).myhelper.getAllData();
        assertEquals(1, history.size());
        assertEquals("Simple Calculator", history.get(0).getCalculator());
        assertEquals("12+3*2=18", history.get(0).getSpeak());

        // After a result a digit starts anew and an operator goes on from the result.
        press(calc, R.id.iv_minus, R.id.iv_eight, R.id.iv_equals);
        // Worked: the previous result 18 minus 8 gives 10.
        assertEquals("10", text(calc, R.id.tv_Display));
    }

    @Test
    public void simpleCalculatorPercentSquareRootDeleteAndClear() throws Exception {
        ScientificCalculatorActivitynewFun calc = simpleCalculator();
        // "50+25" is 75, and the percent key replaces the expression with 75/100 = 0.75.
        press(calc, R.id.iv_five, R.id.iv_zero, R.id.iv_plus, R.id.iv_two, R.id.iv_five, R.id.iv_percent);
        assertEquals("0.75", text(calc, R.id.et_main));

        // 9+7 is 16, and √ shows its root 4 in the result view without pressing equals.
        press(calc, R.id.iv_clear, R.id.iv_nine, R.id.iv_plus, R.id.iv_seven, R.id.iv_sqrt);
        assertEquals("4", text(calc, R.id.tv_Display));

        // ll_delete drops the last typed character, so "12" becomes "1".
        press(calc, R.id.iv_clear, R.id.iv_one, R.id.iv_two, R.id.ll_delete);
        assertEquals("1", text(calc, R.id.et_main));
        press(calc, R.id.iv_clear);
        assertEquals("", text(calc, R.id.et_main));

        // A division by zero under √ or % says so, rather than using the last answer.
        press(calc, R.id.iv_five, R.id.iv_divide, R.id.iv_zero, R.id.iv_sqrt);
        // The expression stays "5/0" in the input, so the user can still correct it.
        assertEquals("Cannot divide by zero", text(calc, R.id.tv_Display));
        assertEquals("5/0", text(calc, R.id.et_main));
        press(calc, R.id.iv_percent);
        assertEquals("Cannot divide by zero", text(calc, R.id.tv_Display));
    }

    @Test
    public void simpleCalculatorWorksWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale before = Locale.getDefault();
        // Locale.GERMANY makes the default decimal separator a comma. The expected "0.66666667"
        // and "0.05" show the calculator still writes a point. The finally block restores the
        // default so later tests in the same JVM keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            ScientificCalculatorActivitynewFun calc = simpleCalculator();
            press(calc, R.id.iv_two, R.id.iv_divide, R.id.iv_three, R.id.iv_equals);
            // 2/3 is shown rounded to eight decimals.
            assertEquals("0.66666667", text(calc, R.id.tv_Display));
            press(calc, R.id.iv_clear, R.id.iv_five, R.id.iv_percent);
            assertEquals("0.05", text(calc, R.id.et_main));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void simpleCalculatorErrors() throws Exception {
        ScientificCalculatorActivitynewFun calc = simpleCalculator();
        // Equals on an empty expression only raises a toast.
        press(calc, R.id.iv_equals);
        assertEquals("Enter number first", ShadowToast.getTextOfLatestToast());

        press(calc, R.id.iv_five, R.id.iv_divide, R.id.iv_zero, R.id.iv_equals);
        assertEquals("Cannot divide by zero", text(calc, R.id.tv_Display));
        // Zero rows: a division by zero is never written to history.
        assertEquals(0, new DBHelperClass(calc).myhelper.getAllData().size());
    }

    @Test
    public void simpleCalculatorFollowsTheSavedTheme() throws Exception {
        // Preferences are written before the screen is created so that its setup reads them.
        // "theme" selects the key drawables, and ll_back and ll_calc select the two panel colours.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "theme", "theme3");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "ll_back", "#7E7FC2");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "ll_calc", "#B8B6F7");
        ScientificCalculatorActivitynewFun calc = simpleCalculator();

        assertEquals(Color.parseColor("#7E7FC2"), ((ColorDrawable) calc.findViewById(R.id.ll_back).getBackground()).getColor());
        assertEquals(Color.parseColor("#B8B6F7"), ((ColorDrawable) calc.findViewById(R.id.ll_calc).getBackground()).getColor());
        // getCreatedFromResId names the drawable resource the image came from: digits (iv_zero)
        // use btn1, operators (iv_plus) btn2 and equals btn3.
        assertEquals(R.drawable.theme3_btn1, shadowOf(((ImageView) calc.findViewById(R.id.iv_zero)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.theme3_btn2, shadowOf(((ImageView) calc.findViewById(R.id.iv_plus)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.theme3_btn3, shadowOf(((ImageView) calc.findViewById(R.id.iv_equals)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void basicCalculatorKeys() throws Exception {
        // This calculator prints results as doubles, hence "8.0" for 5+3.
        CalculatorActivity calc = AppStart.tap(AppStart.menu(), R.id.btn_calculator);
        click(calc, R.id.btn_five, R.id.btn_plus, R.id.btn_three, R.id.btn_equals);
        assertEquals("8.0", text(calc, R.id.tv_setValue2));

        // The second point is ignored, so 12..5 reads 12.5, and ± negates it to -12.5.
        click(calc, R.id.btn_all_clear, R.id.btn_one, R.id.btn_two, R.id.btn_point, R.id.btn_point, R.id.btn_five, R.id.btn_plus_minus);
        assertEquals("-12.5", text(calc, R.id.tv_setValue2));
        // Delete removes the trailing 5 and leaves -12., so -12 × 2 gives -24.0.
        click(calc, R.id.iv_delete, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals);
        assertEquals("-24.0", text(calc, R.id.tv_setValue2));

        // √ after 9+7 evaluates the sum and wraps it as "sqrt(16.0)"; equals then gives 4.0.
        click(calc, R.id.btn_all_clear, R.id.btn_nine, R.id.btn_plus, R.id.btn_seven, R.id.btn_sqrt);
        assertEquals("sqrt(16.0)", text(calc, R.id.tv_setValue2));
        click(calc, R.id.btn_equals);
        assertEquals("4.0", text(calc, R.id.tv_setValue2));

        ((TextView) calc.findViewById(R.id.tv_setValue2)).setText("2*(3");
        click(calc, R.id.btn_equals);
        assertEquals("Invalid Expression", ShadowToast.getTextOfLatestToast());

        // After '=' an operator goes on from the result, and '=' again keeps it.
        click(calc, R.id.btn_all_clear, R.id.btn_five, R.id.btn_plus, R.id.btn_three, R.id.btn_equals, R.id.btn_plus, R.id.btn_two, R.id.btn_equals);
        // 5+3 gives 8, and "+2" continues from it to 10.0.
        assertEquals("10.0", text(calc, R.id.tv_setValue2));
        click(calc, R.id.btn_equals);
        assertEquals("10.0", text(calc, R.id.tv_setValue2));
        // A new number after '=' may take a point again.
        click(calc, R.id.btn_all_clear, R.id.btn_two, R.id.btn_point, R.id.btn_five, R.id.btn_equals, R.id.btn_three, R.id.btn_point, R.id.btn_five);
        assertEquals("3.5", text(calc, R.id.tv_setValue2));
    }

    @Test
    public void basicCalculator2KeysThroughNormalCalculator() throws Exception {
        Calculator2Activity calc = AppStart.tap(AppStart.menu(), R.id.btn_calculator2);
        // Pressing ÷ straight after + replaces the operator, so the expression reads "12÷3".
        click(calc, R.id.btn_one, R.id.btn_two, R.id.btn_plus, R.id.btn_devide, R.id.btn_three);
        assertEquals("12÷3", text(calc, R.id.tv_setValue1));
        click(calc, R.id.btn_equals);
        assertEquals("4.0", text(calc, R.id.tv_setValue2));

        // ± turns 2 into −2, a point with no digit before it becomes "0.", and the second point is
        // ignored. Then 4 + (−2 × 0.5) = 4 − 1 = 3.0, with × taken before +.
        click(calc, R.id.btn_plus, R.id.btn_two, R.id.btn_plus_minus, R.id.btn_multiply, R.id.btn_point, R.id.btn_five, R.id.btn_point);
        assertEquals("12÷3+−2×0.5", text(calc, R.id.tv_setValue1));
        click(calc, R.id.btn_equals);
        assertEquals("3.0", text(calc, R.id.tv_setValue2));

        // The deleted minus leaves 16, equals gives 16, and √ puts 4.0 into the expression view.
        click(calc, R.id.btn_all_clear, R.id.btn_one, R.id.btn_six, R.id.btn_minus, R.id.iv_delete, R.id.btn_equals, R.id.btn_sqrt);
        assertEquals("4.0", text(calc, R.id.tv_setValue1));
        // 4 modulo 3 leaves 1.0.
        click(calc, R.id.btn_modulo, R.id.btn_three, R.id.btn_equals);
        assertEquals("1.0", text(calc, R.id.tv_setValue2));

        // The sign key turns the last number of a product, and turns it back.
        click(calc, R.id.btn_all_clear, R.id.btn_seven, R.id.btn_multiply, R.id.btn_one, R.id.btn_two, R.id.btn_plus_minus);
        // Only the last number, 12, is negated; the 7 before × keeps its sign.
        assertEquals("7×−12", text(calc, R.id.tv_setValue1));
        click(calc, R.id.btn_plus_minus);
        assertEquals("7×12", text(calc, R.id.tv_setValue1));
    }

    /**
     * Clicks each id in turn on the given activity, in the order given.
     */
    private static void click(android.app.Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }
}
