/*
 * Passes SDK init success to FtnnApi.onAdInitSuccess, which creates the ad objects; a failure is
 * only logged, so adLoaded stays false and ad calls do nothing.
 */
package christmas.listener;

import android.util.Log;

import christmas.FtnnApi;

import com.mob4399.adunion.listener.OnAuInitListener;

public class InitListener implements OnAuInitListener {
		
		private static final String Tag = "au4399_ads_init";


	    public void onSucceed() {
	    	Log.e(Tag, "onSucceed");
	    	FtnnApi.onAdInitSuccess();
	    }


	    public void onFailed(String errorMsg) {
	    	Log.e(Tag, "onFailed " + errorMsg);
	    }
	}
