/*
 * Runs a spoken-input calculator screen. A tap opens the platform speech recognizer, and
 * changeToOperators turns the top phrase into an arithmetic string. A string ending in "%" is
 * divided by 100 with exp4j; any other string goes to onEqual and ExtendedDoubleEvaluator. The
 * input, result and a spoken sentence are then written to the history database through
 * DBHelperClass. TextToSpeech reads the shown equation back, either from the speaker button or
 * automatically through speakRunnable, and text from a "dataWidget" extra takes the same parse
 * path inside findId. A bound billing service and IabHelper check and sell the remove-ads item and
 * record ownership in the "is_ads_removed" preference; onActivityResult serves both the recognizer
 * and the purchase flow.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.billing.IabHelper;
import com.almefen.calculator.speak.talking.app.billing.IabResult;
import com.almefen.calculator.speak.talking.app.billing.InAppBillingHandler;
import com.almefen.calculator.speak.talking.app.billing.Purchase;
import com.almefen.calculator.speak.talking.app.calc.ExtendedDoubleEvaluator;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as its own listener in two roles: the TextToSpeech constructor in onCreate reports engine
 * readiness to onInit, and the back, speaker, how-to-use and tap-to-calculate buttons share the
 * onClick switch.
 */
public class VoiceCalculatorActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, View.OnClickListener {

    /**
     * Passed to launchPurchaseFlow and compared with the SKU in the purchase-finished callback to
     * decide which toast to show.
     */
    private static final String SKU_AD_REMOVE_ITEM = "com.almefen.calculator.adremoved";
    /**
     * Handed to the IabHelper constructor in initInAppPurchase.
     */
    private static final String LICENSE_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Null until serviceConnection reports a connection and null again after a disconnect.
     * checkLoadAds and checkPurchaseItem call it inside try blocks, so a call made while it is
     * null ends in their catch and changes no preference.
     */
    private IInAppBillingService mService;

    private AdView mAdView;
    /**
     * Routes recognizer results in onActivityResult; purchase flows use request code 1, so the two
     * never collide, and every result is also offered to billingHelper afterwards.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    TextView firstValueView, secondValueView, equalSignView;
    DBHelperClass dbHelper;
    /**
     * expression holds the string onEqual actually evaluates and stores, possibly with a trailing
     * operator removed; it is reset to "" when evaluation fails.
     */
    private String text = "", expression = "";
    /**
     * Last value produced by ExtendedDoubleEvaluator in onEqual, before rounding for display.
     */
    private Double result = 0.0;
    Runnable speakRunnable;
    /**
     * Number of 100 ms ticks speakRunnable waits before pressing the speaker button. Starting from
     * 1, the first run decrements it to 0 and reposts, and the second run clicks, giving about 100
     * ms of delay. It is never reset, so any later post of the runnable clicks at once.
     */
    int countdown = 1;
    ImageView removeAdsButton, helpButton, backButton, speakerButton, tapToCalculateButton, howToUseButton;
    TextToSpeech tts;
    /**
     * Blocks a second recognizer launch while one is open; cleared when the recognizer starts and
     * set again when its result comes back in onActivityResult.
     */
    boolean canPromptSpeech = true;
    /**
     * Created during construction, which happens on the main thread, so posted runnables touch
     * views on the UI thread.
     */
    Handler handler = new Handler();
    IabHelper billingHelper;
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener;
    Animation shakeAnimation;
    ProgressDialog progressDialog;

