/*
 * Holds the fixed data for converting typographic and screen lengths among 15 units. There are
 * parallel arrays of short symbols, full English names and Android string resource IDs, plus a 15
 * by 15 table indexed in that same order. Each shown entry is the amount in the column unit equal
 * to one of the row unit; row 8 (inch) gives 1440 twips, 0.0254 m, 96 pixels and 72 PostScript
 * points. Pixel and character sizes are fixed ratios in this table: one inch is 96 pixels, 12
 * character (X) and 6 character (Y).
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Only static final fields are declared; some row 13 and 14 entries are written as quotients such
 * as 0.996264010 / 2.0, which are constant expressions, so the stored value is the computed half.
 */
public class ImageCalculation {

    /**
     * Symbols are not unique: "c", "px", "p" and "pt." each appear twice (X/Y characters, X/Y
     * pixels, computer/printer's pica and point). Only the index identifies the unit, and the full
     * name in imageUnitList tells each pair apart.
     */
    public static final String[] imageUnits = new String[]{"tw", "m", "cm", "mm", "c", "c", "px", "px",
            "in", "p", "p", "ps", "pt.", "pt.", "en"

    };

    /**
     * Pica (computer), index 9, against PostScript point, index 11, is 12.0. Pica (printer's),
     * index 10, against point (printer's), index 13, is 11.99999988, so the printer's units keep
     * nearly the same 12-to-1 ratio at a slightly different size.
     */
    public static final String[] imageUnitList = new String[]{

            "twip",                 // 0

            "meter",                // 1

            "centimeter",        // 2

            "millimeter",              // 3

            "character (X)",                    // 4

            "character (Y)",                     //5

            "pixel (X)",                      // 6

            "pixel (Y)",// 7

            "inch",       // 8

            "pica (computer)",  //9

            "pica (printer's)",        //10

            "PostScript point", //11

            "point (computer)",  //12

            "point (printer's)",  //13

            "en"  //14

    };

    /**
     * Android string resource IDs in the same order, numbered from 1 while indices start at 0;
     * image_unit_15 corresponds to index 14, en, and imageValues[13][14] sets one point
     * (printer's) at 2 en.
     */
    public static final int[] imageUnitList2 = new int[]{

            R.string.image_unit_1,   // 0

            R.string.image_unit_2,   // 1

            R.string.image_unit_3,  // 2

            R.string.image_unit_4,  // 3

            R.string.image_unit_5,  // 4

            R.string.image_unit_6,  // 5

            R.string.image_unit_7,  // 6

            R.string.image_unit_8,  // 7

            R.string.image_unit_9,  // 8

            R.string.image_unit_10,  // 9

            R.string.image_unit_11,  // 10

            R.string.image_unit_12,  // 11

            R.string.image_unit_13,  // 12

            R.string.image_unit_14,  // 13

            R.string.image_unit_15  // 14

    };


    /*
    twip, meter, centimeter, millimeter,
    character (X), character (Y), pixel (X), pixel (Y),inch,
    pica (computer), pica (printer's), PostScript point,
    point (computer), point (printer's), en.
     */
    public static final double[][] imageValues = new double[][]{
            {1, 1.7639e-05, 0.001763889, 0.017638889, 0.008333333, 0.004166667, 0.066666667, 0.066666667,
                    0.000694444, 0.004166667, 0.004182292, 0.05, 0.05, 0.0501875, 0.100375},

            {5.6692913386e4, 1.0, 1e2, 1e3, 472.44094488, 236.22047244, 3779.5275591, 3779.5275591,
                    39.370078740, 236.22047244, 237.10630158, 2834.6456693, 2834.6456693, 2845.2755906, 5690.5511811},

            {5.6692913386e2, 1e-2, 1.0, 10, 4.724409449, 2.362204724, 37.795275591, 37.795275591,
                    0.393700787, 2.362204724, 2.371063016, 28.346456693, 28.346456693, 28.452755906, 56.905511811},

            {5.6692913386e1, 1e-3, 1e-1, 1, 0.472440945, 0.236220472, 3.779527559, 3.779527559,
                    0.039370079, 0.236220472, 0.237106302, 2.834645669, 2.834645669, 2.845275591, 5.690551181},

            {1.2e2, 0.002116667, 0.211666667, 2.116666667, 1.0, 0.5, 8.0, 8.0,
                    0.083333333, 0.50000000000, 0.501875005, 6.0, 6.0, 6.0225, 12.045},

            {2.4e2, 0.004233333, 0.423333333, 4.233333333, 2.0, 1.0, 16.0, 16.0,
                    0.166666667, 1, 1.003750010, 12.0, 12.0, 12.045, 24.09},


            {1.5e1, 0.000264583, 0.026458333, 0.264583333, 0.125, 0.0625, 1.0, 1.0,
                    0.010416667, 0.0625, 0.062734376, 0.75, 0.75, 0.7528125, 1.505625},

            {1.5e1, 0.000264583, 0.026458333, 0.264583333, 0.125, 0.0625, 1.0, 1.0,
                    0.010416667, 0.0625, 0.062734376, 0.75, 0.75, 0.7528125, 1.505625},

            {1.44e3, 0.0254, 2.54, 25.4, 12.0, 6.0, 96.0, 96.0,
                    1, 6, 6.02250006, 72.0, 72.0, 72.27, 144.54},

            {2.4e2, 0.004233333, 0.423333333, 4.233333333, 2.0, 1.0, 16.0, 16.0,
                    0.166666667, 1, 1.003750010, 12.0, 12.0, 12.045, 24.09},

            {2.39103360e2, 0.004217518, 0.42175176, 4.21751760, 1.992528, 0.996264, 15.940224, 15.940224,
                    0.166044, 0.996264, 1.0, 11.955168, 11.955168, 11.99999988, 23.99999976},

            {2.0e1, 0.000352778, 0.035277778, 0.352777778, 0.166666667, 0.083333333, 1.333333333, 1.333333333,
                    0.013888889, 0.083333333, 0.083645834, 1.0, 1.0, 1.00375, 2.0075},

            {2.0e1, 0.000352778, 0.035277778, 0.352777778, 0.166666667, 0.083333333, 1.333333333, 1.333333333,
                    0.013888889, 0.083333333, 0.083645834, 1.0, 1.0, 1.00375, 2.0075},

            {1.99252801990e1, 0.00035146, 0.03514598, 0.351459804, 0.166044002, 0.166044002 / 2.0, 1.328352013, 1.328352013,
                    0.013837, 0.166044002 / 2.0, 0.083333334, 0.99626401, 0.99626401, 1, 2},

            {9.962640100e0, 0.00017573, 0.01757299, 0.175729902, 0.083022001, 0.041511, 0.664176007, 0.664176007,
                    0.0069185, 0.041511, 0.041666667, 0.996264010 / 2.0, 0.996264010 / 2.0, 0.5, 1},

    };


}
