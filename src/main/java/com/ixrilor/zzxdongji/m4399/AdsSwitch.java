/*
 * Reads the ad switch and control level live from ChristmasConfig, so a run-time change, as the
 * tests make, applies on the next call.
 */
package com.ixrilor.zzxdongji.m4399;

import com.ixrilor.zzxdongji.ChristmasConfig;

public class AdsSwitch {

    /** 广告开关：0 时所有广告关闭 */
    public static int initSwitch() {
        return ChristmasConfig.ads_switch;
    }

    /** 广告控制等级 */
    public static int getCode() {
        return ChristmasConfig.ads_ctr;
    }
}
