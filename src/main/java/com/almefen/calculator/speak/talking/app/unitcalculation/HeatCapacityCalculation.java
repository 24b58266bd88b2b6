/*
 * Holds the fixed data for converting specific heat capacity among 20 units. There are parallel
 * arrays of short symbols, full English names and Android string resource IDs, plus a 20 by 20
 * factor table. Row and column i of heatCapacityValues both refer to unit i of the three arrays.
 * Each shown entry is the amount in the column unit equal to one of the row unit, so [5][0] holds
 * 4.1868E+03 since 1 cal (IT)/(g*°C) is 4186.8 J/(kg*K). Kelvin and Celsius variants share
 * identical rows because a step of 1 K equals 1 °C, and °F and °R variants likewise, as rows 14
 * and 16 show.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Only static final fields are declared, so there is no instance state; row 12 (kilogram-force
 * meter/kilogram/K) starts with 9.80665, the newtons in one kilogram-force, so 1 kgf*m/(kg*K) is
 * 9.80665 J/(kg*K).
 */
public class HeatCapacityCalculation {

    /**
     * Short symbols in matrix order. Indices 8 and 9 share "k.cal/(kg*°C)" and indices 10 and 11
     * share "kcal/(kg*K)", so the symbol alone does not separate the IT and thermochemical
     * kilocalorie; only the index, or the name in heatCapacityUnitList, does. The array holds 20
     * entries, matching the other arrays and the table.
     */
    public static final String[] heatCapacityUnits = new String[]{"J/(kg*K)", "J/(kg*°C)", "J/(g*°C)", "kJ/(kg*K)", "kJ/(kg*°C)",
            "cal/(g*°C)", "cal/(g*°F)", "cal (th)/(g*°C)", "k.cal/(kg*°C)", "k.cal/(kg*°C)", "kcal/(kg*K)", "kcal/(kg*K)",
            "kg N m/(kg*K)", "lb N ft/(lb*R)", "Btu/(lb*°F)", "Btu (th)/(lb*°F)", "Btu/(lb*°R)", "Btu (th)/(lb*°R)", "Btu/(lb*°C)", "CHU/(lb*°C)"

    };

    /**
     * Full names whose index comments give each unit's row and column in heatCapacityValues; the
     * trailing comma after "CHU/pound/°C" adds nothing, leaving 20 names. Example: index 6
     * (calorie (IT)/gram/°F) against index 5 (calorie (IT)/gram/°C) gives heatCapacityValues[6][5]
     * = 1.8. A Celsius degree spans 1.8 Fahrenheit degrees, so a per-°F value is 1.8 times larger
     * when expressed per °C; the reverse entry [5][6] is 0.5555555556.
     */
    public static final String[] heatCapacityUnitList = new String[]{

            "joule/kilogram/K",               // 0

            "joule/kilogram/°C",             // 1

            "joule/gram/°C",                 // 2

            "kilojoule/kilogram/K",          // 3

            "kilojoule/kilogram/°C",          // 4

            "calorie (IT)/gram/°C",          //5

            "calorie (IT)/gram/°F",          // 6

            "calorie (th)/gram/°C",         //7

            "kilocalorie (IT)/kilogram/°C", // 8

            "kilocalorie (th)/kilogram/°C",// 9

            "kilocalorie (IT)/kilogram/K", // 10

            "kilocalorie (th)/kilogram/K",//11

            "kilogram-force meter/kilogram/K",//12

            "pound-force foot/pound/°R",     //13

            "Btu (IT)/pound/°F",            //14

            "Btu (th)/pound/°F",            //15

            "Btu (IT)/pound/°R",            //16

            "Btu (th)/pound/°R",            //17

            "Btu (IT)/pound/°C",            //18

            "CHU/pound/°C",              //19

    };

