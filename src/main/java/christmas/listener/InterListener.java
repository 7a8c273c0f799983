/*
 * Logs the 4399 interstitial events under one tag; none of them changes any state, so a failed or
 * closed interstitial leads to nothing further.
 */
package christmas.listener;

import android.util.Log;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class InterListener implements OnAuInterstitialAdListener {
		
		private static final String Tag = "au4399_ads_inter";


	    public void onInterstitialLoaded() {
	    	Log.e(Tag, "onInterstitialLoaded");
	    }


	    public void onInterstitialLoadFailed(String errorMsg){
	    	Log.e(Tag, "onInterstitialLoadFailed " + errorMsg);
	    }


	    public void onInterstitialClicked(){
	    	Log.e(Tag, "onInterstitialClicked");
	    }


	    public void onInterstitialClosed(){
	    	// Closing does not schedule anything; the timer in FtnnApi drives the next
	    	// interstitial.
	    	Log.e(Tag, "onInterstitialClosed");
	    }
	}
