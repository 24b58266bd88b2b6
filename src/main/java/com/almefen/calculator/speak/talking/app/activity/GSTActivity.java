/*
 * Takes an amount and a GST rate, works out the tax added to or taken out of that amount with
 * exp4j expressions, and passes three formatted figures to VATResultActivity in an Intent.
 * onCreate binds the views in findView before intView attaches input filters, text watchers and
 * click handlers, so every field reference exists by the time it is used. The rate can be typed or
 * picked from a single-choice dialog, and the choice is remembered in selectedRate. The header
 * also offers an interstitial ad through MainApplication. Click handlers, ad callbacks and
 * onResume share the showInterstitial flag to decide when a new ad is loaded.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

import java.text.NumberFormat;
import java.util.Locale;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class GSTActivity extends AppCompatActivity {
    EditText amountInput;
    EditText rateInput;
    RadioButton addRadio;
    RadioButton removeRadio;
    LinearLayout calculateButton;
    LinearLayout addGstLayout;
    LinearLayout removeGstLayout;
    /**
     * Parsed copies of the two fields, refreshed on each calculate call and used only for the
     * range checks; the expressions are rebuilt from the raw field text.
     */
    double amount;
    double rate;
    /**
     * Labels for the rate dialog. The switch in showDialog writes the same strings by position
     * instead of indexing this array, so the two must change together.
     */
    String[] gstRates = {"3%","5%","12%","18%","28%"};
    /**
     * Index of the checked dialog entry; 3 preselects "18%" the first time the dialog opens.
     */
    int selectedRate = 3;
    ImageView moreAppIcon, blastIcon;
    /**
     * False while an ad request or display started from the more-apps icon is in progress;
     * onResume only starts a new load while this is true.
     */
    Boolean showInterstitial=true;
    /**
     * Upper bound, in percent, for the rate; calculate rejects anything above it, for example 150.
     */
    double maxRate=100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst);
        // findView has to run before intView, which dereferences every field findView assigns.
        findView();
        intView();
        MainApplication.adsBanner(this,R.id.adView);
        setHeaderoptions();

    }

    /**
     * Turns the amount and rate fields into the three strings shown by VATResultActivity. In both
     * modes "txt_net_price" holds the tax-inclusive total, "txt_gst_price" the tax, and
     * "txt_net_amount" the pre-tax amount.
     */
    private void calculate() {
        // Fallback message, shown when either parsed value is zero or negative, for example an
        // amount of ".0" or a rate of "0".
        String msg="Please enter proper value";

        if(amountInput.getText().toString().equalsIgnoreCase("")){
            msg="Please enter initial amount";
            Toast.makeText(GSTActivity.this,msg,Toast.LENGTH_SHORT).show();
            return;
        }else if(amountInput.getText().toString().equals(".")){
            msg="Please enter valid initial amount";
            Toast.makeText(GSTActivity.this,msg,Toast.LENGTH_SHORT).show();
            return;
        }else if(rateInput.getText().toString().equalsIgnoreCase("")){
            msg="Please enter rate";
            Toast.makeText(GSTActivity.this,msg,Toast.LENGTH_SHORT).show();
            return;
        }

        if(addRadio.isChecked()==true){

            // The "%" suffix written by the rate dialog is stripped before parsing, so "18%"
            // becomes 18.0.
            amount = Double.parseDouble(amountInput.getText().toString());
            rate = Double.parseDouble(rateInput.getText().toString().replace("%",""));
            if(amount>0 && rate>0){
                if(rate>maxRate){
                    Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                    return;
                }


                double ans=0;
                double ans_final=0;
                try{

                    // The tax is amount*rate/100 and the total is that plus the amount. For 1000
                    // at 18%, "(1000*18)/100" evaluates to 180 and "(1000*18)/100+1000" to 1180.
                    String gst_price=amountInput.getText().toString();
                    String str_2=gst_price+"*"+rateInput.getText().toString().replace("%","");
                    String str_3="("+str_2+")"+"/"+"100";
                    Expression expression_1 = new ExpressionBuilder(str_3).build();
                    ans = expression_1.evaluate();

                    Log.e("rate_and" , "ans==>"+ans);

                    String final_ans=str_3+"+"+gst_price;
                    Expression expression_final_ans = new ExpressionBuilder(final_ans).build();
                    ans_final = expression_final_ans.evaluate();

                    Log.e("rate_and" , "ans==>"+ans_final);

                    // Currency format with grouping and at most two fraction digits; NumberFormat
                    // rounds with HALF_EVEN by default, so 0.125 shows as 0.12.
                    NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                    nf.setMaximumIntegerDigits(30);
                    nf.setMaximumFractionDigits(2);
                    nf.setGroupingUsed(true);

                    // The typed amount is parsed again from its text rather than taken from the
                    // amount field; both give the same value.
                    String gst_amount_initial= nf.format(Double.parseDouble(gst_price));
                    String gst_amount= nf.format(ans);
                    String gst_amount_final= nf.format(ans_final);

                    Intent intent=new Intent(GSTActivity.this,VATResultActivity.class);
                    intent.putExtra("txt_net_price",gst_amount_final);
                    intent.putExtra("txt_gst_price",gst_amount);
                    intent.putExtra("txt_net_amount" , gst_amount_initial);
                    startActivity(intent);


                } catch (ArithmeticException exp) {
                    exp.printStackTrace();
                    Log.e("exp" , "exp==>"+exp.getMessage());

                }
            }else (Toast.makeText(GSTActivity.this,msg,Toast.LENGTH_SHORT)).show();
        }else{

            amount = Double.parseDouble(amountInput.getText().toString());
            rate = Double.parseDouble(rateInput.getText().toString().replace("%",""));
            if(amount>0 && rate>0){
                if(rate>maxRate){
                    Toast.makeText(this, "Please enter proper rate", Toast.LENGTH_SHORT).show();
                    return;
                }
                double ans=0;
                double ans_final=0;
                double ans_initial=0;
                try{
                    String gst_price=amountInput.getText().toString();

                    // The pre-tax amount is gross*100/(100+rate). For 1180 at 18%,
                    // "1180*(100/118.0)" gives 1000. The tax is then 1180-1000 = 180, and the net
                    // amount is worked out again as 1180-180 = 1000.
                    String final_ans=gst_price+"*(100/"+(100.0+Double.parseDouble(rateInput.getText().toString().replace("%","")))+")";

                    Expression expression_final_ans = new ExpressionBuilder(final_ans).build();
                    ans_final = expression_final_ans.evaluate();

                    Log.e("raw_data_ans" , "ans==>"+ans_final);

                    // ans_final is appended in Java's default double text form, for example
                    // "1000.0", and exp4j parses that text again.
                    final_ans=gst_price+"-"+ans_final;
                    Expression expression_ans = new ExpressionBuilder(final_ans).build();
                    ans = expression_ans.evaluate();

                    Log.e("gst_price_ans" , "ans==>"+ans);


                    final_ans= gst_price+"-"+ans;
                    Expression expression_intital_ans = new ExpressionBuilder(final_ans).build();
                    ans_initial = expression_intital_ans.evaluate();

                    Log.e("net_price_ans" , "ans==>"+ans_initial);

                    NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                    nf.setMaximumIntegerDigits(30);
                    nf.setMaximumFractionDigits(2);
                    nf.setGroupingUsed(true);

                    // In this mode the typed amount is already the tax-inclusive figure, so it
                    // goes out unchanged as the total.
                    String gst_amount_rawdata= nf.format(Double.parseDouble(gst_price));
                    String gst_amount= nf.format(ans);
                    String gst_amount_net= nf.format(ans_initial);

                    Intent intent=new Intent(GSTActivity.this,VATResultActivity.class);
                    intent.putExtra("txt_net_price",gst_amount_rawdata);
                    intent.putExtra("txt_gst_price",gst_amount);
                    intent.putExtra("txt_net_amount" , gst_amount_net);

                    startActivity(intent);

                } catch (ArithmeticException exp) {
                    exp.printStackTrace();
                    Log.e("exp" , "exp==>"+exp.getMessage());

                }
            }else (Toast.makeText(GSTActivity.this,msg,Toast.LENGTH_SHORT)).show();
        }
    }

    private void findView(){
        calculateButton=(LinearLayout)findViewById(R.id.id_calculate);
        amountInput=(EditText)findViewById(R.id.id_intial_amount);
        rateInput=(EditText)findViewById(R.id.id_rate);
        addRadio=(RadioButton)findViewById(R.id.id_rd_add);
        removeRadio=(RadioButton)findViewById(R.id.id_rd_remove);
        addGstLayout=(LinearLayout)findViewById(R.id.ll_add_gst);
        removeGstLayout=(LinearLayout)findViewById(R.id.ll_remove_gst);
    }

    private void intView(){

        // Judges each edit only by the first inserted character. A digit keeps the whole
        // insertion, a "." is kept unless the field already has one, and anything else is dropped.
        // A deletion supplies an empty source, so charAt(0) throws; the catch falls through and
        // returning null lets the deletion stand.
        final InputFilter amountFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {


                    Character c = source.charAt(0);
                    if (!Character.isDigit(c)) {
                        if (c == ('.')) {
                            if (amountInput.getText().toString().contains(".")) {
                                return "";
                            }
                            return source;
                        }
                        source = "";
                    }
                    return source;
                }catch (Exception e){
                }
                return null;
            }
        };

        // Same rules as amountFilter, applied to the rate field. Because only the first character
        // is checked, a dialog value such as "18%" passes whole since it starts with a digit.
        final InputFilter rateFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {

                    Character c = source.charAt(0);
                    if (!Character.isDigit(c)) {
                        if (c == ('.')) {
                            if (rateInput.getText().toString().contains(".")) {
                                return "";
                            }
                            return source;
                        }
                        source = "";
                    }
                    return source;
                }catch (Exception e){

                }
                return null;
            }
        };

        // Filters run in array order with the length cap first: 15 characters for the amount, and
        // 3 for the rate, so "100" or "18%" fit.
        amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15),amountFilter});
        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3),rateFilter});

        amountInput.setSingleLine();
        rateInput.setSingleLine();

        // With long-press turned off, the field offers no selection menu, so text arrives by
        // keystroke or setText, the cases the first-character filters are written for.
        amountInput.setLongClickable(false);
        rateInput.setLongClickable(false);

        amountInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        rateInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);


        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A field holding only "0" is emptied, so typing 0 into an empty amount is undone.
                // A 0 typed after other text, as in "10", stays.
                if (amountInput.getText().toString().equalsIgnoreCase("0")){
                    amountInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts back the 15-character cap and amountFilter after every change; both
                // branches install the same array.
                if(amountInput.getText().toString().contains(".")){
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15),amountFilter});
                }else {
                    amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15),amountFilter});
                }
            }
        });
        rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try{
                    // A rate that is only "." is cleared, so the rate can never start with the
                    // decimal point.
                    if (!rateInput.getText().toString().equalsIgnoreCase("")) {
                        if (rateInput.getText().toString().equalsIgnoreCase(".")) {
                            rateInput.setText("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The rate cap widens to 5 characters once a "." is present, so "12.25" fits, and
                // drops back to 3 when the point is removed.
                if(rateInput.getText().toString().contains(".")){
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5),rateFilter});
                }else {
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3),rateFilter});
                }
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });

        // The control beside the rate field opens the list of GST rates.
        findViewById(R.id.tv_gst_rates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // The two rows act as one radio group, checking one button and clearing the other.
        // calculate reads only addRadio, so remove mode is whatever is not add mode.
        addGstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRadio.setChecked(true);
                removeRadio.setChecked(false);
            }
        });

        removeGstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRadio.setChecked(true);
                addRadio.setChecked(false);
            }
        });

        // Starts the screen in add-GST mode by running the row's own click handler.
        addGstLayout.callOnClick();
    }

    /**
     * Wires the back arrow and, only when Share.isNeedToAdShow returns true, the more-apps icon
     * that starts an interstitial request.
     */
    private void setHeaderoptions(){
        ImageView imgBack=(ImageView)findViewById(R.id.id_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        if(Share.isNeedToAdShow(getApplicationContext())){
            moreAppIcon = (ImageView) findViewById(R.id.iv_more_app);
            blastIcon = (ImageView) findViewById(R.id.iv_blast);

            // The icon starts hidden with its frame animation already running; loadInterstialAd
            // makes it visible once an ad is ready.
            moreAppIcon.setVisibility(View.GONE);
            moreAppIcon.setBackgroundResource(R.drawable.animation_list_filling);
            AnimationDrawable frameAnimation = (AnimationDrawable) moreAppIcon.getBackground();
            frameAnimation.start();
            moreAppIcon.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    // Clearing the flag first keeps onResume from starting another load while this
                    // request is pending or the ad is on screen.
                    showInterstitial=false;
                    moreAppIcon.setVisibility(View.GONE);
                    blastIcon.setVisibility(View.VISIBLE);
                    // The cast needs blastIcon's background to be an AnimationDrawable already;
                    // unlike moreAppIcon, nothing in this code assigns it.
                    AnimationDrawable frameAnimation1 = (AnimationDrawable) blastIcon.getBackground();

                    frameAnimation1.start();
                    // A listener is attached only when requestNewInterstitial returns true. Its
                    // callbacks hide both icons and settle showInterstitial: true after closing or
                    // failure, false once loaded.
                    if (MainApplication.getInstance().requestNewInterstitial()) {
                        MainApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // After the ad is dismissed, the flag is set again and a fresh ad
                                // is fetched at once instead of waiting for onResume.
                                super.onAdClosed();
                                Log.e("ad cloced", "ad closed");
                                blastIcon.setVisibility(View.GONE);
                                moreAppIcon.setVisibility(View.GONE);
                                showInterstitial = true;
                                loadInterstialAd();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                Log.e("fail", "fail");
                                blastIcon.setVisibility(View.GONE);
                                moreAppIcon.setVisibility(View.GONE);
                                showInterstitial = true;
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.e("loaded", "loaded");
                                showInterstitial = false;
                                blastIcon.setVisibility(View.GONE);
                                moreAppIcon.setVisibility(View.GONE);
                            }


                        });
                    } else {
                        // No request was started, so both icons are hidden and the flag is
                        // restored straight away.
                        Log.e("else", "else");
                        blastIcon.setVisibility(View.GONE);
                        moreAppIcon.setVisibility(View.GONE);
                        showInterstitial = true;
                    }

                }
            });
        }
    }

    /**
     * Shows the more-apps icon if the shared interstitial is already loaded. Otherwise it drops
     * the old ad object and request, asks MainApplication to load again, and listens for the
     * result. mInterstitialAd must be non-null on entry and again after LoadAds(), because both
     * are dereferenced.
     */
    private void loadInterstialAd() {
        if (MainApplication.getInstance().mInterstitialAd.isLoaded()) {
            Log.e("if", "if");
            moreAppIcon.setVisibility(View.VISIBLE);
        } else {

            // The old listener is detached before the ad object is dropped, so its callbacks stop
            // reaching this screen.
            MainApplication.getInstance().mInterstitialAd.setAdListener(null);
            MainApplication.getInstance().mInterstitialAd = null;
            MainApplication.getInstance().ins_adRequest = null;
            MainApplication.getInstance().LoadAds();
            MainApplication.getInstance().mInterstitialAd
                    .setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            Log.e("fail","fail");
                            moreAppIcon.setVisibility(View.GONE);
                            // Each failure hides the icon and starts the whole reload again, so
                            // retries go on for as long as loads keep failing.
                            loadInterstialAd();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("load","load");
                            moreAppIcon.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when ads apply and no request or display started from the icon is in
        // progress.
        if(Share.isNeedToAdShow(getApplicationContext())){
            if(showInterstitial){
                loadInterstialAd();
            }
        }

    }

    /**
     * Opens a single-choice list of gstRates with selectedRate checked. Picking an entry writes
     * its label, percent sign included, into the rate field, where the rate filter and watcher
     * also see it.
     */
    public void showDialog(){
        final AlertDialog.Builder alertDialog			=	new	AlertDialog.Builder(this);
        alertDialog.setTitle("GST Rate:");
        alertDialog.setSingleChoiceItems(gstRates, selectedRate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each case stores its index so the next dialog opens with that entry checked. An
                // index outside 0 to 4 returns early and leaves the dialog open.
                switch (which){
                    case 0:
                        selectedRate=0;
                        rateInput.setText("3%");
                        break;
                    case 1:
                        selectedRate=1;
                        rateInput.setText("5%");
                        break;
                    case 2:
                        selectedRate=2;
                        rateInput.setText("12%");
                        break;
                    case 3:
                        selectedRate=3;
                        rateInput.setText("18%");
                        break;
                    case 4:
                        selectedRate=4;
                        rateInput.setText("28%");
                        break;
                    default:
                        return;
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }



}
