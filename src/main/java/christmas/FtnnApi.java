/*
 * Connects the game's shared library (ChristmasUtil, ChristmasConfig) to the 4399 ad union SDK.
 * initApp registers an instance as ChristmasUtil.iApi when the app starts, and initActivity stores
 * the activity, starts the SDK and begins a repeating interstitial timer. The ad objects exist
 * only after InitListener reports success through onAdInitSuccess, which sets adLoaded; until then
 * every show request returns early. The timer runs on a main-looper Handler and schedules its next
 * tick after each one, taking its period from ChristmasUtil.getAdsCtr. A pay request either shows
 * a dialog, grants a reward for code 10, or logs a pay event.
 */
package christmas;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import christmas.listener.BannerListener;
import christmas.listener.InitListener;
import christmas.listener.InterListener;
import christmas.listener.VideoListener;

import com.ixrilor.zzxdongji.ChristmasConfig;
import com.ixrilor.zzxdongji.ChristmasUtil;
import com.ixrilor.zzxdongji.api.AdsType;
import com.ixrilor.zzxdongji.api.IChannelApi;
import com.ixrilor.zzxdongji.m4399.AdsSwitch;
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;

public class FtnnApi implements IChannelApi {
		
	/** 分配给你的游戏id(4399 上有使用)*/
	public static String app_id = "YOUR_APP_ID";
	/** 分配给你的游戏私钥(4399 上有使用)*/
	public static String seckey = "YOUR_SECRET_KEY";
	/** 分配给你的游戏公钥(4399 上有使用)*/
	public static String appkey = "YOUR_APP_KEY";

	/** 激励视频广告ID-SDK开发者后台获取(4399 上有使用)*/
	public static String vedio_pos_id = "YOUR_VIDEO_POS_ID";
	/** 插屏广告ID-SDK开发者后台获取(4399 上有使用)*/
	public static String inter_pos_id = "YOUR_INTER_POS_ID";
	/** banner广告ID-SDK开发者后台获取(4399 上有使用)*/
	public static String banner_pos_id = "YOUR_BANNER_POS_ID";

	/** true 时不走支付，直接弹出对话框 */
	private static boolean nopay = true;
		
	/**
	 * Seven days in ms: 24*60*60*1000*7 = 604,800,000, which still fits in an int.
	 */
	private static final long Ads_Never = 24*60*60*1000*7;
	/**
	 * 360,000 ms, or six minutes, between timed interstitial attempts when the ad control value is
	 * 2 to 5.
	 */
	private static final long Ads_Interval = 360000L;
	
	/**
	 * Message code for the interstitial timer; removeMessages uses it so that only one tick is
	 * pending at a time.
	 */
	private static final int Code_Show_Inter_Ads_Interval = 272;
	
	/**
	 * Only onAdInitSuccess sets this; channelApiShowAds and channelApiCanShowAds check it before
	 * touching the ad fields.
	 */
	private static boolean adLoaded= false;
	static int payType;
	private static int mPayType;
	private static Activity mActivity;
	
	private static Handler mHandler;

	private static AdUnionInterstitial adUnionInterstitial;
	private static AdUnionVideo adUnionVideo;
	private static AdUnionBanner adUnionBanner;
	private static BannerListener bannerListener;
	
	
	public static void initApp(Application app) {
		// 渠道 自己 看渠道标签 找到
		ChristmasConfig.switch_key = "YOUR_SWITCH_KEY";
		// 游戏 自己 看游戏标签 找到
		ChristmasConfig.KEZI_KEY = "YOUR_KEZI_KEY";

		// 初始化
		ChristmasUtil.iApi = new FtnnApi();
		ChristmasConfig.mainActivityName = FtnnActivity.class;
		
		ChristmasUtil.initLib(app, "F4399", "2001");
		
	}
	
