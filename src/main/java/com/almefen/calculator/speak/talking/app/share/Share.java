/*
 * Static fields act as process-wide storage that screens fill and read directly, with no locking
 * and no change notice. They live until the process ends, which is why AppStart clears the ad
 * lists before each start. isNeedToAdShow turns the "is_ads_removed" flag into the ad switch that
 * MainApplication checks.
 */
package com.almefen.calculator.speak.talking.app.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.youtube.player.YouTubePlayer;
import com.almefen.calculator.speak.talking.app.model.AdModel;
import com.almefen.calculator.speak.talking.app.model.CategoryModel;
import com.almefen.calculator.speak.talking.app.model.SubCatModel;

import java.util.ArrayList;

/**
 * State shared between the screens: screen size, the promoted apps from the ad server and the
 * video player.
 */
public class Share {
    /**
     * AD_index has no initializer, so it starts at 0 in each process.
     */
    public static int screenWidth, screenHeight, AD_index;
    public static ArrayList<AdModel> al_ad_data = new ArrayList<>();
    public static ArrayList<AdModel> full_ad = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_home_data = new ArrayList<>();
    public static ArrayList<SubCatModel> more_apps_data = new ArrayList<>();
    /**
     * Returns to false only when the process restarts or some code sets it.
     */
    public static boolean is_button_click = false;
    public static String ntv_img = "", ntv_inglink = "";
    public static YouTubePlayer youTubePlayer;
    /**
     * Keys handed to the video player, picked by the "key_youtube" setting.
     */
    public static String[] youtubekey = {"player_key_1", "player_key_2", "player_key_3"};

    /**
     * Ads show until the remove-ads purchase has been saved.
     */
    public static boolean isNeedToAdShow(Context context) {
        // An unset flag reads as false, so ads show on a fresh install.
        return !SharedPrefs.getBoolean(context, "is_ads_removed");
    }

    public static void showAlert(Activity activity, String title, String message) {
        // The positive button's null listener just closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
