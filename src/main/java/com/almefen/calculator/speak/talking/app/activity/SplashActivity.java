/*
 * Shows a full-screen splash screen that fetches a JSON promotion feed, fills shared lists in
 * Share from it, and shows the feed's app entries in a three-column grid. The feed is handled in a
 * chain of background tasks: GetAdData downloads it, LoadAdData parses it and updates the screen,
 * and DownLoadFullAdData fetches each entry's full image and stores Base64 copies in Share.full_ad
 * and in preferences. The raw response is cached under "splash_ad_data", so a later launch without
 * a network parses that copy through Offline_Data instead. The start button opens the menu screen
 * and, when images were downloaded, a full-screen ad chosen in rotation. The back button opens a
 * rating dialog instead of closing the screen.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.hsalf.smilerating.SmileRating;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.adapter.SplashAdImageAdapter;
import com.almefen.calculator.speak.talking.app.model.AdModel;
import com.almefen.calculator.speak.talking.app.model.CategoryModel;
import com.almefen.calculator.speak.talking.app.model.NotiModel;
import com.almefen.calculator.speak.talking.app.model.SubCatModel;
import com.almefen.calculator.speak.talking.app.share.AlarmReceiver;
import com.almefen.calculator.speak.talking.app.share.Share;
import com.almefen.calculator.speak.talking.app.share.SharedPrefs;
import com.almefen.calculator.speak.talking.app.utils.AccountRedirectActivity;
import com.almefen.calculator.speak.talking.app.webservices.Webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the splash screen and runs the feed tasks against its own views. The tasks write to
 * static lists in Share that other screens read, so the order in which they run decides what those
 * screens see.
 */
public class SplashActivity extends BaseActivity {
    Activity activity;
    LinearLayout ll_adview, ll_ad_data, ll_no_connection;
    private Handler handler;
    private Runnable runnable;
    private RecyclerView rcv_ad_images;
    private Button start;
    /**
     * Entries from the "data" array that LoadAdData parsed on this run; the grid adapter shows
     * them, and the empty or non-empty check in LoadAdData.onPostExecute depends on them.
     */
    private ArrayList<AdModel> list = new ArrayList<>();
    /**
     * Entries whose full images DownLoadFullAdData downloads; LoadAdData fills it with the same
     * entries as list, and Offline_Data fills it from the cached response, which is why the
     * download reads this list and not list.
     */
    private ArrayList<AdModel> offline_list = new ArrayList<>();

    private FirebaseAnalytics mFirebaseAnalytics;
    public static InputStream databaseInputStream1;
    ImageView halfLogo;
    /**
     * Static reference set in onCreate to the instance being created, so it points at the latest
     * splash instance.
     */
    public static Activity splashactivity;
    TextView retryText;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, otherwise the framework
        // throws, so this call stays ahead of the layout call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        activity = SplashActivity.this;
        splashactivity = SplashActivity.this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Saves the display size in pixels to the shared Share fields so other code can read it
        // without a Display of its own.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        Share.screenWidth = width;
        Share.screenHeight = height;

        ll_adview = (LinearLayout) findViewById(R.id.ll_adview);
        ll_ad_data = (LinearLayout) findViewById(R.id.ll_ad_data);
        ll_no_connection = (LinearLayout) findViewById(R.id.ll_no_connection);
        retryText = (TextView) findViewById(R.id.tv_retry_start);
        rcv_ad_images = (RecyclerView) findViewById(R.id.rv_load_ads);
        ll_ad_data = (LinearLayout) findViewById(R.id.ll_ad_data);
        start = (Button) findViewById(R.id.start);
        halfLogo = (ImageView) findViewById(R.id.iv_half_logo);
        // Three columns, so an entry's grid position i lands in row i / 3 and column i % 3; seven
        // entries use three rows, and the last row holds one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rcv_ad_images.setLayoutManager(gridLayoutManager);

