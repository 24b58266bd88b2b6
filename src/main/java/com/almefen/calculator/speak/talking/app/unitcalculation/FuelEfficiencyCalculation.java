/*
 * Holds the fixed data for fuel efficiency conversion across 15 units. There are three parallel
 * unit arrays (short symbol, full English name, Android string resource ID) and a 15 by 15 factor
 * table whose rows and columns follow the same unit order. Each shown entry reads as the amount in
 * the column unit that equals one of the row unit. So row 1 (kilojoule/kilogram), column 0 holds
 * 1E+03 because 1 kJ/kg is 1000 J/kg, and the diagonal holds 1. There are no methods, so index i
 * must name the same unit in every array for any code reading these public static fields.
 */
package com.almefen.calculator.speak.talking.app.unitcalculation;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Only static final fields are declared, so nothing here depends on an instance; for the
 * mass-per-power-time rows, fuelEfficiencyValues[14][13] holds 7.3549875E-01, giving 1 g/(kW*h) as
 * about 0.7355 g/(hp*h).
 */
public class FuelEfficiencyCalculation {

    /**
     * Short symbols, index-aligned with fuelEfficiencyUnitList, fuelEfficiencyUnitList2 and both
     * dimensions of fuelEfficiencyValues; the trailing comma after "g/(kW*h)" adds no element, so
     * the length stays 15. Adding or reordering a symbol here without the same change in the other
     * three arrays would attach every later unit to the wrong name and factors.
     */
    public static final String[] fuelEfficiencyUnits = new String[]{"J/kg",

            "kJ/kg",

            "cal/g",

            "cal (th)/g",

            "Btu/lb",

            "Btu (th)/lb",

            "kg/J",

            "kg/kJ",

            "g/cal",

            "g/cal (th)",

            "lb/Btu",

            "lb/Btu (th)",

            "lb/(hp*h)",

            "g/(hp*h)",

            "g/(kW*h)",

    };

    /**
     * Full unit names whose index comments give the position shared with the matrix; for example
     * index 2 (calorie (IT)/gram) and index 4 (Btu (IT)/pound) meet at fuelEfficiencyValues[2][4]
     * = 1.80, so 1 cal/g equals 1.8 Btu/lb, and [4][2] holds the reciprocal 5.55555556E-01.
     */
    public static final String[] fuelEfficiencyUnitList = new String[]{

            "joule/kilogram",               // 0

            "kilojoule/kilogram",           // 1

            "calorie (IT)/gram",            // 2

            "calorie (th)/gram",            // 3

            "Btu (IT)/pound",               //4

            "Btu (th)/pound",               // 5

            "kilogram/joule",               // 6

            "kilogram/kilojoule",           // 7

            "gram/calorie (IT)",            // 8

            "gram/calorie (th)",            //9

            "pound/Btu (IT)",               //10

            "pound/Btu (th)",               //11

            "pound/horsepower/hour",        //12

            "gram/horsepower (metric)/hour",//13

            "gram/kilowatt/hour"            //14

    };

    /**
     * Android string resource IDs for the same 15 units in the same order; the resource names
     * count from 1 while array positions count from 0, so fuel_efficiency_unit_1 sits at index 0
     * and fuel_efficiency_unit_15 at index 14.
     */
    public static final int[] fuelEfficiencyUnitList2 = new int[]{

            R.string.fuel_efficiency_unit_1,  // 0
            R.string.fuel_efficiency_unit_2,  // 1
            R.string.fuel_efficiency_unit_3,  // 2
            R.string.fuel_efficiency_unit_4,  // 3
            R.string.fuel_efficiency_unit_5,  // 4
            R.string.fuel_efficiency_unit_6,  // 5
            R.string.fuel_efficiency_unit_7,  // 6
            R.string.fuel_efficiency_unit_8,  // 7
            R.string.fuel_efficiency_unit_9,  // 8
            R.string.fuel_efficiency_unit_10, // 9
            R.string.fuel_efficiency_unit_11, // 10
            R.string.fuel_efficiency_unit_12, // 11
            R.string.fuel_efficiency_unit_13, // 12
            R.string.fuel_efficiency_unit_14, // 13
            R.string.fuel_efficiency_unit_15, // 14

    };

    /* Value for fuel_efficiency conversion
    joule/kilogram, kilojoule/kilogram, calorie (IT)/gram, calorie (th)/gram,
    Btu (IT)/pound, Btu (th)/pound

    kilogram/joule, kilogram/kilojoule, gram/calorie (IT), gram/calorie (th),
    pound/Btu (IT), pound/Btu (th)

    pound/horsepower/hour, gram/horsepower (metric)/hour, gram/kilowatt/hour
    */

