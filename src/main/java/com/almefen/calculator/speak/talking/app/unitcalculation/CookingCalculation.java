/*
 * Fixed conversion data for fourteen kitchen measures, mixing volumes and masses, held in static
 * arrays with no methods. Each index names one unit across the resource-ID labels, the English
 * names, the symbols and the 14 by 14 cookingValues grid. The four arrays must therefore keep the
 * same length and order.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class     CookingCalculation {
    /**
     * Android string resource IDs for the localized labels, one per unit in index order.
     */
    public static final int[] cookingUnitLists2 = new int[]{
            R.string.cooking_unit_1,
            R.string.cooking_unit_2,
            R.string.cooking_unit_3,
            R.string.cooking_unit_4,
            R.string.cooking_unit_5,
            R.string.cooking_unit_6,

            R.string.cooking_unit_7,
            R.string.cooking_unit_8,
            R.string.cooking_unit_9,
            R.string.cooking_unit_10,
            R.string.cooking_unit_11,
            R.string.cooking_unit_12,

            R.string.cooking_unit_13,
            R.string.cooking_unit_14,
    };

    public static final String[] cookingUnitLists = new String[]{
            "Cup - Euro",
            "Cup - U.S,U.K",
            "Fluid Ounce - U.S,U.K",
            "Gram - Euro",
            "Kilogram - Euro",
            "Liter - Euro",

            "Milliliter - Euro",
            "Ounce - U.S,U.K",
            "Pint - U.S,U.K",
            "Pound - U.S,U.K",
            "Table Spoon - Euro",
            "Table Spoon - U.S,U.K",

            "Tea Spoon - Euro",
            "Tea Spoon - U.S,U.K",
    };
    /**
     * Symbols repeat across regions: cup at 0 and 1, oz at 2 and 7, tbsp at 10 and 11, and tsp at
     * 12 and 13. Only the index or the full name tells these units apart.
     */
    public static final String[] cookingUnits = new String[]{
            "cup",
            "cup",
            "oz",
            "g",
            "kg",
            "l",

            "ml",
            "oz",
            "pt.",
            "lb",
            "tbsp",
            "tbsp",

            "tsp",
            "tsp",
    };

    /**
     * Entry [i][j] is how many of unit j make one of unit i. The gram and milliliter rows (3 and
     * 6) are identical, as are kilogram and liter (4 and 5), so the grid treats 1 g as 1 mL when
     * converting between mass and volume. For example, [0][3] is 240, so 2 Euro cups give 480 g,
     * and [8][1] is 2, so one pint is 2 U.S./U.K. cups. Values are rounded to about six digits, so
     * some factors land just off round numbers, such as [1][2] at 7.999999.
     */
    public static final double cookingValues[][] = new double[][]{
            {1, 1.014421, 8.115365, 240, 0.24, 0.24, 240, 8.465752, 0.50721, 0.529109, 16, 16.230725, 48, 48.692189},
            {0.985784, 1, 7.999999, 236.5882, 0.236588, 0.236588, 236.5882, 8.345404, 0.5, 0.521588, 15.772547, 15.999992, 47.31764, 47.999989},
            {0.123223, 0.125, 1, 29.57353, 0.029574, 0.029574, 29.57353, 1.043176, 0.0625, 0.065198, 1.971569, 1.999999, 5.914706, 6},
            {0.004167, 0.004227, 0.033814, 1, 0.001, 0.001, 1, 0.035274, 0.002113, 0.002205, 0.066667, 0.067628, 0.2, 0.202884},
            {4.166667, 4.226753, 33.814022, 1000, 1, 1, 1000, 35.273966, 2.113376, 2.204622, 66.666667, 67.628022, 200, 202.884119},
            {4.166667, 4.226753, 33.814022, 1000, 1, 1, 1000, 35.273966, 2.113376, 2.204622, 66.666667, 67.628022, 200, 202.884119},

            {0.004167, 0.004227, 0.033814, 1, 0.001, 0.001, 1, 0.035274, 0.002113, 0.002205, 0.066667, 0.067628, 0.2, 0.202884},
            {0.118123, 0.119826, 0.958611, 28.34952, 0.02835, 0.02835, 28.34952, 1, 0.059913, 0.0625, 1.889968, 1.917222, 5.669904, 5.751667},
            {1.971569, 2, 16.000001, 473.1765, 0.473177, 0.473177, 473.1765, 16.690812, 1, 1.043176, 31.5451, 31.999991, 94.6353, 95.999998},
            {1.889968, 1.917223, 15.337783, 453.5924, 0.453592, 0.453592, 453.5924, 16.000003, 0.958611, 1, 30.239493, 30.675557, 90.71848, 92.026695},
            {0.0625, 0.063401, 0.50721, 15, 0.015, 0.015, 15, 0.529109, 0.031701, 0.033069, 1, 1.01442, 3, 3.043262},
            {0.061612, 0.0625, 0.5, 14.78677, 0.014787, 0.014787, 14.78677, 0.521588, 0.03125, 0.032599, 0.985785, 1, 2.957354, 3.000001},

            {0.020833, 0.021134, 0.16907, 5, 0.005, 0.005, 5, 0.17637, 0.010567, 0.011023, 0.333333, 0.33814, 1, 1.014421},
            {0.020537, 0.020833, 0.166667, 4.928922, 0.004929, 0.004929, 4.928922, 0.173863, 0.010417, 0.010866, 0.328595, 0.333333, 0.985784, 1},
    };
}
