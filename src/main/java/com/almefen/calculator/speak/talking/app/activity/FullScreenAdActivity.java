/*
 * The ad comes from the shared list Share.full_ad, so that list must be filled and Share.AD_index
 * set before this screen starts.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.AdModel;
import com.almefen.calculator.speak.talking.app.share.Share;

/**
 * Shows the full-screen image of the promoted app at Share.AD_index. A tap on the image opens the
 * app's link; Close returns to the menu.
 */
public class FullScreenAdActivity extends Activity {
    ImageView iv_full_ad;
    Button btn_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ad);
        iv_full_ad = (ImageView) findViewById(R.id.iv_full_ad);
        btn_close = (Button) findViewById(R.id.btn_close);

        // adModel is final so that both click listeners below can use it.
        final AdModel adModel = Share.full_ad.get(Share.AD_index);
        // The image arrives as Base64 text. decodeByteArray returns null for bytes that are not an
        // image, and that leaves the view empty.
        byte[] bytes = Base64.decode(adModel.getFull_img(), Base64.DEFAULT);
        iv_full_ad.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));

        iv_full_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose which app opens the link, such as a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adModel.getApp_link())));
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen and returns to whichever screen started it.
                finish();
            }
        });
    }
}
