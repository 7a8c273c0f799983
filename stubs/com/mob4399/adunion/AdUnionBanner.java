/*
 * Stand-in for the 4399 AdUnion ad service: loadAd hands the listener, on the main thread, a
 * placeholder banner (a solid bar with the word AD); a tap on it closes it.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
	final Activity activity;
	final OnAuBannerAdListener listener;

	/**
	 * posId is ignored here, so every placement gets the same bar; the real SDK loads the ad for
	 * that position.
	 */
	public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAd() {
		AdUnionSDK.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				TextView bar = new TextView(activity);
				bar.setText("AD");
				bar.setGravity(Gravity.CENTER);
				bar.setTextColor(Color.WHITE);
				bar.setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
				bar.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
				bar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onBannerClosed();
					}
				});
				listener.onBannerLoaded(bar);
			}
		});
	}
}
