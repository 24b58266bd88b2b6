/*
 * Reads three double extras from the starting Intent and formats each one as currency with at most
 * two decimals. It also wires the back arrow and loads a banner ad.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows the maturity amount, total deposit and total returns that SIPCalculatorActivity computed,
 * in en-IN currency like the other result screens.
 */
public class SIPResultActivity extends AppCompatActivity {
    TextView txt_maturity_amount, txt_total_deposit, txt_total_returns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sipresult);
        txt_maturity_amount = (TextView) findViewById(R.id.txt_maturity_amount);
        txt_total_deposit = (TextView) findViewById(R.id.txt_total_deposit);
        txt_total_returns = (TextView) findViewById(R.id.txt_total_returns);

        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Rounds to two places, e.g. 1234.567 shows its fraction as .57.
        numberFormat.setMaximumFractionDigits(2);
        // These keys, including the spelling maturyAmount, must match the ones the sender puts. A
        // missing key shows 0.
        txt_maturity_amount.setText(numberFormat.format(getIntent().getDoubleExtra("maturyAmount", 0)));
        txt_total_deposit.setText(numberFormat.format(getIntent().getDoubleExtra("totalDeposit", 0)));
        txt_total_returns.setText(numberFormat.format(getIntent().getDoubleExtra("totalReturns", 0)));

        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow acts like the system back key.
                onBackPressed();
            }
        });
        // Loads the banner into the adView view of this layout.
        MainApplication.adsBanner(this, R.id.adView);
    }
}
