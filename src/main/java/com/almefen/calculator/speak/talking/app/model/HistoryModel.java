/*
 * Immutable record of one saved calculation: all five values are set once in the constructor and
 * only read afterwards. Even id and answer are kept as strings, not numbers.
 */
package com.almefen.calculator.speak.talking.app.model;

/**
 * One saved calculation: which calculator made it, the expression, its answer and the text read
 * aloud for it.
 */
public class HistoryModel {
    private String id, calculator, expression, answer, speak;

    public HistoryModel(String id, String calculator, String expression, String answer, String speak) {
        this.id = id;
        this.calculator = calculator;
        this.expression = expression;
        this.answer = answer;
        this.speak = speak;
    }

    public String getId() {
        return id;
    }

    public String getCalculator() {
        return calculator;
    }

    public String getExpression() {
        return expression;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSpeak() {
        return speak;
    }
}
