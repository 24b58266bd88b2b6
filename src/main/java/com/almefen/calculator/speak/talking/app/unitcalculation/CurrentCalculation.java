/*
 * Static conversion tables for eight units, from ampere/meter to oersted and gilbert/centimeter,
 * with no methods. Parallel arrays share one index per unit: resource IDs, English names, symbols
 * and an 8 by 8 factor matrix.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class CurrentCalculation {
    /**
     * String resource IDs for localized labels, eight entries aligned by index with
     * currentUnitLists and currentUnits.
     */
    public static final int[] currentUnitLists2 = new int[]{
            R.string.current_density_unit_1,
            R.string.current_density_unit_2,
            R.string.current_density_unit_3,
            R.string.current_density_unit_4,
            R.string.current_density_unit_5,
            R.string.current_density_unit_6,

            R.string.current_density_unit_7,
            R.string.current_density_unit_8,
    };

    public static final String[] currentUnitLists = new String[]{
            "ampere/meter",
            "ampere/centimeter",
            "ampere/inch",
            "abampere/meter",
            "abampere/centimeter",
            "abampere/inch",

            "oersted",
            "gilbert/centimeter",
    };
    public static final String[] currentUnits = new String[]{
            "A/m",
            "A/cm",
            "A/in",
            "abA/m",
            "abA/cm",
            "abA/in",

            "Oe",
            "Gi/cm",
    };

    /**
     * One of row unit i equals [i][j] of column unit j. For example, [1][2] is 2.54, so 1 A/cm
     * gives 2.54 A/in, and [4][0] is 1000, so 1 abA/cm gives 1000 A/m. Rows and columns 6 and 7
     * are identical, so oersted and gilbert/centimeter convert to each other with factor 1.
     */
    public static final double currentValues[][] = new double[][]{
            {1, 0.01, 0.0254, 0.1, 0.001, 0.00254, 0.012566371, 0.012566371},
            {100, 1, 2.54, 10, 0.1, 0.254, 1.256637062, 1.256637062},
            {39.37007874, 0.393700787, 1, 3.937007874, 0.039370079, 0.1, 0.494739001, 0.494739001},
            {10, 0.1, 0.254, 1, 0.01, 0.0254, 0.125663706, 0.125663706},
            {1000, 10, 25.4, 100, 1, 2.54, 12.56637062, 12.56637062},
            {393.7007874, 3.937007874, 10, 39.37007874, 0.393700787, 1, 4.947390008, 4.947390008},
            {79.57747151, 0.795774715, 2.021267776, 7.957747151, 0.079577472, 0.202126778, 1, 1},
            {79.57747151, 0.795774715, 2.021267776, 7.957747151, 0.079577472, 0.202126778, 1, 1},
    };
}
