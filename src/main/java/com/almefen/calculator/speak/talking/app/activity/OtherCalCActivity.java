/*
 * Shows a grid of calculator icons, each opening its own screen with a slide-in animation, plus an
 * action bar whose menu item opens a dialog offering two theme screens. onCreate inflates the
 * layout, binds the icons in findView, attaches listeners and builds the dialog in intAction, then
 * customizes the action bar. That order matters because listeners can only be attached once the
 * views are bound. The dialog is an inner class, so its buttons launch activities through the
 * enclosing activity and then dismiss themselves. The banner ad is loaded through MainApplication
 * using the layout's ad view id.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;
import com.almefen.calculator.speak.talking.app.share.Share;

/**
 * Menu screen that opens one calculator per icon and offers theme choice through ThemeChooseDialog.
 */
public class OtherCalCActivity extends AppCompatActivity {

    /**
     * Bound once in findView and afterwards only given click listeners; each opens a different
     * calculator screen.
     */
    ImageView simpleIcon, scientificIcon, emiIcon, gstIcon, sicIcon, vatIcon, incomeIcon, unitConverterIcon;
    /**
     * Built in intAction during onCreate and reused for every menu tap, so the same dialog
     * instance is shown again rather than rebuilt.
     */
    ThemeChooseDialog themeDialog;

    /**
     * Requests a banner for the layout's ad view with a fixed list of test devices, and sets the
     * view's visibility from the load result so that a failed ad takes no space.
     */
    private void adsBanner() {
        try {
            final AdView adView = (AdView) findViewById(R.id.adView);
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
            // The listener is attached after loadAd is called; its load and failure callbacks
            // drive the view's visibility.
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // GONE rather than INVISIBLE, so the ad's area is removed from the layout when
                    // no ad arrives.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Restores visibility in case an earlier request had hidden the view.
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            // Any failure, such as a missing view or a wrong cast, is only printed, so the screen
            // stays usable without an ad.
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; an id
     * missing from it leaves its field null, and intAction would then fail when adding that icon's
     * listener.
     */
    private void findView() {
        scientificIcon = (ImageView) findViewById(R.id.id_scientific);
        simpleIcon = (ImageView) findViewById(R.id.id_simple);
        emiIcon = (ImageView) findViewById(R.id.id_emi);
        gstIcon = (ImageView) findViewById(R.id.id_gst);
        sicIcon = (ImageView) findViewById(R.id.id_sic);
        vatIcon = (ImageView) findViewById(R.id.id_vat);
        incomeIcon = (ImageView) findViewById(R.id.id_income);
        unitConverterIcon = (ImageView) findViewById(R.id.id_unit_converter);
    }

    /**
     * Each listener starts its target screen and then calls overridePendingTransition. That call
     * has to follow startActivity to replace the launch's default animation with right_in and
     * left_out.
     */
    private void intAction() {
        themeDialog = new ThemeChooseDialog(this);

        // The simple icon opens ScientificCalculatorActivitynewFun, while the scientific icon
        // below opens ScientificCalculatorActivity.
        simpleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, ScientificCalculatorActivitynewFun.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });


        scientificIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, ScientificCalculatorActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        emiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, EMIActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });
        gstIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, GSTActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });
        sicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, SICActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });
        vatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, VATActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        // The income icon launches SIPCalculatorActivity.
        incomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, SIPCalculatorActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });

        unitConverterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherCalCActivity.this, UnitConverterListActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, so that findView can locate the icon ids.
        setContentView(R.layout.activity_other__cal_c_);
        findView();
        intAction();
        setActionBar();
        // Banner loading is handed to MainApplication with this activity and the ad view id.
        MainApplication.adsBanner(this, R.id.adView);


    }


    /**
     * Inflates more_menu and sets the theme icon on its first item
     *
     * @param menu more_menu
     * @return bool
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_menu, menu);
        // Index 0 assumes more_menu declares at least one item; getItem throws on an empty menu.
        MenuItem item = menu.getItem(0);
        item.setIcon(getResources().getDrawable(R.drawable.ic_theme));
        return true;
    }

    /**
     * ActionBar item click , followed as per Item IDs
     *
     * @param item ids
     * @return bool
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home case returns true at once. The theme case breaks out, still lets the superclass
        // handle the item, and returns whatever the superclass reports.
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes this screen and returns to the activity below it on the back
                // stack.
                finish();
                return true;
            case R.id.action_menu:
                // The first show triggers the dialog's onCreate, which inflates its layout and
                // wires its buttons; later shows reuse them.
                themeDialog.show();
                break;

        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets a centered custom title and the back indicator on the actionBar
     */
    public void setActionBar() {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_header_back);
        TextView title = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The right margin is 7% of Share.screenWidth, truncated by the int cast. For example, a
        // width of 1080 gives 75.6, which becomes 75 pixels.
        layoutParams.setMargins(0, 0, (int) (Share.screenWidth * .07), 0);
        title.setLayoutParams(layoutParams);
        title.setText("Calculators");
        title.setTextColor(Color.WHITE);
        title.setTypeface(null, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        // The single-argument setTextSize takes scaled pixels, so the title follows the user's
        // font size setting.
        title.setTextSize(20);
        // setDisplayOptions replaces every display flag with only the custom-view flag. The
        // home-as-up and show-home flags therefore have to be set after it, as done below; setting
        // them earlier would clear them.
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * A non-static inner class, so its button handlers can call the enclosing activity's
     * startActivity directly. Its views are bound lazily, in onCreate on first show, not in the
     * constructor.
     */
    public class ThemeChooseDialog extends Dialog {
        Button simpleThemeButton, scientificThemeButton;

        /**
         * Used only as the package context for building the launch intents.
         */
        Context context;

        public ThemeChooseDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // requestWindowFeature must come before setContentView, because the platform rejects
            // window features once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.theme_choose_dialog);
            // A transparent window background lets the shape drawn by theme_choose_dialog show
            // without the default dialog frame behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            simpleThemeButton = (Button) findViewById(R.id.id_simple);
            scientificThemeButton = (Button) findViewById(R.id.id_scientific);


            simpleThemeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChangeTheme.class);
                    // Resolves to the enclosing activity's startActivity, because Dialog has no
                    // such method.
                    startActivity(intent);
                    // Dismissing after the launch closes the dialog, so it is no longer showing
                    // when the user comes back.
                    dismiss();
                }
            });
            scientificThemeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the scientific theme screen, ChangeThemeSciActivity, the counterpart
                    // of ChangeTheme above.
                    Intent intent = new Intent(context, ChangeThemeSciActivity.class);
                    startActivity(intent);
                    dismiss();
                }
            });

        }

    }
}
