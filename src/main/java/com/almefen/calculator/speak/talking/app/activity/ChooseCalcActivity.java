/*
 * Shows a screen with three image buttons: back, which acts like the system back action, and two
 * that open ChangeTheme and ChangeThemeSciActivity with a slide from the right. onCreate sets the
 * layout, binds the buttons and hands the banner at R.id.adView to MainApplication.adsBanner
 * before wiring the click listeners. The class also holds its own banner loader, which builds an
 * ad request that lists test devices and shows or hides the ad view as loading succeeds or fails.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.utils.MainApplication;

public class ChooseCalcActivity extends AppCompatActivity {

    /**
     * Bound in onCreate only after setContentView, since findViewById before that returns null.
     */
    ImageView simpleButton, backButton, scientificButton;

    /**
     * Loads a banner into R.id.adView and attaches a listener that drives the view's visibility
     * from the load outcome.
     */
    private void adsBanner() {
        try {
            final AdView adView = (AdView) findViewById(R.id.adView);
            // Devices registered with addTestDevice receive test ads instead of live ones.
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
                    .addTestDevice("36C0AC9F75B8DE6E2A18CFAE7F771C84").build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // GONE rather than INVISIBLE, so a failed banner takes no layout space.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Makes the banner visible again once an ad has arrived.
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        } catch (Exception ex) {
            // Any exception here, such as a ClassCastException when R.id.adView is not an AdView,
            // is only printed, and the screen carries on without a banner.
            ex.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look the buttons up in this layout.
        setContentView(R.layout.activity_other__cal_c_theme);
        scientificButton = (ImageView) findViewById(R.id.id_scientific);
        backButton = (ImageView) findViewById(R.id.id_back);
        simpleButton = (ImageView) findViewById(R.id.id_simple);
        MainApplication.adsBanner(this, R.id.adView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves like the system back key, which by default finishes this activity.
                onBackPressed();
            }
        });

        simpleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(ChooseCalcActivity.this, ChangeTheme.class);
                startActivity(i);
                // Called straight after startActivity so the right_in and left_out animations
                // replace the default transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });

        scientificButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(ChooseCalcActivity.this, ChangeThemeSciActivity.class);
                startActivity(i);
                // Same transition as the simple-calculator button.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

    }
}
