/*
 * Maps progress t to 1 − e^(−t/decay)·cos(frequency·t): it starts at 0, overshoots 1 and then
 * swings around it with shrinking amplitude.
 */
package com.almefen.calculator.speak.talking.app.Custom;

import android.view.animation.Interpolator;

public class InterpolarClass implements Interpolator {
	 
    double decay  = 1;
   double frequency   = 10;
 
    public InterpolarClass(double decay,double frequency) {

         this.decay=decay;
        this.frequency=frequency;
    }
 
    // damped oscillation settling at 1
    @Override
	public float getInterpolation(float input) {
        return (float)(-1 *  Math.pow(Math.E,-input/decay) * Math.cos(frequency * input) + 1);
    }
}
