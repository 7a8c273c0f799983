/*
 * Process-wide settings kept as mutable statics: keys, the main activity class, analytics flags,
 * the feedback email, and the ad switch and control level. The ad settings are read again on every
 * call, so changing them at run time takes effect at once.
 */
package com.ixrilor.zzxdongji;

public class ChristmasConfig {
    /** 渠道开关 key(渠道标签里找到) */
    public static String switch_key = "YOUR_SWITCH_KEY";
    /** 游戏 key(游戏标签里找到) */
    public static String KEZI_KEY = "YOUR_KEZI_KEY";
    /** 游戏主界面 */
    public static Class<?> mainActivityName;

    /** 友盟 */
    public static boolean isDebug = false;
    public static String UMENG_KEY = "YOUR_UMENG_KEY";
    /**
     * initLib replaces this with the channel it is passed; FtnnActivityTest expects F4399 here
     * after start.
     */
    public static String UMENG_CHANNEL = "YOUR_UMENG_CHANNEL";
    /** 友盟事件：调用支付 */
    public static final String key_call_pay = "key_call_pay";

    /** 反馈邮箱 */
    public static String feed_back_email = "YOUR_FEED_BACK_EMAIL";

    /** 广告总开关：1 开，0 全部关闭 */
    public static int ads_switch = 1;
    /** 广告控制等级，2 到 5 有定时插屏 */
    public static int ads_ctr = 2;
}
