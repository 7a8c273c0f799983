/*
 * Stand-in for the 4399 AdUnion ad service: an interstitial that, once shown, reports loaded and
 * closed on the main thread.
 */
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
	final OnAuInterstitialAdListener listener;

	/**
	 * activity and posId are ignored; no ad is displayed, and closed follows loaded at once.
	 */
	public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		AdUnionSDK.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialLoaded();
				listener.onInterstitialClosed();
			}
		});
	}
}
