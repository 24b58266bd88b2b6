/*
 * Runs an arithmetic calculator screen with two text views: inputView holds the operand being
 * typed and expressionView the expression built so far. The buttons looked up in findid all report
 * to onClick. Digits append to the input, operators move the input and the operator into the
 * expression through operationClicked, and '=' joins both views and passes the string to
 * ExtendedDoubleEvaluator, showing the Double result in inputView. The justEvaluated flag, set by
 * '=', makes the next digit start over and the next operator continue from the result, while the
 * count field allows only one decimal point per operand. findid must run after setContentView,
 * because it looks up views in the inflated layout.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.calc.ExtendedDoubleEvaluator;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

public class CalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Scratch copy of inputView's text, used by the delete, sqrt and equals branches; each of them
     * assigns it before reading it, so no value is carried between clicks.
     */
    private String text = "";
    /**
     * Decimal-point guard for the current operand: 0 means '.' may be appended, 1 means a point
     * was already added. It is reset when the operand moves into the expression, on clear, on a
     * digit after '=' and when delete removes a point.
     */
    private int count = 0;
    /**
     * Last string handed to the evaluator. It survives between clicks: '=' overwrites it only when
     * the expression view ends in an operator or the input is non-empty, and clear or a failed
     * evaluation empties it.
     */
    private String expression = "";
    /**
     * Value of the last successful evaluation, shown in inputView as its Double string, e.g. 16.0
     * rather than 16.
     */
    private Double result = 0.0;
    /**
     * Set by '=' (including the one that sqrt triggers) and reset by the next digit or operator,
     * which is how those keys know whether the views still hold a finished calculation.
     */
    private boolean justEvaluated = false;
    TextView expressionView;
    TextView inputView;
    ImageView deleteImage;
    Button clearButton;
    Button sqrtButton;
    Button moduloButton;
    Button divideButton;
    Button sevenButton;
    Button eightButton;
    Button nineButton;
    Button multiplyButton;
    Button fourButton;
    Button fiveButton;
    Button sixButton;
    Button minusButton;
    Button oneButton;
    Button twoButton;
    Button threeButton;
    Button plusButton;
    Button zeroButton;
    Button pointButton;
    Button plusMinusButton;
    Button equalsButton;
    /**
     * Banner view looked up in findid; the listener in adsBanner shows it when an ad loads and
     * hides it when loading fails.
     */
    private AdView mAdView;

    /**
     * Builds an ad request with a fixed list of test device ids, loads it into mAdView and
     * attaches a listener that only changes the banner's visibility. Any exception is printed and
     * swallowed, so the calculator keeps working without the banner.
     */
    private void adsBanner() {
        try {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382").addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16").addTestDevice("646FBA6DCE0A2D59552E7E72610DE593").addTestDevice("51DA1E0EF04EE367C6F04190042028AC").addTestDevice("F9701196F3115D65D5AFA961BDCE26EE").addTestDevice("24207F7AD46CDE6E7219B42334AE6EDB").addTestDevice("41A4DBA35ECB78358ABC886C0C5D0017").

                    addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA").addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA").addTestDevice("2933DBE94C1A1995A585E3CFD633477E").addTestDevice("3CD8B8C3A90C3B73ACE516A474C3AA12").addTestDevice("899DF097D7732C98C8DF21EAB4B7AA00").addTestDevice("74787213CBDC03CEFED445EF306E7E85").addTestDevice("BBC106D11EEBE0A936D497469F085C62").addTestDevice("E5C66857DC9A61C466D570475B2E8A23").addTestDevice("399E196F9A4DF7D3C04C6B894470453E").addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")
                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA").addTestDevice("CC513D717232BE74899329F91B1F1541").addTestDevice("517048997101BE4535828AC2360582C2").addTestDevice("8B3A16A31B8D393817AD36D20B3EE170").addTestDevice("7F71B1FD0F4E62205C456A052746EC5B").addTestDevice("F73FBEC01993C68054007761F556A05E").addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC").addTestDevice("BBC106D11EEBE0A936D497469F085C62").addTestDevice("DDC422D88ACF61BD81E9295F24402181").addTestDevice("36C0AC9F75B8DE6E2A18CFAE7F771C84")

                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // GONE collapses the banner, so it takes no layout space after a failed load.
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Makes the banner visible again once an ad arrives, undoing an earlier GONE.
                    mAdView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the two displays, the delete image and every calculator button, registering this
     * activity as the click listener of each, so all key presses end up in the onClick switch.
     */
    private void findid() {
        expressionView = (TextView) findViewById(R.id.tv_setValue1);
        inputView = (TextView) findViewById(R.id.tv_setValue2);
        deleteImage = (ImageView) findViewById(R.id.iv_delete);
        deleteImage.setOnClickListener(this);
        clearButton = (Button) findViewById(R.id.btn_all_clear);
        clearButton.setOnClickListener(this);
        sqrtButton = (Button) findViewById(R.id.btn_sqrt);
        sqrtButton.setOnClickListener(this);
        moduloButton = (Button) findViewById(R.id.btn_modulo);
        moduloButton.setOnClickListener(this);
        divideButton = (Button) findViewById(R.id.btn_devide);
        divideButton.setOnClickListener(this);
        sevenButton = (Button) findViewById(R.id.btn_seven);
        sevenButton.setOnClickListener(this);
        eightButton = (Button) findViewById(R.id.btn_eight);
        eightButton.setOnClickListener(this);
        nineButton = (Button) findViewById(R.id.btn_nine);
        nineButton.setOnClickListener(this);
        multiplyButton = (Button) findViewById(R.id.btn_multiply);
        multiplyButton.setOnClickListener(this);
        fourButton = (Button) findViewById(R.id.btn_four);
        fourButton.setOnClickListener(this);
        fiveButton = (Button) findViewById(R.id.btn_five);
        fiveButton.setOnClickListener(this);
        sixButton = (Button) findViewById(R.id.btn_six);
        sixButton.setOnClickListener(this);
        minusButton = (Button) findViewById(R.id.btn_minus);
        minusButton.setOnClickListener(this);
        oneButton = (Button) findViewById(R.id.btn_one);
        oneButton.setOnClickListener(this);
        twoButton = (Button) findViewById(R.id.btn_two);
        twoButton.setOnClickListener(this);
        threeButton = (Button) findViewById(R.id.btn_three);
        threeButton.setOnClickListener(this);
        plusButton = (Button) findViewById(R.id.btn_plus);
        plusButton.setOnClickListener(this);
        zeroButton = (Button) findViewById(R.id.btn_zero);
        zeroButton.setOnClickListener(this);
        pointButton = (Button) findViewById(R.id.btn_point);
        pointButton.setOnClickListener(this);
        plusMinusButton = (Button) findViewById(R.id.btn_plus_minus);
        plusMinusButton.setOnClickListener(this);
        equalsButton = (Button) findViewById(R.id.btn_equals);
        equalsButton.setOnClickListener(this);

        mAdView  = (AdView) findViewById(R.id.adView);
        // Receives the activity and the banner's view id rather than mAdView itself.
        MainApplication.adsBanner(CalculatorActivity.this,R.id.adView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_calculator);
        // findid must follow setContentView; before it, findViewById would return null and the
        // setOnClickListener calls would throw.
        findid();
    }

    /**
     * Moves the typed operand and the operator into the expression, e.g. input "12" with '+' gives
     * expression "12+". With no operand typed, the operator replaces the last one instead, e.g.
     * "12+" becomes "12*". With both views empty nothing happens. After '=' the evaluated
     * expression is done with, so the operator goes on from the result shown.
     */
    private void operationClicked(String operation) {
        // After '=', expressionView still holds the evaluated expression and inputView the result,
        // so clearing the former makes the result the first operand, e.g. result 16.0 followed by
        // '+' gives "16.0+".
        if (justEvaluated) {
            expressionView.setText("");
            justEvaluated = false;
        }
        if (inputView.length() != 0) {
            String text = inputView.getText().toString();
            expressionView.setText(expressionView.getText() + text + operation);
            inputView.setText("");
            // The next operand starts with no decimal point, so '.' is accepted again.
            count = 0;
        } else {
            String text = expressionView.getText().toString();
            if (text.length() > 0) {
                String s = text.substring(0, text.length() - 1) + operation;
                expressionView.setText(s);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                text = inputView.getText().toString();
                if (text.length() <= 0) {
                    return; //nothing to delete
                }
                //a decimal point may be entered again
                if (text.endsWith(".")) {
                    count = 0;
                }
                // By default only the last character goes, e.g. "12.5" becomes "12.".
                String remaining = text.substring(0, text.length() - 1);
                //delete a whole parenthesized group at once
                if (text.endsWith(")")) {
                    char[] chars = text.toCharArray();
                    int end = chars.length - 2;
                    // startPar counts the closing parentheses still unmatched, starting with the
                    // final one. For "sqrt(16.0)" the scan passes '0', '.', '6' and '1' and
                    // reaches '(' at index 4, so remaining is "sqrt", which the check below clears
                    // to empty.
                    int startPar = 1;
                    //find the matching opening parenthesis
                    for (int i = chars.length - 2; i >= 0; i--) {
                        if (chars[i] == ')') {
                            startPar++;
                        } else if (chars[i] == '(') {
                            startPar--;
                        } else if (chars[i] == '.') {
                            // The point lies inside the group being deleted, so a new one may be
                            // typed.
                            count = 0;
                        }
                        if (startPar == 0) { //found
                            end = i;
                            break;
                        }
                    }
                    remaining = text.substring(0, end);
                }
                //clear a lone sign or function name, drop a dangling ^
                if (remaining.equals("-") || remaining.endsWith("sqrt")) {
                    remaining = "";
                } else if (remaining.endsWith("^")) {
                    remaining = remaining.substring(0, remaining.length() - 1);
                }
                // A lone "-" can be left here after deleting the digit of "-5", which is why it is
                // cleared above.
                inputView.setText(remaining);
                break;
            case R.id.btn_all_clear:
                expressionView.setText("");
                inputView.setText("");
                count=0;
                expression = "";
                break;
            case R.id.btn_sqrt:
                // Evaluates the pending expression first, so sqrt wraps the result, e.g. "9+7"
                // becomes input "sqrt(16.0)". This also sets justEvaluated, so a digit typed next
                // replaces the wrapped value.
                equalsButton.performClick();
                // The evaluated expression is discarded, so the wrapped result stands as a fresh
                // operand.
                expressionView.setText("");
                if (inputView.length() != 0) {
                    text = inputView.getText().toString();
                    inputView.setText("sqrt(" + text + ")");
                } else {
                    // Nothing to wrap, e.g. when the evaluation failed and no operand had been
                    // typed.
                    return;
                }
                break;
            case R.id.btn_modulo:
                operationClicked("%");
                break;
            case R.id.btn_devide:
                operationClicked("/");
                break;
            case R.id.btn_seven:
                // A digit pressed right after '=' starts a new calculation: both views are cleared
                // and count is reset, because the result shown may contain a point, e.g. "16.0"
                // followed by '7' gives "7". The other digit keys below repeat this same reset.
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "7");
                break;
            case R.id.btn_eight:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "8");
                break;
            case R.id.btn_nine:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "9");
                break;
            case R.id.btn_multiply:
                operationClicked("*");
                break;
            case R.id.btn_four:

                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "4");
                break;
            case R.id.btn_five:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "5");
                break;
            case R.id.btn_six:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "6");
                break;
            case R.id.btn_minus:
                operationClicked("-");
                break;
            case R.id.btn_one:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "1");
                break;
            case R.id.btn_two:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "2");
                break;
            case R.id.btn_three:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "3");
                break;
            case R.id.btn_plus:
                operationClicked("+");
                break;
            case R.id.btn_zero:
                if (justEvaluated) {
                    expressionView.setText("");
                    inputView.setText("");
                    justEvaluated = false;
                    count = 0;
                }
                inputView.setText(inputView.getText() + "0");
                break;
            case R.id.btn_point:
                // A point needs non-empty input and is allowed once per operand, e.g. "12" becomes
                // "12." and a second press does nothing. The length check stops an operand from
                // starting with '.'.
                if (count == 0 && inputView.length() != 0) {
                    inputView.setText(inputView.getText() + ".");
                    count++;
                } else {
                    return;
                }
                break;
            case R.id.btn_plus_minus:
                // Toggles a leading minus sign on the typed operand, e.g. "5" becomes "-5" and
                // back. After sqrt it negates the whole group, as in "-sqrt(16.0)".
                if (inputView.length() != 0) {
                    String textv = inputView.getText().toString();
                    // Reading index 0 is possible because the length check above guarantees at
                    // least one character.
                    char c = textv.toCharArray()[0];
                    if (c == '-') {
                        textv = textv.substring(1, textv.length());
                        inputView.setText(textv);
                    } else {
                        textv = "-" + textv;
                        inputView.setText(textv);
                    }
                }
                break;
            case R.id.btn_equals:
                // A second '=' starts from the result shown, not from the expression before it.
                if (justEvaluated) {
                    // A second '=' starts from the result shown, so the old expression is cleared
                    // first.
                    expressionView.setText("");
                }
                justEvaluated = true;
                // A trailing operator is left out of the expression, so "12+" with an empty input
                // evaluates as "12" and shows 12.0. The expression view itself keeps the operator.
                if (expressionView.getText().length() != 0) {


                    int i = expressionView.getText().toString().length();

                    String str = expressionView.getText().toString().substring(i - 1, i);
                    Log.e("TAG", "str : " + str);

                    if (str.equalsIgnoreCase("+") || str.equalsIgnoreCase("-") || str.equalsIgnoreCase("*") || str.equalsIgnoreCase("/") ||  str.equalsIgnoreCase("%")) {
                        Log.e("TAG", "contain operators");
                        expression = expressionView.getText().toString().substring(0, i - 1);
                        Log.e("TAG", "expression : " + expression);
                    }

                }
                // With an operand typed, it is appended to the expression view and the whole text
                // becomes the expression, replacing the stripped copy, e.g. "12+" with "4" gives
                // "12+4" and the result 16.0.
                if (inputView.length() != 0) {
                    text = inputView.getText().toString();

                    expressionView.setText(expressionView.getText().toString() + text);
                    expression = expressionView.getText().toString();
                }
                // With nothing to evaluate the fallback "0.0" is used, so '=' on a fresh screen
                // shows 0.0.
                if (expression.length() == 0) {
                    expression = "0.0";
                }
                try {

                    // A new evaluator is created for every press; nothing is kept between
                    // evaluations.
                    ExtendedDoubleEvaluator extendedEvaluator =  new ExtendedDoubleEvaluator();
                    result =extendedEvaluator.evaluate(expression);
                    inputView.setText("" + result);

                } catch (Exception e) {
                    // On failure the expression is dropped, but inputView keeps the typed operand.
                    // justEvaluated is still true, so the next digit replaces that operand.
                    Toast.makeText(CalculatorActivity.this, "Invalid Expression", Toast.LENGTH_SHORT).show();
                    expressionView.setText("");
                    expression = "";
                    e.printStackTrace();
                }
                break;

            // Clicks from any view id not listed above are ignored.
            default:
                return;
        }
    }
}
