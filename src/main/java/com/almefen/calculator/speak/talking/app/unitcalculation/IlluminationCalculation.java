/*
 * Holds the fixed data for converting illuminance among 12 units. There are parallel arrays of
 * short symbols, full English names and Android string resource IDs, plus a 12 by 12 table whose
 * rows and columns follow the same index order. Each shown entry is the amount in the column unit
 * equal to one of the row unit, so [0][3] is 9.290304e-2, about 0.0929 foot-candle per lux, and
 * [3][0] is its reciprocal 10.763910417.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Only static final fields are declared, so the tables are read through the class with no instance
 * state.
 */
public class IlluminationCalculation {

    /**
     * Symbols share indices with illuminationUnitList; index 3 holds the two-symbol text "ft*c,
     * fc" as one element, so the array still has 12 entries.
     */
    public static final String[] illuminationUnits = new String[]{"lx", "m*c", "cm*c", "ft*c, fc", "flame", "ph",
            "nox", "cs/m²", "lm/m²", "lm/cm²", "lm/ft²", "w/cm²"

    };

    /**
     * Units with equal rows convert 1 to 1: lux, meter-candle, candela steradian/square meter and
     * lumen/square meter (indices 0, 1, 7, 8) all hold 1 against each other. Flame (index 4)
     * equals 4 foot-candles per illuminationValues[4][3].
     */
    public static final String[] illuminationUnitList = new String[]{

            "lux",                      // 0

            "meter-candle",             // 1

            "centimeter-candle",        // 2

            "foot-candle",              // 3

            "flame",                    // 4

            "phot",                     //5

            "nox",                      // 6

            "candela steradian/square meter",// 7

            "lumen/square meter",       // 8

            "lumen/square centimeter",  //9

            "lumen/square foot",        //10

            "watt/square centimeter(555 nm)" //11

    };

    /**
     * Android string resource IDs, numbered from 1 while positions start at 0, so
     * illumination_unit_12 maps to index 11, the watt/square centimeter row.
     */
    public static final int[] illuminationUnitList2 = new int[]{

            R.string.illumination_unit_1,   // 0

            R.string.illumination_unit_2,   // 1

            R.string.illumination_unit_3,  // 2

            R.string.illumination_unit_4,  // 3

            R.string.illumination_unit_5,  // 4

            R.string.illumination_unit_6,  // 5

            R.string.illumination_unit_7,  // 6

            R.string.illumination_unit_8,  // 7

            R.string.illumination_unit_9,  // 8

            R.string.illumination_unit_10,  // 9

            R.string.illumination_unit_11,  // 10

            R.string.illumination_unit_12 // 11

    };


    /*
    lux, meter-candle, centimeter-candle,
    foot-candle, flame, phot, nox,
    candela steradian/square meter,
    lumen/square meter, lumen/square centimeter, lumen/square foot,
    watt/square centimeter(555 nm),
     */
    public static final double[][] illuminationValues = new double[][]{
            {1, 1, 1e-4, 9.290304e-2, 2.322576e-2, 1.e-4, 1E+03, 1,
                    1, 1.e-4, 9.2903040e-02, 1.46e-07},

            {1, 1, 1e-4, 9.290304e-2, 2.322576e-2, 1.e-4, 1E+03, 1,
                    1, 1.e-4, 9.2903040e-02, 1.46e-07},

            {1E+04, 1E+04, 1, 929.0304, 232.2576, 1, 1E+07, 1E+04,
                    1E+04, 1, 929.0304, 1.464129e-03},

            {10.763910417, 10.763910417, 1.076391e-03, 1, 0.25, 1.076391e-03, 10763.910417, 10.763910417,
                    10.763910417, 1.076391e-03, 1, 1.576e-06},

            {43.055641667, 43.055641667, 4.305564e-03, 4, 1, 4.305564e-03, 43055.641667, 43.055641667,
                    43.055641667, 4.305564e-03, 4, 6.304e-06},

            {1E+04, 1E+04, 1, 929.0304, 232.2576, 1, 1E+07, 1E+04,
                    1E+04, 1, 929.0304, 1.464129e-03},

            {1e-03, 1e-03, 1.E-07, 9.2903e-05, 2.32260e-05, 1.E-07, 1, 1e-03,
                    1e-03, 1.E-07, 9.2903e-05, 1.464128843e-10},

            {1, 1, 1e-04, 9.290304e-2, 2.322576e-2, 1.e-04, 1E+03, 1,
                    1, 1.e-04, 9.2903040e-02, 1.46e-07},

            {1, 1, 1e-04, 9.290304e-2, 2.322576e-2, 1.e-04, 1E+03, 1,
                    1, 1.e-04, 9.2903040e-02, 1.46e-07},

            {1E+04, 1E+04, 1, 929.0304, 232.2576, 1, 1E+07, 1E+04,
                    1E+04, 1, 929.0304, 1.464129e-03},

            {10.763910417, 10.763910417, 1.076391e-03, 1, 0.25, 1.076391e-03, 10763.910417, 10.763910417,
                    10.763910417, 1.076391e-03, 1, 1.576e-06},

            {6.83E+06, 6.83E+06, 683, 634527.76320, 158631.94080, 683, 6.83E+09, 6.83E+6,
                    6.83E+6, 683, 634527.76320, 1},

    };


}
