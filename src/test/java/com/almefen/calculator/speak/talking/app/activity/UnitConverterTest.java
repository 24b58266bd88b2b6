/*
 * Robolectric tests cover the unit converter: a list of 21 categories with a search box, and a
 * conversion screen per category that remembers its chosen units. Helpers walk menu, calculators
 * and unit converter list, type a query and wait for the filter, open a row by position, and set
 * both spinners before typing a value. The expected results are built from the static tables of
 * UnitConverterCalculationActivity (names, unit lists, factors indexed [category][from][to],
 * symbols). Because of that, every category is checked against its own data, and a few cells are
 * also pinned to fixed text.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /**
     * Each tap returns the activity it started, so the two taps go from the menu to the
     * calculators screen and then to the unit converter list.
     */
    private static UnitConverterListActivity list() throws Exception {
        return AppStart.tap(AppStart.tap(AppStart.menu(), R.id.btn_calculators), R.id.id_unit_converter);
    }

    private static RecyclerView rows(UnitConverterListActivity list) {
        return (RecyclerView) list.findViewById(R.id.rv_unit_list);
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, so callers must stay near the
     * top or scroll first, as openRow does.
     */
    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.tvUnitName)).getText().toString();
    }

    private static void search(UnitConverterListActivity list, String query) throws Exception {
        ((EditText) list.findViewById(R.id.et_search)).setText(query);
        // The do-while always settles at least once. It then keeps settling for at most five
        // seconds while the count still equals its value before the change: 21 for a non-empty
        // query, and 0 for an empty one, which is what the preceding no-match search left. For
        // "cap" it stops once 21 drops, here to 2.
        long end = System.currentTimeMillis() + 5000;
        do {
            AppStart.settle();
        } while (rows(list).getAdapter().getItemCount() == (query.isEmpty() ? 0 : 21) && System.currentTimeMillis() < end);
    }

    /**
     * Scrolls and settles so the row gets a view, taps its ll_main, and returns the activity that
     * tap started.
     */
    private static UnitConverterCalculationActivity openRow(UnitConverterListActivity list, int position) throws Exception {
        rows(list).scrollToPosition(position);
        AppStart.settle();
        rows(list).getLayoutManager().findViewByPosition(position).findViewById(R.id.ll_main).performClick();
        return AppStart.open(list);
    }

    /**
     * Both spinners are set and settled before the value is typed, so their selection listeners
     * have run. The result is read right after setText, so the test expects the conversion to
     * happen synchronously on text change.
     */
    private static String convert(UnitConverterCalculationActivity screen, String value, int from, int to) throws Exception {
        ((Spinner) screen.findViewById(R.id.sp_from)).setSelection(from);
        ((Spinner) screen.findViewById(R.id.sp_to)).setSelection(to);
        AppStart.settle();
        ((EditText) screen.findViewById(R.id.et_value)).setText(value);
        return ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void listShowsTheCategoriesAndSearchFiltersThem() throws Exception {
        UnitConverterListActivity list = list();
        assertEquals(21, rows(list).getAdapter().getItemCount());

        // "cap" matches inside names and regardless of case, so both "Capacitance" and "Heat
        // Capacity" are kept, in list order.
        search(list, "cap");
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("Capacitance", name(rows(list), 0));
        assertEquals("Heat Capacity", name(rows(list), 1));

        // When nothing matches, the list is hidden and tv_no_match_found is shown. An empty query
        // brings back all 21 rows and shows the list again.
        search(list, "xyz");
        assertEquals(View.GONE, rows(list).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_no_match_found).getVisibility());

        search(list, "");
        assertEquals(21, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows(list).getVisibility());
    }

    @Test
    public void angleConvertsAndKeepsTheChosenUnits() throws Exception {
        UnitConverterListActivity list = list();
        // Row 0 is Angle. Before any choice is saved, its spinners start at units 0 and 1.
        UnitConverterCalculationActivity angle = openRow(list, 0);
        assertEquals("Angle", angle.getTitle().toString());
        assertEquals(0, ((Spinner) angle.findViewById(R.id.sp_from)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) angle.findViewById(R.id.sp_to)).getSelectedItemPosition());

        // Every spinner change is stored under the category name plus "_from" and "_to". After the
        // second conversion the pair is 1 and 0, and reopening Angle must restore exactly that
        // pair.
        assertEquals("120 min", convert(angle, "2", 0, 4));
        assertEquals(0, SharedPrefs.getInt(angle, "Angle_from"));
        assertEquals(4, SharedPrefs.getInt(angle, "Angle_to"));
        assertEquals("57.295779513 °", convert(angle, "1", 1, 0));

        UnitConverterCalculationActivity again = openRow(list, 0);
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_from)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) again.findViewById(R.id.sp_to)).getSelectedItemPosition());
    }

    @Test
    public void everyCategoryConvertsWithItsOwnTable() throws Exception {
        UnitConverterListActivity list = list();
        // For each row, the screen's title must be unitNames[position] and the from spinner must
        // hold one item per unitLists entry. Converting 3 from unit 0 to unit 1 must equal three
        // times the [0][1] factor. BigDecimal.valueOf takes the double's shortest decimal text,
        // and toPlainString avoids exponent form, so a factor of 0.5 would expect "1.5" followed
        // by unit 1's symbol.
        for (int position = 0; position < 21; position++) {
            UnitConverterCalculationActivity screen = openRow(list, position);
            assertEquals(UnitConverterListActivity.unitNames[position], screen.getTitle().toString());
            Spinner from = (Spinner) screen.findViewById(R.id.sp_from);
            assertEquals(UnitConverterCalculationActivity.unitLists[position].length, from.getAdapter().getCount());
            String expected = BigDecimal.valueOf(3 * UnitConverterCalculationActivity.unitValues[position][0][1])
                    .stripTrailingZeros().toPlainString() + " " + UnitConverterCalculationActivity.unitSymbols[position][1];
            assertEquals(expected, convert(screen, "3", 0, 1));
        }
    }

    @Test
    public void tablesHoldTheRightFactors() throws Exception {
        UnitConverterListActivity list = list();
        UnitConverterCalculationActivity capacitance = openRow(list, 1);
        // Fixed outputs pin single table cells. For capacitance, from-units 20 and 21 must give
        // the same factor into unit 11.
        assertEquals("0.000000001112650056 mF", convert(capacitance, "1", 20, 11));
        assertEquals("0.000000001112650056 mF", convert(capacitance, "1", 21, 11));
        UnitConverterCalculationActivity charge = openRow(list, 2);
        assertEquals("0.00000001036427214 F", convert(charge, "1", 3, 15));
        assertEquals("0.00000001666666667 A*min", convert(charge, "1", 4, 13));
        assertEquals("1000 kg/kJ", convert(openRow(list, 9), "1", 6, 7));
        assertEquals("1.8 cal/(g*°C)", convert(openRow(list, 10), "1", 6, 5));
        assertEquals("0.00000000111265003 stH", convert(openRow(list, 13), "1", 6, 20));
    }
}
