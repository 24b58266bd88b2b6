/*
 * Supplies fixed lookup data for converting capacitance among twenty-two units. These range from
 * attofarad to exafarad and also include coulomb per volt and the CGS electromagnetic and
 * electrostatic units. Four public static arrays run in parallel by index: a symbol, an English
 * name, an Android string resource ID and a row of capacitanceValues all describe the same unit.
 * The file holds no logic; converting needs only a source index and a target index, which select
 * one factor in capacitanceValues. Every array must keep the same length and order, so a unit that
 * is added or moved has to change in all four at once.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Index order is shared by every array. 0 is farad, and indices 1 to 16 run from exafarad down to
 * attofarad in falling size (exa, peta, tera, giga, mega, kilo, hecto, deka, deci, centi, milli,
 * micro, nano, pico, femto, atto). After that come 17 coulomb/volt, 18 abfarad, 19 EMU, 20
 * statfarad and 21 ESU. Farad sits first at 0 rather than between deka and deci, so code should go
 * by index instead of assuming sizes fall steadily along the whole array.
 */
public class CapacitanceCalculation {

    //@formatter:off

    //REMEMBER TO CHANGE strings.xml ALONG WITH THIS

    public static final String[] capacitanceUnits = {
                                                    "F",
                                                    "EF",
                                                    "PF",
                                                    "TF",
                                                    "GF",
                                                    "MF",
                                                    "kF",
                                                    "hF",
                                                    "daF",
                                                    "dF",
                                                    "cF",
                                                    "mF",
                                                    "µF",
                                                    "nF",
                                                    "pF",
                                                    "fF",
                                                    "aF",
                                                    "C/V",
                                                    "abF",
                                                    "e.m.u",
                                                    "stF",
                                                    "e.s.u"
    };

    /**
     * Full English names as plain string literals, one for each symbol in capacitanceUnits at the
     * same index. Entries 18 and 19, and also 20 and 21, are two names for one size each, as their
     * identical rows in capacitanceValues show. Each name still keeps its own index here, and that
     * index is shared by all four arrays.
     */
    public static final String[] capacitanceUnitLists = {
                                                    "farad",
                                                    "exafarad",
                                                    "petafarad",
                                                    "terafarad",
                                                    "gigafarad",
                                                    "megafarad",
                                                    "kilofarad",
                                                    "hectofarad",
                                                    "dekafarad",
                                                    "decifarad",
                                                    "centifarad",
                                                    "millifarad",
                                                    "microfarad",
                                                    "nanofarad",
                                                    "picofarad",
                                                    "femtofarad",
                                                    "attofarad",
                                                    "coulomb/volt",
                                                    "abfarad",
                                                    "EMU of capacitance",
                                                    "statfarad",
                                                    "ESU of capacitance"
    };

    /**
     * Android string resource IDs from the app's generated R class, one for each unit in the same
     * order. The number in each resource name is the index plus one, so capacitance_unit_13 sits
     * at index 12, the microfarad position. The entries are ints, not text, and must be resolved
     * through Android resources to obtain the wording.
     */
    public static final int[] capacitanceUnitLists2 = {
                                                    R.string.capacitance_unit_1,
                                                    R.string.capacitance_unit_2,
                                                    R.string.capacitance_unit_3,
                                                    R.string.capacitance_unit_4,
                                                    R.string.capacitance_unit_5,
                                                    R.string.capacitance_unit_6,
                                                    R.string.capacitance_unit_7,
                                                    R.string.capacitance_unit_8,
                                                    R.string.capacitance_unit_9,
                                                    R.string.capacitance_unit_10,
                                                    R.string.capacitance_unit_11,
                                                    R.string.capacitance_unit_12,
                                                    R.string.capacitance_unit_13,
                                                    R.string.capacitance_unit_14,
                                                    R.string.capacitance_unit_15,
                                                    R.string.capacitance_unit_16,
                                                    R.string.capacitance_unit_17,
                                                    R.string.capacitance_unit_18,
                                                    R.string.capacitance_unit_19,
                                                    R.string.capacitance_unit_20,
                                                    R.string.capacitance_unit_21,
                                                    R.string.capacitance_unit_22
    };

