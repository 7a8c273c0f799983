/*
 * Stand-in for the 4399 AdUnion ad service: the callbacks of OnAuInterstitialAdListener.
 */
package com.mob4399.adunion.listener;

public interface OnAuInterstitialAdListener {
	void onInterstitialLoaded();
	void onInterstitialLoadFailed(String errorMsg);
	void onInterstitialClicked();
	void onInterstitialClosed();
}
