/*
 * Shows the promoted apps of adModels as rows, each with its name and an icon that Glide loads
 * from the model's thumb_image. Tapping a row starts an ACTION_VIEW intent for the model's
 * app_link, and the system hands it to whatever can open that link. The list is held by reference,
 * not copied, so the rows change only after the adapter is notified of changes to it.
 */
package com.almefen.calculator.speak.talking.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.model.AdModel;

import java.util.ArrayList;

/**
 * The splash grid of promoted apps: each app's icon and name; a tap opens its link.
 */
public class SplashAdImageAdapter extends RecyclerView.Adapter<SplashAdImageAdapter.ViewHolder> {

    Activity activity;
    ArrayList<AdModel> adModels;

    public SplashAdImageAdapter(Activity activity, ArrayList<AdModel> adModels) {
        this.activity = activity;
        this.adModels = adModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_splash_ad, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide is tied to activity, so pending loads follow that activity's lifecycle.
        Glide.with(activity).load(adModels.get(position).getThumb_image()).into(holder.icon);
        holder.name.setText(adModels.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at tap time, using the position captured at bind. If no
                // installed app can open the parsed link, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adModels.get(position).getApp_link())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return adModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
