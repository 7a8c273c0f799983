/*
 * Stand-in for the 4399 AdUnion ad service: init reports, posted on the main thread, success,
 * or failure when no app id is given.
 */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void init(Activity activity, final AdUnionParams params, final OnAuInitListener listener) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(params.appId)) {
					listener.onFailed("app id is empty");
				} else {
					listener.onSucceed();
				}
			}
		});
	}
}