    /**
     * Builds speakRunnable before any view exists; it reads speakerButton, which findId assigns,
     * so it must only be posted after onCreate has bound the views.
     */
    public VoiceCalculatorActivity() {
        speakRunnable = new Runnable() {
            @Override
            public void run() {
                // Fires once the countdown is exhausted; otherwise it decrements and reschedules
                // itself 100 ms later.
                if (countdown == 0) {
                    speakerButton.callOnClick();
                    // Drops any repost still queued so the button is clicked only once per
                    // countdown.
                    handler.removeCallbacks(speakRunnable);
                } else {
                    countdown--;
                    handler.postDelayed(speakRunnable, 100);
                }

            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_calculator);
        // findId binds the views and may already evaluate and store a "dataWidget" expression, so
        // it runs before the billing setup and before dbHelper is assigned here.
        findId();
        initViews();
        MainApplication.adsBanner(this, R.id.adView);
        // Created after findId; the widget path in findId therefore builds its own helper when
        // this field is still null.
        dbHelper = new DBHelperClass(getApplicationContext());
        // Engine setup is asynchronous; language and pitch are applied only when onInit later
        // reports success.
        tts = new TextToSpeech(this, this);

        // A launch carrying a "speak" extra reads the equation aloud automatically after the
        // speakRunnable countdown, as if the speaker button had been tapped.
        if (getIntent().hasExtra("speak")) {
            handler.post(speakRunnable);
        }
    }

    private void findId() {

        firstValueView = (TextView) findViewById(R.id.tv_setValue1);
        secondValueView = (TextView) findViewById(R.id.tv_setValue2);
        equalSignView = (TextView) findViewById(R.id.tv_eq_sign);
        helpButton = (ImageView) findViewById(R.id.iv_help);
        removeAdsButton = (ImageView) findViewById(R.id.btn_removeads);

        // The remove-ads button is shown, and shaken once, only while ads still need to be shown;
        // otherwise it keeps its space but is invisible.
        if (Share.isNeedToAdShow(getApplicationContext())) {

            removeAdsButton.setVisibility(View.VISIBLE);
            shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
            // A repeat count of 0 makes the shake play a single time.
            shakeAnimation.setRepeatCount(0);

            removeAdsButton.startAnimation(shakeAnimation);

            removeAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks existing purchases first; the purchase dialog appears only when
                    // nothing is owned.
                    checkPurchaseItem();
                }
            });

        } else {
            removeAdsButton.setVisibility(View.INVISIBLE);
        }

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceCalculatorActivity.this, HelpActivity.class);
                startActivity(intent);
                // Slides the help screen in from the right.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        speakerButton = (ImageView) findViewById(R.id.iv_speaker);
        howToUseButton = (ImageView) findViewById(R.id.how_to_use);

        speakerButton.setOnClickListener(this);
        howToUseButton.setOnClickListener(this);

        tapToCalculateButton = (ImageView) findViewById(R.id.iv_tapToCalculate);
        tapToCalculateButton.setOnClickListener(this);
        mAdView = (AdView) findViewById(R.id.adView);


        // Text handed over by a widget is parsed exactly like a recognizer result: words become
        // operators, "=" is dropped, a trailing "%" means percentage, and anything else goes to
        // onEqual.
        if (getIntent().hasExtra("dataWidget")) {

            String s = getIntent().getStringExtra("dataWidget");
            s = changeToOperators(s);
            Log.e("TAG", "after changeTooperators : " + s);

            // Removing "=" lets a phrase such as "5+3 equals" evaluate; the first view is shown
            // early and later branches overwrite it.
            if (s.contains("=")) {
                s = s.replace("=", "");
                Log.e("TAG", "change in = s : " + s);
                firstValueView.setText(s);

            }

            // Percentage mode needs "%" as the final character. For "50%", str becomes "50", exp4j
            // evaluates "50/100" = 0.5, and the views show "50", "%", "0.5". A "%" anywhere else,
            // as in "5%3", only shows "Invalid Expression".
            if (s.contains("%")) {

                if ("%".equalsIgnoreCase("" + s.toString().charAt(s.length() - 1))) {

                    if (s.length() > 0) {

                        String str = s.substring(0, s.length() - 1);

                        try {
                            Expression eq = new ExpressionBuilder(str + "/100").build();
                            double result = eq.evaluate();
                            Log.e("result", result + "");

                            // Formats without grouping and with up to 20 fraction digits, so 0.5
                            // prints as "0.5" and 1234567 stays "1234567". It uses the default
                            // locale, so the decimal separator follows the device.
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setMaximumIntegerDigits(20);
                            nf.setMaximumFractionDigits(20);
                            nf.setGroupingUsed(false);
                            String resultStr = nf.format(result);

                            firstValueView.setText(str + "");
                            secondValueView.setText(resultStr + "");
                            equalSignView.setText("%");

                            String spoke = "";

                            // The sign view was set to "%" just above, so this builds a sentence
                            // such as "percentage of 50=0.5".
                            if (equalSignView.getText().toString().contains("%")) {
                                spoke = "percentage of " + firstValueView.getText().toString() + "=" + secondValueView.getText().toString();
                            } else {
                                spoke = "";
                            }
                            // findId runs before onCreate creates the helper
                            if (dbHelper == null) {
                                dbHelper = new DBHelperClass(getApplicationContext());
                            }
                            // Stores the source label, the input with its "%" restored, the
                            // formatted result and the sentence used for read-back.
                            dbHelper.myhelper.insertData("Voice Calculator", str + "%", resultStr, spoke);
                            equalSignView.setVisibility(View.VISIBLE);

                        } catch (IllegalArgumentException | ArithmeticException ex) {
                            secondValueView.setText("Invalid Expression");
                            equalSignView.setVisibility(View.GONE);
                        }


                    }

                } else {
                    secondValueView.setText("Invalid Expression");
                }
            } else {

                Log.e("TAG", "change else = : " + s);

                // Phrases that lose every character in changeToOperators, for example words with
                // no known mapping, end here as an error.
                if (s.equalsIgnoreCase("")) {
                    secondValueView.setText("Invalid Expression");
                    equalSignView.setVisibility(View.GONE);
                } else {
                    // onEqual reads the expression back from the first view, so it must be set
                    // before the call.
                    firstValueView.setText(s);
                    onEqual();
                }

            }
        }
    }

    /**
     * Queries owned in-app items with billing API version 3, the "inapp" type and no continuation
     * token. A response code of 0 means success; any owned item, whatever its SKU, sets
     * "is_ads_removed" to true and an empty list sets it to false. A non-zero code leaves the
     * preference unchanged, and only the first page of results is read.
     */
    private void checkLoadAds() {
        try {
            Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.e("response", response + "");
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                if (purchaseDataList.size() > 0) {
                    Log.e("load ads", "load ads (purchased)");

                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = ownedSkus.get(i);
                    }
                    SharedPrefs.savePref(VoiceCalculatorActivity.this, "is_ads_removed", true);
                } else {
                    Log.e("load ads", "load ads");
                    SharedPrefs.savePref(VoiceCalculatorActivity.this, "is_ads_removed", false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same owned-items query as checkLoadAds, but reacts visibly: an owned item shows the
     * already-purchased alert, while no owned item resets the preference and opens the purchase
     * confirmation.
     */
    private void checkPurchaseItem() {
        try {
            Bundle ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            Log.e("response", response + "");
            if (response == 0) {
                ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList =
                        ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken =
                        ownedItems.getString("INAPP_CONTINUATION_TOKEN");

                if (purchaseDataList.size() > 0) {

                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        String sku = ownedSkus.get(i);
                    }
                    SharedPrefs.savePref(VoiceCalculatorActivity.this, "is_ads_removed", true);
                    Share.showAlert(VoiceCalculatorActivity.this, getString(R.string.app_name), getString(R.string.purchased_msg));
                } else {
                    SharedPrefs.savePref(VoiceCalculatorActivity.this, "is_ads_removed", false);
                    purchaseItem();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before buying. "Yes" shows a progress dialog, starts the purchase flow
     * for SKU_AD_REMOVE_ITEM with request code 1, and dismisses the dialog as soon as
     * launchPurchaseFlow returns. The outcome arrives later through onActivityResult and
     * purchaseFinishedListener.
     */
    private void purchaseItem() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.remove_ad_msg));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog = ProgressDialog.show(VoiceCalculatorActivity.this, "Please wait", "", true);
                billingHelper.launchPurchaseFlow(VoiceCalculatorActivity.this, SKU_AD_REMOVE_ITEM, 1, purchaseFinishedListener, "");
                progressDialog.dismiss();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancels the dialog and also closes any progress dialog that is still showing.
                dialog.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void bindServices() {
        try {
            // Binding is asynchronous; mService stays null until onServiceConnected runs, and
            // BIND_AUTO_CREATE starts the service if it is not running.
            bindService(InAppBillingHandler.getBindServiceIntent(), serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Billing setup comes in two parts: the raw service binding used for purchase queries,
        // then the IabHelper used to run the purchase flow.
        bindServices();
        initInAppPurchase();
    }

    private void initInAppPurchase() {
        // Failures are only logged. A purchase of SKU_AD_REMOVE_ITEM shows a toast and then
        // dismisses progressDialog. A successful purchase of any other SKU shows the same toast
        // and returns early, leaving the dialog alone.
        purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                Log.d("In App Purchase", "Purchase finished: " + result + ", purchase: " + info);
                if (billingHelper == null) {
                    Log.e("In App Purchase", "IabHelper is null");
                    return;
                }
                Log.e("In App Purchase", "result: " + result);

                if (result.isFailure()) {
                    Log.e("In App Purchase", "Error purchasing: " + result);
                } else if (info.getSku().equals(SKU_AD_REMOVE_ITEM)) {
                    Log.e("In App Purchase", "info.getSku().equals: " + result);

                    Toast.makeText(getApplicationContext(), "Remove ads successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    if (result.isSuccess()) {
                        Log.e("In App Purchase", "Success purchasing: " + result);
                        Toast.makeText(getApplicationContext(), "Remove ads successfully.", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Reached only after a failure or a matching-SKU purchase.
                progressDialog.dismiss();
            }
        };

        // Setup completes asynchronously; a failed setup is only logged, and the helper stays
        // assigned, so later purchase attempts still go through it.
        billingHelper = new IabHelper(this, LICENSE_KEY);
        billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.e("In App Purchase", "Problem setting up In-app Billing: " + result);
                }
            }
        });
    }

    /**
     * Turns a recognized phrase into a compact expression using case-sensitive, ordered
     * substitutions. Example: "two point five times four" becomes "2 . 5 x 4", then "2 . 5 * 4",
     * and finally "2.5*4" once spaces are removed. A phrase with a trailing "percentage" keeps its
     * "%" for the percentage branch.
     */
    private String changeToOperators(String input) {
        // Order matters: replaceAll calls use regular expressions and replace calls use literal
        // text. Number words go first, so "to" is replaced only after "two" is already a digit.
        // "x" and "X" become "*" before every remaining letter is stripped, so the multiplication
        // sign survives. "equal" is replaced before "equals", so "equals" becomes "=s", and its
        // "s" is then stripped.
        String operators =
                input
                        .replaceAll("zero", "0")
                        .replaceAll("one", "1")
                        .replaceAll("two", "2")
                        .replaceAll("three", "3")
                        .replaceAll("four", "4")
                        .replaceAll("five", "5")
                        .replaceAll("six", "6")
                        .replaceAll("seven", "7")
                        .replaceAll("eight", "8")
                        .replaceAll("nine", "9")
                        .replaceAll("point", ".")
                        .replaceAll("dot", ".")
                        .replaceAll("times?", "x")
                        .replaceAll("multipl(y|ied)", "x")
                        .replaceAll("plus", "+")
                        .replaceAll("minus|negative", "-")
                        .replaceAll("divid(ed)?", "/")
                        .replaceAll("over", "/")
                        .replaceAll("power", "^")
                        .replaceAll("open(ed)? bracket(s)?", "(")
                        .replaceAll("close(d)? bracket(s)?", ")")
                        .replace("to", "2")
                        .replace("X", "*")
                        .replace("x", "*")
                        .replace(" times ", "*")
                        .replace(" into ", "*")
                        .replace(" in2 ", "*")
                        .replace(" multiply by ", "*")
                        .replace(" plus ", "+")
                        .replace("add", "+")
                        .replace("addition", "+")
                        .replace(" minus ", "-")
                        .replace("sub", "-")
                        .replace("subtraction", "-")
                        .replace(" divide by ", "/")
                        .replace("divide", "/")
                        .replace("equal", "=")
                        .replace("equals", "=")
                        .replace("percentage by", "%")
                        .replace("percentage", "%")
                        .replaceAll("[a-zA-Z]", "")
                        .replace(" ", "");

        // Leftover words with no mapping, and capitalized number words, vanish in the letter
        // strip, so the result can be empty.
        return operators;
    }

    /**
     * Builds a banner request with a set of registered test devices, loads it into mAdView, and
     * toggles the banner's visibility from the load callbacks.
     */
    private void adsBanner() {
        try {

            final AdRequest adRequest = new AdRequest.Builder()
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
                    // A banner that fails to load is removed from the layout instead of leaving a
                    // blank area.
                    mAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner is shown only once an ad has actually arrived.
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

    @Override
    protected void onDestroy() {
        // Shutting the engine down releases it. The pending auto-speak runnable is removed so it
        // cannot click a view of a destroyed activity.
        super.onDestroy();
        if (tts != null) {
            tts.shutdown();
        }
        handler.removeCallbacks(speakRunnable);
    }

    @Override
    public void onInit(int status) {
        // Language and pitch are set only on success; a pitch of 1 is the engine's normal pitch.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.ENGLISH);
            tts.setPitch(1);
        }
    }

    @Override
    protected void onStop() {
        // Leaving the screen silences any current speech and cancels a pending automatic
        // read-back.
        super.onStop();
        handler.removeCallbacks(speakRunnable);
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_speaker:
                // A manual tap cancels the automatic read-back, so the equation is not spoken
                // twice.
                handler.removeCallbacks(speakRunnable);
                // Speaks only when an expression is shown; the result view alone is not checked.
                if (firstValueView.getText().length() != 0) {
                    speak();
                } else {

                    Toast.makeText(VoiceCalculatorActivity.this, "No value to speak..", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.how_to_use:

                // While ads still need to be shown and requestNewInterstitial returns true, the
                // video opens only after the interstitial is closed, and break skips the direct
                // call below. In every other case the video opens immediately.
                if (Share.isNeedToAdShow(getApplicationContext())) {
                    if (!MainApplication.getInstance().requestNewInterstitial()) {
                        Log.e("TAG", "if save");
                    } else {
                        Log.e("TAG", "else save");
                        MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // Clears the used interstitial and its request before LoadAds, so
                                // the next ad is loaded fresh.
                                MainApplication.getInstance().mInterstitialAd.setAdListener(null);
                                MainApplication.getInstance().mInterstitialAd = null;
                                MainApplication.getInstance().ins_adRequest = null;
                                MainApplication.getInstance().LoadAds();

                                nextvideoActvity();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                            }
                        });

                        break;
                    }
                }


                nextvideoActvity();

                break;
            case R.id.iv_tapToCalculate:
                // Ignores repeated taps until onActivityResult has handled the recognizer's
                // answer.
                if (canPromptSpeech) {
                    promptSpeechInput();
                    canPromptSpeech = false;
                }
                break;
        }
    }

    /**
     * Requests free-form recognition in US English with the app's prompt; without a recognizer
     * installed, only a toast is shown.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both kinds of result in order: the speech branch runs first, then every result,
        // speech included, is offered to billingHelper.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Re-enabled whether recognition succeeded or was cancelled.
                canPromptSpeech = true;
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the recognizer's first, most likely hypothesis is used.
                    String s = result.get(0).toString();
                    Log.e("TAG", "array : " + result.get(0).toString());
                    s = changeToOperators(s);

                    Log.e("TAG", "after changeTooperators : " + s);

                    if (s.contains("=")) {
                        s = s.replace("=", "");
                        Log.e("TAG", "change in = s : " + s);
                        firstValueView.setText(s);

                    }

                    // Same percentage rule as the widget path in findId: for "20%" the first view
                    // shows "20", the sign "%", and the result "0.2".
                    if (s.contains("%")) {

                        if ("%".equalsIgnoreCase("" + s.toString().charAt(s.length() - 1))) {

                            if (s.length() > 0) {

                                String str = s.substring(0, s.length() - 1);

                                try {
                                    Expression eq = new ExpressionBuilder(str + "/100").build();
                                    double result1 = eq.evaluate();
                                    Log.e("result", result1 + "");

                                    NumberFormat nf = NumberFormat.getInstance();
                                    nf.setMaximumIntegerDigits(20);
                                    nf.setMaximumFractionDigits(20);
                                    nf.setGroupingUsed(false);
                                    String resultStr = nf.format(result1);

                                    firstValueView.setText(str + "");
                                    secondValueView.setText(resultStr + "");
                                    equalSignView.setText("%");

                                    String spoke = "";

                                    if (equalSignView.getText().toString().contains("%")) {
                                        spoke = "percentage of " + firstValueView.getText().toString() + "=" + secondValueView.getText().toString();
                                    } else {
                                        spoke = "";
                                    }
                                    // dbHelper was created in onCreate, so it is set by the time a
                                    // recognizer result arrives.
                                    dbHelper.myhelper.insertData("Voice Calculator", str + "%", resultStr, spoke);
                                    equalSignView.setVisibility(View.VISIBLE);

                                } catch (IllegalArgumentException | ArithmeticException ex) {
                                    secondValueView.setText("Invalid Expression");
                                    equalSignView.setVisibility(View.GONE);
                                }


                            }

                        } else {
                            secondValueView.setText("Invalid Expression");
                        }
                    } else {

                        Log.e("TAG", "change else = : " + s);

                        if (s.equalsIgnoreCase("")) {
                            secondValueView.setText("Invalid Expression");
                            equalSignView.setVisibility(View.GONE);
                        } else {
                            firstValueView.setText(s);
                            onEqual();
                        }

                    }
                }

                break;
            }
        }

        Log.e("InAppPurchase", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Without a billing helper, nothing beyond the speech handling happens.
        if (billingHelper == null)
            return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            Log.e("InAppPurchase", "onActivityResult not handled by IABUtil.");
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            try {
                // When the helper has consumed a purchase result, the raw purchase data is read
                // again. Ads count as removed only when that data is present: the preference is
                // set, an alert is shown, and the remove-ads button and banner are hidden.
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                if (purchaseData != null) {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String purchasedToken = jo.getString("purchaseToken");
                    Log.e("onActivityResult", "Purchased");
                    SharedPrefs.savePref(this, "is_ads_removed", true);
                    Share.showAlert(this, getString(R.string.app_name),
                            getString(R.string.remove_ads_msg));
                    removeAdsButton.setVisibility(View.INVISIBLE);
                    mAdView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens the video player only when NetworkManager.isInternetConnectedwithdialog returns true.
     * It passes a key from Share.youtubekey chosen by the stored "key_youtube" index, then
     * advances the index. Trace: 0→1, 1→2, 2→3, which resets to 0, so indexes 0, 1 and 2 are used
     * in turn.
     */
    private void nextvideoActvity() {
        if (NetworkManager.isInternetConnectedwithdialog(VoiceCalculatorActivity.this)) {
            try {
                String key = Share.youtubekey[SharedPrefs.getInt(this, "key_youtube", 0)];
                Intent intent = new Intent(VoiceCalculatorActivity.this, VideoPlayerActivity.class);
                intent.putExtra("key", key);
                intent.putExtra("videoId", "ZaZh3IIXE1I");
                startActivity(intent);
                SharedPrefs.save(VoiceCalculatorActivity.this, "key_youtube", SharedPrefs.getInt(this, "key_youtube", 0) + 1);
                if (SharedPrefs.getInt(this, "key_youtube", 0) > 2) {
                    SharedPrefs.save(VoiceCalculatorActivity.this, "key_youtube", 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the spoken sentence from the views. A "%" sign gives "percentage of 50=0.5";
     * otherwise "*" and "/" are replaced with words, so "6*7" and "42" are read as "6multiplied
     * by7=42". QUEUE_FLUSH interrupts anything already being spoken.
     */
    public void speak() {
        String speakString = (firstValueView.getText().toString() + "=" + secondValueView.getText().toString()).replace("*", "multiplied by").replace("/", "devided by");

        Log.e("TAG", "here in speak" + speakString);

        if (equalSignView.getText().toString().contains("%")) {
            speakString = "percentage of " + firstValueView.getText().toString() + "=" + secondValueView.getText().toString();
        } else {
            speakString = (firstValueView.getText().toString() + "=" + secondValueView.getText().toString()).replace("*", "multiplied by").replace("/", "devided by");
        }
        Log.e("TAG", "here in speak" + speakString);
        tts.speak(speakString, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Evaluates the first view's text and records it. Steps: trim a trailing operator, fall back
     * to "0.0" when nothing is left, evaluate with ExtendedDoubleEvaluator, round through
     * DecimalFormat, and reformat for display. It then shows the result with "=", stores input,
     * result and sentence in the database, and shows "Invalid Expression" on any failure.
     */
    private void onEqual() {

        // A blank first view leaves expression with its previous value, or "" after an earlier
        // failure.
        if (firstValueView.length() != 0) {
            text = firstValueView.getText().toString();
            expression = firstValueView.getText().toString();
        }


        if (firstValueView.getText().length() != 0) {
            String condition = firstValueView.getText().toString().substring(firstValueView.getText().toString().length() - 1);
            Log.e("TAG", "str : " + condition);
            // a trailing operator is dropped before evaluating
            if (condition.equalsIgnoreCase("+") || condition.equalsIgnoreCase("-") || condition.equalsIgnoreCase("*") || condition.equalsIgnoreCase("/")) {
                Log.e("TAG", "contain operators");
                expression = firstValueView.getText().toString().substring(0, firstValueView.getText().toString().length() - 1);
                Log.e("TAG", "expression : " + expression);

            } else if (condition.equalsIgnoreCase("%")) {
                Log.e("TAG", "contain operators");
                expression = firstValueView.getText().toString().substring(0, firstValueView.getText().toString().length() - 1);
                Log.e("TAG", "expression : " + expression);
            }
        }

        // Input that trimming empties, such as a lone "+", evaluates to 0.
        if (expression.length() == 0) {
            expression = "0.0";
        }

        try {

            ExtendedDoubleEvaluator extendedDoubleEvaluator = new ExtendedDoubleEvaluator();
            result = extendedDoubleEvaluator.evaluate(expression);

            // US symbols force "." as the separator so Double.parseDouble can read the text back.
            // With no minimum integer digits, 0.5 is written as ".5", which parseDouble still
            // accepts, and 5.0 becomes "5".
            DecimalFormat df = new DecimalFormat(".##########################################", new DecimalFormatSymbols(Locale.US));

            String r = df.format(result);


            // Round trip: 1.0/3 → "0.3333333333333333" → the same double, so display formatting
            // starts from the rounded value.
            Double rounded = Double.parseDouble(r);


            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumIntegerDigits(20);
            nf.setMaximumFractionDigits(20);
            nf.setGroupingUsed(false);
            // Default-locale formatting with no grouping and up to 20 fraction digits; 2.5 shows
            // as "2.5", 1000000 as "1000000".
            String resultStr = nf.format(rounded);

            secondValueView.setText(resultStr);
            equalSignView.setText("=");
            equalSignView.setVisibility(View.VISIBLE);
            Log.e("TAG", "here in speak");
            String speakString = (firstValueView.getText().toString() + "=" + secondValueView.getText().toString()).replace("*", "multiplied by").replace("/", "devided by");

            if (equalSignView.getText().toString().contains("%")) {
                speakString = "percentage of " + firstValueView.getText().toString() + "=" + secondValueView.getText().toString();
            } else {
                speakString = (firstValueView.getText().toString() + "=" + secondValueView.getText().toString()).replace("*", "multiplied by").replace("/", "devided by");
            }

            // A fresh helper is created for every evaluation, replacing whichever instance the
            // field held before.
            dbHelper = new DBHelperClass(getApplicationContext());
            // Stores the trimmed expression, so "8*" is saved as "8".
            dbHelper.myhelper.insertData("Voice Calculator", expression, resultStr, speakString);
        } catch (Exception e) {
            // Any exception from evaluation or formatting lands here. The first view shows the
            // trimmed expression, and expression is cleared so a later blank input does not reuse
            // it.
            Toast.makeText(this, "Invalid Expression", Toast.LENGTH_SHORT).show();
            firstValueView.setText(expression);
            secondValueView.setText("Invalid Expression");
            equalSignView.setVisibility(View.GONE);

            expression = "";

            e.printStackTrace();
        }

    }

    /**
     * Created with the activity and passed to bindService. Connecting wraps the binder as the
     * billing interface and, while ads still need to be shown, refreshes the stored ownership
     * flag. Disconnecting clears mService.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IInAppBillingService.Stub.asInterface(service);

            if (Share.isNeedToAdShow(getApplicationContext())) {

                checkLoadAds();

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Preloads an interstitial on every return to the screen while ads still need to be shown,
        // so the how-to-use button usually has one ready.
        if (Share.isNeedToAdShow(getApplicationContext())) {

            if (!MainApplication.getInstance().isLoaded()) {
                MainApplication.getInstance().LoadAds();
            }
        }


    }

}