    /**
     * Android string resource IDs for the 20 units in the same order, numbered from 1 while
     * indices start at 0 (heat_capacity_unit_1 is index 0, heat_capacity_unit_20 is index 19). A
     * new unit needs an ID here, a symbol, a name, a new row and a new entry in every existing row
     * of heatCapacityValues, or lookups past the old length go out of bounds.
     */
    public static final int[] heatCapacityUnitList2 = new int[]{

            R.string.heat_capacity_unit_1,   // 0

            R.string.heat_capacity_unit_2,   // 1

            R.string.heat_capacity_unit_3,  // 2

            R.string.heat_capacity_unit_4,  // 3

            R.string.heat_capacity_unit_5,  // 4

            R.string.heat_capacity_unit_6,  // 5

            R.string.heat_capacity_unit_7,  // 6

            R.string.heat_capacity_unit_8,  // 7

            R.string.heat_capacity_unit_9,  // 8

            R.string.heat_capacity_unit_10,  // 9

            R.string.heat_capacity_unit_11, // 10

            R.string.heat_capacity_unit_12, // 11

            R.string.heat_capacity_unit_13, // 12

            R.string.heat_capacity_unit_14, // 13

            R.string.heat_capacity_unit_15, // 14

            R.string.heat_capacity_unit_16, // 15

            R.string.heat_capacity_unit_17, // 16

            R.string.heat_capacity_unit_18, // 17

            R.string.heat_capacity_unit_19, // 18

            R.string.heat_capacity_unit_20  // 19

    };


