/*
 * Runs a calculator screen where every key is registered with this activity, and onClick forwards
 * digits, operators, the decimal point, clear, delete and equals to a NormalCalculator created
 * with this activity in onCreate. Public display methods turn the expression's ASCII operators and
 * single-letter function tokens into display symbols before writing them to the two text views.
 * Square root and modulo-equals are evaluated here with ExtendedDoubleEvaluator and share the
 * expression field. The sign key rewrites the last number of the primary display and hands the new
 * text back to the calculator.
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

public class Calculator2Activity extends AppCompatActivity implements View.OnClickListener {

    TextView primaryDisplay, secondaryDisplay;
    ImageView deleteImage;
    Button buttonAllClear, buttonSqrt, buttonModulo, buttonDivide, buttonSeven, buttonEight, buttonNine, buttonMultiply;
    Button buttonFour, buttonFive, buttonSix, buttonMinus, buttonOne, buttonTwo, buttonThree, buttonPlus;
    Button buttonZero, buttonPoint, buttonPlusMinus, buttonEquals;
    /**
     * Holds the expression state behind the keys; it is created in onCreate with this activity, so
     * it is null until then.
     */
    private NormalCalculator calculator;

    /**
     * Secondary display text captured by moduloEquals before it is appended to the primary
     * display.
     */
    private String text = "";
    /**
     * Last expression handed to the evaluator. It survives between calls, so moduloEquals and
     * sqrtEquals reuse it when the secondary display is empty, and both reset it to empty after a
     * failed evaluation.
     */
    private String expression = "";
    private Double result = 0.d;
    /**
     * Set to true by each of the five operator keys in onClick.
     */
    private boolean isOperatorCalled = false;
    /**
     * Snapshot of the primary display, taken when the sign key is pressed.
     */
    private String strTotal = "";
    private AdView mAdView;

    /**
     * Builds an ad request with a list of test devices and loads it into mAdView, then attaches a
     * listener that hides the banner when loading fails and shows it once an ad has loaded. Any
     * exception is printed and swallowed, so the view stays as it was.
     */
    private void adsBanner(){
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("646FBA6DCE0A2D59552E7E72610DE593")
                    .addTestDevice("51DA1E0EF04EE367C6F04190042028AC")
                    .addTestDevice("F9701196F3115D65D5AFA961BDCE26EE")
                    .addTestDevice("24207F7AD46CDE6E7219B42334AE6EDB")
                    .addTestDevice("41A4DBA35ECB78358ABC886C0C5D0017")
                    .addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA")
                    .addTestDevice("786649AFBC9C50DABDBB1EF6A20E9DAA")
                    .addTestDevice("2933DBE94C1A1995A585E3CFD633477E")
                    .addTestDevice("3CD8B8C3A90C3B73ACE516A474C3AA12")
                    .addTestDevice("899DF097D7732C98C8DF21EAB4B7AA00")
                    .addTestDevice("74787213CBDC03CEFED445EF306E7E85")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")
                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA")
                    .addTestDevice("CC513D717232BE74899329F91B1F1541")
                    .addTestDevice("517048997101BE4535828AC2360582C2")
                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("7F71B1FD0F4E62205C456A052746EC5B")
                    .addTestDevice("F73FBEC01993C68054007761F556A05E")
                    .addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("DDC422D88ACF61BD81E9295F24402181")
                    .addTestDevice("36C0AC9F75B8DE6E2A18CFAE7F771C84")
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
                    // GONE rather than INVISIBLE, so the empty banner gives up its layout space.
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds each view of the inflated layout and registers this activity as its click listener.
     * This must run after setContentView, because findViewById returns null before the layout
     * exists and the setOnClickListener calls would then throw.
     */
    private void findid() {
        primaryDisplay = (TextView) findViewById(R.id.tv_setValue1);
        secondaryDisplay = (TextView) findViewById(R.id.tv_setValue2);

        deleteImage = (ImageView) findViewById(R.id.iv_delete);
        deleteImage.setOnClickListener(this);

        buttonAllClear = (Button) findViewById(R.id.btn_all_clear);
        buttonAllClear.setOnClickListener(this);

        buttonSqrt = (Button) findViewById(R.id.btn_sqrt);
        buttonSqrt.setOnClickListener(this);

        buttonModulo = (Button) findViewById(R.id.btn_modulo);
        buttonModulo.setOnClickListener(this);

        buttonDivide = (Button) findViewById(R.id.btn_devide);
        buttonDivide.setOnClickListener(this);

        buttonSeven = (Button) findViewById(R.id.btn_seven);
        buttonSeven.setOnClickListener(this);

        buttonEight = (Button) findViewById(R.id.btn_eight);
        buttonEight.setOnClickListener(this);

        buttonNine = (Button) findViewById(R.id.btn_nine);
        buttonNine.setOnClickListener(this);

        buttonMultiply = (Button) findViewById(R.id.btn_multiply);
        buttonMultiply.setOnClickListener(this);

        buttonFour = (Button) findViewById(R.id.btn_four);
        buttonFour.setOnClickListener(this);

        buttonFive = (Button) findViewById(R.id.btn_five);
        buttonFive.setOnClickListener(this);

        buttonSix = (Button) findViewById(R.id.btn_six);
        buttonSix.setOnClickListener(this);

        buttonMinus = (Button) findViewById(R.id.btn_minus);
        buttonMinus.setOnClickListener(this);

        buttonOne = (Button) findViewById(R.id.btn_one);
        buttonOne.setOnClickListener(this);

        buttonTwo = (Button) findViewById(R.id.btn_two);
        buttonTwo.setOnClickListener(this);

        buttonThree = (Button) findViewById(R.id.btn_three);
        buttonThree.setOnClickListener(this);

        buttonPlus = (Button) findViewById(R.id.btn_plus);
        buttonPlus.setOnClickListener(this);

        buttonZero = (Button) findViewById(R.id.btn_zero);
        buttonZero.setOnClickListener(this);

        buttonPoint = (Button) findViewById(R.id.btn_point);
        buttonPoint.setOnClickListener(this);

        buttonPlusMinus = (Button) findViewById(R.id.btn_plus_minus);
        buttonPlusMinus.setOnClickListener(this);

        buttonEquals = (Button) findViewById(R.id.btn_equals);
        buttonEquals.setOnClickListener(this);

        // The banner view is kept in mAdView, while loading it is left to MainApplication with the
        // view's id.
        mAdView = (AdView) findViewById(R.id.adView);
        MainApplication.adsBanner(this,R.id.adView);

    }


    /**
     * Turns an internal expression into display text. Single-letter tokens followed by a space are
     * expanded with an opening bracket, so "n 5*2" becomes "ln(5×2". The last two replacements
     * rename the special results ∞ and NaN.
     */
    private String formatToDisplayMode(String display) {
        display = display.replace("/", "÷");
        display = display.replace("*", "×");
        display = display.replace("-", "−");
        display = display.replace("n ", "ln(");
        display = display.replace("l ", "log(");
        display = display.replace("√ ", "√(");
        display = display.replace("s ", "sin(");
        display = display.replace("c ", "cos(");
        display = display.replace("t ", "tan(");
        // Must stay after the token replacements above, which match on the trailing space.
        display = display.replace(" ", "");
        display = display.replace("∞", "Infinity");
        display = display.replace("NaN", "Undefined");
        return display;
    }

    /**
     * If the secondary display holds a value, the operator is appended to the primary display and
     * the secondary is cleared. Otherwise the last character of the primary display is swapped for
     * the operator, so "7+" with "−" becomes "7−". An empty primary display is left unchanged.
     */
    private void operationClicked(String operation) {
        if (secondaryDisplay.length() != 0) {
            primaryDisplay.setText(primaryDisplay.getText() + operation);
            secondaryDisplay.setText("");
        } else {
            String tmp = primaryDisplay.getText().toString();
            if (tmp.length() > 0) {
                tmp = tmp.substring(0, tmp.length() - 1) + operation;
                primaryDisplay.setText(tmp);
            }
        }
    }


    /**
     * Both scroll variants format and set the primary display the same way; the direction is not
     * acted on here.
     */
    public void displayPrimaryScrollLeft(String string) {
        primaryDisplay.setText(formatToDisplayMode(string));
    }

    public void displayPrimaryScrollRight(String string) {
        primaryDisplay.setText(formatToDisplayMode(string));
    }

    public void displaySecondary(String string) {
        secondaryDisplay.setText(formatToDisplayMode(string));
    }

    /**
     * Current expression text as held by the calculator; onClick uses it to skip equals on empty
     * input.
     */
    public String getText() {
        return calculator.getText();
    }

    /**
     * Appends the secondary display to the primary one and evaluates the combined text, so primary
     * "12%" with secondary "5" gives the expression "12%5". The result goes to the secondary
     * display. With an empty secondary display the previous expression is evaluated again, and
     * with none at all "0.0" is used.
     */
    public void moduloEquals() {
        if (secondaryDisplay.length() != 0) {
            text = secondaryDisplay.getText().toString();
            primaryDisplay.setText(primaryDisplay.getText().toString() + text);
            expression = primaryDisplay.getText().toString();
        }

        if (expression.length() == 0) {
            expression = "0.0";
        }
        try {

            result = new ExtendedDoubleEvaluator().evaluate(expression);
            // Concatenating the Double uses Double.toString, so a whole result such as 2.0 shows
            // as "2.0".
            secondaryDisplay.setText(result + "");
        } catch (Exception e) {
            // On any failure the input is dropped: a toast is shown and both the primary display
            // and the expression are emptied.
            Toast.makeText(this, "Invalid Expression", Toast.LENGTH_SHORT).show();
            primaryDisplay.setText("");
            expression = "";
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each operator key also sets isOperatorCalled, while digits, the
        // decimal point, clear and delete only forward to the calculator.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_all_clear:
                // Clearing goes through the calculator by setting its text to empty.
                calculator.setText("");
                break;
            case R.id.btn_sqrt:
                // Square root is evaluated in this activity, not by the calculator.
                sqrtEquals();
                break;
            case R.id.btn_modulo:
                calculator.numOpNum('%');
                isOperatorCalled = true;
                break;
            case R.id.btn_devide:
                calculator.numOpNum('/');
                isOperatorCalled = true;
                break;
            case R.id.btn_seven:
                calculator.digit('7');
                break;
            case R.id.btn_eight:
                calculator.digit('8');
                break;
            case R.id.btn_nine:
                calculator.digit('9');
                break;
            case R.id.btn_multiply:
                calculator.numOpNum('*');
                isOperatorCalled = true;
                break;
            case R.id.btn_four:
                calculator.digit('4');
                break;
            case R.id.btn_five:
                calculator.digit('5');
                break;
            case R.id.btn_six:
                calculator.digit('6');
                break;
            case R.id.btn_minus:
                calculator.numOpNum('-');
                isOperatorCalled = true;
                break;
            case R.id.btn_one:
                calculator.digit('1');
                break;
            case R.id.btn_two:
                calculator.digit('2');
                break;
            case R.id.btn_three:
                calculator.digit('3');
                break;
            case R.id.btn_plus:
                calculator.numOpNum('+');
                isOperatorCalled = true;
                break;
            case R.id.btn_zero:
                calculator.digit('0');
                break;
            case R.id.btn_point:
                calculator.decimal();
                break;
            case R.id.btn_plus_minus:
                // Toggle the sign of the last number in the expression
                strTotal = primaryDisplay.getText().toString();
                // The first loop walks back from the end and stops at an operator, the display's
                // ÷ × − included. A "−" at the start or after another operator is the number's own
                // sign, so it stays in buffer, reversed.
                char[] arr= strTotal.toCharArray();
                // For "7×12" the first loop collects "21", the last number reversed, and stops at
                // ×.
                String buffer="";
                for(int i=arr.length-1;i>=0;i--){
                    if(arr[i]=='+'||arr[i]=='-'||arr[i]=='*'||arr[i]=='/'||arr[i]=='%'||arr[i]=='×'||arr[i]=='÷'||arr[i]=='−'){
                        Log.e("TAG", "contain operators in first" );
                        // When toggling "7×−12" back, the − at index 2 follows ×, so it joins
                        // buffer, giving "21−".
                        if (arr[i]=='−' && (i==0 || "+-*/%×÷−".indexOf(arr[i-1])>=0)) {
                            buffer+=arr[i];
                        }
                        break;
                    }else {
                        Log.e("TAG", "not contain operators in first" );
                        buffer+=arr[i];
                    }
                }
                String bufferTotalValue= "";
                Log.e("TAG", "strtotal before second array: "+strTotal );
                // check stays false until an operator is seen. The loop starts at the operator
                // that ended the last number, so check turns true on the first step; if the last
                // number fills the whole display, the loop does not run.
                boolean check=false;
                // The second loop keeps everything left of the last number. For "7×12" that is
                // "×7", reversed later to "7×".
                for(int i=arr.length-1-buffer.length();i>=0;i--){
                    if(arr[i]=='+'||arr[i]=='−'||arr[i]=='-'||arr[i]=='*'||arr[i]=='/'||arr[i]=='%'||arr[i]=='×'||arr[i]=='÷'){
                        Log.e("TAG", "contain operators in second" );
                        bufferTotalValue+=arr[i];
                        check=true;
                        continue;

                    }else {
                        Log.e("TAG", "not contain operators in second" );
                        if(check)
                            bufferTotalValue+=arr[i];
                        else
                            bufferTotalValue+="";
                    }

                }
                Log.e("TAG", "strTotalvalue after array: "+bufferTotalValue );
                // Both buffers were filled right to left, so they are reversed back into reading
                // order.
                StringBuffer bufferToReverse = new StringBuffer(buffer);
                bufferToReverse.reverse();
                StringBuffer bufferTotal = new StringBuffer(bufferTotalValue);
                bufferTotal.reverse();
                // buffer is empty, and nothing changes, when the display is empty or ends in an
                // operator that is not a sign "−".
                if (buffer.length()!=0){
                    String s=bufferToReverse.toString();
                    Log.e("TAG", "s : "+s);

                    // A leading − means the number is already negative, so it is dropped and "7×"
                    // + "12" gives "7×12". Otherwise "−" is inserted, turning "7×12" into "7×−12"
                    // and "12" into "−12".
                    if (s.toCharArray()[0]=='−'){
                        Log.e("TAG", "here for already");
                        Log.e("TAG", "length inside : "+s.substring(1,s.length()));
                        Log.e("TAG", "length inside bufferTotalValue : "+bufferTotal);
                        primaryDisplay.setText(bufferTotal + ""+s.substring(1,s.length()));
                    }else {
                        primaryDisplay.setText(bufferTotal + "−" +s);
                        Log.e("TAG", "here not for already");
                    }
                    // The rewritten display becomes the calculator's text, so later keys continue
                    // from the toggled number.
                    calculator.setText(primaryDisplay.getText().toString());

                }
                break;
            case R.id.btn_equals:
                // Equals is ignored while the calculator holds no text.
                if (!getText().equals(""))
                    calculator.equal();
                break;
            case R.id.iv_delete:
                calculator.delete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calculator);
        findid();
        calculator = new NormalCalculator(this);

    }


    /**
     * Wraps the secondary display in sqrt(...) and evaluates it, so "16" becomes "sqrt(16)".
     * Unlike moduloEquals, the result replaces the primary display. An empty secondary display
     * falls back to the stored expression, which is then evaluated without sqrt, and then to
     * "0.0".
     */
    public void sqrtEquals() {
        if (secondaryDisplay.length() != 0) {
            expression = "sqrt(" + secondaryDisplay.getText().toString() + ")";
        }

        if (expression.length() == 0) {
            expression = "0.0";
        }
        try {

            result = new ExtendedDoubleEvaluator().evaluate(expression);
            primaryDisplay.setText(result + "");
        } catch (Exception e) {
            // A failure shows a toast and clears both the primary display and the stored
            // expression.
            Toast.makeText(this, "Invalid Expression", Toast.LENGTH_SHORT).show();
            primaryDisplay.setText("");
            expression = "";
            e.printStackTrace();
        }
        // This runs after the catch as well: after a failed evaluation the display is empty, and
        // so is the calculator.
        calculator.setText(primaryDisplay.getText().toString());
    }
}
