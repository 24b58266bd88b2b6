/*
 * Returns the system screen density in dots per inch, not a width, e.g. 480 on an xxhdpi screen.
 */
package com.almefen.calculator.speak.talking.app.share;

import android.content.res.Resources;

public class DisplayMetricsHandler {

    /**
     * The screen density in dots per inch.
     */
    public static int imageWidthCalc() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
