/*
 * Provides the constant tables behind luminance conversion across 19 units and has no methods.
 * Symbols, the 19-by-19 factor matrix, Android string resource ids and English names share one
 * index per unit. A value in the unit at index a becomes the unit at index b when multiplied by
 * luminanceValues[a][b]. No further scaling is needed, because each entry is the full direct
 * factor for that pair. Keeping all four the same length and order is the only link between them;
 * nothing in the code ties them together.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Several units share identical rows and so convert as equal: cd/m², l/m²/st and nt (indexes 0, 6,
 * 10); cd/cm², sb and l/cm²/st (1, 5, 7); cd/ft² and l/sqft/st (2, 8); and ap and b (15, 16).
 * Editing only one row of such a group would make the equal units disagree.
 */
public class LuminanceCalculation {

    /**
     * Symbols in matrix order, index 0 to 18. For example, cd/in² is index 3 and cd/ft² is index
     * 2, and luminanceValues[3][2] is 144.0, so 3 cd/in² becomes 432 cd/ft²; the entry [2][3],
     * 0.006944444, converts back. Likewise, 1 La (index 12) reads [12][0] = 3183.0988618 cd/m²,
     * and its mirror [0][12] is 0.000314159.
     */
    public static final String[] luminanceUnits = {"cd/m\u00b2",
            "cd/cm\u00b2",
            "cd/ft\u00b2",
            "cd/in\u00b2",
            "kcd/m\u00b2",
            "sb",
            "l/m\u00b2/st",
            "l/cm\u00b2/st",
            "l/sqft/st",
            "w/cm\u00b2/st",
            "nt",
            "mnt",
            "La",
            "mla",
            "fL",
            "ap",
            "b",
            "bril",
            "skot"
    };