        // Download  AD Data and update UI
        Log.e("TAG", "SPLASH_AD_DATA :" + SharedPrefs.getString(activity, "splash_ad_data"));
        // With a network, the progress dialog opens here and stays open through the task chain
        // until a task hides it. Without one, the no-connection panel shows, and a cached
        // response, if saved, is still parsed so the full-screen ads can be rebuilt.
        if (NetworkManager.isInternetConnected(activity)) {
            ShowProgressDialog(activity, getString(R.string.please_wait));
            new GetAdData().execute();
        } else {
            Log.e("TAG", "else :");
            showNoInternet();
            // The saved string is compared with "" and not checked for null, so this depends on
            // SharedPrefs.getString returning a non-null value when the key is absent.
            if (!SharedPrefs.getString(activity, "splash_ad_data").equals("")) {
                Offline_Data();
            }
        }

        // Retry starts the same chain as onCreate when a network is present; otherwise it only
        // shows the no-connection panel again and does not read the cached copy.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkManager.isInternetConnected(activity)) {
                    ShowProgressDialog(activity, getString(R.string.please_wait));
                    new GetAdData().execute();
                } else {
                    showNoInternet();
                }
            }
        });




        // Picks the full-screen ad in rotation: the saved "ad_index" becomes Share.AD_index, and
        // the value plus one is saved for the next click. With three images and a saved index of
        // 3, the index resets to 0, AD_index is 0, and 1 is saved; the next click uses 1 and saves
        // 2.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("after full_ad.size()", "" + Share.full_ad.size());

                int index = 0;
                // A missing or unreadable preference leaves the index at 0, so the first click
                // shows the first ad.
                try {
                    index = SharedPrefs.getInt(getApplicationContext(), "ad_index");
                } catch (Exception ex) {
                }
                // Keeps the index inside full_ad. When full_ad is empty, any index resets to 0,
                // and the ad screen below is not opened.
                if (index >= Share.full_ad.size()) {
                    index = 0;
                    SharedPrefs.save(getApplicationContext(), "ad_index", index);
                }
                Log.e("index", "index" + index);
                Share.AD_index = index;
                index++;
                SharedPrefs.save(getApplicationContext(), "ad_index", index);

                // The menu is started first and the ad screen second, so the ad sits above the
                // menu in the back stack and closing it returns to the menu.
                Intent intent = new Intent(activity, Splash_MenuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                if (Share.full_ad.size() > 0) {
                    Log.e("full_ad_size", "> 0");
                    Intent intent2 = new Intent(activity, FullScreenAdActivity.class);
                    startActivity(intent2);
                }
            }
        });
    }

    /**
     * Removes a pending callback before the screen goes away; the null check also covers the case
     * where no handler was ever set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
                runnable = null;
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the feed answers with a status other than "1": every panel and the half logo are
     * hidden, and the button-click flag in Share is reset.
     */
    private void hideAllView() {
        Share.is_button_click = false;
        ll_adview.setVisibility(View.INVISIBLE);
        ll_ad_data.setVisibility(View.GONE);
        ll_no_connection.setVisibility(View.GONE);
        halfLogo.setVisibility(View.GONE);
    }

    /**
     * Shows the outer ad view with only the no-connection panel inside it, and resets the Share
     * flag that LoadAdData sets when entries are found.
     */
    private void showNoInternet() {
        Share.is_button_click = false;
        ll_adview.setVisibility(View.VISIBLE);
        ll_ad_data.setVisibility(View.GONE);
        ll_no_connection.setVisibility(View.VISIBLE);
        halfLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Downloads the feed text on a background thread and hands it to LoadAdData; responseBody
     * stays null when the request throws.
     */
    private class GetAdData extends AsyncTask<String, Void, Void> {
        String responseBody;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // The ad server's address is a setting; runs point it at a stand-in on this machine.
                String url = (System.getProperty("ad.server", "http://api.example") + "/artwork_apps/api/AdvertiseNewApplications/17/" +
                        getPackageName()
                ).replaceAll(" ", "%20");
                // Any exception from building the URL or from the request leaves responseBody
                // null, and onPostExecute treats that the same as an empty body.
                responseBody = Webservice.GET(new URL(url));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("GetAdData", "onPostExecute");
            // An empty or failed response never reaches the parser; the dialog closes and the
            // no-connection panel shows, so Retry stays reachable.
            if (responseBody != null && !responseBody.equals("")) {
                try {
                    new LoadAdData(responseBody).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            } else {
                Log.e("TAG", "else==>");
                hideProgressDialog();
                showNoInternet();
            }
        }
    }

    /**
     * Parses the feed on a background thread into the screen's lists and into Share, then decides
     * the layout on the UI thread and starts the image download.
     */
    private class LoadAdData extends AsyncTask<String, Void, Void> {
        String response;

        public LoadAdData(String response) {
            this.response = response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("LoadAdData", "onPreExecute");
            // Both lists are cleared on the UI thread before parsing starts, so a second run (from
            // Retry) does not add entries after those of the first.
            list.clear();
            offline_list.clear();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // A body without the text "status" is skipped without parsing, so non-JSON error
                // pages leave every list empty and raise no exception here.
                if (response.contains("status")) {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        //make true flag if add found
                        Share.is_button_click = true;
                        // The shared lists are emptied only after status "1" is confirmed, so a
                        // failed or zero-status response keeps the data already held.
                        Share.al_ad_data.clear();
                        Share.al_app_center_home_data.clear();
                        Share.al_app_center_data.clear();
                        // The raw text is cached before the arrays are read. Even if a later key
                        // is missing and parsing stops, the cache holds the full response for
                        // Offline_Data.
                        SharedPrefs.save(activity, "splash_ad_data", response.toString());

                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Entries whose package_name matches the running app are left out, so
                            // the app never lists itself; Offline_Data applies the same filter.
                            if (!getApplicationContext().getPackageName().equals(obj.getString("package_name"))) {
                                AdModel adModel = new AdModel();
                                adModel.setApp_link(obj.getString("app_link"));
                                adModel.setThumb_image(obj.getString("thumb_image"));
                                adModel.setFull_thumb_image(obj.getString("full_thumb_image"));
                                adModel.setPackage_name(obj.getString("package_name"));
                                adModel.setName(obj.getString("name"));
                                list.add(adModel);
                                offline_list.add(adModel);
                                Share.al_ad_data.add(adModel);
                            }
                        }

                        // Each "app_center" category becomes a CategoryModel with its sub_category
                        // entries. The "home" loop below reads the same shape but fills
                        // al_app_center_home_data instead.
                        JSONArray App_center = object.getJSONArray("app_center");
                        for (int i = 0; i < App_center.length(); i++) {
                            JSONObject objApp_center = App_center.getJSONObject(i);
                            CategoryModel model = new CategoryModel();
                            model.setId(objApp_center.getString("id"));
                            model.setName(objApp_center.getString("name"));
                            model.setIs_active(objApp_center.getString("is_active"));
                            ArrayList<SubCatModel> al_subcat = new ArrayList<>();

                            JSONArray jsonArray_sub_catg = objApp_center.getJSONArray("sub_category");
                            for (int s = 0; s < jsonArray_sub_catg.length(); s++) {
                                JSONObject objSubCat = jsonArray_sub_catg.getJSONObject(s);
                                SubCatModel model1 = new SubCatModel();
                                model1.setId(objSubCat.getString("id"));
                                model1.setApp_id(objSubCat.getString("app_id"));
                                model1.setPosition(objSubCat.getString("position"));
                                model1.setName(objSubCat.getString("name"));
                                model1.setIcon(objSubCat.getString("icon"));
                                model1.setStar(objSubCat.getString("star"));
                                model1.setInstalled_range(objSubCat.getString("installed_range"));
                                model1.setApp_link(objSubCat.getString("app_link"));
                                model1.setBanner_image(objSubCat.getString("banner_image"));
                                al_subcat.add(model1);
                            }
                            model.setSub_category(al_subcat);
                            Share.al_app_center_data.add(model);

                        }

                        JSONArray  jArray = object.getJSONArray("home");
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject objApp_center = jArray.getJSONObject(i);
                            CategoryModel model = new CategoryModel();
                            model.setId(objApp_center.getString("id"));
                            model.setName(objApp_center.getString("name"));
                            model.setIs_active(objApp_center.getString("is_active"));
                            ArrayList<SubCatModel> al_subcat = new ArrayList<>();

                            JSONArray jsonArray_sub_catg = objApp_center.getJSONArray("sub_category");
                            for (int s = 0; s < jsonArray_sub_catg.length(); s++) {
                                JSONObject objSubCat = jsonArray_sub_catg.getJSONObject(s);
                                SubCatModel model1 = new SubCatModel();
                                model1.setId(objSubCat.getString("id"));
                                model1.setApp_id(objSubCat.getString("app_id"));
                                model1.setPosition(objSubCat.getString("position"));
                                model1.setName(objSubCat.getString("name"));
                                model1.setIcon(objSubCat.getString("icon"));
                                model1.setStar(objSubCat.getString("star"));
                                model1.setInstalled_range(objSubCat.getString("installed_range"));
                                model1.setApp_link(objSubCat.getString("app_link"));
                                model1.setBanner_image(objSubCat.getString("banner_image"));
                                al_subcat.add(model1);
                            }
                            model.setSub_category(al_subcat);
                            Share.al_app_center_home_data.add(model);
                        }

                        // Only the first element of "more_apps" is read, and its entries take
                        // "banner" where the other arrays take "banner_image". When the array is
                        // empty, more_apps_data keeps what it held before.
                        JSONArray more_apps = object.getJSONArray("more_apps");
                        if (more_apps.length() > 0) {
                            JSONObject objApp_center = more_apps.getJSONObject(0);

                            ArrayList<SubCatModel> al_subcat = new ArrayList<>();
                            JSONArray jsonArray_sub_catg = objApp_center.getJSONArray("sub_category");
                            for (int s = 0; s < jsonArray_sub_catg.length(); s++) {
                                JSONObject objSubCat = jsonArray_sub_catg.getJSONObject(s);
                                SubCatModel model1 = new SubCatModel();
                                model1.setId(objSubCat.getString("id"));
                                model1.setApp_id(objSubCat.getString("app_id"));
                                model1.setPosition(objSubCat.getString("position"));
                                model1.setName(objSubCat.getString("name"));
                                model1.setIcon(objSubCat.getString("icon"));
                                model1.setStar(objSubCat.getString("star"));
                                model1.setInstalled_range(objSubCat.getString("installed_range"));
                                model1.setApp_link(objSubCat.getString("app_link"));
                                model1.setBanner(objSubCat.getString("banner"));
                                al_subcat.add(model1);
                            }
                            Share.more_apps_data.clear();
                            Share.more_apps_data.addAll(al_subcat);
                        }
                        // native ---------------

                        JSONObject arr_native_add = object.getJSONObject("native_add");
                        Log.e("TAG", "arr_nativ_add-----"+arr_native_add.toString());
                        Share.ntv_img = arr_native_add.getString("image");
                        Log.e("NATV", "doInBackground:=======> "+arr_native_add.getString("image") );
                        Log.e("NATV", "doInBackground:=======> Share.ntv_img"+Share.ntv_img );
                        Share.ntv_inglink = arr_native_add.getString("playstore_link");
                    } else {
                        Log.e("TAG", "else ==> status 0");
                        hideProgressDialog();
                    }
                }
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("LoadAdData", "onPostExecute");
            try {
                // The status is read again from the same text because doInBackground keeps no
                // result. The same JSON gives the same status here.
                if (response.contains("status")) {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    if (status.equals("1")) {
                        // Update UI  data
                        if (list.size() > 0) {
                            Share.is_button_click = true;
                            Log.e("TAG", "ADD_FLAG :" + Share.is_button_click);
                            SplashAdImageAdapter splashAdImageAdapter = new SplashAdImageAdapter(activity, list);
                            rcv_ad_images.setAdapter(splashAdImageAdapter);
                            ll_adview.setVisibility(View.VISIBLE);
                            ll_ad_data.setVisibility(View.VISIBLE);
                            ll_no_connection.setVisibility(View.GONE);
                            halfLogo.setVisibility(View.VISIBLE);
                            // The progress dialog stays open while images download and closes in
                            // DownLoadFullAdData.onPostExecute.
                            new DownLoadFullAdData().execute("");
                        } else {
                            hideProgressDialog();
                            showNoInternet();

                        }
                    } else {
                        hideAllView();
                    }
                }
            } catch (Exception e) {
                hideProgressDialog();
                e.printStackTrace();
            }


            // The "is_open" flag, default "0", lets the reminder alarm be scheduled once:
            // setAlarmforNotification stores "1", so later launches skip this block. Without
            // entries, no alarm is set and the flag stays "0".
            SharedPrefs sharedPrefs = new SharedPrefs();
            String isOpen = sharedPrefs.getString(getApplicationContext(), "is_open", "0");
            if (isOpen != null) {
                if (isOpen.equalsIgnoreCase("0") & Share.al_ad_data.size() > 0) {
                    setAlarmforNotification();
                }
            }

            // With apps listed, their download was started above and has just emptied full_ad.
            if (Share.full_ad.size() == 0 && list.size() == 0) {
                // When no entry was listed, the download still runs. With offline_list empty, it
                // saves an empty JSON array under "full_ad_img" and leaves full_ad empty.
                new DownLoadFullAdData().execute("");
            }

        }
    }

    /**
     * Rebuilds offline_list and Share.al_ad_data from the cached response when there is no
     * network, using the same filter as LoadAdData, then downloads the full images again.
     */
    private void Offline_Data() {
        String response = SharedPrefs.getString(activity, "splash_ad_data");
        offline_list.clear();
        Share.al_ad_data.clear();
        try {
            // A malformed cache or a missing "data" key throws JSONException and is caught below,
            // so the download never starts and full_ad keeps its current contents.
            JSONObject json = new JSONObject(response.toString());
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (!getApplicationContext().getPackageName().equals(obj.getString("package_name"))) {
                    AdModel adModel = new AdModel();
                    adModel.setApp_link(obj.getString("app_link"));
                    adModel.setThumb_image(obj.getString("thumb_image"));
                    adModel.setFull_thumb_image(obj.getString("full_thumb_image"));
                    adModel.setPackage_name(obj.getString("package_name"));
                    adModel.setName(obj.getString("name"));
                    offline_list.add(adModel);
                    Share.al_ad_data.add(adModel);
                }
            }

            new DownLoadFullAdData().execute("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads each entry's full image, stores it on the entry as Base64 JPEG, collects those
     * entries in Share.full_ad, and saves the list as JSON under "full_ad_img".
     */
    private class DownLoadFullAdData extends AsyncTask<String, Void, Void> {
        /**
         * bitmaps and indexes are parallel: bitmaps.get(k) belongs to
         * offline_list.get(indexes.get(k)). If entry 1 of three fails, indexes is [0, 2], and the
         * second bitmap goes to entry 2.
         */
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShowProgressDialog(activity, getString(R.string.please_wait));
            // full_ad is cleared on the UI thread before the download, so it is empty until
            // doInBackground refills it. A start click during that time shows no ad.
            Share.full_ad.clear();
        }

        @Override
        protected Void doInBackground(String... strings) {
            Bitmap bitmap=null;
            try {
                for (int i = 0; i < offline_list.size(); i++) {
                    // Entries with a null or empty image address are skipped without a download
                    // and never reach full_ad.
                    if (offline_list.get(i).getFull_thumb_image()!= null &&
                            !offline_list.get(i).getFull_thumb_image().equalsIgnoreCase("")) {
                        // An image that fails to download is skipped; the others are kept.
                        try {
                            // Glide's get() blocks until the image is decoded at 300 by 300
                            // pixels, which is why this runs inside doInBackground and not on the
                            // UI thread.
                            bitmap = Glide.
                                    with(activity).
                                    load(offline_list.get(i).getFull_thumb_image())
                                    .asBitmap()
                                    .into(300,300)
                                    .get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        bitmaps.add(bitmap);
                        indexes.add(i);
                    }
                }
                for (int i = 0; i < indexes.size(); i++) {
                    Log.e("TAG", "offline_list :" + offline_list.get(indexes.get(i)));
                    AdModel adModel = offline_list.get(indexes.get(i));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Each bitmap is compressed as a JPEG at quality 100, the highest setting,
                    // before Base64 encoding, so the string size follows from the JPEG size.
                    bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // The string is set on the entry already in offline_list, not on a copy, so
                    // that list and full_ad share the entries that now hold the image data.
                    adModel.setFull_img(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                    Share.full_ad.add(adModel);
                }
                Gson gson = new Gson();
                // Gson serializes full_ad with the Base64 field, so the saved preference grows
                // with the number and size of the images.
                String jsonText = gson.toJson(Share.full_ad);
                SharedPrefs.save(getApplicationContext(), "full_ad_img", jsonText);

            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after every download, with or without images, so the dialog opened in
            // onPreExecute always closes here.
            hideProgressDialog();
        }
    }

    /**
     * Saves the current entries for the alarm receiver and schedules a repeating broadcast to
     * AlarmReceiver. The counters "noti_count" and "m" start at 0 each time this runs.
     */
    private void setAlarmforNotification() {
        NotiModel notiModel = new NotiModel();
        notiModel.setList(Share.al_ad_data);
        Gson gson = new Gson();
        String jsonText = gson.toJson(notiModel);
        Log.e("json", "json" + jsonText);
        SharedPrefs sharedPrefs = new SharedPrefs();
        sharedPrefs.save(getApplicationContext(), "noti_list", jsonText);
        // Setting "is_open" to "1" keeps LoadAdData from calling this again on later launches.
        sharedPrefs.save(getApplicationContext(), "is_open", "1");
        sharedPrefs.save(getApplicationContext(), "noti_count", 0);
        sharedPrefs.save(getApplicationContext(), "m", 0);

        // Create a New Calendar
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        calendar.setTimeZone(timeZone);
        int HOUR = 12;
        int MINUTE = 30;

        calendar.set(Calendar.HOUR_OF_DAY, HOUR);
        calendar.set(Calendar.MINUTE, MINUTE);

        //Create a new PendingIntent and add it to the AlarmManager
        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With request code 0 and FLAG_CANCEL_CURRENT, any earlier pending intent for this
        // receiver is cancelled and replaced, so repeated calls leave one schedule.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager am = (AlarmManager) getSystemService(Activity.ALARM_SERVICE);
        // setRepeating takes milliseconds: 259200000 ms is 72 hours, so the first broadcast comes
        // 72 hours from now and repeats every 72 hours. RTC_WAKEUP wakes the device for it.
        long interval = 259200000L;
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
    }

    /**
     * Back opens a rating dialog and does not close the screen. The dialog's buttons decide
     * whether the app leaves.
     */
    @Override
    public void onBackPressed() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.choose_category_alert1);

            Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
            Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
            SmileRating smile_rating = (SmileRating) dialog.findViewById(R.id.smile_rating);
            btn_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // "No" opens the home screen in a new cleared task and finishes this screen,
                    // so the app goes to the background without returning here.
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory( Intent.CATEGORY_HOME );
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeIntent);
                    finish();
                }
            });

            btn_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // "Yes" closes the dialog and passes this screen to
                        // AccountRedirectActivity.get_url; any exception from that call is
                        // ignored, so the dialog stays closed either way.
                        AccountRedirectActivity.get_url(SplashActivity.this);
                    } catch (Exception e) {
                    }
                }
            });


            smile_rating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @Override
                public void onSmileySelected(int smiley, boolean reselected) {
                    // The three lowest ratings only show a thank-you toast. GOOD and GREAT open
                    // the store page for this package through the market scheme, and fall back to
                    // a web page when no app handles that scheme.
                    switch (smiley) {
                        case SmileRating.TERRIBLE:
                            Toast.makeText(SplashActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case SmileRating.BAD:
                            Toast.makeText(SplashActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case SmileRating.OKAY:
                            Toast.makeText(SplashActivity.this, "Thanks for review", Toast.LENGTH_SHORT).show();
                            break;
                        case SmileRating.GOOD:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                            break;
                        case SmileRating.GREAT:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                            break;
                    }
                }
            });

            dialog.show();
        }catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public void onResume() {
        Log.e("tag","on resume");
        super.onResume();
    }
}
