/*
 * Robolectric tests drive the splash screen, the menu it opens and the alarm receiver through
 * clicks and back presses. They check the results in views, shadowed dialogs, toasts, started
 * intents, shared preferences and the static lists in Share. Each test starts from AppStart.launch
 * and calls AppStart.settle after a click that loads data or opens a screen, before asserting. The
 * promoted apps come from the address in the ad.server system property. Offline runs come from
 * clearing the active network of the shadowed ConnectivityManager. A test that changes either the
 * property or the network puts the old value back afterwards.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.calculator.speak.talking.app.AppStart;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.AlarmReceiver;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Null as the argument means no connection. The previous NetworkInfo is returned so the caller
     * can restore the connected state later, as the offline test does before its last retry.
     */
    private static NetworkInfo setNetwork(NetworkInfo networkInfo) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(networkInfo);
        return before;
    }

    /**
     * The cast and getAdapter fail loudly (ClassCastException or NullPointerException) when the id
     * is not a bound RecyclerView. Because of that, a grid that never got an adapter fails the
     * test instead of reading as zero. The count comes from the adapter, so rows that are not laid
     * out still count.
     */
    private static int gridSize(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void onlineStartShowsPromotedAppsAndStartOpensMenuUnderTheFullScreenAd() throws Exception {
        SplashActivity splash = AppStart.launch();

        // The online launch must fill the grid with two apps. The splash's texts must include "Tip
        // Splitter" and must not include "Calculator". The JSON saved under splash_ad_data must
        // name "Unit Notes", and that saved copy is what an offline launch reads back.
        assertEquals(2, gridSize(splash.getWindow().getDecorView(), R.id.rv_load_ads));
        assertTrue(AppStart.texts(splash).contains("Tip Splitter"));
        assertFalse(AppStart.texts(splash).contains("Calculator"));
        assertTrue(SharedPrefs.getString(splash, "splash_ad_data").contains("Unit Notes"));
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        // One full-screen ad for each promoted app, downloaded once.
        assertEquals(2, Share.full_ad.size());

        // Start is followed by two reads of AppStart.open. The test expects the first to be the
        // full-screen ad and the next to be the menu, so one tap starts both, with the ad started
        // first.
        splash.findViewById(R.id.start).performClick();
        AppStart.settle();
        FullScreenAdActivity ad = AppStart.open(splash);
        assertNotNull(ad);
        assertTrue(AppStart.open(splash) instanceof Splash_MenuActivity);

        ad.findViewById(R.id.iv_full_ad).performClick();
        // A tap on the ad image must open the app link of the Share.full_ad entry at
        // Share.AD_index. The close button must finish only the ad activity.
        assertEquals(Share.full_ad.get(Share.AD_index).getApp_link(), shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.btn_close).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void offlineStartShowsNoConnectionUsesSavedAppsAndRetryLoadsThem() throws Exception {
        // One saved app with empty image fields. With no network, the splash must show the
        // no-connection panel, hide the ad grid and fill Share.al_ad_data from this saved JSON,
        // giving exactly one entry named "Saved App".
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "splash_ad_data",
                "{\"data\":[{\"name\":\"Saved App\",\"package_name\":\"com.example.saved\",\"app_link\":\"https://example.com\","
                        + "\"thumb_image\":\"\",\"full_thumb_image\":\"\"}]}");
        NetworkInfo connected = setNetwork(null);
        SplashActivity splash = AppStart.launch();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_ad_data).getVisibility());
        assertEquals(1, Share.al_ad_data.size());
        assertEquals("Saved App", Share.al_ad_data.get(0).getName());

        // A retry while still offline must leave the no-connection panel up. Only after the saved
        // network is restored does the retry hide the panel and load the two apps from the server.
        splash.findViewById(R.id.tv_retry_start).performClick();
        AppStart.settle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_connection).getVisibility());

        setNetwork(connected);
        splash.findViewById(R.id.tv_retry_start).performClick();
        AppStart.settle();
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        assertEquals(2, gridSize(splash.getWindow().getDecorView(), R.id.rv_load_ads));
    }

    @Test
    public void retryWithTheServerDownShowsNoConnection() throws Exception {
        SplashActivity splash = AppStart.launch();
        // Port 1 on loopback is expected to refuse the connection, so the retry fails as if the
        // server were down. System.setProperty throws on a null value, so this test needs
        // ad.server to be set before it runs.
        String server = System.getProperty("ad.server");
        System.setProperty("ad.server", "http://127.0.0.1:1");
        splash.findViewById(R.id.tv_retry_start).performClick();
        AppStart.settle();
        System.setProperty("ad.server", server);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_connection).getVisibility());
    }

    @Test
    public void backOnSplashAsksForARating() throws Exception {
        SplashActivity splash = AppStart.launch();

        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup faces = (ViewGroup) dialog.findViewById(R.id.smile_rating);
        faces.getChildAt(0).performClick();
        assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
        faces.getChildAt(4).performClick();
        assertEquals("market://details?id=" + splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());

        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("market://details?id=" + splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());

        // On a second back press, btn_no must start the home screen and finish the splash.
        splash.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(shadowOf(splash).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnMenuShowsTheExitDialogWithTheSavedApps() throws Exception {
        SplashActivity splash = AppStart.launch();
        splash.findViewById(R.id.start).performClick();
        AppStart.settle();
        // The first open is the full-screen ad that Start launches together with the menu, so it
        // is skipped here.
        AppStart.open(splash);
        Splash_MenuActivity menu = AppStart.open(splash);

        // Each back press on the menu builds a new exit dialog that holds the same two-app grid.
        // Cancel only dismisses it, the more-apps icon starts a chooser, and exit starts a new
        // Splash_MenuActivity while finishing this one.
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, gridSize(dialog.getWindow().getDecorView(), R.id.rv_load_ads));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_more_apps).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(menu).getNextStartedActivity().getAction());

        menu.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(AppStart.open(menu) instanceof Splash_MenuActivity);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void alarmReceiverNotifiesAPromotedApp() throws Exception {
        SplashActivity splash = AppStart.launch();
        AlarmManager alarmManager = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
        // The launch must have scheduled an alarm. The receiver is then called directly instead of
        // waiting for the alarm to go off.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());

        new AlarmReceiver().onReceive(splash.getApplicationContext(), new Intent());
        NotificationManager manager = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
        // One broadcast must post exactly one notification, titled with the promoted app "Tip
        // Splitter", and leave noti_count at 1.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Tip Splitter", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        assertEquals(1, SharedPrefs.getInt(splash, "noti_count"));
    }
}
