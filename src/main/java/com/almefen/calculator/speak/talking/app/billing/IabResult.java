/*
 * Holds a billing call's response code and message. Success means exactly code 0, so every other
 * code counts as a failure, whether it came from the store or was set by IabHelper.
 */
package com.almefen.calculator.speak.talking.app.billing;

/**
 * The outcome of a billing call: the store's response code (0 is OK) and a message.
 */
public class IabResult {
    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
