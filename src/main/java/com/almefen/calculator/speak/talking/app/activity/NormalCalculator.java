/*
 * Holds the expression text and pushes every change to the activity. Digits and operators scroll
 * the primary display right, delete scrolls it left, and equal writes the result to the secondary
 * display or shows a toast. Each key method checks only the last number or character, which keeps
 * the text in a form ExtendedDoubleEvaluator can read.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.widget.Toast;

import com.almefen.calculator.speak.talking.app.calc.ExtendedDoubleEvaluator;

/**
 * The expression behind Calculator2Activity's keys, kept with the operators + - * / %. The
 * activity shows it with ÷ × −, and = shows the value in its secondary display.
 */
public class NormalCalculator {
    /**
     * These characters end a number; decimal and numOpNum search for them.
     */
    private static final String OPERATORS = "+-*/%";
    private Calculator2Activity activity;
    private String text = "";

    public NormalCalculator(Calculator2Activity activity) {
        this.activity = activity;
    }

    public String getText() {
        return text;
    }

    /**
     * Takes a new expression, also in the display's own form, and clears the shown value.
     */
    public void setText(String text) {
        // Maps display symbols back to operators, e.g. "6÷2×3" becomes "6/2*3".
        this.text = text.replace("÷", "/").replace("×", "*").replace("−", "-");
        activity.displayPrimaryScrollRight(this.text);
        activity.displaySecondary("");
    }

    public void digit(char digit) {
        text = text + digit;
        activity.displayPrimaryScrollRight(text);
    }

    /**
     * Appends an operator; one that follows another operator replaces it. The expression does not
     * start with an operator.
     */
    public void numOpNum(char operator) {
        if (text.length() == 0) {
            return;
        }
        // For example, "5+" followed by '*' gives "5*".
        if (OPERATORS.indexOf(text.charAt(text.length() - 1)) >= 0) {
            text = text.substring(0, text.length() - 1);
        }
        text = text + operator;
        activity.displayPrimaryScrollRight(text);
    }

    /**
     * Adds a decimal point to the last number unless it has one; a number begun with the point
     * starts "0.".
     */
    public void decimal() {
        int start = text.length();
        // Walks back to the last operator. For "12+3.4", start is 3 and number is "3.4", which
        // already has a point, so nothing is added.
        while (start > 0 && OPERATORS.indexOf(text.charAt(start - 1)) < 0) {
            start--;
        }
        String number = text.substring(start);
        if (number.contains(".")) {
            return;
        }
        // With "12+", number is empty and the text becomes "12+0.".
        text = text + (number.length() == 0 ? "0." : ".");
        activity.displayPrimaryScrollRight(text);
    }

    public void equal() {
        try {
            Double result = new ExtendedDoubleEvaluator().evaluate(text);
            // result + "" prints Double.toString, e.g. 7/2 shows "3.5" and 6/2 shows "3.0".
            activity.displaySecondary(result + "");
        } catch (Exception e) {
            // The text is left as it was, so the user can correct it.
            Toast.makeText(activity, "Invalid Expression", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void delete() {
        if (text.length() > 0) {
            text = text.substring(0, text.length() - 1);
            activity.displayPrimaryScrollLeft(text);
        }
    }
}
