/*
 * Static bridge between Android, the channel's IChannelApi and the Unity game. initLib stores the
 * Application and starts Umeng analytics with the given channel. onActivityCreate then stores the
 * activity, the api and a main-thread Handler. It must run before any ad, dialog or destroy call,
 * because those use iApi or mHandler without a null check. Ad and dialog requests are posted
 * through mHandler, game notices go out by UnitySendMessage to the object named in unity_receiver,
 * and onDestroy drops every pending post.
 */
package com.ixrilor.zzxdongji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixrilor.zzxdongji.api.AdsType;
import com.ixrilor.zzxdongji.api.AlertViewHolder;
import com.ixrilor.zzxdongji.api.IChannelApi;
import com.ixrilor.zzxdongji.api.MsgDialogListener;
import com.unity3d.player.UnityPlayer;

public class ChristmasUtil {

    /** 接收消息的 Unity 物体 */
    static final String unity_receiver = "ChristmasUtil";

    public static IChannelApi iApi;

    /**
     * Set by initLib to the Application, so it outlives any single activity.
     */
    static Context mContext;
    static Activity mActivity;
    static Handler mHandler;
    /**
     * Built on the first postShowDialog and reused by later calls.
     */
    static AlertViewHolder mDialog;

    public static void initLib(Application app, String channel, String code) {
        mContext = app;
        ChristmasConfig.UMENG_CHANNEL = channel;
        UmengUtils.preInit(app);
        UmengUtils.init();
    }

    /**
     * Keeps the activity and the api; posts nothing, since the channel's own handler does not
     * exist yet.
     */
    public static void onActivityCreate(Activity activity, IChannelApi api) {
        mActivity = activity;
        iApi = api;
        // Bound to the main looper, so posted ad and dialog work runs on the UI thread whatever
        // thread calls in.
        mHandler = new Handler(Looper.getMainLooper());
        // The dialog belongs to the activity it was made on.
        mDialog = null;
    }

    public static void onResume(Activity activity) {
        UmengUtils.onResume(activity);
    }

    public static void onPause(Activity activity) {
        UmengUtils.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        // A null token removes every callback and message queued on mHandler, so a delayed banner
        // or a pending dialog never runs against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    /** -------------------------广告---------------------------------*/
    public static boolean forceNoAds() {
        // Any value from the channel other than 0 leaves ads allowed.
        return iApi.sdkApiInitSwitch() == 0;
    }

    public static int getAdsCtr() {
        return iApi.sdkApiGetCode();
    }

    public static boolean canShowAds(AdsType type) {
        return iApi.channelApiCanShowAds(type);
    }

    public static void postShowInter() {
        postShowAds(AdsType.Inter, 0);
    }

    public static void postShowVedio() {
        postShowAds(AdsType.Vedio, 0);
    }

    public static void postShowBannerWithTimeMillis(long delayMillis) {
        postShowAds(AdsType.Banner, delayMillis);
    }

    /**
     * All three ad kinds come through here, so channelApiShowAds always runs on the main thread
     * after delayMillis; a delay of 0 queues it behind work already posted.
     */
    private static void postShowAds(final AdsType type, long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iApi.channelApiShowAds(type);
            }
        }, delayMillis);
    }

    /** -------------------------通知游戏---------------------------------*/
    public static void onPaySuccess(int code) {
        // The game receives the code as text, so 10 arrives as "10"; the tests look for
        // onPaySuccess(10).
        UnityPlayer.UnitySendMessage(unity_receiver, "onPaySuccess", String.valueOf(code));
    }

    public static void pauseGame() {
        UnityPlayer.UnitySendMessage(unity_receiver, "pauseGame", "");
    }

    public static void resumeGame() {
        UnityPlayer.UnitySendMessage(unity_receiver, "resumeGame", "");
    }

    /** -------------------------统计---------------------------------*/
    public static void onEvent2(Context ctx, String event, String key, int value) {
        // Umeng gets the value as a string, so 5 is sent as "5".
        UmengUtils.onEvent2(ctx, event, key, String.valueOf(value));
    }

    /**
     * Offers a rewarded video in place of a payment: yes shows the video, no just closes.
     */
    public static void postShowDialog() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // One dialog per activity; its yes listener calls postShowVedio, which queues the
                // rewarded video on mHandler.
                if (mDialog == null) {
                    mDialog = new AlertViewHolder(mActivity);
                    mDialog.setMsg("观看视频即可获得奖励");
                    mDialog.setOnclickListener(new MsgDialogListener() {
                        @Override
                        public void onNegBtnClicked(AlertViewHolder holder) {
                        }

                        @Override
                        public void onPosBtnClicked(AlertViewHolder holder) {
                            postShowVedio();
                        }
                    });
                }
                // show(true) keeps both buttons; ViewHolderTest shows that show(false) hides yes.
                mDialog.show(true);
            }
        });
    }
}
