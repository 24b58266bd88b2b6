/*
 * Shows a dialog whose card fills 75% of the screen height and 90% of its width, with the entries
 * of Share.al_ad_data in a three-column grid and share, cancel and exit controls. onCreate sets
 * the layout, then looks up the views, makes the dialog the click handler, and finally sizes the
 * card and fills the grid. The later steps read fields that findViews assigns. Each grid cell
 * loads its thumbnail through Glide and opens its ad link when tapped.
 */
package com.almefen.calculator.speak.talking.app.Custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.activity.Splash_MenuActivity;
import com.almefen.calculator.speak.talking.app.model.AdModel;
import com.almefen.calculator.speak.talking.app.share.Share;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogClass extends Dialog implements android.view.View.OnClickListener{

	/**
	 * Host activity, used as the context for the grid and adapter and finished when exit is
	 * pressed.
	 */
	public Activity c;
	public Button btn_exit ,btn_cancel;
	private RecyclerView rcv_ad_images;
	private ImageView iv_more_apps;
	private CardView card_view;
	public CustomDialogClass(Activity a) {
		super(a);
		this.c = a;
	}
	
	/**
	 * The views come from R.layout.custom_dialog, so this must run after setContentView.
	 */
	private void findViews() {
		rcv_ad_images = (RecyclerView) this.findViewById(R.id.rv_load_ads);
		card_view = (CardView) this.findViewById(R.id.card_view);
		iv_more_apps = (ImageView) this.findViewById(R.id.iv_more_apps);
		btn_exit = (Button) this.findViewById(R.id.btn_exit);
		btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
	}
	
	private void initViewAction() {
		// Share.screenHeight and Share.screenWidth must be set before the dialog is shown; a 1920
		// by 1080 screen gives a card 1440 high and 972 wide.
		card_view.getLayoutParams().height = (int) (Share.screenHeight * .75);
        card_view.getLayoutParams().width = (int) (Share.screenWidth * .90);
      	
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(c, 3); 
        rcv_ad_images.setLayoutManager(mLayoutManager);
        // ads are shown newest first
        List<AdModel> al_images = new ArrayList<>();
		for (int i = Share.al_ad_data.size() - 1; i >= 0; i--) {
			al_images.add(Share.al_ad_data.get(i));
		}
        
        AdImageAdapter adImageAdapter = new AdImageAdapter(c, al_images);
        rcv_ad_images.setAdapter(adImageAdapter);
	}
	
	private void setListners() {
		btn_exit.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		iv_more_apps.setOnClickListener(this);
	}
	/**
	 * Every branch falls through to the dismiss at the end, so any click closes the dialog,
	 * including one on an unmatched view.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			CustomDialogClass.this.dismiss();
			break;

		case R.id.btn_exit:
			CustomDialogClass.this.dismiss();
			// Exit returns to Splash_MenuActivity and finishes the host activity.
			Intent intent = new Intent(c, Splash_MenuActivity.class);
			c.startActivity(intent);
			c.finish();
			break;
		case R.id.iv_more_apps:
			// Any exception while building or launching the share chooser is swallowed, so the
			// dialog just closes.
			try {
				final Intent intent_share = new Intent(Intent.ACTION_SEND);
				intent_share.setType("text/plain");
				intent_share.putExtra(Intent.EXTRA_SUBJECT,
						c.getResources().getString(R.string.app_name));
				// The message joins the lowercased app name and a Play Store link built from the
				// running package name.
				String shareIntro = "Download this amazing "
						+ c.getString(R.string.app_name).toLowerCase() + " app from play store\n\n\n";
				String shareMessage = shareIntro
						+ "https://play.google.com/store/apps/details?id="
						+ c.getPackageName() + "\n\n";
				intent_share.putExtra(Intent.EXTRA_TEXT, shareMessage);
				c.startActivity(Intent.createChooser(intent_share, "choose one"));
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		CustomDialogClass.this.dismiss();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since the platform rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog);
		findViews();
		setListners();
		initViewAction();
	}
	

	/**
	 * Binds each AdModel to a grid cell, keeping the list it is given rather than a copy.
	 */
	public class AdImageAdapter extends RecyclerView.Adapter<AdImageAdapter.ViewHolder>  {

		Context context;
		List<AdModel> adModels = new ArrayList<>();

		public AdImageAdapter(Context context, List<AdModel> adModels) {
			this.context = context;
			this.adModels = adModels;
		}

		@Override
		public int getItemCount() {
			return adModels.size();
		}

		@Override
		public void onBindViewHolder(final ViewHolder holder, final int position) {
			// Non-recyclable holders stay tied to one position, so the Glide callback below fills
			// the cell it was started for.
			holder.setIsRecyclable(false);
			int width;
			// The icon is a square 23% of the screen width, the label is as wide, and the ad badge
			// is half that width at a 105:125 height ratio; a width of 1080 gives 248, then a
			// badge 124 wide and 104 high.
			int scwidth = (int) (Share.screenWidth * 0.23);
			ViewGroup.LayoutParams params2 = holder.downloadText.getLayoutParams();
			ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
			holder.icon.getLayoutParams().width = scwidth;
			params.height = scwidth;
			params2.width = scwidth;
			width = holder.adImage.getLayoutParams().width = scwidth / 2;
			holder.adImage.getLayoutParams().height = (width * 105) / 125;

			// On success the bitmap fills the icon and the progress bar is hidden; on failure the
			// bar stays visible.
			Glide.with(context).load(adModels.get(position).getThumb_image()).asBitmap()
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
						}

						@Override
						public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> anim) {
							Log.e("bmp size", " Height => " + bmp.getHeight() + " Width => " + bmp.getWidth());
							holder.icon.setImageBitmap(bmp);
							holder.progressBar.setVisibility(View.GONE);
						}
					});


			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the position captured when this cell was bound.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adModels.get(position).getApp_link()));
					context.startActivity(intent);
				}
			});
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater.from(viewGroup.getContext()).
					inflate(R.layout.dialog_row_ad_data, viewGroup, false);

			return new ViewHolder(itemView);
		}


		/**
		 * Caches the four views of dialog_row_ad_data so binding does not search the layout again.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {

			ProgressBar progressBar;
			ImageView icon;
			ImageView adImage;
			TextView downloadText;

			public ViewHolder(View itemView) {
				super(itemView);
				icon = (ImageView) itemView.findViewById(R.id.iv_icon);
				downloadText = (TextView) itemView.findViewById(R.id.tv_download);
				progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
				adImage = (ImageView) itemView.findViewById(R.id.iv_ad);
			}
		}
	}
}
