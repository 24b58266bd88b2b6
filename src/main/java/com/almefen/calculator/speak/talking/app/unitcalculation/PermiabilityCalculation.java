/*
 * Static tables for converting between five permeability units, kept as parallel arrays that share
 * one index; permiabilityValues[i][j] turns a value in unit i into unit j.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

public class PermiabilityCalculation {
    public static final String[] permiabilityUnitList = {"kilogram/pascal/second/square meter",
            "permeability (0°C)", "permeability (23°C)", "permeability inches (0°C)",
            "permeability inches (23°C)"};
    public static final int[] permiabilityUnitList2 = {R.string.permeability_unit_1, R.string.permeability_unit_2,
            R.string.permeability_unit_3, R.string.permeability_unit_4, R.string.permeability_unit_5};
    /**
     * "0°" and "23°" each appear twice, for the plain and the inch variants, so a symbol alone
     * does not identify a unit and the index must be used.
     */
    public static final String[] permiabilityUnits = {"kg/p/s/m²", "0°", "23°", "0°", "23°"};
    /**
     * For example, 3 permeability inches (0°C) to permeability (0°C) is 3 *
     * permiabilityValues[3][1] = 3 * 2.5399949E-2 ≈ 0.0762.
     */
    public static final double[][] permiabilityValues = {
            {1, 1.747839234E10, 1.74056829600E10, 6.881270558E11, 6.852647520E11},
            {5.72135E-11, 1, 9.95840042E-1, 3.9370157306E1, 3.9206394891E1},
            {5.74525E-11, 1.004177336, 1, 3.95346196720E1, 3.93701731660E1},
            {1.45322E-12, 2.5399949E-2, 2.5294287E-2, 1, 9.95840443E-1},
            {1.45929E-12, 2.5506043E-2, 2.5399939E-2, 1.004176931, 1}};
}