    /**
     * This is a square 22×22 factor table. Entry [i][j] is how many of unit j equal one unit i, so
     * an amount in unit i times [i][j] gives the amount in unit j. For example, 5 microfarad to
     * nanofarad reads [12][13] = 1000 and gives 5000, and 1 farad to statfarad reads [0][20] =
     * 8.987551787E11. Entries span from 1e-36 at [16][1] to 1E36 at [1][16], well inside double
     * range. Repeated rows mark units of equal size: farad and coulomb/volt (0, 17), gigafarad,
     * abfarad and EMU (4, 18, 19), and statfarad and ESU (20, 21). The diagonal is 1.0, and [j][i]
     * is about the reciprocal of [i][j].
     */
    public static final double[][] capacitanceValues = {
            {1.0, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 0.01, 0.1, 10.0, 100.0, 1000.0, 1E06, 1E09, 1E12, 1E15, 1E18, 1.0, 1e-09, 1e-09, 8.987551787E11, 8.987551787E11},
            {1E18, 1.0, 1000.0, 1E06, 1E09, 1E12, 1E15, 1E16, 1E17, 1E19, 1E20, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36, 1E18, 1E09, 1E09, 8.987551787E29, 8.987551787E29},
            {1E15, 0.001, 1.0, 1000.0, 1E06, 1E09, 1E12, 1E13, 1E14, 1E16, 1E17, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33, 1E15, 1E06, 1E06, 8.987551787E26, 8.987551787E26},
            {1E12, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E09, 1E10, 1E11, 1E13, 1E14, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30, 1E12, 1000.0, 1000.0, 8.987551787E23, 8.987551787E23},
            {1E09, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E07, 1E08, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E09, 1.0, 1.0, 8.987551787E20, 8.987551787E20},
            {1E06, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 10000.0, 100000.0, 1E07, 1E08, 1E09, 1E12, 1E15, 1E18, 1E21, 1E24, 1E06, 0.001, 0.001, 8.987551787E17, 8.987551787E17},
            {1000.0, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 10.0, 100.0, 10000.0, 100000.0, 1E06, 1E09, 1E12, 1E15, 1E18, 1E21, 1000.0, 1e-06, 1e-06, 8.987551787E14, 8.987551787E14},
            {100.0, 1e-16, 1e-13, 1e-10, 1e-07, 0.0001, 0.1, 1.0, 10.0, 1000.0, 10000.0, 100000.0, 1E08, 1E11, 1E14, 1E17, 1E20, 100.0, 1e-07, 1e-07, 8.987551787E13, 8.987551787E13},
            {10.0, 1e-17, 1e-14, 1e-11, 1e-08, 1e-05, 0.01, 0.1, 1.0, 100.0, 1000.0, 10000.0, 1E07, 1E10, 1E13, 1E16, 1E19, 10.0, 1e-08, 1e-08, 8.987551787E12, 8.987551787E12},
            {0.1, 1e-19, 1e-16, 1e-13, 1e-10, 1e-07, 0.0001, 0.001, 0.01, 1.0, 10.0, 100.0, 100000.0, 1E08, 1E11, 1E14, 1E17, 0.1, 1e-10, 1e-10, 8.987551787E10, 8.987551787E10},
            {0.01, 1e-20, 1e-17, 1e-14, 1e-11, 1e-08, 1e-05, 0.0001, 0.001, 0.1, 1.0, 10.0, 10000.0, 1E07, 1E10, 1E13, 1E16, 0.01, 1e-11, 1e-11, 8.9875517874E09, 8.9875517874E09},
            {0.001, 1e-21, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 1e-05, 0.0001, 0.01, 0.1, 1.0, 1000.0, 1E06, 1E09, 1E12, 1E15, 0.001, 1e-12, 1e-12, 8.9875517874E08, 8.9875517874E08},
            {1e-06, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-09, 1e-08, 1e-07, 1e-05, 0.0001, 0.001, 1.0, 1000.0, 1E06, 1E09, 1E12, 1e-06, 1e-15, 1e-15, 898755.17874, 898755.17874},
            {1e-09, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-11, 1e-10, 1e-08, 1e-07, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E09, 1e-09, 1e-18, 1e-18, 898.75517874, 898.75517874},
            {1e-12, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-14, 1e-13, 1e-11, 1e-10, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1e-12, 1e-21, 1e-21, 0.898755179, 0.898755179},
            {1e-15, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-17, 1e-16, 1e-14, 1e-13, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1e-15, 1e-24, 1e-24, 0.000898755, 0.000898755},
            {1e-18, 1e-36, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-20, 1e-19, 1e-17, 1e-16, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 1.0, 1e-18, 1e-27, 1e-27, 8.99e-07, 8.99e-07},
            {1.0, 1e-18, 1e-15, 1e-12, 1e-09, 1e-06, 0.001, 0.01, 0.1, 10.0, 100.0, 1000.0, 1E06, 1E09, 1E12, 1E15, 1E18, 1.0, 1e-09, 1e-09, 8.987551787E11, 8.987551787E11},
            {1E09, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E07, 1E08, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E09, 1.0, 1.0, 8.987551787E20, 8.987551787E20},
            {1E09, 1e-09, 1e-06, 0.001, 1.0, 1000.0, 1E06, 1E07, 1E08, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E09, 1.0, 1.0, 8.987551787E20, 8.987551787E20},
            {1.112650056e-12, 1.112650056e-30, 1.112650056e-27, 1.112650056e-24, 1.112650056e-21, 1.112650056e-18, 1.112650056e-15, 1.112650056e-14, 1.112650056e-13, 1.112650056e-11, 1.112650056e-10, 1.112650056e-09, 1.113e-06, 0.00111265, 1.112650056, 1112.6500561, 1.1126500561E06, 1.112650056e-12, 1.112650056e-21, 1.112650056e-21, 1.0, 1.0},
            {1.112650056e-12, 1.112650056e-30, 1.112650056e-27, 1.112650056e-24, 1.112650056e-21, 1.112650056e-18, 1.112650056e-15, 1.112650056e-14, 1.112650056e-13, 1.112650056e-11, 1.112650056e-10, 1.112650056e-09, 1.113e-06, 0.00111265, 1.112650056, 1112.6500561, 1.1126500561E06, 1.112650056e-12, 1.112650056e-21, 1.112650056e-21, 1.0, 1.0}
    };

}
