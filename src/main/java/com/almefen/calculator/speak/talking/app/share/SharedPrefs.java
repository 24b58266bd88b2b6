/*
 * Every method opens the same private preferences file and reads or writes one key. Writes use
 * apply, so they reach memory at once and disk later in the background. Missing keys read as an
 * empty string, 0 or false unless a default is given.
 */
package com.almefen.calculator.speak.talking.app.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "talking_calculator";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Booleans are saved through savePref rather than save, but they share the same file and key
     * space.
     */
    public static void savePref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Tells a stored value apart from a default, which the getters cannot: an int saved as 0 and
     * an absent int both read 0.
     */
    public static boolean contain(Context context, String key) {
        return prefs(context).contains(key);
    }
}