    public static final double[][] fuelEfficiencyValues = new double[][]{
            {1, 0.001, 2.38846e-004, 2.39006e-004,
                    4.29923e-004, 4.30210e-004, 1, 1E+03,
                    4186.8, 4.184E+03, 2326, 2.3244444444E+03,
                    5.9183525016E+06, 2.6477955E+09, 3.6E+09},

            {1E+03, 1, 2.38845897E-01, 2.39005736E-01,
                    4.29922614E-01, 4.30210325E-01, 1.E-03, 1,
                    4.1868E+00, 4.184, 2.326, 2.324444444,
                    5.9183525016E+03, 2.6477955E6, 3.6E+06},

            {4.1868E+03, 4.1868E+00, 1, 1.000669216,
                    1.80, 1.801204589, 2.38846E-04, 2.38845897E-01,
                    1, 9.99331231E-01, 5.55555556E-01, 5.55184017E-01,
                    1.4135742098E+03, 6.3241509028E+05, 8.5984522786E+05},

            {4.184E+03, 4.184E+00, 9.99331231E-01, 1.0,
                    1.798796217, 1.8, 2.39006E-04, 2.39005736E-01,
                    1.000669216, 1.0, 5.55927342E-01, 5.55555556E-01,
                    1.4145201964E+03, 6.3283831262E+05, 8.6042065009E+05},

            {2.326E+03, 2.326E+00, 5.55555556E-01, 5.55927342E-01,
                    1, 1.000669216, 4.29923E-04, 4.29922614E-01,
                    1.80, 1.798796217, 1, 9.99331231E-01,
                    2544.4335776, 1.1383471625E+06, 1.5477214101E+06},

            {2.3244444444E+03, 2.324444444E+00, 5.55184017E-01, 5.55555556E-01,
                    9.99331231E-01, 1, 4.3021E-04, 4.30210325E-01,
                    1.801204589, 1.8, 1.000669216, 1.0,
                    2546.1363535, 1.1391089627E+06, 1.5487571702E+06},

            {1, 0.001, 2.38846e-004, 2.39006e-004,
                    4.29923e-004, 4.30210e-004, 1, 1E+03,
                    4.1868E+03, 4.184E+03, 2.326E+03, 2.3244444444E+03,
                    5.9183525016E+06, 2.6477955E+09, 3.6E+09},

            {1E+03, 1, 2.38845897E-01, 2.39005736E-01,
                    4.29922614E-01, 4.30210325E-01, 1E-03, 1,
                    4.1868E+00, 4.184E+00, 2.326E+00, 2.3244444444E+00,
                    5.9183525016E+03, 2.6477955E+06, 3.6E+06},

            {4.1868E+03, 4.1868E+00, 1, 1.000669216,
                    1.80, 1.801204589, 2.3884589663E-04, 2.3884589663E-01,
                    1, 9.9933123149E-01, 5.5555555556E-01, 5.5518401749E-01,
                    1.4135742098E+03, 6.3241509028E+05, 8.5984522786E+05},

            {4.184E+03, 4.184E+00, 9.99331231E-01, 1.0,
                    1.798796217, 1.8, 2.3900573614E-04, 2.3900573614E-01,
                    1.0006692161E+00, 1, 5.5592734226E-01, 5.5555555556E-01,
                    1.4145201964E+03, 6.3283831262E+05, 8.604206501E+05},

            {2.326E+03, 2.326E+00, 5.55555556E-01, 5.55927342E-01,
                    1, 1.000669216, 4.2992261393E-04, 4.2992261393E-01,
                    1.8E+00, 1.7987962167E+00, 1, 9.9933123149E-01,
                    2.5444335776E+03, 1.1383471625E+06, 1.5477214101E+06},

            {2.3244444444E+03, 2.324444444E+00, 5.55184017E-01, 5.55555556E-01,
                    9.99331231E-01, 1, 4.3021032505E-04, 4.3021032505E-01,
                    1.8012045889E+00, 1.8E+00, 1.0006692161E+00, 1,
                    2.5461363535E+03, 1.1391089627E+06, 1.5487571702E+06},

            {5.9183525016E+06, 5.9183525016E+03, 1.4135742098E+03, 1.4145201964E+03,
                    2.5444335776E+03, 2.5461363535E+03, 1.6896594107E-07, 1.6896594107E-04,
                    7.0742660206E-04, 7.0695349742E-04, 3.9301477892E-04, 3.9275194301E-04,
                    1, 4.4738725841E+02, 6.0827738784E+02},

            {2.6477955E+09, 2.6477955E+06, 6.3241509028E+05, 6.3283831262E+05,
                    1.1383471625E+06, 1.1391089627E+06, 3.7767267147E-10, 3.7767267147E-07,
                    1.5812399409E-06, 1.5801824574E-06, 8.7846663385E-07, 8.7787914302E-07,
                    2.2352E-03, 1, 1.3596216173E+00},

            {3.6E+09, 3.6E+06, 8.5984522786E+05, 8.6042065009E+05,
                    1.5477214101E+06, 1.5487571702E+06, 2.7777777778E-10, 2.7777777778E-07,
                    1.163E-06, 1.1622222222E-06, 6.4611111111E-07, 6.4567901235E-07,
                    1.643986806E-03, 7.3549875E-01, 1},


    };

}
