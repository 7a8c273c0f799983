/*
 * Stand-in for the 4399 AdUnion ad service: a rewarded video that, once shown, reports shown,
 * complete and closed on the main thread.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
	final OnAuVideoAdListener listener;

	/**
	 * activity and posId are ignored; no video plays before complete is reported.
	 */
	public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		AdUnionSDK.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onVideoAdShow();
				listener.onVideoAdComplete();
				listener.onVideoAdClosed();
			}
		});
	}
}
