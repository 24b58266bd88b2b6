/*
 * Supplies the lookup tables for converting moment of inertia among 14 units and holds no logic of
 * its own. The symbol array, the 14-by-14 factor matrix, the string resource ids and the English
 * names are aligned by index, so one index identifies a unit in all four. A conversion multiplies
 * the input by inertiaValues[source][target]: the source unit chooses the row and the target unit
 * the column.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Metric and imperial units share one matrix, so every pair has a direct factor and no conversion
 * passes through a base unit. The 1.0 diagonal leaves a same-unit conversion unchanged. The rows
 * for lb N ft s² and slug*ft² are identical, so those two units convert as equal.
 */
public class InertiaCalculation {

    public static final String[] inertiaUnits = {"kg*m\u00b2",
            "kg*cm\u00b2",
            "kg*mm\u00b2",
            "g*cm\u00b2",
            "g*mm\u00b2",
            "kg*m\u00b2s",
            "kg*cm\u00b2s",
            "oz*in\u00b2",
            "oz*insq.s",
            "lb*ft\u00b2",
            "lb N ft s\u00b2",
            "lb*in\u00b2",
            "lb*in*sq.s",
            "slug*ft\u00b2"
    };


    // Conversion factors: a value in unit [row] times inertiaValues[row][column] gives the value in unit [column].
    public static final double[][] inertiaValues = {
            {1.0, 10000.0, 1E06, 1E07, 1E09, 0.101971621, 10.19716213, 54674.74983, 141.6119312, 23.730360404,
                    0.737562142, 3417.1718982, 8.850745703, 0.737562142},
            {0.0001, 1.0, 100.0, 1000.0, 100000.0, 1.0197e-05, 0.001019716, 5.467474983, 0.014161193, 0.002373036,
                    7.3756e-05, 0.34171719, 0.000885075, 7.3756e-05},
            {1e-06, 0.01, 1.0, 10.0, 1000.0, 1.02e-07, 1.0197e-05, 0.05467475, 0.000141612, 2.373e-05, 7.38e-07,
                    0.003417172, 8.851e-06, 7.38e-07},
            {1e-07, 0.001, 0.1, 1.0, 100.0, 1e-08, 1.02e-06, 0.005467475, 1.4161e-05, 2.373e-06, 7.4e-08,
                    0.000341717, 8.85e-07, 7.4e-08},
            {1e-09, 1e-05, 0.001, 0.01, 1.0, 1.019716213e-10, 1e-08, 5.4675e-05, 1.42e-07, 2.4e-08, 7.375621419e-10,
                    3.417e-06, 9e-09, 7.375621419e-10},
            {9.80665, 98066.499998, 9.8066499998E06, 9.8066499998E07, 9.8066499998E09, 1.0, 100.0, 536176.13541,
                    1388.7386451, 232.71533885, 7.233013779, 33511.008795, 86.796165346, 7.233013779},
            {0.0980665, 980.66499998, 98066.499998, 980664.99998, 9.8066499998E07, 0.01, 1.0, 5361.7613541,
                    13.887386451, 2.327153389, 0.072330138, 335.11008795, 0.867961653, 0.072330138},
            {1.829e-05, 0.182899785, 18.28997852, 182.8997852, 18289.97852, 1.865e-06, 0.000186506, 1.0, 0.002590079,
                    0.000434028, 1.349e-05, 0.062500001, 0.00016188, 1.349e-05},
            {0.007061552, 70.615518871, 7061.5518871, 70615.518871, 7.0615518871E06, 0.000720078, 0.072007789,
                    386.08858284, 1.0, 0.167573171, 0.005208333, 24.130536666, 0.0625, 0.005208333},
            {0.04214011, 421.40110094, 42140.110094, 421401.10094, 4.2140110094E07, 0.004297095, 0.429709535,
                    2303.9999772, 5.967542371, 1.0, 0.03108095, 144.0, 0.372971398, 0.03108095},
            {1.355817962, 13558.179619, 1.3558179619E06, 1.3558179619E07, 1.3558179619E09, 0.138254956, 13.825495576,
                    74129.007881, 191.99999994, 32.174048878, 1.0, 4633.0630385, 12.0, 1.0},
            {0.00029264, 2.926396534, 292.63965343, 2926.3965343, 292639.65343, 2.9841e-05, 0.002984094,
                    15.999999842, 0.041441266, 0.006944444, 0.00021584, 1.0, 0.002590079, 0.00021584},
            {0.11298483, 1129.8483016, 112984.83016, 1.1298483016E06, 1.1298483016E08, 0.011521246, 1.152124631,
                    6177.4173233, 15.999999995, 2.68117074, 0.083333333, 386.08858653, 1.0, 0.083333333},
            {1.355817962, 13558.179619, 1.3558179619E06, 1.3558179619E07, 1.3558179619E09, 0.138254956, 13.825495576,
                    74129.007881, 191.99999994, 32.174048878, 1.0, 4633.0630385, 12.0, 1.0}
    };


    /**
     * Android string resource ids for the 14 units, in symbol order. Adding a unit needs a new
     * resource plus an entry here at the same index as its symbol and matrix row.
     */
    public static final int[] inertiaUnitList2 = {R.string.inertia_unit_1, R.string.inertia_unit_2,
            R.string.inertia_unit_3, R.string.inertia_unit_4, R.string.inertia_unit_5,
            R.string.inertia_unit_6, R.string.inertia_unit_7,R.string.inertia_unit_8,
            R.string.inertia_unit_9, R.string.inertia_unit_10, R.string.inertia_unit_11,
            R.string.inertia_unit_12, R.string.inertia_unit_13, R.string.inertia_unit_14
    };

    public static final String[] inertiaUnitList = {"kilogram square meter", "kilogram square centimeter",
            "kilogram square millimeter", "gram square centimeter", "gram square millimeter",
            "kilogram-force meter square second", "kilogram-force centimeter sq. second", "ounce square inch",
            "ounce-force inch square second", "pound square foot", "pound-force foot square second",
            "pound square inch", "pound-force inch square second", "slug square foot"
    };
}
