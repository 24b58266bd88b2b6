/*
 * Gives fixed lookup data for converting electric charge among seventeen units. These cover
 * coulomb multiples, CGS units, ampere-time units, the faraday and the elementary charge. Symbols,
 * English names, Android string resource IDs and rows of chargeValues run in parallel by index, so
 * one index picks the same unit in each. A conversion needs just two indices to read one factor.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Index order is shared by every array: 0 coulomb, 1 to 6 mega, kilo, milli, micro, nano and pico
 * coulomb, 7 abcoulomb, 8 EMU, 9 statcoulomb, 10 ESU, 11 franklin, 12 ampere-hour, 13
 * ampere-minute, 14 ampere-second, 15 faraday and 16 elementary charge. All four arrays hold
 * seventeen entries.
 */
public class ChargeCalculation {
    //@formatter:off
    public static final String[] chargeUnits = {
            "C",
            "MC",
            "kC",
            "mC",
            "µC",
            "nC",
            "pC",
            "abC",
            "e.m.u",
            "stC",
            "e.s.u",
            "Fr",
            "A*h",
            "A*min",
            "A*s",
            "F",
            "e"
    };
    /**
     * English names at the same indices as chargeUnits. The faraday's name states which definition
     * it follows, and the table below gives it as 96485.309 coulombs at [15][0].
     */
    public static final String[] chargeUnitLists = {
            "Coulomb",
            "Megacoulomb",
            "Kilocoulomb",
            "Millicoulomb",
            "Microcoulomb",
            "Nanocoulomb",
            "Picocoulomb",
            "Abcoulomb",
            "EMU of charge",
            "Statcoulomb",
            "ESU of charge",
            "Franklin",
            "Ampere-hour",
            "Ampere-minute",
            "Ampere-second",
            "Faraday (based on carbon 12)",
            "Elementary charge"
    };
    /**
     * Android string resource IDs for the unit names, one per index, with charge_unit_N sitting at
     * index N−1. The array holds ints rather than text, so each entry must be resolved through
     * Android resources to obtain its wording.
     */
    public static final int[] chargeUnitLists2 = {
            R.string.charge_unit_1,
            R.string.charge_unit_2,
            R.string.charge_unit_3,
            R.string.charge_unit_4,
            R.string.charge_unit_5,
            R.string.charge_unit_6,
            R.string.charge_unit_7,
            R.string.charge_unit_8,
            R.string.charge_unit_9,
            R.string.charge_unit_10,
            R.string.charge_unit_11,
            R.string.charge_unit_12,
            R.string.charge_unit_13,
            R.string.charge_unit_14,
            R.string.charge_unit_15,
            R.string.charge_unit_16,
            R.string.charge_unit_17
    };
    /**
     * This is a square 17×17 table. Entry [i][j] is how many of unit j equal one unit i, so an
     * amount in unit i times [i][j] gives the amount in unit j. For example, 2 ampere-hours to
     * coulombs uses [12][0] = 3600 and gives 7200, and 1 coulomb is [0][16] = 6.241506363E18
     * elementary charges. Repeated rows mark units of equal size: coulomb and ampere-second (0,
     * 14), abcoulomb and EMU (7, 8), and statcoulomb, ESU and franklin (9 to 11).
     */
    public static final double[][] chargeValues = {
            {1.0, 1e-06, 0.001, 1000.0, 1E06, 1E09, 1E12, 0.1, 0.1, 2.99792458E09, 2.99792458E09, 2.99792458E09, 0.000277778, 0.016666667, 1.0, 1.0364e-05, 6.241506363E18},
            {1E06, 1.0, 1000.0, 1E09, 1E12, 1E15, 1E18, 100000.0, 100000.0, 2.99792458E15, 2.99792458E15, 2.99792458E15, 277.77777778, 16666.666667, 1E06, 10.36427214, 6.241506363E24},
            {1000.0, 0.001, 1.0, 1E06, 1E09, 1E12, 1E15, 100.0, 100.0, 2.99792458E12, 2.99792458E12, 2.99792458E12, 0.277777778, 16.666666667, 1000.0, 0.010364272, 6.241506363E21},
            {0.001, 1e-09, 1e-06, 1.0, 1000.0, 1E06, 1E09, 0.0001, 0.0001, 2.99792458E06, 2.99792458E06, 2.99792458E06, 2.78e-07, 1.6667e-05, 0.001, 1.036427214e-08, 6.241506363E15},
            {1e-06, 1e-12, 1e-09, 0.001, 1.0, 1000.0, 1E06, 1e-07, 1e-07, 2997.92458, 2997.92458, 2997.92458, 2.777777778e-10, 1.666666667e-08, 1e-06, 1.036427214e-11, 6.241506363E12},
            {1e-09, 1e-15, 1e-12, 1e-06, 0.001, 1.0, 1000.0, 1e-10, 1e-10, 2.99792458, 2.99792458, 2.99792458, 2.777777778e-13, 1.666666667e-11, 1e-09, 1.036427214e-14, 6.2415063631E09},
            {1e-12, 1e-18, 1e-15, 1e-09, 1e-06, 0.001, 1.0, 1e-13, 1e-13, 0.002997925, 0.002997925, 0.002997925, 2.777777778e-16, 1.666666667e-14, 1e-12, 1.036427214e-17, 6.2415063631E06},
            {10.0, 1e-05, 0.01, 10000.0, 1E07, 1E10, 1E13, 1.0, 1.0, 2.99792458E10, 2.99792458E10, 2.99792458E10, 0.002777778, 0.166666667, 10.0, 0.000103643, 6.241506363E19},
            {10.0, 1e-05, 0.01, 10000.0, 1E07, 1E10, 1E13, 1.0, 1.0, 2.99792458E10, 2.99792458E10, 2.99792458E10, 0.002777778, 0.166666667, 10.0, 0.000103643, 6.241506363E19},
            {3.335640952e-10, 3.335640952e-16, 3.335640952e-13, 3.34e-07, 0.000333564, 0.333564095, 333.5640952, 3.335640952e-11, 3.335640952e-11, 1.0, 1.0, 1.0, 9.265669311e-14, 5.559401587e-12, 3.335640952e-10, 3.457149059e-15, 2.0819424227E09},
            {3.335640952e-10, 3.335640952e-16, 3.335640952e-13, 3.34e-07, 0.000333564, 0.333564095, 333.5640952, 3.335640952e-11, 3.335640952e-11, 1.0, 1.0, 1.0, 9.265669311e-14, 5.559401587e-12, 3.335640952e-10, 3.457149059e-15, 2.0819424227E09},
            {3.335640952e-10, 3.335640952e-16, 3.335640952e-13, 3.34e-07, 0.000333564, 0.333564095, 333.5640952, 3.335640952e-11, 3.335640952e-11, 1.0, 1.0, 1.0, 9.265669311e-14, 5.559401587e-12, 3.335640952e-10, 3.457149059e-15, 2.0819424227E09},
            {3600.0, 0.0036, 3.6, 3.6E06, 3.6E09, 3.6E12, 3.6E15, 360.0, 360.0, 1.079252849E13, 1.079252849E13, 1.079252849E13, 1.0, 60.0, 3600.0, 0.03731138, 2.246942291E22},
            {60.0, 6e-05, 0.06, 60000.0, 6E07, 6E10, 6E13, 6.0, 6.0, 1.798754748E11, 1.798754748E11, 1.798754748E11, 0.016666667, 1.0, 60.0, 0.000621856, 3.744903818E20},
            {1.0, 1e-06, 0.001, 1000.0, 1E06, 1E09, 1E12, 0.1, 0.1, 2.99792458E09, 2.99792458E09, 2.99792458E09, 0.000277778, 0.016666667, 1.0, 1.0364e-05, 6.241506363E18},
            {96485.309, 0.096485309, 96.485309, 9.6485309E07, 9.6485309E10, 9.6485309E13, 9.6485309E16, 9648.5309, 9648.5309, 2.892556795E14, 2.892556795E14, 2.892556795E14, 26.801474722, 1608.0884833, 96485.309, 1.0, 6.022136701E23},
            {1.60217733e-19, 1.60217733e-25, 1.60217733e-22, 1.60217733e-16, 1.60217733e-13, 1.60217733e-10, 1.6e-07, 1.60217733e-20, 1.60217733e-20, 4.803206799e-10, 4.803206799e-10, 4.803206799e-10, 4.450492583e-23, 2.67029555e-21, 1.60217733e-19, 1.660540186e-24, 1.0}
    };
}
