/*
 * Holds fixed lookup data for converting angles among fourteen units. The class has no methods,
 * only public static arrays. Four arrays run in parallel by index: a symbol, an English name, an
 * Android string resource ID and a row of angleValues all describe the same unit, so index 1 means
 * radian in each. A conversion needs only a source index and a target index, which together select
 * one factor in angleValues. A unit that is added, removed or moved has to change at the same
 * index in all four arrays.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class AngleCalculation {
    //@formatter:off
    public static final String[] angleUnits = {
                                                "\u00b0",
                                                "rad",
                                                "g",
                                                "-",
                                                "min",
                                                "sec",
                                                "sign",
                                                "mil",
                                                "r",
                                                "circle",
                                                "turn",
                                                "quadrant",
                                                "\u221f",
                                                "sextant"
    };
    /**
     * English display names, one for each symbol at the same index, held as plain string literals.
     * The int array after it holds Android string resource IDs instead, also fourteen long and in
     * the same order, with angle_unit_N at index N−1.
     */
    public static final String[] angleUnitList = {
                                                "Degree",
                                                "Radian",
                                                "Grad",
                                                "Gon",
                                                "Minute",
                                                "Second",
                                                "Sign",
                                                "Mil",
                                                "Revolution",
                                                "Circle",
                                                "Turn",
                                                "Quadrant",
                                                "Right angle",
                                                "Sextant"
    };

    //@formatter:off
    public static final int[] angleUnitList2 = {
                                                R.string.angle_unit_1,
                                                R.string.angle_unit_2,
                                                R.string.angle_unit_3,
                                                R.string.angle_unit_4,
                                                R.string.angle_unit_5,
                                                R.string.angle_unit_6,
                                                R.string.angle_unit_7,
                                                R.string.angle_unit_8,
                                                R.string.angle_unit_9,
                                                R.string.angle_unit_10,
                                                R.string.angle_unit_11,
                                                R.string.angle_unit_12,
                                                R.string.angle_unit_13,
                                                R.string.angle_unit_14,
    };

    /**
     * This is a square 14×14 table. Entry [i][j] is how many of unit j make one unit i, so an
     * amount in unit i times [i][j] gives the amount in unit j. For example, 2 degrees to minutes
     * uses [0][4] = 60 and gives 120, and 1 radian to degrees uses [1][0] = 57.295779513. Units of
     * equal size have identical rows: grad and gon (2, 3), revolution, circle and turn (8 to 10),
     * and quadrant and right angle (11, 12). Factors are stored to about nine significant digits.
     */
    public static final double[][] angleValues = {

            {1, 0.017453293, 1.111111111, 1.111111111, 60, 3600, 0.033333333, 17.777777778, 0.002777778, 0.002777778, 0.002777778, 0.011111111, 0.011111111, 0.016666667},
            {57.295779513, 1, 63.661977237, 63.661977237, 3437.7467708, 206264.80625, 1.909859317, 1018.5916358, 0.159154943, 0.159154943, 0.159154943, 0.636619772, 0.636619772, 0.954929659},
            {0.9, 0.015707963, 1, 1, 54, 3240, 0.03, 16, 0.0025, 0.0025, 0.0025, 0.01, 0.01, 0.015},
            {0.9, 0.015707963, 1, 1, 54, 3240, 0.03, 16, 0.0025, 0.0025, 0.0025, 0.01, 0.01, 0.015},
            {0.016666667, 0.000290888, 0.018518519, 0.018518519, 1, 60, 0.000555556, 0.296296296, 4.6296e-05, 4.6296e-05, 4.6296e-05, 0.000185185, 0.000185185, 0.000277778},
            {0.000277778, 4.848e-06, 0.000308642, 0.000308642, 0.016666667, 1, 9.259e-06, 0.004938272, 7.72e-07, 7.72e-07, 7.72e-07, 3.086e-06, 3.086e-06, 4.63e-06},
            {30, 0.523598776, 33.333333333, 33.333333333, 1800, 108000, 1, 533.33333333, 0.083333333, 0.083333333, 0.083333333, 0.333333333, 0.333333333, 0.5},
            {0.05625, 0.000981748, 0.0625, 0.0625, 3.375, 202.5, 0.001875, 1, 0.00015625, 0.00015625, 0.00015625, 0.000625, 0.000625, 0.0009375},
            {360, 6.283185307, 400, 400, 21600, 1296000, 12, 6400, 1, 1, 1, 4, 4, 6},
            {360, 6.283185307, 400, 400, 21600, 1296000, 12, 6400, 1, 1, 1, 4, 4, 6},
            {360, 6.283185307, 400, 400, 21600, 1296000, 12, 6400, 1, 1, 1, 4, 4, 6},
            {90, 1.570796327, 100, 100, 5400, 324000, 3, 1600, 0.25, 0.25, 0.25, 1, 1, 1.5},
            {90, 1.570796327, 100, 100, 5400, 324000, 3, 1600, 0.25, 0.25, 0.25, 1, 1, 1.5},
            {60, 1.047197551, 66.666666667, 66.666666667, 3600, 216000, 2, 1066.6666667, 0.166666667, 0.166666667, 0.166666667, 0.666666667, 0.666666667, 1}
    };
}
