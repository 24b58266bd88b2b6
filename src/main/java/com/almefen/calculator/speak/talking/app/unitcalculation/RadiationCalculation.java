/*
 * Static tables for converting absorbed dose rate between 22 units: gray per second and its forms
 * with prefixes from exa down to atto, plus rad, joule per kilogram, watt per kilogram, sievert
 * and rem per second. The name list, the resource ids, the symbols and the rows and columns of
 * radiationValues share one index. Multiplying a value in unit i by radiationValues[i][j] gives
 * the value in unit j, and every pair is stored directly rather than passing through a base unit.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class RadiationCalculation {
    /**
     * Position 0 is gray/second. Positions 1 to 16 are gray/second with prefixes from exa to atto
     * in falling size, and positions 17 to 21 are rad, joule/kilogram, watt/kilogram, sievert and
     * rem, each per second.
     */
    public static final String[] radiationUnitList = {"gray/second", "exagray/second",
            "petagray/second", "teragray/second", "gigagray/second", "megagray/second", "kilogray/second",
            "hectogray/second", "dekagray/second", "decigray/second", "centigray/second", "milligray/second",
            "microgray/second", "nanogray/second", "picogray/second", "femtogray/second", "attogray/second",
            "rad/second", "joule/kilogram/second", "watt/kilogram", "sievert/second", "rem/second"};
    /**
     * The ids run from 1 to 11 and then from 13 to 23, 22 in all. Up to position 10 the number in
     * an id's name is its position plus one; from position 11 on it is its position plus two.
     */
    public static final int[] radiationUnitList2 = {R.string.radiation_unit_1, R.string.radiation_unit_2, R.string.radiation_unit_3,
            R.string.radiation_unit_4, R.string.radiation_unit_5, R.string.radiation_unit_6, R.string.radiation_unit_7,
            R.string.radiation_unit_8, R.string.radiation_unit_9, R.string.radiation_unit_10, R.string.radiation_unit_11,
            R.string.radiation_unit_13, R.string.radiation_unit_14, R.string.radiation_unit_15, R.string.radiation_unit_16,
            R.string.radiation_unit_17, R.string.radiation_unit_18, R.string.radiation_unit_19, R.string.radiation_unit_20,
            R.string.radiation_unit_21, R.string.radiation_unit_22, R.string.radiation_unit_23};
    /**
     * Symbols in the same order. The rad entry is a single string, "rd/s, rad/s", that holds two
     * spellings, so the array still has 22 entries.
     */
    public static final String[] radiationUnits = {"Gy/s", "EGy/s", "PGy/s", "TGy/s", "GGy/s", "MGy/s",
            "kGy/s", "hGy/s", "daGy/s", "dGy/s", "cGy/s", "mGy/s", "\u00b5Gy/s", "nGy/s", "pGy/s", "fGy/s", "aGy/s",
            "rd/s, rad/s", "J/(kg*s)", "W/kg", "Sv/s", "rem/s"};
    /**
     * Each row is the source unit and each column the target. For example, 3 mGy/s to rad/s is 3 *
     * radiationValues[11][17] = 3 * 0.1 = 0.3. Rows 0, 18, 19 and 20 are identical, and so are
     * rows 17 and 21. Gy/s, J/(kg*s), W/kg and Sv/s therefore convert as one unit, and so do rad/s
     * and rem/s, with 1 Gy/s giving 100 of either.
     */
    public static final double[][] radiationValues = {{1, 1E-18, 1e-15, 1e-12, 1e-9, 1e-6, 0.001, 0.01, 0.1, 10, 100, 1E3, 1E6,
            1E9, 1E12, 1E15, 1E18, 100, 1, 1, 1, 100},
            {1E18, 1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E16, 1E17, 1E19, 1E20, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36, 1E20, 1E18, 1E18, 1E18, 1E20},
            {1E15, 1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E13, 1E14, 1E16, 1E17, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33, 1E17, 1E15, 1E15, 1E15, 1E17},
            {1E12, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E10, 1E11, 1E13, 1E14, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30, 1E14, 1E12, 1E12, 1E12, 1E14},
            {1E9, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E7, 1E8, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E11, 1E9, 1E9, 1E9, 1E11},
            {1E6, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E4, 1E5, 1E7, 1E8, 1E9, 1E12, 1E15, 1E18, 1E21, 1E24, 1E8, 1E6, 1E6, 1E6, 1E8},
            {1E3, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 10, 1E2, 1E4, 1E5, 1E6, 1E9, 1E12, 1E15, 1E18, 1E21, 1E5, 1E3, 1E3, 1E3, 1E5},
            {1E2, 1e-16, 1e-13, 1e-10, 1e-7, 0.0001, 0.1, 1, 10, 1E3, 1E4, 1E5, 1E8, 1E11, 1E14, 1E17, 1E20, 1E4, 1E2, 1E2, 1E2, 1E4},
            {1E1, 1e-17, 1e-14, 1e-11, 1e-8, 1e-5, 0.01, 0.1, 1, 100, 1E3, 1E4, 1E7, 1E10, 1E13, 1e16, 1E19, 1E3, 1E1, 1E1, 1E1, 1E3},
            {0.1, 1e-19, 1e-16, 1e-13, 1e-10, 1e-7, 0.0001, 0.001, 0.01, 1, 10, 100, 100000, 1E8, 1E11, 1E14, 1E17, 10, 1e-1, 1e-1, 1e-1, 10},
            {0.01, 1e-20, 1e-17, 1e-14, 1e-11, 1e-8, 1e-5, 0.0001, 0.001, 0.1, 1, 10, 1E4, 1E7, 1E10, 1E13, 1E16, 1, 1e-2, 1e-2, 1e-2, 1},
            {0.001, 1e-21, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, 1e-5, 0.0001, 0.01, 0.1, 1, 1E3, 1e6, 1e9, 1e12, 1e15, 0.1, 1e-3, 1e-3, 1e-3, 0.1},
            {1e-06, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-9, 1e-8, 1e-7, 1e-5, 1e-4, 1e-3, 1, 1E3, 1e6, 1e9, 1e12, 1e-4, 1e-6, 1e-6, 1e-6, 1e-4},
            {1e-09, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-12, 1e-11, 1e-10, 1e-8, 1e-7, 1e-6, 1e-3, 1, 1E3, 1E6, 1e9, 1e-7, 1e-9, 1e-9, 1e-9, 1e-7},
            {1e-12, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-15, 1e-14, 1e-13, 1e-11, 1e-10, 1e-9, 1e-6, 1e-3, 1, 1E3, 1e6, 1e-10, 1e-12, 1e-12, 1e-12, 1e-10},
            {1e-15, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-18, 1e-17, 1e-16, 1e-14, 1e-13, 1e-12, 1e-9, 1e-6, 1e-3, 1, 1e3, 1e-13, 1e-15, 1e-15, 1e-15, 1e-13},
            {1e-18, 1e-36, 1e-33, 1e-30, 1e-27, 1e-24, 1e-21, 1e-20, 1e-19, 1e-17, 1e-16, 1e-15, 1e-12, 1e-9, 1e-6, 1e-3, 1, 1e-16, 1e-18, 1e-18, 1e-18, 1e-16},
            {1e-02, 1e-20, 1E-17, 1E-14, 1E-11, 1E-8, 1E-5, 1E-4, 1E-3, 1E-1, 1, 10, 10000, 1E7, 1E10, 1E13, 1E16, 1, 1E-2, 1E-2, 1E-2, 1},
            {1, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, .001, .01, .1, 10, 1E2, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E2, 1, 1, 1, 1E2},
            {1, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, .001, .01, .1, 10, 1E2, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E2, 1, 1, 1, 1E2},
            {1, 1e-18, 1e-15, 1e-12, 1e-9, 1e-6, .001, .01, .1, 10, 1E2, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E2, 1, 1, 1, 1E2},
            {1E-2, 1e-20, 1E-17, 1E-14, 1E-11, 1E-8, 1E-5, 1E-4, .001, 0.1, 1, 1E1, 1E4, 1E7, 1E10, 1E13, 1E16, 1, 1E-2, 1E-2, 1E-2, 1}
    };
}
