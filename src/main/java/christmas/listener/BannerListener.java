/*
 * Receives banner events from the 4399 SDK and moves each loaded banner into a bottom-aligned
 * BannerHolder window that is created with the listener.
 */
package christmas.listener;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixrilor.zzxdongji.ChristmasUtil;
import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class BannerListener implements OnAuBannerAdListener {
		
		private static final String Tag = "au4399_ads_banner";
		
		BannerHolder mHolder;
		
		public BannerListener(Activity activity) {
			mHolder = new BannerHolder(activity, false);
		}
		

	    public void onBannerLoaded(View bannerView) {
	    	Log.e(Tag, "onBannerLoaded");
	    	// A View can have only one parent, and addView throws if it already has one, so the
	    	// view is detached first.
	    	if(bannerView.getParent() != null) {
				((ViewGroup)bannerView.getParent()).removeView(bannerView);
			}
	    	mHolder.showBanner(bannerView);
	    }


	    public void onBannerFailed(String errorMsg) {
	    	Log.e(Tag, "onBannerFailed " + errorMsg);
	    }


	    public void onBannerClicked() {
	    	Log.e(Tag, "onBannerClicked");
	    }


	    public void onBannerClosed() {
	    	Log.e(Tag, "onBannerClosed");
	    	//关闭完自己去掉
	    	ChristmasUtil.postShowBannerWithTimeMillis(1000 * 60);
	    	mHolder.hideBanner();
	    }
	    
	    /** The banner window goes with the activity it was added on. */
	    public void onDestroy() {
	    	mHolder.removeWindow();
	    }
	}
