/*
 * Conductivity conversion data for eight units, held in parallel static arrays: string resource
 * IDs, English names, symbols and an 8 by 8 factor matrix. All four arrays share one index per
 * unit.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class ConductivityCalculation {
    public static final int[] conductivityUnitLists2 = new int[]{
            R.string.conductivity_unit_1,
            R.string.conductivity_unit_2,
            R.string.conductivity_unit_3,
            R.string.conductivity_unit_4,
            R.string.conductivity_unit_5,
            R.string.conductivity_unit_6,

            R.string.conductivity_unit_7,
            R.string.conductivity_unit_8,
    };

    public static final String[] conductivityUnitLists = new String[]{
            "Siemens/meter",
            "Picosiemens/meter",
            "Mho/meter",
            "Mho/centimeter",
            "Abmho/meter",
            "Abmho/centimeter",

            "Statmho/meter",
            "Statmho/centimeter",
    };
    public static final String[] conductivityUnits = new String[]{
            "S/m",
            "pS/m",
            "℧/m",
            "℧/cm",
            "a℧/m",
            "a℧/cm",

            "s℧/m",
            "s℧/cm",
    };

    /**
     * One of row unit i equals [i][j] of column unit j. For example, [3][0] is 100, so 5 ℧/cm
     * gives 500 S/m. Rows 0 and 2 are identical, so siemens/meter and mho/meter convert with
     * factor 1. [7][6] is 100 because a per-centimeter unit equals 100 of its per-meter
     * counterpart.
     */
    public static final double conductivityValues[][] = new double[][]{
            {1, 1e12, 1, 0.01, 1e-9, 1e-11, 8.987524324e11, 8.987524324e9},
            {1e-12, 1.0, 1e-12, 1e-14, 1e-21, 1e-23, 0.898752432, 0.008987524},
            {1, 1e12, 1, 0.01, 1e-9, 1e-11, 8.987524324e11, 8.987524324e9},
            {100, 1e14, 100, 1, 1e-7, 1e-9, 8.987524324e13, 8.987524324e11},
            {1e9, 1e21, 1e9, 1e7, 1, 0.01, 8.987524324e20, 8.987524324e18},
            {1e11, 1e23, 1e11, 1e9, 100, 1, 8.987524324e22, 8.987524324e20},

            {1.112653456e-12, 1.112653456, 1.112653456e-12, 1.112653456e-14, 1.112653456e-21, 1.112653456e-23, 1, 0.01},
            {1.112653456e-10, 111.2653456, 1.112653456e-10, 1.112653456e-12, 1.112653456e-19, 1.112653456e-21, 100, 1},
    };
}
