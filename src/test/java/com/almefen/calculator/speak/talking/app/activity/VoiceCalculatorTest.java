/*
 * Robolectric tests drive the voice calculator. Spoken words are answered with a faked
 * speech-recognition result, and the tests check the shown expression and answer, the saved
 * history row and the text handed to the shadowed TextToSpeech. They also cover percentages, input
 * that yields no expression, a comma-decimal locale, an activity launched from a widget intent,
 * the help and video screens, and a remove-ads purchase that the billing service refuses. The say
 * helper returns the recognition result through the started-for-result request, so each call runs
 * a full round trip. Tests that change the default Locale restore it, because it is shared across
 * the JVM.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.Database.DBHelperClass;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.HistoryModel;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceCalculatorTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric tracks only the latest TextToSpeech instance, so this reads whichever activity
     * created an engine last. In the widget test, that is the activity built just before.
     */
    private static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    /**
     * Taps "tap to calculate" and answers the speech request with these words.
     */
    private static void say(VoiceCalculatorActivity voice, String words) {
        voice.findViewById(R.id.iv_tapToCalculate).performClick();
        // The captured request is needed to return the result with its own request code. The
        // action check fails the test if the tap started anything other than speech recognition.
        Intent request = shadowOf(voice).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // Only one candidate phrase is returned, so the activity has exactly one recognition to
        // use.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words)));
        shadowOf(voice).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void spokenCalculationIsShownSavedAndSpoken() throws Exception {
        VoiceCalculatorActivity voice = AppStart.tap(AppStart.menu(), R.id.btn_voice_calculator);
        // With nothing calculated yet, the speaker shows a toast instead of speaking.
        voice.findViewById(R.id.iv_speaker).performClick();
        assertEquals("No value to speak..", ShadowToast.getTextOfLatestToast());

        say(voice, "two plus three");
        // Number words become digits and "plus" becomes "+", giving 2+3 and 5. The calculation is
        // saved as a history row with calculator "Voice Calculator".
        assertEquals("2+3", text(voice, R.id.tv_setValue1));
        assertEquals("5", text(voice, R.id.tv_setValue2));
        HistoryModel row = new DBHelperClass(voice).myhelper.getAllData().get(0);
        assertEquals("Voice Calculator", row.getCalculator());
        assertEquals("2+3", row.getExpression());
        assertEquals("5", row.getAnswer());

        voice.findViewById(R.id.iv_speaker).performClick();
        // The spoken text is the expression, then "=", then the answer.
        assertEquals("2+3=5", lastSpoken());

        // Evaluated as 6×7=42, then 42÷2=21. The spoken form writes the operators as words without
        // spaces and is compared letter for letter.
        say(voice, "six times seven divided by two");
        assertEquals("21", text(voice, R.id.tv_setValue2));
        voice.findViewById(R.id.iv_speaker).performClick();
        assertEquals("6multiplied by7devided by2=21", lastSpoken());
    }

    @Test
    public void percentageAndWordsThatLeaveNothing() throws Exception {
        VoiceCalculatorActivity voice = AppStart.tap(AppStart.menu(), R.id.btn_voice_calculator);
        // Consecutive digit words join into one number, so "five zero" gives 50. "percentage" puts
        // "%" in the sign slot and divides by 100, giving 0.5.
        say(voice, "five zero percentage");
        assertEquals("50", text(voice, R.id.tv_setValue1));
        assertEquals("%", text(voice, R.id.tv_eq_sign));
        assertEquals("0.5", text(voice, R.id.tv_setValue2));
        voice.findViewById(R.id.iv_speaker).performClick();
        assertEquals("percentage of 50=0.5", lastSpoken());

        // Words with no numbers or operators give "Invalid Expression" and hide the sign.
        say(voice, "hello world");
        assertEquals("Invalid Expression", text(voice, R.id.tv_setValue2));
        assertEquals(View.GONE, voice.findViewById(R.id.tv_eq_sign).getVisibility());

        // A percentage of nothing is refused; the last result is not left showing.
        say(voice, "five zero percentage");
        // An operator with no number before "percentage" must replace the earlier 0.5 with the
        // invalid message.
        say(voice, "plus percentage");
        assertEquals("Invalid Expression", text(voice, R.id.tv_setValue2));
        assertEquals(View.GONE, voice.findViewById(R.id.tv_eq_sign).getVisibility());
    }

    @Test
    public void saidEqualsIsCalculatedOnceAndCommaLocalesWork() throws Exception {
        VoiceCalculatorActivity voice = AppStart.tap(AppStart.menu(), R.id.btn_voice_calculator);
        // A spoken "equals" must not cause a second calculation: there is still exactly one
        // history row.
        say(voice, "two plus three equals");
        assertEquals("5", text(voice, R.id.tv_setValue2));
        assertEquals(1, new DBHelperClass(voice).myhelper.getAllData().size());

        Locale before = Locale.getDefault();
        // Under a German default locale the answer is formatted with a decimal comma: 1÷4 shows as
        // "0,25".
        Locale.setDefault(Locale.GERMANY);
        try {
            say(voice, "one divided by four");
            assertEquals("0,25", text(voice, R.id.tv_setValue2));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void widgetDataIsCalculatedAndSpokenOnItsOwn() throws Exception {
        AppStart.host();
        // With the speak extra set, the activity calculates on creation and speaks after a delay.
        // The main looper is therefore advanced 300 ms before the spoken text is read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCalculatorActivity.class)
                .putExtra("dataWidget", "nine minus four").putExtra("speak", true);
        VoiceCalculatorActivity voice = Robolectric.buildActivity(VoiceCalculatorActivity.class, intent).setup().get();
        assertEquals("9-4", text(voice, R.id.tv_setValue1));
        assertEquals("5", text(voice, R.id.tv_setValue2));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("9-4=5", lastSpoken());

        // The same intent is reused with only dataWidget replaced, and a lone "percentage" must
        // give the invalid message.
        intent.putExtra("dataWidget", "percentage");
        voice = Robolectric.buildActivity(VoiceCalculatorActivity.class, intent).setup().get();
        assertEquals("Invalid Expression", text(voice, R.id.tv_setValue2));
    }

    @Test
    public void helpAndHowToUse() throws Exception {
        VoiceCalculatorActivity voice = AppStart.tap(AppStart.menu(), R.id.btn_voice_calculator);
        assertTrue(AppStart.tap(voice, R.id.iv_help) instanceof HelpActivity);

        // how_to_use passes the video id and the first Share.youtubekey entry as extras. The
        // player kept in Share.youTubePlayer must report that same id.
        VideoPlayerActivity player = AppStart.tap(voice, R.id.how_to_use);
        assertEquals("ZaZh3IIXE1I", player.getIntent().getStringExtra("videoId"));
        assertEquals(Share.youtubekey[0], player.getIntent().getStringExtra("key"));
        assertEquals("ZaZh3IIXE1I", ((YouTubePlayerView.Player) Share.youTubePlayer).getVideoId());

        ConnectivityManager cm = (ConnectivityManager) voice.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, how_to_use starts no activity and shows an alert dialog instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(AppStart.tap(voice, R.id.how_to_use));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void removeAdsAsksAndTheStoreRefusesThePurchase() throws Exception {
        VoiceCalculatorActivity voice = AppStart.tap(AppStart.menu(), R.id.btn_voice_calculator);
        // The is_ads_removed flag is written before any purchase, and it is written as false.
        assertTrue(SharedPrefs.contain(voice, "is_ads_removed"));
        assertFalse(SharedPrefs.getBoolean(voice, "is_ads_removed"));

        voice.findViewById(R.id.btn_removeads).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the purchase, and StoreBillingService answers the buy with
        // response 3. The loop ORs over every log line under "In App Purchase", so the exact
        // refusal message may appear anywhere among them.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle();

        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("In App Purchase")) {
            refused |= item.msg.equals("Error purchasing: IabResult: Unable to buy item (response: 3)");
        }
        assertTrue(refused);
        // The latest dialog is the purchase progress dialog, and it must be dismissed after the
        // refusal. Ads stay on and the remove-ads button stays visible.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertFalse(SharedPrefs.getBoolean(voice, "is_ads_removed"));
        assertTrue(Share.isNeedToAdShow(voice));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.btn_removeads).getVisibility());
    }
}
