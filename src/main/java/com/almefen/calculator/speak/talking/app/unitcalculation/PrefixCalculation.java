/*
 * Static tables for rescaling a quantity between the 20 SI prefixes, from yotta down to yocto. The
 * name list, the resource id list, the symbol list and the rows and columns of prefixValues all
 * share one index, ordered from the largest prefix to the smallest. A value given with prefix i is
 * moved to prefix j by multiplying it by prefixValues[i][j], which is ten to the power of prefix
 * i's exponent minus prefix j's exponent.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class PrefixCalculation {
    /**
     * Ordered from largest to smallest. Most neighbours differ by a factor of 1000, but hecto,
     * deka, deci and centi step by 10, so a factor cannot be worked out from position alone.
     */
    public static final String[] prefixUnitList = {"yotta", "zetta", "exa", "peta", "tera",
            "giga", "mega", "kilo", "hecto", "deka", "deci", "centi",
            "milli", "micro", "nano", "pico", "femto", "atto", "zepto",
            "yocto"};
    /**
     * R.string ids for the 20 prefix names, numbered 1 to 20 in the same order as the list above.
     */
    public static final int[] prefixUnitList2 = {R.string.prefix_unit_1, R.string.prefix_unit_2, R.string.prefix_unit_3,
            R.string.prefix_unit_4, R.string.prefix_unit_5, R.string.prefix_unit_6, R.string.prefix_unit_7,
            R.string.prefix_unit_8, R.string.prefix_unit_9, R.string.prefix_unit_10, R.string.prefix_unit_11,
            R.string.prefix_unit_12, R.string.prefix_unit_13, R.string.prefix_unit_14, R.string.prefix_unit_15,
            R.string.prefix_unit_16, R.string.prefix_unit_17, R.string.prefix_unit_18, R.string.prefix_unit_19,
            R.string.prefix_unit_20};
    /**
     * Symbols in the same order. Deka uses the two-letter "da", and milli "m" and yocto "y" differ
     * from mega "M" and yotta "Y" only by case.
     */
    public static final String[] prefixUnits = {"Y", "Z", "E", "P", "T", "G", "M", "k", "h", "da", "d", "c", "m",
            "µ", "n", "p", "f", "a", "z", "y"};
    /**
     * Row i is the source prefix and column j the target. For example, 5 kilo to milli is 5 *
     * prefixValues[7][12] = 5 * 1E6 = 5E6, and the way back uses prefixValues[12][7] = 1E-6. The
     * largest entries, 1E48 and 1E-48, lie well inside the range of a double.
     */
    public static final double[][] prefixValues = {{1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E21, 1E22, 1E23,
            1E25, 1E26, 1E27, 1E30, 1E33, 1E36, 1E39, 1E42, 1E45, 1E48},
            {1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E19, 1E20, 1E22, 1E23, 1E24, 1E27, 1E30, 1E33, 1E36, 1E39, 1E42, 1E45},
            {1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E16, 1E17, 1E19, 1E20, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36, 1E39, 1E42},
            {1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E13, 1E14, 1E16, 1E17, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36, 1E39},
            {1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E10, 1E11, 1E13, 1E14, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33, 1E36},
            {1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E7, 1E8, 1E10, 1E11, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30, 1E33},
            {1E-18, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E4, 1E5, 1E7, 1E8, 1E9, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27, 1E30},
            {1E-21, 1E-18, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 10, 1E2, 1E4, 1E5, 1E6, 1E9, 1E12, 1E15, 1E18, 1E21, 1E24, 1E27},
            {1E-22, 1E-19, 1E-16, 1E-13, 1E-10, 1E-7, 1E-4, 1E-1, 1, 10, 1E3, 1E4, 1E5, 1E8, 1E11, 1E14, 1E17, 1E20, 1E23, 1E26},
            {1E-23, 1E-20, 1E-17, 1E-14, 1E-11, 1E-8, 1E-5, 1E-2, 1E-1, 1, 1E2, 1E3, 1E4, 1E7, 1E10, 1E13, 1E16, 1E19, 1E22, 1E25},
            {1E-25, 1E-22, 1E-19, 1E-16, 1E-13, 1E-10, 1E-7, 1E-4, 1E-3, 1E-2, 1, 10, 100, 1E5, 1E8, 1E11, 1E14, 1E17, 1E20, 1E23},
            {1E-26, 1E-23, 1E-20, 1E-17, 1E-14, 1E-11, 1E-8, 1E-5, 1E-4, 1E-3, 1E-1, 1, 10, 1E4, 1E7, 1E10, 1E13, 1E16, 1E19, 1E22},
            {1E-27, 1E-24, 1E-21, 1E-18, 1E-15, 1E-12, 1E-9, 1E-6, 1E-5, 1E-4, 1E-2, 1E-1, 1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18, 1E21},
            {1E-30, 1E-27, 1E-24, 1E-21, 1E-18, 1E-15, 1E-12, 1E-9, 1E-8, 1E-7, 1E-5, 1E-4, 1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E15, 1E18},
            {1E-33, 1E-30, 1E-27, 1E-24, 1E-21, 1E-18, 1E-15, 1E-12, 1E-11, 1E-10, 1E-8, 1E-7, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E12, 1E15},
            {1E-36, 1E-33, 1E-30, 1E-27, 1E-24, 1E-21, 1E-18, 1E-15, 1E-14, 1E-13, 1E-11, 1E-10, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9, 1E12},
            {1E-39, 1E-36, 1E-33, 1E-30, 1E-27, 1E-24, 1E-21, 1E-18, 1E-17, 1E-16, 1E-14, 1E-13, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6, 1E9},
            {1E-42, 1E-39, 1E-36, 1E-33, 1E-30, 1E-27, 1E-24, 1E-21, 1E-20, 1E-19, 1E-17, 1E-16, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3, 1E6},
            {1E-45, 1E-42, 1E-39, 1E-36, 1E-33, 1E-30, 1E-27, 1E-24, 1E-23, 1E-22, 1E-20, 1E-19, 1E-18, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1, 1E3},
            {1E-48, 1E-45, 1E-42, 1E-39, 1E-36, 1E-33, 1E-30, 1E-27, 1E-26, 1E-25, 1E-23, 1E-22, 1E-21, 1E-18, 1E-15, 1E-12, 1E-9, 1E-6, 1E-3, 1}
    };
}
