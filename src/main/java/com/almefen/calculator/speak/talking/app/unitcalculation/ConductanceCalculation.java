/*
 * Twelve conductance units as static tables for index-based conversion, with no behavior of their
 * own. Parallel arrays give each unit a string resource ID, an English name and a symbol.
 * conductanceValues holds a 12 by 12 factor grid whose rows and columns follow the same index
 * order.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class ConductanceCalculation {
    /**
     * String resource IDs for localized labels, twelve entries aligned by index with
     * conductanceUnitLists and conductanceUnits.
     */
    public static final int[] conductanceUnitLists2 = new int[]{
            R.string.conductance_unit_1,
            R.string.conductance_unit_2,
            R.string.conductance_unit_3,
            R.string.conductance_unit_4,
            R.string.conductance_unit_5,
            R.string.conductance_unit_6,

            R.string.conductance_unit_7,
            R.string.conductance_unit_8,
            R.string.conductance_unit_9,
            R.string.conductance_unit_10,
            R.string.conductance_unit_11,
            R.string.conductance_unit_12,
    };

    public static final String[] conductanceUnitLists = new String[]{
            "Siemens",
            "Megasiemens",
            "Kilosiemens",
            "Millisiemens",
            "Microsiemens",
            "Ampere/volt",

            "Mho",
            "Gem mho",
            "Micro mho",
            "Ab mho",
            "Stat mho",
            "Quantized Hall conductance",
    };
    public static final String[] conductanceUnits = new String[]{
            "S",
            "MS",
            "kS",
            "mS",
            "µS",
            "A/V",

            "℧",
            "G℧",
            "µ℧",
            "a℧",
            "S℧",
            "q.h.c",
    };

    /**
     * The row is the source unit and the column the target: one of unit i equals [i][j] of unit j.
     * For example, [0][3] is 1000, so 2 S gives 2000 mS, and [1][0] is 1e6, so 1 MS gives 1e6 S.
     * Rows 0, 5 and 6 (siemens, ampere/volt, mho) carry the same factors. Rows 7 and 8 also match
     * each other, so those units convert to one another with factor 1.
     */
    public static final double conductanceValues[][] = new double[][]{
            {1, 1e-6, 0.001, 1000, 1000000, 1, 1, 1000000, 1e6, 1e-9, 8.99e+11, 25812.805627},
            {1000000, 1, 1000, 1e9, 1e12, 1e6, 1000000, 1e12, 1e12, 0.001, 8.99e+17, 2.581280563e10},
            {1000, 0.001, 1, 1e6, 1e9, 1000, 1000, 1e9, 1e9, 1e-6, 8.99e+14, 25812805.627},
            {0.001, 1e-9, 1e-6, 1, 1000, 0.001, 0.001, 1000, 1000, 1e-12, 8.99e+8, 25.812805627},
            {1e-6, 1e-12, 1e-9, 0.001, 1, 1e-6, 1e-6, 1, 1, 1e-15, 899000, 0.025812806},
            {1, 1e-6, 0.001, 1000, 1000000, 1, 1, 1e6, 1e6, 1e-9, 8.99e+11, 25812.805627},

            {1, 1e-6, 0.001, 1000, 1000000, 1, 1, 1e6, 1e6, 1e-9, 8.99e+11, 25812.805627},
            {0.000001, 1e-12, 1e-9, 0.001, 1, 1e-6, 1e-6, 1, 1, 1e-15, 899000, 0.025812806},
            {0.000001, 1e-12, 1e-9, 0.001, 1, 1e-6, 1e-6, 1, 1, 1e-15, 899000, 0.025812806},
            {1.0e+9, 1e+3, 1e+6, 1e+12, 1e+15, 1.0e+9, 1e+9, 1e+15, 1e+15, 1, 8.99e+20, 2.581280563e13},
            {1.112347052e-12, 1.112347052e-18, 1.112347052e-15, 0.000000001, 0.000001112,  1.112347052e-12, 1.112347052e-12, 0.000001112, 0.000001112, 1.112347052e-21, 1, 0.000000029},
            {0.00003874, 3.87404614e-11, 0.000000039, 0.038740461, 38.7404614, 0.00003874, 0.00003874, 38.7404614, 38.7404614, 0.0000000000000387404614, 34827674.799, 1},

    };
}
