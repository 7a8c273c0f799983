/*
 * Ad kinds taken by the ad loading and showing methods of IChannelApi.
 */
package com.ixrilor.zzxdongji.api;

public enum AdsType {
    Banner, Inter, Vedio, Native, All, None,
}
