/*
 * Drives the app under Robolectric. host must run before any activity is built. It starts the
 * local ad server once per JVM and points the "ad.server" property at its port. It also registers
 * a billing service for the bind intent and empties the shared ad lists. launch, menu, open and
 * tap build screens and then call settle, which pumps the main looper and waits for AsyncTask
 * work, so callbacks have finished before a test looks. texts and press read and drive a screen
 * the way a user would.
 */
package com.almefen.calculator.speak.talking.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StoreBillingService;
import com.almefen.calculator.speak.talking.app.activity.SplashActivity;
import com.almefen.calculator.speak.talking.app.activity.Splash_MenuActivity;
import com.almefen.calculator.speak.talking.app.billing.InAppBillingHandler;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import adserver.AdServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part: starts the app at SplashActivity the way Android does, with what it needs
 * from stubs/ (the ad-server stand-in running and the app pointed at it, the store's billing
 * stand-in bound to the billing intent), and opens each screen that a tap starts.
 */
public class AppStart {
    /**
     * One ad server is kept for the whole JVM; later host calls reuse it.
     */
    private static HttpServer adServer;

    public static SplashActivity launch() throws Exception {
        host();
        // setup runs create, start, resume and visible in order, as a real launch does.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return splash;
    }

    /**
     * The stand-ins a started app finds on this machine.
     */
    public static void host() throws Exception {
        if (adServer == null) {
            adServer = AdServer.start();
        }
        // The port is read back from the running server, so any free port it bound will work.
        System.setProperty("ad.server", "http://127.0.0.1:" + adServer.getAddress().getPort());
        // Any bindService call with an intent matching this one then connects to
        // StoreBillingService, which makes IabHelper.startSetup report success.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                InAppBillingHandler.getBindServiceIntent(),
                new ComponentName("com.android.vending", "InAppBillingService"), new StoreBillingService());
        // The app's statics outlive one run in this JVM; a real start begins without them.
        Share.al_ad_data.clear();
        Share.full_ad.clear();
    }

    /**
     * Launches the app and presses Start: the menu, with the full-screen ad over it closed.
     */
    public static Splash_MenuActivity menu() throws Exception {
        SplashActivity splash = launch();
        splash.findViewById(R.id.start).performClick();
        settle();
        Activity screen;
        // Each pass opens the next started screen and passes over any that are not the menu, such
        // as an ad screen. The method returns only once a Splash_MenuActivity has been started.
        do {
            screen = open(splash);
        } while (!(screen instanceof Splash_MenuActivity));
        return (Splash_MenuActivity) screen;
    }

    /**
     * Creates the next screen that from started, as Android would show it; null if none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An implicit intent, such as an ACTION_VIEW link, has no component and counts as no
        // screen, although it is still taken off the queue.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        // The cast is unchecked, so a caller expecting the wrong screen class fails later with
        // ClassCastException where it uses the result.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent goes to the builder so the new screen sees its extras through getIntent.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Clicks the view with this id and opens the screen the click started.
     */
    public static <T extends Activity> T tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        settle();
        return open(from);
    }

    /**
     * Runs the main looper until it and the background tasks are idle.
     */
    public static void settle() throws InterruptedException {
        // Background tasks run on AsyncTask's shared pool, whose active count and queue show
        // whether any work is pending.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        // The loop ends after five idle checks in a row, about 100 ms of quiet at 20 ms per sleep,
        // or after 30 seconds whether idle or not. Any busy check resets the count: busy, idle,
        // idle, busy starts again from zero.
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    /**
     * The texts a user sees on the screen, top to bottom.
     */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Presses keys as a finger does: down, then up.
     */
    public static void press(Activity activity, int... ids) {
        for (int id : ids) {
            View key = activity.findViewById(id);
            // Events are dispatched directly rather than through performClick, so touch listeners
            // on the keys run as with a finger. Both events use time 0 and coordinates 0,0.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views are visited depth first in child order, so the list follows the view tree rather
        // than measured positions.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
