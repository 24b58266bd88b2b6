/*
 * Static tables for converting electrical resistance between ten units, held as parallel arrays
 * that share one index; resistanceValues[i][j] is the factor from unit i to unit j.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class ResistanceCalculation {
    /**
     * Ten names whose order sets the index for the three arrays below.
     */
    public static final String[] resistanceUnitList = {"ohm", "megohm", "microhm", "volt/ampere", "reciprocal siemens",
            "abohm", "EMU of resistance", "statohm", "ESU of resistance", "Quantized Hall resistance"};
    public static final int[] resistanceUnitList2 = {R.string.resistance_unit_1, R.string.resistance_unit_2, R.string.resistance_unit_3,
            R.string.resistance_unit_4, R.string.resistance_unit_5, R.string.resistance_unit_6, R.string.resistance_unit_7,
            R.string.resistance_unit_8, R.string.resistance_unit_9, R.string.resistance_unit_10};
    /**
     * Symbols in the same order as the names. "e.m.u" and "e.s.u" belong to the EMU and ESU
     * entries, which share their factors with abohm and statohm.
     */
    public static final String[] resistanceUnits = {"Ω", "MΩ", "µΩ", "V/A", "1/S", "aΩ", "e.m.u", "sΩ", "e.s.u", "q"};
    /**
     * Each row is the source unit and each column the target. For example, 2 MΩ is 2 *
     * resistanceValues[1][0] = 2E6 Ω, and 5 abohm is 5 * resistanceValues[5][0] = 5E-9 Ω. Rows 0,
     * 3 and 4 match, so ohm, volt/ampere and reciprocal siemens convert as the same unit.
     */
    public static final double[][] resistanceValues = {
            {1, 1E-06, 1E6, 1, 1, 1E9, 1E9, 0.00000000000111265003, 0.00000000000111265003, 0.00003874},
            {1E6, 1, 1E12, 1E6, 1E6, 1E15, 1E15, 0.000001113, 0.000001113, 38.74046144},
            {1E-6, 1E-12, 1, 1E-6, 1E-6, 1E3, 1E3, 1.11265003E-18, 1.11265003E-18, 3.874046144E-11},
            {1, 1E-06, 1e6, 1, 1, 1E9, 1E9, 0.00000000000111265003, 0.00000000000111265003, 0.00003874},
            {1, 1e-6, 1E6, 1, 1, 1E9, 1E9, 0.00000000000111265003, 0.00000000000111265003, 0.00003874},
            {1E-9, 1E-15, 1E-3, 1E-9, 1E-9, 1E0, 1E0, 1.11265003E-21, 1.11265003E-21, 3.874046144E-14},
            {1E-9, 1E-15, 1E-3, 1E-9, 1E-9, 1E0, 1E0, 1.11265003E-21, 1.11265003E-21, 3.874046144E-14},
            {8.987552E11, 898755.2, 8.987552E17, 8.987552E11, 8.987552E11, 8.987552E20, 8.987552E20, 1E0, 1E0, 34818191.169},
            {8.987552E11, 898755.2, 8.987552E17, 8.987552E11, 8.987552E11, 8.987552E20, 8.987552E20, 1E0, 1E0, 34818191.169},
            {25812.8056, 0.025812806, 25812.8056E6, 25812.8056, 25812.8056, 25812.8056E9, 25812.8056E9, 2.9E-8, 2.9E-8, 1}
    };
}