	public static void initActivity(Activity activity) {
		// This must be set before initAd, because onAdInitSuccess builds the ad objects on
		// mActivity.
		mActivity = activity;
		ChristmasUtil.onActivityCreate(mActivity, new FtnnApi());
		initAd(mActivity);

		// The handler is created before postShowInterAdsInterval, which needs it; its messages run
		// on the main thread.
		mHandler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == Code_Show_Inter_Ads_Interval) {
					showInterAdsInterval();
				}
			}
		};
		
		postShowInterAdsInterval();
	}
	
	public static void onResume(Activity activity) {
		ChristmasUtil.onResume(activity);
	}

	public static void onPause(Activity activity) {
		ChristmasUtil.onPause(activity);
	}
	
	public static void onDestroy(Activity activity) {
		ChristmasUtil.onDestroy(activity);
		if (bannerListener != null) {
			bannerListener.onDestroy();
			bannerListener = null;
		}
	}
	
	/** -------------------------支付---------------------------------*/
	@Override
	public void channelApiDoPay(final String payCode, final int i) {
		// When nopay is set, every pay request only shows a dialog, with no reward and no pay
		// event.
		if(nopay) {
        	ChristmasUtil.postShowDialog();
        }else {
        	// Code 10 is the reward code that VideoListener also sends on close; the reward is
        	// granted at once, and then there is a chance of an interstitial.
        	if (i == 10) {// 获得奖励
        		ChristmasUtil.onPaySuccess(i);
        		//是否显示插屏广告
        		showRateInterAds();
            } else {// 支付
	        	// The type is stored in payType and logged as a call-pay event with that same type
	        	// as its value.
	        	payType = i;
	    		ChristmasUtil.onEvent2(mActivity, ChristmasConfig.key_call_pay, ChristmasConfig.key_call_pay, payType);
        	}
        }
	}
	
	/** -------------------------免费---------------------------------*/
	@Override
	public boolean hasReward() {
		return true;
	}
	
	/** -------------------------广告---------------------------------*/
	@Override
	public void realInit() {}

	/** -------------------------广告---------------------------------*/
	public static void initAd(Activity activity) {
		Log.e("au4399", "initAd");
		AdUnionParams params = new AdUnionParams.Builder(app_id)
		        .setDebug(false)
		        .build();
		
		AdUnionSDK.init(activity, params, new InitListener());
	}
	
	// 初始化成功 之后 回调
	public static void onAdInitSuccess() {
		adLoaded = true;
		
		adUnionVideo = new AdUnionVideo(mActivity, vedio_pos_id, new VideoListener());
		adUnionInterstitial = new AdUnionInterstitial(mActivity, inter_pos_id, new InterListener());
		bannerListener = new BannerListener(mActivity);
		adUnionBanner = new AdUnionBanner(mActivity, banner_pos_id, bannerListener);
	}
	
	@Override
	public void channelApiLoadAds(AdsType type) {
	}
	
	@Override
	public void channelApiShowAds(AdsType type) {
		if(!channelApiCanShowAds(type)) {
			Log.e("m4399_ads", "channelApiShowAds false " + type);
			return;
		}
		Log.e("m4399_ads", "channelApiShowAds true " + type);
		// This guard keeps the ad fields from being used while they are still null before init.
		if(!adLoaded) {
			return;
		}
		switch (type) {
			case Inter:{
				adUnionInterstitial.show();
				break;
			}
			case Banner:{
				// For a banner this only starts loading; BannerListener.onBannerLoaded puts the
				// view on screen.
				adUnionBanner.loadAd();
				break;
			}
			case Vedio:{
				adUnionVideo.show();
				break;
			}
		}
	}
	
	@Override
	public void channelApiPostShowInterAdsInterval() {
		postShowInterAdsInterval();
	}
	
	@Override
	public boolean canShowReward() {
		return channelApiCanShowAds(AdsType.Vedio);
	}
	
	@Override
	public int sdkApiInitSwitch() {
		return AdsSwitch.initSwitch();
	}
	
	@Override
	public int sdkApiGetCode() {
		return AdsSwitch.getCode();
	}
	
	@Override
	public boolean channelApiShowReward() {
		ChristmasUtil.postShowVedio();
		return true;
	}
	
	@Override
	public boolean channelApiCanShowAds(AdsType type) {
		// 所有广告 全部 关闭
		if(ChristmasUtil.forceNoAds()) {
			return false;
		}
		if(!adLoaded) {
			return false;
		}
		// Any other AdsType value falls through to false.
		switch (type) {
			case Inter:
			case Banner:
			case Vedio:{
				return true;
			}
		}
		return false;
	}
	
	// 视频
	@Override
	public boolean channelApiCanShowReward() {
		return false;
	}
	
	@Override
	public void channelApiLogin() {
	}
		
	@Override
	public void cancelAuth() {
	}
	
	@Override
	public void channelApiHandleOrderDrop() {
	}

	@Override
	public void channelApiOnGameExit() {
		realGameExit();
	}
	
	/**
	 * Picks the timer period from getAdsCtr. Values 2 to 5 give Ads_Interval, so 3 gives 360,000
	 * ms. Any other value gives Ads_Never, seven days.
	 */
	private static long intervalByType() {
		int type = ChristmasUtil.getAdsCtr();
		switch (type) {
			case 2:
			case 3:
			case 4:
			case 5:{
				return Ads_Interval;
			}
		}
		return Ads_Never;
	}
	
	/**
	 * The next tick is scheduled whether or not an ad was shown, so the loop keeps going until
	 * forceNoAds stops it in postShowInterAdsInterval.
	 */
	public static void showInterAdsInterval() {
		if (ChristmasUtil.canShowAds(AdsType.Inter)) {
			ChristmasUtil.postShowInter();
		}
		// 安排下一次插屏广告
		postShowInterAdsInterval();
	}
	
	/**
	 * Needs mHandler from initActivity. Removing the pending message first keeps a single timer
	 * even when this is called repeatedly, for example through channelApiPostShowInterAdsInterval.
	 */
	public static void postShowInterAdsInterval() {
		if(ChristmasUtil.forceNoAds()) {
			return;
		}
		mHandler.removeMessages(Code_Show_Inter_Ads_Interval);
		mHandler.sendEmptyMessageDelayed(Code_Show_Inter_Ads_Interval, intervalByType());
	}
	
	/**
	 * Rolls the chance of an extra interstitial: control 2 gives 10%, 3 gives 20%, 4 gives 30%,
	 * and any other value, 5 included, gives none. For example, a roll of 0.15 passes for 3 and 4
	 * but not for 2.
	 */
	private static boolean showInterAds() {
		boolean result = false;
		double random = Math.random();
		int type = ChristmasUtil.getAdsCtr();
		switch (type) {
			case 2:{
				result = random < 0.1;
				break;
			}
			case 3:{
				result = random < 0.2;
				break;
			}
			case 4:{
				result = random < 0.3;
				break;
			}
		}
		return result;
	}
	
	public static void showRateInterAds() {
		// The random roll runs first, then the library check; both must pass.
		if(showInterAds() && ChristmasUtil.canShowAds(AdsType.Inter)) {
			ChristmasUtil.postShowInter();
		}
	}
	
	/** --------------渠道退出 ----------------*/
	private static void realGameExit() {
	}

}
