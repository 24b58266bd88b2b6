/*
 * Only inflates activity_help. The word list is static text in that layout, and this class holds
 * no logic.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.almefen.calculator.speak.talking.app.R;

/**
 * Lists the spoken words that the voice calculator turns into numbers and operators.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
