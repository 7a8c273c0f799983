/*
 * Hooks to set up ads from a splash activity and toggle banners.
 */
package com.ixrilor.zzxdongji.api;

import android.app.Activity;

public interface IHookApi {


    void hookApiInitAd(Activity splashActivity);


    void triggerBanner(boolean show);

}
