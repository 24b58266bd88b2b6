/*
 * Holds fixed lookup tables for converting inductance between 22 units and has no methods of its
 * own. Four parallel arrays share one index per unit: the symbol array, the square conversion
 * matrix (rows and columns in that same order), an array of Android string resource ids and an
 * array of English full names. A caller picks a source index and a target index and multiplies the
 * input by inductanceValues[source][target]. It can label the unit with the entry at the same
 * index in any of the lists. Nothing in the code checks that the four stay aligned, so every edit
 * must touch all of them at the same position.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Every member is a public static final array, and final fixes only the reference, so a write to
 * an element by any caller would change the table for every class reading it. Each matrix row has
 * 22 entries with 1.0 on the diagonal. An entry and its mirror are reciprocals: henry to
 * millihenry is 1000.0, and millihenry to henry is 0.001. Identical rows, such as henry and Wb/A,
 * or abH and e.m.u, make those units convert as equal.
 */
public class InductanceCalculation {

    public static final String[] inductanceUnits = {"H",
            "EH",
            "PH",
            "TH",
            "GH",
            "MH",
            "kH",
            "hH",
            "daH",
            "dH",
            "cH",
            "mH",
            "\u00b5H",
            "nH",
            "pH",
            "fH",
            "aH",
            "Wb/A",
            "abH",
            "e.m.u",
            "stH",
            "e.s.u"
    };


