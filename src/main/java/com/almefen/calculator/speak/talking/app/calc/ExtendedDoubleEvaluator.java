/*
 * Registers a one-argument sqrt function on top of javaluator's default double evaluator and
 * computes it here. All other functions and operators are left to the parent.
 */
package com.almefen.calculator.speak.talking.app.calc;

import com.fathzer.soft.javaluator.DoubleEvaluator;
import com.fathzer.soft.javaluator.Function;
import com.fathzer.soft.javaluator.Parameters;

import java.util.Iterator;

/**
 * javaluator's DoubleEvaluator with a square root function: "sqrt(16)" gives 4.0.
 */
public class ExtendedDoubleEvaluator extends DoubleEvaluator {
    private static final Function SQRT = new Function("sqrt", 1);
    private static final Parameters PARAMS;

    static {
        PARAMS = DoubleEvaluator.getDefaultParameters();
        PARAMS.add(SQRT);
    }

    public ExtendedDoubleEvaluator() {
        super(PARAMS);
    }

    @Override
    protected Double evaluate(Function function, Iterator<Double> arguments, Object evaluationContext) {
        // An identity comparison works because the evaluator hands back the same Function instance
        // that was registered in PARAMS.
        if (function == SQRT) {
            // A negative argument gives NaN, for example "sqrt(-4)".
            return Math.sqrt(arguments.next());
        }
        return super.evaluate(function, arguments, evaluationContext);
    }
}
