/*
 * Stand-in for the 4399 AdUnion ad service: the callbacks of OnAuInitListener.
 */
package com.mob4399.adunion.listener;

public interface OnAuInitListener {
	void onSucceed();
	void onFailed(String errorMsg);
}
