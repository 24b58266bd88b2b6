/*
 * Each broadcast reads the saved promoted-app list and picks the entry at the saved index
 * "noti_count". It stores index + 1 for the next broadcast, then posts a notification whose tap
 * opens that app's link. The index wraps to 0 once it reaches the list size, so with three apps
 * the broadcasts show entries 0, 1, 2, 0 and so on. Nothing is posted when the list is missing or
 * empty.
 */
package com.almefen.calculator.speak.talking.app.share;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.AdModel;
import com.almefen.calculator.speak.talking.app.model.NotiModel;

import java.util.ArrayList;

/**
 * Fired by the alarm that SplashActivity sets: shows a notification for the next promoted app of
 * the saved "noti_list", going round the list with "noti_count". A tap opens the app's link.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "promoted_apps";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotiModel notiModel = new Gson().fromJson(SharedPrefs.getString(context, "noti_list"), NotiModel.class);
        if (notiModel == null || notiModel.getList() == null || notiModel.getList().size() == 0) {
            Log.e("TAG", "no apps to notify");
            return;
        }
        ArrayList<AdModel> list = notiModel.getList();
        int count = SharedPrefs.getInt(context, "noti_count");
        // This also covers a list that has shrunk since the index was saved, e.g. a saved 5 with
        // two apps restarts at 0.
        if (count >= list.size()) {
            count = 0;
        }
        AdModel adModel = list.get(count);
        // The next index is saved before the notification is built, so the rotation advances even
        // if a later step fails.
        SharedPrefs.save(context, "noti_count", count + 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O on. Creating a channel with an existing id changes
            // nothing, so this runs on every broadcast.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Apps", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse(adModel.getApp_link())), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_theme)
                .setContentTitle(adModel.getName())
                .setContentText("Try " + adModel.getName() + " from " + context.getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The list index is the notification id, so each app keeps at most one notification
        // posted, and a repeat of the same app replaces it. setAutoCancel removes the notification
        // when it is tapped.
        manager.notify(count, builder.build());
    }
}
