/*
 * Checks the history screen against rows written straight into the database: its list, speech,
 * single and bulk deletion and its empty state. It also checks both theme choosers, the preference
 * keys each one writes, and the colours the simple calculator then shows.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndThemesTest {

    /**
     * Takes a root view so it works on recycler rows and on a window's decor view alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new helper on the application context for each call, so every assertion reads the
     * database itself rather than the screen's list.
     */
    private static DBHelperClass.myDbHelper history() {
        return new DBHelperClass(RuntimeEnvironment.getApplication()).myhelper;
    }

    @Test
    public void historyListsSpeaksAndDeletesRows() throws Exception {
        // insertData takes the calculator name, expression, result and spoken text; the first row
        // inserted is shown at position 0.
        history().insertData("Simple Calculator", "12+3*2", "18", "12+3*2=18");
        history().insertData("Voice Calculator", "8/2", "4", "8/2=4");
        CalculationHistoryActivity screen = AppStart.tap(AppStart.menu(), R.id.btn_history);

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, screen.findViewById(R.id.nohistroy).getVisibility());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Simple Calculator", text(row, R.id.calculator_header));
        // The answer is shown with a leading "=".
        assertEquals("=18", text(row, R.id.calculator_answer));
        assertEquals("12+3*2=18", text(row, R.id.calculator_exp));

        row.findViewById(R.id.item).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The spoken text swaps + for "plus" and * for "multiplied by" with no spaces added, and /
        // for "devided by" as spelled.
        assertEquals("12plus3multiplied by2=18", shadowOf(tts).getLastSpokenText());
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_speak).performClick();
        assertEquals("8devided by2=4", shadowOf(tts).getLastSpokenText());

        // A long press asks for confirmation, and the positive button deletes that row only.
        // Settle lets the list catch up before the counts are read.
        row.findViewById(R.id.item).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals(1, history().getAllData().size());
        assertEquals("Voice Calculator", history().getAllData().get(0).getCalculator());
        // The database and the adapter must agree on the single row left.
        assertEquals(1, list.getAdapter().getItemCount());

        // The overflow action clears every row after a second confirmation.
        shadowOf(screen).clickMenuItem(R.id.action_menu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();
        assertEquals(0, history().getAllData().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nohistroy).getVisibility());
        // optionsMenu is a field on the screen; once history is empty its first item is disabled.
        assertFalse(screen.optionsMenu.getItem(0).isEnabled());

        // Leaving the screen lets go of its speech engine.
        ActivityController<CalculationHistoryActivity> again = Robolectric.buildActivity(CalculationHistoryActivity.class).setup();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        again.destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void emptyHistorySaysSoAndOffersNoClearing() throws Exception {
        CalculationHistoryActivity screen = AppStart.tap(AppStart.menu(), R.id.btn_history);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nohistroy).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
        assertFalse(screen.optionsMenu.getItem(0).isEnabled());
    }

    @Test
    public void simpleThemeChooserSavesTheShownThemeForTheSimpleCalculator() throws Exception {
        Splash_MenuActivity menu = AppStart.menu();
        ChangeTheme chooser = AppStart.tap(AppStart.tap(menu, R.id.btn_theme), R.id.id_simple);
        // The label reads "Selected" on the page matching the saved theme and "Select" on any
        // other page, followed by the page number out of six.
        assertEquals("Selected (01/06)", text(chooser.getWindow().getDecorView(), R.id.selected));

        // Two right arrows move from page 1 to page 3.
        chooser.findViewById(R.id.id_arrow_right).performClick();
        chooser.findViewById(R.id.id_arrow_right).performClick();
        assertEquals("Select (03/06)", text(chooser.getWindow().getDecorView(), R.id.selected));
        ((ViewPager) chooser.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("Select (02/06)", text(chooser.getWindow().getDecorView(), R.id.selected));

        // Tapping the label saves page 2, which is stored as "theme1", and relabels it as
        // selected.
        chooser.findViewById(R.id.selected).performClick();
        assertEquals("Selected (02/06)", text(chooser.getWindow().getDecorView(), R.id.selected));
        assertEquals("theme1", SharedPrefs.getString(chooser, "theme"));

        // The colours saved for page 2 show up in the simple calculator opened afterwards.
        ScientificCalculatorActivitynewFun calc = AppStart.tap(AppStart.tap(menu, R.id.btn_calculators), R.id.id_simple);
        assertEquals(Color.parseColor("#FB756A"), ((ColorDrawable) calc.findViewById(R.id.ll_back).getBackground()).getColor());
        assertEquals(Color.parseColor("#FBBCB7"), ((ColorDrawable) calc.findViewById(R.id.ll_calc).getBackground()).getColor());
    }

    @Test
    public void scientificThemeChooserSavesItsOwnKeys() throws Exception {
        ChangeThemeSciActivity chooser = AppStart.tap(AppStart.tap(AppStart.menu(), R.id.btn_theme), R.id.id_scientific);
        // One arrow moves to page 2, and saving writes theme2, ll_back_sci and ll_calc_sci while
        // leaving the simple calculator's "theme" key unset.
        chooser.findViewById(R.id.id_arrow_right).performClick();
        chooser.findViewById(R.id.selected).performClick();

        assertEquals("theme1", SharedPrefs.getString(chooser, "theme2"));
        assertEquals("#FB756A", SharedPrefs.getString(chooser, "ll_back_sci"));
        assertEquals("#FBBCB7", SharedPrefs.getString(chooser, "ll_calc_sci"));
        assertFalse(SharedPrefs.contain(chooser, "theme"));
    }
}
