/*
 * Wraps the Umeng analytics SDK. preInit stores the context and passes key, channel and log
 * setting from ChristmasConfig; init reuses that stored context, so preInit must run first. Event,
 * resume and pause calls forward to MobclickAgent.
 */
package com.ixrilor.zzxdongji;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

class UmengUtils {

    static Context mCtx;

    static void preInit(Context context){
        mCtx=context;
        UMConfigure.setLogEnabled(ChristmasConfig.isDebug);
        UMConfigure.preInit(context, ChristmasConfig.UMENG_KEY, ChristmasConfig.UMENG_CHANNEL);
    }

    /**
     * Reads mCtx set by preInit; calling it earlier passes a null context to UMConfigure.init.
     */
    static void init(){
        UMConfigure.init(mCtx, ChristmasConfig.UMENG_KEY, ChristmasConfig.UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,"");
    }

    /**
     * Sends exactly one attribute pair with the event.
     */
    static void onEvent2(Context ctx,String event, String key, String value) {
        Map<String,String> map=new HashMap<>();
        map.put(key,value);
        MobclickAgent.onEvent(ctx, event, map);
    }

    static void onEvent(Context ctx,String event) {
        MobclickAgent.onEvent(ctx,event);
    }
    static void onResume(Context ctx){
        MobclickAgent.onResume(ctx);
    }
    static void onPause(Context ctx){
        MobclickAgent.onPause(ctx);
    }
}
