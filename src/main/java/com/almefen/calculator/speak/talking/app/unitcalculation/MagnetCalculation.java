/*
 * Static lookup tables for converting magnetic flux between 13 units, with no methods and no state
 * beyond these constants. Four arrays run in parallel: position i in the name list, the string
 * resource list and the symbol list, and row or column i of the factor matrix, all describe the
 * same unit. A value in unit i becomes a value in unit j by multiplying it by magnetValues[i][j].
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class MagnetCalculation {
    /**
     * English unit names whose order fixes the index used by the three arrays below, so adding or
     * reordering a unit means changing all four together.
     */
    public static final String[] magnetUnitList = {"weber", "milliweber", "microweber",
            "volt second", "unit pole", "megaline", "kiloline", "line",
            "maxwell", "tesla square meter", "tesla square centimeter", "gauss square centimeter",
            "Magnetic flux quantum"};
    /**
     * R.string ids for the same 13 units in the same order, so a label can be looked up in the
     * app's string resources.
     */
    public static final int[] magnetUnitList2 = {R.string.magnet_unit_1, R.string.magnet_unit_2, R.string.magnet_unit_3,
            R.string.magnet_unit_4, R.string.magnet_unit_5, R.string.magnet_unit_6, R.string.magnet_unit_7,
            R.string.magnet_unit_8, R.string.magnet_unit_9, R.string.magnet_unit_10, R.string.magnet_unit_11,
            R.string.magnet_unit_12, R.string.magnet_unit_13};
    /**
     * Short symbols, one per unit, in the same order and of the same length as the name list.
     */
    public static final String[] magnetUnits = {"Wb", "mWb", "µWb", "V*s", "up", "Mgl", "kl", "l", "Mx", "T*m2", "T*cm2", "G*cm2", "q"};
    /**
     * Each row is the source unit and each column the target unit. For example, 2 Wb to maxwell is
     * 2 * magnetValues[0][8] = 2 * 1E8 = 2E8 Mx, and the diagonal is 1. Rows 0, 3 and 9 hold the
     * same numbers, so weber, volt second and tesla square meter convert identically, and rows 7,
     * 8 and 11 match in the same way.
     */
    public static final double[][] magnetValues = {
            {1, 1E3, 1E6, 1, 7.9577471546E6, 1E2, 1E5, 1E8, 1E8, 1, 1E4, 1E8,
                    4.835976703E14}, {1E-3, 1, 1E3, 1E-3, 7.9577471546E3, 1E-1, 1E2, 1E5, 1E5,
            1E-3, 10, 1E5, 4.835976703E11}, {1E-6, 1E-3, 1, 1E-6, 7.957747155, 1E-4, 1E-1, 1E2,
            1E2, 1E-6, 1E-2, 1E2, 4.8359767032E8}, {1, 1E3, 1E6, 1, 7.9577471546E6, 1E2, 1E5, 1E8,
            1E8, 1, 1E4, 1E8, 4.835976703E14}, {1.26E-7, 1.25664E-4, 1.25663706E-1, 1.26E-7, 1, 1.2566E-5,
            1.2566371E-2, 1.2566370614E1, 1.2566370614E1, 1.26E-7, 1.256637E-3, 1.2566370614E1, 6.0770675535E7},
            {1E-2, 10, 1E4, 1E-2, 7.9577471546E4, 1, 1E3, 1E6, 1E6, 1E-2, 1E2, 1E6, 4.835976703E12},
            {1E-5, 1.E-2, 10, 1.E-5, 7.95774715460E1, 1E-3, 1, 1E3, 1E3, 1E-5, 1E-1, 1E3, 4.8359767032E9},
            {1E-8, 1E-5, 1E-2, 1E-8, 7.9577472E-2, 1E-6, 1E-3, 1, 1, 1E-8, 1E-4, 1, 4.8359767032E6},
            {1E-8, 1E-5, 1E-2, 1E-8, 7.9577472E-2, 1E-6, 1E-3, 1, 1, 1E-8, 1.E-4, 1, 4.8359767032E6},
            {1, 1E3, 1E6, 1, 7.9577471546E6, 1E2, 1E5, 1E8, 1E8, 1, 1E4, 1E8, 4.835976703E14},
            {1.E-4, 1.E-1, 1.E+2, 1.E-4, 7.9577471546E2, 1.E-2, 1.E+1, 1.E+4, 1.E+4, 1E-4, 1, 1.E+4, 4.835976703E10},
            {1E-8, 1E-5, 1E-2, 1E-8, 7.9577472E-2, 1E-6, 1E-3, 1, 1, 1E-8, 1E-4, 1, 4.8359767032E6},
            {2.06783461E-15, 2.06783461E-12, 2.00E-9, 2.06783461E-15, 1.60E-8, 2.06783461E-13, 2.06783461E-10, 2.07E-7,
                    2.07E-7, 2.06783461E-15, 2.06783461E-11, 2.07E-7, 1}};
}