    // Conversion factors: a value in unit [row] times luminanceValues[row][column] gives the value in unit [column].
    public static final double[][] luminanceValues = {
            {1.0, 0.0001, 0.09290304, 0.00064516, 0.001, 0.0001, 1.0, 0.0001, 0.09290304, 1.46e-07, 1.0, 1000.0,
                    0.000314159, 0.314159265, 0.291863508, 3.141592654, 3.141592654, 3.1415926536E07, 3141.5926536},
            {10000.0, 1.0, 929.0304, 6.4516, 10.0, 1.0, 10000.0, 1.0, 929.0304, 0.001464129, 10000.0, 1E07,
                    3.141592654, 3141.5926536, 2918.6350796, 31415.926536, 31415.926536, 3.141592654E11,
                    3.1415926536E07},
            {10.763910417, 0.001076391, 1.0, 0.006944444, 0.01076391, 0.001076391, 10.763910417, 0.001076391, 1.0,
                    1.576e-06, 10.763910417, 10763.910417, 0.003381582, 3.381582189, 3.141592654, 33.815821889,
                    33.815821889, 3.3815821889E08, 33815.821889},
            {1550.0031, 0.15500031, 144.0, 1.0, 1.5500031, 0.15500031, 1550.0031, 0.15500031, 144.0, 0.00022694,
                    1550.0031, 1.5500031E06, 0.486947835, 486.9478352, 452.38934212, 4869.478352, 4869.478352,
                    4.869478352E10, 4.869478352E06},
            {1000.0, 0.1, 92.90304, 0.64516, 1.0, 0.1, 1000.0, 0.1, 92.90304, 0.000146413, 1000.0, 1E06, 0.314159265,
                    314.15926536, 291.86350796, 3141.5926536, 3141.5926536, 3.141592654E10, 3.1415926536E06},
            {10000.0, 1.0, 929.0304, 6.4516, 10.0, 1.0, 10000.0, 1.0, 929.0304, 0.001464129, 10000.0, 1E07,
                    3.141592654, 3141.5926536, 2918.6350796, 31415.926536, 31415.926536, 3.141592654E11,
                    3.1415926536E07},
            {1.0, 0.0001, 0.09290304, 0.00064516, 0.001, 0.0001, 1.0, 0.0001, 0.09290304, 1.46e-07, 1.0, 1000.0,
                    0.000314159, 0.314159265, 0.291863508, 3.141592654, 3.141592654, 3.1415926536E07, 3141.5926536},
            {10000.0, 1.0, 929.0304, 6.4516, 10.0, 1.0, 10000.0, 1.0, 929.0304, 0.001464129, 10000.0, 1E07,
                    3.141592654, 3141.5926536, 2918.6350796, 31415.926536, 31415.926536, 3.141592654E11,
                    3.1415926536E07},
            {10.763910417, 0.001076391, 1.0, 0.006944444, 0.01076391, 0.001076391, 10.763910417, 0.001076391, 1.0,
                    1.576e-06, 10.763910417, 10763.910417, 0.003381582, 3.381582189, 3.141592654, 33.815821889,
                    33.815821889, 3.3815821889E08, 33815.821889},
            {6.83E06, 683.0, 634527.7632, 4406.4428, 6830.0, 683.0, 6.83E06, 683.0, 634527.7632, 1.0, 6.83E06,
                    6.83E09, 2145.7077824, 2.1457077824E06, 1.9934277594E06, 2.1457077824E07, 2.1457077824E07,
                    2.145707782E14, 2.145707782E10},
            {1.0, 0.0001, 0.09290304, 0.00064516, 0.001, 0.0001, 1.0, 0.0001, 0.09290304, 1.46e-07, 1.0, 1000.0,
                    0.000314159, 0.314159265, 0.291863508, 3.141592654, 3.141592654, 3.1415926536E07, 3141.5926536},
            {0.001, 1e-07, 9.2903e-05, 6.45e-07, 1e-06, 1e-07, 0.001, 1e-07, 9.2903e-05, 1.464128843e-10, 0.001, 1.0,
                    3.14e-07, 0.000314159, 0.000291864, 0.003141593, 0.003141593, 31415.926536, 3.141592654},
            {3183.0988618, 0.318309886, 295.71956089, 2.053608062, 3.183098862, 0.318309886, 3183.0988618,
                    0.318309886, 295.71956089, 0.000466047, 3183.0988618, 3.1830988618E06, 1.0, 1000.0, 929.0304,
                    10000.0, 10000.0, 1E11, 1E07},
            {3.183098862, 0.00031831, 0.295719561, 0.002053608, 0.003183099, 0.00031831, 3.183098862, 0.00031831,
                    0.295719561, 4.66e-07, 3.183098862, 3183.0988618, 0.001, 1.0, 0.9290304, 10.0, 10.0, 1E08,
                    10000.0},
            {3.4262591, 0.000342626, 0.318309886, 0.002210485, 0.003426259, 0.000342626, 3.4262591, 0.000342626,
                    0.318309886, 5.02e-07, 3.4262591, 3426.2590996, 0.001076391, 1.076391042, 1.0, 10.763910417,
                    10.763910417, 1.0763910417E08, 10763.910417},
            {0.318309886, 3.1831e-05, 0.029571956, 0.000205361, 0.00031831, 3.1831e-05, 0.318309886, 3.1831e-05,
                    0.029571956, 4.7e-08, 0.318309886, 318.30988618, 0.0001, 0.1, 0.09290304, 1.0, 1.0, 1E07,
                    1000.0},
            {0.318309886, 3.1831e-05, 0.029571956, 0.000205361, 0.00031831, 3.1831e-05, 0.318309886, 3.1831e-05,
                    0.029571956, 4.7e-08, 0.318309886, 318.30988618, 0.0001, 0.1, 0.09290304, 1.0, 1.0, 1E07,
                    1000.0},
            {3.2e-08, 3.183098862e-12, 3e-09, 2.053608062e-11, 3.183098862e-11, 3.183098862e-12, 3.2e-08,
                    3.183098862e-12, 3e-09, 4.660466855e-15, 3.2e-08, 3.1831e-05, 1e-11, 1e-08, 9e-09, 1e-07, 1e-07,
                    1.0, 0.0001},
            {0.00031831, 3.2e-08, 2.9572e-05, 2.05e-07, 3.18e-07, 3.2e-08, 0.00031831, 3.2e-08, 2.9572e-05,
                    4.660466855e-11, 0.00031831, 0.318309886, 1e-07, 0.0001, 9.2903e-05, 0.001, 0.001, 10000.0, 1.0}
    };


    /**
     * Resource ids for the 19 unit labels, aligned with the symbols so the label at position i
     * describes row i of the matrix. The list ends at luminance_unit_19, matching the 19 symbols.
     */
    public static final int[] luminanceUnitList2 = {R.string.luminance_unit_1, R.string.luminance_unit_2,
            R.string.luminance_unit_3, R.string.luminance_unit_4, R.string.luminance_unit_5,
            R.string.luminance_unit_6, R.string.luminance_unit_7,  R.string.luminance_unit_8,
            R.string.luminance_unit_9, R.string.luminance_unit_10, R.string.luminance_unit_11,
            R.string.luminance_unit_12, R.string.luminance_unit_13, R.string.luminance_unit_14,
            R.string.luminance_unit_15, R.string.luminance_unit_16, R.string.luminance_unit_17,
            R.string.luminance_unit_18, R.string.luminance_unit_19 };

    /**
     * English names in the same order, which must stay index-aligned: index 15 apostilb pairs with
     * ap, and index 16 blondel with b, two units whose matrix rows are identical. Likewise, index
     * 10 nit shares the row of index 0 candela/square meter.
     */
    public static final String[] luminanceUnitList = {"candela/square meter", "candela/square centimeter",
            "candela/square foot", "candela/square inch", "kilocandela/square meter", "stilb",
            "lumen/square meter/steradian", "lumen/square centimeter/steradian", "lumen/square foot/steradian",
            "watt/sq. cm/steradian (at 555 nm)", "nit", "millinit", "lambert", "millilambert", "foot-lambert",
            "apostilb", "blondel", "bril", "skot"
    };

}
