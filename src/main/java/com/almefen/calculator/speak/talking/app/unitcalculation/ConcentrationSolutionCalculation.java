/*
 * Fixed lookup data for converting solution concentrations among eleven units, with no methods.
 * Four public static arrays share one index per unit: string resource IDs, English names, short
 * symbols and a square factor matrix. A unit chosen by index in any label array is the same index
 * used as a row or column of concentrationValues. Adding or reordering a unit means changing all
 * four arrays together so their lengths and order stay matched.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class ConcentrationSolutionCalculation {
    /**
     * Android string resource IDs for the localized unit labels, eleven entries in the same index
     * order as the English names below.
     */
    public static final int[] concentrationUnitLists2 = new int[]{
            R.string.concentration_solution_unit_1,
            R.string.concentration_solution_unit_2,
            R.string.concentration_solution_unit_3,
            R.string.concentration_solution_unit_4,
            R.string.concentration_solution_unit_5,
            R.string.concentration_solution_unit_6,

            R.string.concentration_solution_unit_7,
            R.string.concentration_solution_unit_8,
            R.string.concentration_solution_unit_9,
            R.string.concentration_solution_unit_10,
            R.string.concentration_solution_unit_11,
    };

    public static final String[] concentrationUnitLists = new String[]{
            "Kilogram/liter",
            "Gram/liter",
            "Milligram/liter",
            "Part/million (ppm)",
            "Grain/gallon (US)",
            "Grain/gallon (UK)",
            "Pound/gallon (US)",
            "Pound/gallon (UK)",
            "Pound/million gallon (US)",
            "Pound/million gallon (UK)",
            "Pound/cubic foot",
    };

    /**
     * Symbols are not unique: indices 6 and 8 both read lb/gal (US), and 7 and 9 both read lb/gal
     * (UK). A unit must therefore be identified by its index, not by its symbol text.
     */
    public static final String[] concentrationUnits = new String[]{
            "kg/L",
            "g/L",
            "mg/L",
            "ppm",
            "gr/gal (US)",
            "gr/gal (UK)",
            "lb/gal (US)",
            "lb/gal (UK)",
            "lb/gal (US)",
            "lb/gal (UK)",
            "lb/ft³",
    };

    /**
     * Entry [i][j] is how many of unit j equal one of unit i, so a quantity in unit i times [i][j]
     * gives it in unit j, and the diagonal is 1. For example, [1][2] is 1000, so 3 g/L becomes
     * 3000 mg/L. Entries across the diagonal are rounded reciprocals, such as [0][3] at
     * 1.001142303e6 against [3][0] at 0.999e-6. Converting one way and back may therefore not
     * return the exact input.
     */
    public static final double concentrationValues[][] = new double[][]{
            {1, 1000, 1e6, 1.001142303e6, 58417.8306, 70156.88929, 8.345404374, 10.02241276, 8.345404374e6, 1.002241276e7, 62.42796},
            {0.001, 1, 1000, 1001.142303, 58.4178306, 70.15688929, 0.008345404, 0.010022413, 8345.404374, 10022.41276, 0.06242796},
            {1e-6, 0.001, 1, 1.001142303, 0.058417831, 0.070156889, 8.345e-6, 1.0022e-5, 8.345404374, 10.02241276, 0.000062428},
            {0.999e-6, 0.000998859, 0.998859, 1, 0.058351176, 0.07007684, 0.000008336, 0.0000100110, 8.335882271, 10.010977191, 0.000062357},
            {0.000017118, 0.017118061, 17.118061211, 17.137615223, 1, 1.200949925, 0.000142857, 0.000171564, 142.8571429, 171.5642751, 0.001068646},
            {0.000014254, 0.014253768, 14.253767664, 14.270049786, 0.832674185, 1, 0.000118953, 0.000142857, 118.95345501, 142.85714292, 0.000889834},
            {0.119826428, 119.82642844, 119826.42844, 119963.30653, 6999.9999978, 8406.6494739, 1, 1.200949925, 1000000, 1200949.9254, 7.480519481},
            {0.099776374, 99.776373608, 99776.373608, 99890.348459, 5828.7192913, 6999.999997, 0.832674185, 1, 832674.18473, 1e6, 6.228835461},
            {1.2e-7, 0.000119826, 0.119826428, 0.119963307, 0.007, 0.008406649, 0.000001, 0.000001201, 1, 1.200949925, 7.481e-6},
            {1e-7, 0.000099776, 0.099776374, 0.099890348, 0.005828719, 0.007, 8.33e-7, 0.000001, 0.832674185, 1, 0.000006229},
            {0.016018464, 16.018463522, 16018.463522, 16036.761461, 935.76388849, 1123.8055719, 0.133680556, 0.160543653, 133680.55554, 160543.6532, 1},
    };
}
