/*
 * Wires six buttons to one onClick, which plays a short scale animation on the pressed button and
 * opens the screen mapped to its id. Back does not finish the activity; it shows a
 * CustomDialogClass dialog instead.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.almefen.calculator.speak.talking.app.Custom.CustomDialogClass;
import com.almefen.calculator.speak.talking.app.Custom.InterpolarClass;
import com.almefen.calculator.speak.talking.app.R;

/**
 * The menu that Start opens: one button per screen. Back asks through the exit dialog.
 */
public class Splash_MenuActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_menu);
        findViewById(R.id.btn_voice_calculator).setOnClickListener(this);
        findViewById(R.id.btn_calculators).setOnClickListener(this);
        findViewById(R.id.btn_calculator).setOnClickListener(this);
        findViewById(R.id.btn_calculator2).setOnClickListener(this);
        findViewById(R.id.btn_history).setOnClickListener(this);
        findViewById(R.id.btn_theme).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The pressed button bounces back to its size while the next screen opens.
        ScaleAnimation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(500);
        bounce.setInterpolator(new InterpolarClass(0.2, 20));
        v.startAnimation(bounce);

        // Each id maps to one screen. btn_theme and any unknown id fall to the default,
        // ChooseCalcActivity, so a new button needs its own case or it opens that screen.
        Class<?> screen;
        switch (v.getId()) {
            case R.id.btn_voice_calculator:
                screen = VoiceCalculatorActivity.class;
                break;
            case R.id.btn_calculators:
                screen = OtherCalCActivity.class;
                break;
            case R.id.btn_calculator:
                screen = CalculatorActivity.class;
                break;
            case R.id.btn_calculator2:
                screen = Calculator2Activity.class;
                break;
            case R.id.btn_history:
                screen = CalculationHistoryActivity.class;
                break;
            default:
                screen = ChooseCalcActivity.class;
                break;
        }
        // startActivity does not wait, so the button's animation keeps playing while the next
        // screen opens.
        startActivity(new Intent(Splash_MenuActivity.this, screen));
        // Must come right after startActivity to replace the default transition with the right_in
        // and left_out animations.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open unless the dialog closes it.
        new CustomDialogClass(Splash_MenuActivity.this).show();
    }
}
