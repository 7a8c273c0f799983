/*
 * Stand-in for the 4399 AdUnion ad service: the callbacks of OnAuVideoAdListener.
 */
package com.mob4399.adunion.listener;

public interface OnAuVideoAdListener {
	void onVideoAdLoaded();
	void onVideoAdShow();
	void onVideoAdFailed(String errorMsg);
	void onVideoAdClicked();
	void onVideoAdClosed();
	void onVideoAdComplete();
}
