/*
 * Builds one row per name in unitNames, all with the same icon, in a vertical RecyclerView. Every
 * change in the search field passes the text to the adapter's filter. rv_unit_list and
 * tv_no_match_found are static and are reassigned in each onCreate, so they refer to the views of
 * the most recent instance.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.adapter.UnitConverterListAdapter;
import com.almefen.calculator.speak.talking.app.model.UnitConverterModel;

import java.util.ArrayList;

/**
 * The unit converter's categories, one per table in unitcalculation, with a search field. The
 * adapter reads the statics below; unitNames is in the order of UnitConverterCalculationActivity's
 * tables.
 */
public class UnitConverterListActivity extends AppCompatActivity {
    /**
     * An index here must match the same index in UnitConverterCalculationActivity's three tables.
     * A new category has to be added at the same place in all four.
     */
    public static String[] unitNames = {"Angle", "Capacitance", "Charge", "Concentration", "Concentration Solution",
            "Conductance", "Conductivity", "Cooking", "Current Density", "Fuel Efficiency", "Heat Capacity",
            "Illumination", "Image", "Inductance", "Inertia", "Luminance", "Magnet", "Permeability", "Prefix",
            "Radiation", "Resistance"};
    public static RecyclerView rv_unit_list;
    public static TextView tv_no_match_found;
    EditText et_search;
    UnitConverterListAdapter unitConverterListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter_list);
        rv_unit_list = (RecyclerView) findViewById(R.id.rv_unit_list);
        tv_no_match_found = (TextView) findViewById(R.id.tv_no_match_found);
        et_search = (EditText) findViewById(R.id.et_search);

        ArrayList<UnitConverterModel> unitConverterModels = new ArrayList<>();
        for (String unitName : unitNames) {
            unitConverterModels.add(new UnitConverterModel(R.drawable.ic_unit, unitName));
        }
        rv_unit_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the full list once; filtering then narrows what it shows.
        unitConverterListAdapter = new UnitConverterListAdapter(this, unitConverterModels, null);
        rv_unit_list.setAdapter(unitConverterListAdapter);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Receives the raw text on every change, including an empty string when the field
                // is cleared.
                unitConverterListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
