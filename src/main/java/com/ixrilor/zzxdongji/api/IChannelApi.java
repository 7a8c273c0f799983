/*
 * Contract for a distribution channel's services: loading and showing ads by AdsType, rewarded
 * ads, payment by item id and level, dropped-order handling, login, exit and init codes.
 */
package com.ixrilor.zzxdongji.api;

public interface IChannelApi {

    boolean channelApiCanShowAds(AdsType type);

    void channelApiShowAds(AdsType type);

    void channelApiLoadAds(AdsType type);

    boolean channelApiCanShowReward();

    boolean channelApiShowReward();

    boolean canShowReward();

    boolean hasReward();

    void channelApiDoPay(String itemId, int level);

    void channelApiHandleOrderDrop();

    void channelApiPostShowInterAdsInterval();

    void channelApiOnGameExit();

    void channelApiLogin();

    void cancelAuth();

    void realInit();

    int sdkApiGetCode();

    int sdkApiInitSwitch();

}
