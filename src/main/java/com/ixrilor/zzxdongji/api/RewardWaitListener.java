/*
 * Callback telling a waiting caller that a reward has loaded.
 */
package com.ixrilor.zzxdongji.api;

public interface RewardWaitListener {

    void onRewardLoaded();
}
