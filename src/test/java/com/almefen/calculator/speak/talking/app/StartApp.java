/*
 * Launches the splash screen under Robolectric, prints its visible texts, presses Start, then
 * prints every screen open above the splash, newest first, until AppStart.open returns null.
 */
package com.almefen.calculator.speak.talking.app;

import android.app.Activity;

import com.almefen.calculator.speak.talking.app.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (mvn -q test -Dtest=StartApp): the splash, then Start, printing the screens that
 * open, the one on top first, with their visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = AppStart.launch();
        System.out.println("Showing " + splash.getClass().getSimpleName() + ": " + AppStart.texts(splash));
        // The click only starts the next screens, so settle is called before the loop reads them.
        splash.findViewById(R.id.start).performClick();
        AppStart.settle();
        // Start opens the menu and, when a full-screen image was downloaded, that ad over it: the
        // screen opened last comes first here.
        String place = "On top";
        Activity screen;
        // Each call hands back the next screen still open above the splash, and null ends the
        // loop.
        while ((screen = AppStart.open(splash)) != null) {
            System.out.println(place + ", " + screen.getClass().getSimpleName() + ": " + AppStart.texts(screen));
            // Only the first screen printed is labelled "On top"; every later one is labelled as
            // lying beneath it.
            place = "Beneath it";
        }
    }
}
