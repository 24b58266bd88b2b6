/*
 * Exercises the finance screens opened from the calculators menu: EMI, GST, VAT, simple interest
 * and SIP. Each test types into fields and taps calculate through AppStart.tap. When a result
 * screen opens, the test compares its formatted rupee texts or the intent extras it received. When
 * validation keeps the screen closed, the tests expect tap to return null and read the latest
 * toast.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinanceCalculatorsTest {

    /**
     * Every test enters its finance screen through this calculators screen, which is reached from
     * the menu.
     */
    private static OtherCalCActivity calculators() throws Exception {
        return AppStart.tap(AppStart.menu(), R.id.btn_calculators);
    }

    /**
     * Replaces the whole field text at once, as a paste would; the last SIP test relies on this to
     * check refused input.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorsMenuOpensEachScreenAndTheThemeDialog() throws Exception {
        OtherCalCActivity calculators = calculators();
        // The two arrays are parallel: icons[i] must start screens[i], so both keep the same order
        // and length.
        int[] icons = {R.id.id_simple, R.id.id_scientific, R.id.id_emi, R.id.id_gst, R.id.id_sic, R.id.id_vat, R.id.id_income, R.id.id_unit_converter};
        Class<?>[] screens = {ScientificCalculatorActivitynewFun.class, ScientificCalculatorActivity.class, EMIActivity.class, GSTActivity.class,
                SICActivity.class, VATActivity.class, SIPCalculatorActivity.class, UnitConverterListActivity.class};
        for (int i = 0; i < icons.length; i++) {
            calculators.findViewById(icons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // intent of its own click.
            Intent started = shadowOf(calculators).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // The overflow action opens a theme dialog whose rows reuse the ids id_simple and
        // id_scientific. They start ChangeTheme and ChangeThemeSciActivity respectively.
        shadowOf(calculators).clickMenuItem(R.id.action_menu);
        Dialog themes = ShadowDialog.getLatestDialog();
        themes.findViewById(R.id.id_simple).performClick();
        assertEquals(ChangeTheme.class.getName(), shadowOf(calculators).getNextStartedActivity().getComponent().getClassName());
        // The dialog is opened again for the second choice.
        shadowOf(calculators).clickMenuItem(R.id.action_menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_scientific).performClick();
        assertEquals(ChangeThemeSciActivity.class.getName(), shadowOf(calculators).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emiInYearsMonthsAndEmiMode() throws Exception {
        EMIActivity emi = AppStart.tap(calculators(), R.id.id_emi);
        type(emi, R.id.id_loan_amount, "100000");
        type(emi, R.id.id_rate, "12");
        type(emi, R.id.id_year_month, "1");
        // Worked: 100000 at 12% a year over 1 year is 12 payments at 1% a month. EMI = 100000 ×
        // 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8884.88, shown as ₹8,885. The 12 payments total ≈
        // 106618.55, shown as ₹106,619, of which ₹6,619 is interest.
        EMIResultActivity result = AppStart.tap(emi, R.id.id_calculate);
        assertEquals("₹8,885", text(result, R.id.txt_emi_amount));
        assertEquals("₹6,619", text(result, R.id.txt_total_intrest));
        assertEquals("₹106,619", text(result, R.id.txt_total_payment));
        assertEquals("Yearly EMI", text(result, R.id.id_yearly));

        // A tenure of 12 months gives the same EMI; only the label changes to monthly.
        emi.findViewById(R.id.id_months).performClick();
        type(emi, R.id.id_year_month, "12");
        result = AppStart.tap(emi, R.id.id_calculate);
        assertEquals("₹8,885", text(result, R.id.txt_emi_amount));
        assertEquals("Monthly EMI", text(result, R.id.id_yearly));

        // EMI mode works out the tenure instead: paying 500 against 1000 at 10% gives "2 months",
        // and ₹100 of interest makes the total 1000 + 100.
        emi.findViewById(R.id.emi).performClick();
        type(emi, R.id.id_loan_amount, "1000");
        type(emi, R.id.id_rate, "10");
        type(emi, R.id.id_emi_amount, "500");
        result = AppStart.tap(emi, R.id.id_calculate);
        assertEquals("2 months", text(result, R.id.txt_tenure_month));
        assertEquals("₹100", text(result, R.id.txt_total_intrest));
        assertEquals("₹1,100", text(result, R.id.txt_total_payment));
    }

    @Test
    public void emiMessages() throws Exception {
        EMIActivity emi = AppStart.tap(calculators(), R.id.id_emi);
        // Fields are checked in the order loan, rate, year, and each toast names the first empty
        // field.
        assertNull(AppStart.tap(emi, R.id.id_calculate));
        assertEquals("Please enter loan amount", ShadowToast.getTextOfLatestToast());
        type(emi, R.id.id_loan_amount, "1000");
        emi.findViewById(R.id.id_calculate).performClick();
        assertEquals("Please enter rate", ShadowToast.getTextOfLatestToast());
        // A rate of 150 passes the empty check. Its range is judged only once the year is filled,
        // as the last toast shows.
        type(emi, R.id.id_rate, "150");
        emi.findViewById(R.id.id_calculate).performClick();
        assertEquals("Please enter year", ShadowToast.getTextOfLatestToast());
        type(emi, R.id.id_year_month, "2");
        assertNull(AppStart.tap(emi, R.id.id_calculate));
        assertEquals("Please enter proper rate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gstAddsAndRemovesTaxAlsoWithAPickedRate() throws Exception {
        GSTActivity gst = AppStart.tap(calculators(), R.id.id_gst);
        type(gst, R.id.id_intial_amount, "1000");
        type(gst, R.id.id_rate, "18");
        // GST results are shown on VATResultActivity. Worked: 18% of 1000 is 180 tax, and 1000 +
        // 180 = 1180 gross.
        VATResultActivity result = AppStart.tap(gst, R.id.id_calculate);
        assertEquals("₹1,180.00", text(result, R.id.txt_net_price));
        assertEquals("₹180.00", text(result, R.id.txt_gst_price));
        assertEquals("₹1,000.00", text(result, R.id.txt_net_amount));

        // Remove mode treats 1180 as tax-inclusive: 1180 / 1.18 = 1000, so the tax is 180.
        gst.findViewById(R.id.ll_remove_gst).performClick();
        type(gst, R.id.id_intial_amount, "1180");
        result = AppStart.tap(gst, R.id.id_calculate);
        assertEquals("₹180.00", text(result, R.id.txt_gst_price));
        assertEquals("₹1,000.00", text(result, R.id.txt_net_amount));

        gst.findViewById(R.id.tv_gst_rates).performClick();
        // Row 3 of the rate list fills "18%", percent sign included, and calculate still accepts
        // it. Remove mode is still active, so 1180 again yields 1000.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("18%", text(gst, R.id.id_rate));
        result = AppStart.tap(gst, R.id.id_calculate);
        assertEquals("₹1,000.00", text(result, R.id.txt_net_amount));
        gst.findViewById(R.id.ll_add_gst).performClick();
        type(gst, R.id.id_intial_amount, "1000");
        result = AppStart.tap(gst, R.id.id_calculate);
        assertEquals("₹1,180.00", text(result, R.id.txt_net_price));

        // A lone point is not a number and is refused before any result screen opens.
        type(gst, R.id.id_intial_amount, ".");
        assertNull(AppStart.tap(gst, R.id.id_calculate));
        assertEquals("Please enter valid initial amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vatAddsAndRemovesTax() throws Exception {
        VATActivity vat = AppStart.tap(calculators(), R.id.id_vat);
        type(vat, R.id.id_intial_amount, "1000");
        type(vat, R.id.id_rate, "18");
        // VAT follows the same arithmetic as GST: 18% of 1000 is 180, so 1180.
        VATResultActivity result = AppStart.tap(vat, R.id.id_calculate);
        assertEquals("₹1,180.00", text(result, R.id.txt_net_price));
        assertEquals("₹180.00", text(result, R.id.txt_gst_price));

        vat.findViewById(R.id.ll_remove_vat).performClick();
        type(vat, R.id.id_intial_amount, "1180");
        result = AppStart.tap(vat, R.id.id_calculate);
        assertEquals("₹1,000.00", text(result, R.id.txt_net_amount));

        type(vat, R.id.id_intial_amount, ".");
        assertNull(AppStart.tap(vat, R.id.id_calculate));
        assertEquals("Please enter valid initial amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void simpleInterestInYearsAndMonths() throws Exception {
        SICActivity sic = AppStart.tap(calculators(), R.id.id_sic);
        type(sic, R.id.id_pri_amount, "1000");
        type(sic, R.id.id_rate, "10");
        type(sic, R.id.id_year_month, "2");
        // Simple interest: 1000 × 10 × 2 / 100 = 200, so the total is 1200.
        SICResultActivity result = AppStart.tap(sic, R.id.id_calculate);
        assertEquals("₹1,000.00", text(result, R.id.txt_net_amount));
        assertEquals("₹200.00", text(result, R.id.txt_net_price));
        assertEquals("₹1,200.00", text(result, R.id.txt_total_payment));
        assertEquals("Yearly Interest", text(result, R.id.id_yearly));

        // In months: 1000 × 10 × 6 / 1200 = 50.
        sic.findViewById(R.id.id_months).performClick();
        type(sic, R.id.id_year_month, "6");
        result = AppStart.tap(sic, R.id.id_calculate);
        assertEquals("₹50.00", text(result, R.id.txt_net_price));
        assertEquals("Monthly Interest", text(result, R.id.id_yearly));
    }

    @Test
    public void sipDurationPopupAndResult() throws Exception {
        SIPCalculatorActivity sip = AppStart.tap(calculators(), R.id.id_income);
        type(sip, R.id.et_initialize_amount, "1000");
        type(sip, R.id.et_regular_deposit, "100");
        type(sip, R.id.et_rate, "12");
        assertNull(AppStart.tap(sip, R.id.ll_calculate));
        assertEquals("Please enter duration", ShadowToast.getTextOfLatestToast());

        sip.findViewById(R.id.tvDepositDuration).performClick();
        // The popup is read through the screen's depositPopup field once settle has run after the
        // click.
        AppStart.settle();
        PopupWindow popup = sip.depositPopup;
        assertTrue(popup.isShowing());
        RecyclerView items = (RecyclerView) popup.getContentView().findViewById(R.id.rv_spinner_items);
        // The popup offers four deposit frequencies, and position 3 sets "Yearly".
        assertEquals(4, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("Yearly", text(sip, R.id.tvDepositDuration));

        type(sip, R.id.et_duration, "2");
        // Total deposit is 1000 initial + 2 yearly deposits of 100 = 1200. Maturity is checked
        // only as deposit plus returns, with the returns positive.
        SIPResultActivity result = AppStart.tap(sip, R.id.ll_calculate);
        assertEquals("₹1,200.00", text(result, R.id.txt_total_deposit));
        double maturity = result.getIntent().getDoubleExtra("maturyAmount", 0);
        double returns = result.getIntent().getDoubleExtra("totalReturns", 0);
        assertEquals(1200 + returns, maturity, 0.001);
        assertTrue(returns > 0);
    }

    /**
     * Picks the deposit frequency by popup position, types the duration and calculates. Amounts,
     * rate and month mode stay on the screen between calls.
     */
    private static SIPResultActivity sip(SIPCalculatorActivity sip, int deposits, String months) throws Exception {
        sip.findViewById(R.id.tvDepositDuration).performClick();
        AppStart.settle();
        ((RecyclerView) sip.depositPopup.getContentView().findViewById(R.id.rv_spinner_items))
                .findViewHolderForAdapterPosition(deposits).itemView.performClick();
        type(sip, R.id.et_duration, months);
        return AppStart.tap(sip, R.id.ll_calculate);
    }

    @Test
    public void sipInMonthsCountsOnlyTheDepositsPaidAlsoWithACommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            SIPCalculatorActivity sip = AppStart.tap(calculators(), R.id.id_income);
            type(sip, R.id.et_initialize_amount, "1000");
            type(sip, R.id.et_regular_deposit, "100");
            type(sip, R.id.et_rate, "12");
            // tvMonth switches the duration to months, so "6" below means six months.
            sip.findViewById(R.id.tvMonth).performClick();

            // Six months: quarterly deposits in months 0 and 3, half-yearly only in month 0.
            SIPResultActivity result = sip(sip, 1, "6");
            assertEquals(1200, result.getIntent().getDoubleExtra("totalDeposit", 0), 0.001);
            assertEquals(1269, result.getIntent().getDoubleExtra("maturyAmount", 0), 0.001);
            result = sip(sip, 2, "6");
            // Half-yearly: 1000 + one deposit of 100 = 1100.
            assertEquals(1100, result.getIntent().getDoubleExtra("totalDeposit", 0), 0.001);
            assertEquals(1166, result.getIntent().getDoubleExtra("maturyAmount", 0), 0.001);
            // Interest with fractions, where the decimal separator is a comma.
            type(sip, R.id.et_rate, "10");
            assertEquals(1257.51, sip(sip, 1, "6").getIntent().getDoubleExtra("maturyAmount", 0), 0.001);

            // Pasted text that is no number is not taken.
            type(sip, R.id.et_rate, "1a");
            // Refused text leaves the field empty rather than keeping a readable part such as "1".
            assertEquals("", text(sip, R.id.et_rate));
            type(sip, R.id.et_regular_deposit, "1.2.3");
            assertEquals("", text(sip, R.id.et_regular_deposit));
        } finally {
            Locale.setDefault(before);
        }
    }
}
