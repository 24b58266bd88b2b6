/*
 * Takes a category index and a title from the Intent, fills both spinners with that category's
 * unit names and restores the last choices. Every keystroke and every spinner choice calls
 * convert, which parses the value, multiplies it by the factor for the chosen pair and shows it
 * with the target symbol. The three static tables are parallel: one category index selects the
 * names, the symbols and the factor matrix, and each unit keeps the same index in all three.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.almefen.calculator.speak.talking.app.unitcalculation.AngleCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.CapacitanceCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ChargeCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ConcentrationCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ConcentrationSolutionCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ConductanceCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ConductivityCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.CookingCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.CurrentCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.FuelEfficiencyCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.HeatCapacityCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.IlluminationCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ImageCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.InductanceCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.InertiaCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.LuminanceCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.MagnetCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.PermiabilityCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.PrefixCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.RadiationCalculation;
import com.almefen.calculator.speak.talking.app.unitcalculation.ResistanceCalculation;

import java.math.BigDecimal;

/**
 * Converts a typed value between two units of the category at the "position" extra:
 * value * values[from][to]. The chosen units are kept under the category name plus _from and _to.
 */
public class UnitConverterCalculationActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    // The tables in the order of UnitConverterListActivity.unitNames.
    static final String[][] unitLists = {
            AngleCalculation.angleUnitList,
            CapacitanceCalculation.capacitanceUnitLists,
            ChargeCalculation.chargeUnitLists,
            ConcentrationCalculation.concentrationUnitLists,
            ConcentrationSolutionCalculation.concentrationUnitLists,
            ConductanceCalculation.conductanceUnitLists,
            ConductivityCalculation.conductivityUnitLists,
            CookingCalculation.cookingUnitLists,
            CurrentCalculation.currentUnitLists,
            FuelEfficiencyCalculation.fuelEfficiencyUnitList,
            HeatCapacityCalculation.heatCapacityUnitList,
            IlluminationCalculation.illuminationUnitList,
            ImageCalculation.imageUnitList,
            InductanceCalculation.inductanceUnitList,
            InertiaCalculation.inertiaUnitList,
            LuminanceCalculation.luminanceUnitList,
            MagnetCalculation.magnetUnitList,
            PermiabilityCalculation.permiabilityUnitList,
            PrefixCalculation.prefixUnitList,
            RadiationCalculation.radiationUnitList,
            ResistanceCalculation.resistanceUnitList};
    /**
     * Holds the symbols for each category, in the same unit order as unitLists. convert appends
     * the symbol of the target unit.
     */
    static final String[][] unitSymbols = {
            AngleCalculation.angleUnits,
            CapacitanceCalculation.capacitanceUnits,
            ChargeCalculation.chargeUnits,
            ConcentrationCalculation.concentrationUnits,
            ConcentrationSolutionCalculation.concentrationUnits,
            ConductanceCalculation.conductanceUnits,
            ConductivityCalculation.conductivityUnits,
            CookingCalculation.cookingUnits,
            CurrentCalculation.currentUnits,
            FuelEfficiencyCalculation.fuelEfficiencyUnits,
            HeatCapacityCalculation.heatCapacityUnits,
            IlluminationCalculation.illuminationUnits,
            ImageCalculation.imageUnits,
            InductanceCalculation.inductanceUnits,
            InertiaCalculation.inertiaUnits,
            LuminanceCalculation.luminanceUnits,
            MagnetCalculation.magnetUnits,
            PermiabilityCalculation.permiabilityUnits,
            PrefixCalculation.prefixUnits,
            RadiationCalculation.radiationUnits,
            ResistanceCalculation.resistanceUnits};
    /**
     * unitValues[category][from][to] is the factor from one unit to the other. Each matrix needs a
     * row and a column for every unit name, because convert does not catch
     * ArrayIndexOutOfBoundsException.
     */
    static final double[][][] unitValues = {
            AngleCalculation.angleValues,
            CapacitanceCalculation.capacitanceValues,
            ChargeCalculation.chargeValues,
            ConcentrationCalculation.concentrationValues,
            ConcentrationSolutionCalculation.concentrationValues,
            ConductanceCalculation.conductanceValues,
            ConductivityCalculation.conductivityValues,
            CookingCalculation.cookingValues,
            CurrentCalculation.currentValues,
            FuelEfficiencyCalculation.fuelEfficiencyValues,
            HeatCapacityCalculation.heatCapacityValues,
            IlluminationCalculation.illuminationValues,
            ImageCalculation.imageValues,
            InductanceCalculation.inductanceValues,
            InertiaCalculation.inertiaValues,
            LuminanceCalculation.luminanceValues,
            MagnetCalculation.magnetValues,
            PermiabilityCalculation.permiabilityValues,
            PrefixCalculation.prefixValues,
            RadiationCalculation.radiationValues,
            ResistanceCalculation.resistanceValues};

    EditText et_value;
    Spinner sp_from, sp_to;
    TextView tv_result;
    /**
     * Indexes the three tables and is 0, the first category, when the extra is missing.
     */
    int position;
    /**
     * Serves as both the screen title and the prefix of the preference keys, so categories with
     * different titles keep separate unit choices.
     */
    String unitName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter_calculation);
        position = getIntent().getIntExtra("position", 0);
        unitName = getIntent().getStringExtra("title");
        setTitle(unitName);

        et_value = (EditText) findViewById(R.id.et_value);
        sp_from = (Spinner) findViewById(R.id.sp_from);
        sp_to = (Spinner) findViewById(R.id.sp_to);
        tv_result = (TextView) findViewById(R.id.tv_result);

        // One adapter serves both spinners because they list the same units.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, unitLists[position]);
        sp_from.setAdapter(adapter);
        sp_to.setAdapter(adapter);
        // The selections are restored before the listeners are attached. Android still reports the
        // initial selection to a newly set listener after layout, and that call runs convert.
        sp_from.setSelection(SharedPrefs.getInt(this, unitName + getString(R.string._from)));
        sp_to.setSelection(SharedPrefs.getInt(this, unitName + getString(R.string._to)));
        sp_from.setOnItemSelectedListener(this);
        sp_to.setOnItemSelectedListener(this);

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Converts on every text change, so the result follows typing without a button.
                convert();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // parent tells which spinner changed, so one listener saves under the matching key and
        // converts again.
        SharedPrefs.save(this, unitName + getString(parent == sp_from ? R.string._from : R.string._to), index);
        convert();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void convert() {
        try {
            // Empty text, a lone "-" or a lone "." fails here and clears the result rather than
            // leaving an old one.
            double value = Double.parseDouble(et_value.getText().toString());
            int to = sp_to.getSelectedItemPosition();
            // For example, a value of 2 with a factor of 1000 gives 2000.
            double result = value * unitValues[position][sp_from.getSelectedItemPosition()][to];
            // stripTrailingZeros and toPlainString drop ".0" and any exponent, e.g. 2000.0 shows
            // "2000" and 1.5E-7 shows "0.00000015".
            tv_result.setText(BigDecimal.valueOf(result).stripTrailingZeros().toPlainString() + " " + unitSymbols[position][to]);
        } catch (NumberFormatException e) {
            tv_result.setText("");
        }
    }
}