    // Conversion factors: a value in unit [row] times inductanceValues[row][column] gives the value in unit [column].
    public static final double[][] inductanceValues = {
            {1.0, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 0.01, 0.1, 10.0, 100.0, 1000.0, 1E06, 1E09, 1E12, 1E15,
                    1E18, 1.0, 1E09, 1E09, 1.11265003e-12, 1.11265003e-12},
            {1E18, 1.0, 1000.0, 1E06, 1E09, 1E12, 1E15, 1E16, 1E17, 1E19, 1E20, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36,
                    1E18, 1E27, 1E27, 1.1126500297E06, 1.1126500297E06},
            {1E15, 0.001, 1.0, 1000.0, 1E06, 1E09, 1E12, 1E13, 1E14, 1E16, 1E17, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33,
                    1E15, 1E24, 1E24, 1112.6500297, 1112.6500297},
            {1E12, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E09, 1E10, 1E11, 1E13, 1E14, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30,
                    1E12, 1E21, 1E21, 1.11265003, 1.11265003},
            {1E09, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E07, 1E08, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27,
                    1E09, 1E18, 1E18, 0.00111265, 0.00111265},
            {1E06, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 10000.0, 100000.0, 1E07, 1E08, 1E09, 1E12, 1E15, 1E18, 1E21,
                    1E24, 1E06, 1E15, 1E15, 1.113e-06, 1.113e-06},
            {1000.0, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 10.0, 100.0, 10000.0, 100000.0, 1E06, 1E09, 1E12, 1E15,
                    1E18, 1E21, 1000.0, 1E12, 1E12, 1.11265003e-09, 1.11265003e-09},
            {100.0, 1e-16, 1e-13, 1e-10, 1e-07, 0.0001, 0.1, 1.0, 10.0, 1000.0, 10000.0, 100000.0, 1E08, 1E11, 1E14,
                    1E17, 1E20, 100.0, 1E11, 1E11, 1.11265003e-10, 1.11265003e-10},
            {10.0, 1e-17, 1e-14, 1e-11, 1e-08, 1e-05, 0.01, 0.1, 1.0, 100.0, 1000.0, 10000.0, 1E07, 1E10, 1E13, 1E16,
                    1E19, 10.0, 1E10, 1E10, 1.11265003e-11, 1.11265003e-11},
            {0.1, 1e-19, 1e-16, 1e-13, 1e-10, 1e-07, 0.0001, 0.001, 0.01, 1.0, 10.0, 100.0, 100000.0, 1E08, 1E11, 1E14,
                    1E17, 0.1, 1E08, 1E08, 1.11265003e-13, 1.11265003e-13},
            {0.01, 1e-20, 1e-17, 1e-14, 1e-11, 1e-08, 1e-05, 0.0001, 0.001, 0.1, 1.0, 10.0, 10000.0, 1E07, 1E10, 1E13,
                    1E16, 0.01, 1E07, 1E07, 1.11265003e-14, 1.11265003e-14},
            {0.001, 1e-21, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 1e-05, 0.0001, 0.01, 0.1, 1.0, 1000.0, 1E06, 1E09, 1E12,
                    1E15, 0.001, 1E06, 1E06, 1.11265003e-15, 1.11265003e-15},
            {1e-06, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-09, 1e-08, 1e-07, 1e-05, 0.0001, 0.001, 1.0, 1000.0, 1E06,
                    1E09, 1E12, 1e-06, 1000.0, 1000.0, 1.11265003e-18, 1.11265003e-18},
            {1e-09, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-11, 1e-10, 1e-08, 1e-07, 1e-06, 0.001, 1.0, 1000.0,
                    1E06, 1E09, 1e-09, 1.0, 1.0, 1.11265003e-21, 1.11265003e-21},
            {1e-12, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-14, 1e-13, 1e-11, 1e-10, 1e-09, 1e-06, 0.001, 1.0,
                    1000.0, 1E06, 1e-12, 0.001, 0.001, 1.11265003e-24, 1.11265003e-24},
            {1e-15, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-17, 1e-16, 1e-14, 1e-13, 1e-12, 1e-09, 1e-06, 0.001,
                    1.0, 1000.0, 1e-15, 1e-06, 1e-06, 1.11265003e-27, 1.11265003e-27},
            {1e-18, 1e-36, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-20, 1e-19, 1e-17, 1e-16, 1e-15, 1e-12, 1e-09, 1e-06,
                    0.001, 1.0, 1e-18, 1e-09, 1e-09, 1.11265003e-30, 1.11265003e-30},
            {1.0, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 0.01, 0.1, 10.0, 100.0, 1000.0, 1E06, 1E09, 1E12, 1E15,
                    1E18, 1.0, 1E09, 1E09, 1.11265003e-12, 1.11265003e-12},
            {1e-09, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-11, 1e-10, 1e-08, 1e-07, 1e-06, 0.001, 1.0, 1000.0,
                    1E06, 1E09, 1e-09, 1.0, 1.0, 1.11265003e-21, 1.11265003e-21},
            {1e-09, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-11, 1e-10, 1e-08, 1e-07, 1e-06, 0.001, 1.0, 1000.0,
                    1E06, 1E09, 1e-09, 1.0, 1.0, 1.11265003e-21, 1.11265003e-21},
            {8.987552E11, 8.99e-07, 0.000898755, 0.8987552, 898.7552, 898755.2, 8.987552E08, 8.987552E09, 8.987552E10,
                    8.987552E12, 8.987552E13, 8.987552E14, 8.987552E17, 8.987552E20, 8.987552E23, 8.987552E26,
                    8.987552E29, 8.987552E11, 8.987552E20, 8.987552E20, 1.0, 1.0},
            {8.987552E11, 8.99e-07, 0.000898755, 0.8987552, 898.7552, 898755.2, 8.987552E08, 8.987552E09, 8.987552E10,
                    8.987552E12, 8.987552E13, 8.987552E14, 8.987552E17, 8.987552E20, 8.987552E23, 8.987552E26,
                    8.987552E29, 8.987552E11, 8.987552E20, 8.987552E20, 1.0, 1.0}
    };


    /**
     * Android string resource ids, one per unit in symbol order, so position i labels row i of the
     * matrix. The array must keep 22 entries, or reading it at a higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] inductanceUnitList2 = {R.string.inductance_unit_1, R.string.inductance_unit_2,
            R.string.inductance_unit_3, R.string.inductance_unit_4, R.string.inductance_unit_5,
            R.string.inductance_unit_6, R.string.inductance_unit_7, R.string.inductance_unit_8,
            R.string.inductance_unit_9, R.string.inductance_unit_10, R.string.inductance_unit_11,
            R.string.inductance_unit_12, R.string.inductance_unit_13, R.string.inductance_unit_14,
            R.string.inductance_unit_15, R.string.inductance_unit_16, R.string.inductance_unit_17,
            R.string.inductance_unit_18, R.string.inductance_unit_19, R.string.inductance_unit_20,
            R.string.inductance_unit_21, R.string.inductance_unit_22
    };

    public static final String[] inductanceUnitList = {"henry", "exahenry", "petahenry", "terahenry", "gigahenry",
            "megahenry", "kilohenry", "hectohenry", "dekahenry", "decihenry", "centihenry", "millihenry", "microhenry",
            "nanohenry", "picohenry", "femtohenry", "attohenry", "weber/ampere", "abhenry", "EMU of inductance",
            "stathenry", "ESU of inductance"
    };
}
