/*
 * Logs rewarded-video events and grants the reward when the video is closed.
 */
package christmas.listener;

import android.util.Log;

import com.ixrilor.zzxdongji.ChristmasUtil;
import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class VideoListener implements OnAuVideoAdListener {
		
		private static final String Tag = "au4399_ads_video";


	    public void onVideoAdLoaded(){
	    	Log.e(Tag, "onVideoAdLoaded");
	    }


	    public void onVideoAdShow(){
	    	Log.e(Tag, "onVideoAdShow");
	    }


	    public void onVideoAdFailed(String errorMsg){
	    	Log.e(Tag, "onVideoAdFailed " + errorMsg);
	    }


	    public void onVideoAdClicked(){
	    	Log.e(Tag, "onVideoAdClicked");
	    }


	    public void onVideoAdClosed(){
	    	Log.e(Tag, "onVideoAdClosed");
	    	//发放奖励
	    	ChristmasUtil.onPaySuccess(10);
	    }


	    public void onVideoAdComplete(){
	    	Log.e(Tag, "onVideoAdComplete");
	    }
	}