    /*
    joule/kilogram/K, joule/kilogram/°C, joule/gram/°C,
    kilojoule/kilogram/K, kilojoule/kilogram/°C, calorie (IT)/gram/°C,
    calorie (IT)/gram/°F, calorie (th)/gram/°C, kilocalorie (IT)/kilogram/°C,
    kilocalorie (th)/kilogram/°C, kilocalorie (IT)/kilogram/K, kilocalorie (th)/kilogram/K,
    kilogram-force meter/kilogram/K, pound-force foot/pound/°R, Btu (IT)/pound/°F,
    Btu (th)/pound/°F, Btu (IT)/pound/°R, Btu (th)/pound/°R,
    Btu (IT)/pound/°C, CHU/pound/°C
     */
    public static final double[][] heatCapacityValues = new double[][]{
            {1, 1, 1E-3, 1E-3, 1E-3,
                    2.38846e-004, 1.326922222E-04, 2.39006e-004, 2.38846e-004, 2.39006e-004,
                    2.38846e-004, 2.39006e-004, 1.01971621E-01, 1.85862535E-01, 2.38846e-004,
                    2.39006e-004, 2.38846e-004, 2.39006e-004, 4.29923e-004, 2.38846e-004},

            {1, 1, 1E-3, 1E-3, 1E-3,
                    2.38846e-004, 1.326922222E-04, 2.39006e-004, 2.38846e-004, 2.39006e-004,
                    2.38846e-004, 2.39006e-004, 1.01971621E-01, 1.85862535E-01, 2.38846e-004,
                    2.39006e-004, 2.38846e-004, 2.39006e-004, 4.29923e-004, 2.38846e-004},

            {1E+03, 1E+03, 1, 1, 1,
                    2.38845897E-01, 0.132692165, 2.39005736E-01, 2.38845897E-01, 2.39005736E-01,
                    2.38845897E-01, 2.39005736E-01, 101.9716213, 185.86253517, 2.38845897E-01,
                    2.39005736E-01, 2.38845897E-01, 2.39005736E-01, 0.429922614, 2.38845897E-01},

            {1E+03, 1E+03, 1, 1, 1,
                    2.38845897E-01, 0.132692165, 2.39005736E-01, 2.38845897E-01, 2.39005736E-01,
                    2.38845897E-01, 2.39005736E-01, 101.9716213, 185.86253517, 2.38845897E-01,
                    2.39005736E-01, 2.38845897E-01, 2.39005736E-01, 0.429922614, 2.38845897E-01},

            {1E+03, 1E+03, 1, 1, 1,
                    2.38845897E-01, 0.132692165, 2.39005736E-01, 2.38845897E-01, 2.39005736E-01,
                    2.38845897E-01, 2.39005736E-01, 101.9716213, 185.86253517, 2.38845897E-01,
                    2.39005736E-01, 2.38845897E-01, 2.39005736E-01, 0.429922614, 2.38845897E-01},

            {4.1868E+03, 4.1868E+03, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.93478405, 778.16926227, 1,
                    1.000669216, 1, 1.000669216, 1.80, 1},

            {7536.24, 7536.24, 7.53624, 7.53624, 7.53624,
                    1.8, 1, 1.801204589, 1.8, 1.801204589,
                    1.8, 1.801204589, 768.4826113, 1400.704672, 1.8,
                    1.801204589, 1.8, 1.801204589, 3.24, 1.8},

            {4.184E+03, 4.184E+03, 4.184, 4.184, 4.184,
                    9.99331231E-01, 0.5551840172, 1.0, 9.99331231E-01, 1.0,
                    9.99331231E-01, 1.0, 426.64926351, 777.64884717, 9.99331231E-01,
                    1.0, 9.99331231E-01, 1.0, 1.798796217, 9.99331231E-01},

            {4.1868E+03, 4.1868E+03, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.93478405, 778.16926227, 1,
                    1.000669216, 1, 1.000669216, 1.80, 1},

            {4.184E+03, 4.184E+03, 4.184, 4.184, 4.184,
                    9.99331231E-01, 0.5551840172, 1.0, 9.99331231E-01, 1.0,
                    9.99331231E-01, 1.0, 426.64926351, 777.64884717, 9.99331231E-01,
                    1.0, 9.99331231E-01, 1.0, 1.798796217, 9.99331231E-01},

            {4.1868E+03, 4.1868E+03, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.93478405, 778.16926227, 1,
                    1.000669216, 1, 1.000669216, 1.80, 1},

            {4.184E+03, 4.184E+03, 4.184, 4.184, 4.184,
                    9.99331231E-01, 0.5551840172, 1.0, 9.99331231E-01, 1.0,
                    9.99331231E-01, 1.0, 426.64926351, 777.64884717, 9.99331231E-01,
                    1.0, 9.99331231E-01, 1.0, 1.798796217, 9.99331231E-01},

            {9.80665, 9.80665, 9.80665E-03, 9.80665E-03, 9.80665E-03,
                    2.342278e-003, 1.301265556E-03, 2.343846e-003, 2.342278e-003, 2.343846e-003,
                    2.342278e-003, 2.343846e-003, 1, 1.822688831, 2.342278e-003,
                    2.343846e-003, 2.342278e-003, 2.343846e-003, 4.216101e-003, 2.342278e-003},

            {5.380320456, 5.380320456, 5.38032e-003, 5.38032e-003, 5.38032e-003,
                    1.285067e-003, 7.139261111E-04, 1.285927e-003, 1.285067e-003, 1.285927e-003,
                    1.285067e-003, 1.285927e-003, 0.54864, 1, 1.285067e-003,
                    1.285927e-003, 1.285067e-003, 1.285927e-003, 2.313121e-003, 1.285067e-003},

            {4186.8, 4186.8, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.93478405, 778.16926227, 1,
                    1.000669216, 1, 1.000669216, 1.8, 1},

            {4184, 4184, 4.184, 4.184, 4.184,
                    0.999331231, 0.5551840172, 1, 0.999331231, 1,
                    0.999331231, 1, 426.64926351, 777.64884717, 0.999331231,
                    1, 0.999331231, 1, 1.798796217, 0.999331231},

            {4186.8, 4186.8, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.93478405, 778.16926227, 1,
                    1.000669216, 1, 1.000669216, 1.8, 1},

            {4184, 4184, 4.184, 4.184, 4.184,
                    0.999331231, 0.5551840172, 1, 0.999331231, 1,
                    0.999331231, 1, 426.64926351, 777.64884717, 0.999331231,
                    1, 0.999331231, 1, 1.798796217, 0.999331231},

            {2326.0000002, 2326.0000002, 2.326, 2.326, 2.326,
                    5.55555556E-01, 0.3086419756, 5.55927342E-01, 5.55555556E-01, 5.55927342E-01,
                    5.55555556E-01, 5.55927342E-01, 237.18599116, 432.31625684, 5.55555556E-01,
                    5.55927342E-01, 5.55555556E-01, 5.55927342E-01, 1, 5.55555556E-01,},

            {4186.8000005, 4186.8000005, 4.1868, 4.1868, 4.1868,
                    1, 0.5555555556, 1.000669216, 1, 1.000669216,
                    1, 1.000669216, 426.9347841, 778.16926236, 1, 1.000669216,
                    1, 1.000669216, 1.8, 1},

    };

}
