/*
 * Holds fixed lookup data for converting molar concentration among twelve units. These are built
 * from mol, kilomol and millimol over cubic meter, liter, cubic centimeter and cubic millimeter.
 * Symbols, English names, Android string resource IDs and rows of concentrationValues run in
 * parallel by index, so one index stands for one unit in all four. A conversion needs only a
 * source index and a target index, which select one factor from the matrix. All four arrays hold
 * twelve entries, and their order has to stay the same.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

//CHANGE STRINGS.XML WITH THIS FILE
public class ConcentrationCalculation {
    //@formatter:off
    public static final String[] concentrationUnits = {
                                        "mol/m\u00b3",
                                        "mol/L",
                                        "mol/cm\u00b3",
                                        "mol/mm\u00b3",
                                        "kmol/m\u00b3",
                                        "kmol/L",
                                        "kmol/cm\u00b3",
                                        "kmol/mm\u00b3",
                                        "mmol/m\u00b3",
                                        "mmol/L",
                                        "mmol/cm\u00b3",
                                        "mmol/mm\u00b3"
    };
    public static final String[] concentrationUnitLists = {
                                        "Mol/cubic meter",
                                        "Mol/liter",
                                        "Mol/cubic centimeter",
                                        "Mol/cubic millimeter",
                                        "Kilomol/cubic meter",
                                        "Kilomol/liter",
                                        "Kilomol/cubic centimeter",
                                        "Kilomol/cubic millimeter",
                                        "Millimol/cubic meter",
                                        "Millimol/liter",
                                        "Millimol/cubic centimeter",
                                        "Millimol/cubic millimeter"
    };

    /**
     * Android string resource IDs for the twelve unit names, with concentration_unit_N at index
     * N−1. They are ints that refer to entries in the app's string resources, so the resource
     * entries numbered 1 to 12 have to follow the index order used by the literal arrays above.
     */
    public static final int[] concentrationUnitLists2 = {
                                        R.string.concentration_unit_1,
                                        R.string.concentration_unit_2,
                                        R.string.concentration_unit_3,
                                        R.string.concentration_unit_4,
                                        R.string.concentration_unit_5,
                                        R.string.concentration_unit_6,
                                        R.string.concentration_unit_7,
                                        R.string.concentration_unit_8,
                                        R.string.concentration_unit_9,
                                        R.string.concentration_unit_10,
                                        R.string.concentration_unit_11,
                                        R.string.concentration_unit_12
    };

    /**
     * This is a square 12×12 table where [i][j] is how many of unit j equal one unit i, and every
     * entry is a power of ten. Write each unit's size as 10^a in mol/m³: mol/m³ is 0, mol/L 3,
     * mol/cm³ 6 and mol/mm³ 9, with +3 for kilomol and −3 for millimol. Then [i][j] = 10^(a_i −
     * a_j). For example, kilomol/mm³ to millimol/m³ is [7][8] = 10^(12 − (−3)) = 1E15. Units of
     * equal size share rows, such as mol/L, kmol/m³ and mmol/cm³ (1, 4, 10). Literals above the
     * int range are written with .0, because an integer literal like 1000000000000 does not
     * compile; smaller ones widen to double.
     */
    public static final double[][] concentrationValues = {
        {1,                                 0.001,                              0.000001,                           0.000000001,                                        0.001,                              0.000001,                               0.000000001,                       0.000000000001,         1000,                   1,                      0.001,                          0.000001},
        {1000,                              1,                                  0.001,                              0.000001,                                           1,                                  0.001,                                  0.000001,                          0.000000001,            1000000,                1000,                   1,                              0.001},
        {1000000,                           1000,                               1,                                  0.001,                                              1000,                               1,                                      0.001,                             0.000001,               1000000000,             1000000,                1000,                           1},
        {1000000000,                        1000000,                            1000,                               1,                                                  1000000,                            1000,                                   1,                                 0.001,                  1000000000000.0,        1000000000,             1000000,                        1000},
        {1000,                              1,                                  0.001,                              0.000001,                                           1,                                  0.001,                                  0.000001,                          0.000000001,            1000000,                1000,                   1,                              0.001},
        {1000000,                           1000,                               1,                                  0.001,                                              1000,                               1,                                      0.001,                             0.000001,               1000000000,             1000000,                1000,                           1},
        {1000000000,                        1000000,                            1000,                               1,                                                  1000000,                            1000,                                   1,                                 0.001,                  1000000000000.0,        1000000000,             1000000,                        1000},
        {1000000000000.0,                   1000000000,                         1000000,                            1000,                                               1000000000,                         1000000,                                1000,                              1,                      1000000000000000.0,     1000000000000.0,        1000000000,                     1000000},
        {0.001,                             0.000001,                           0.000000001,                        0.000000000001,                                     0.000001,                           0.000000001,                            0.000000000001,                    0.000000000000001,      1,                      0.001,                  0.000001,                       0.000000001},
        {1,                                 0.001,                              0.000001,                           0.000000001,                                        0.001,                              0.000001,                               0.000000001,                       0.000000000001,         1000,                   1,                      0.001,                          0.000001},
        {1000,                              1,                                  0.001,                              0.000001,                                           1,                                  0.001,                                  0.000001,                          0.000000001,            1000000,                1000,                   1,                              0.001},
        {1000000,                           1000,                               1,                                  0.001,                                              1000,                               1,                                      0.001,                             0.000001,               1000000000,             1000000,                1000,                           1}
   };
}
