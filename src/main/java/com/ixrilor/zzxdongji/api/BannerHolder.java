/*
 * Creates, on construction, a FrameLayout placed directly in the activity's WindowManager as its
 * own application window, pinned to the top or bottom centre of the screen. Banner views are
 * swapped in and out of that container, which keeps its window when empty.
 */
package com.ixrilor.zzxdongji.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixrilor.zzxdongji.LayoutUtil;

public class BannerHolder {
    FrameLayout parent;
    WindowManager windowManager = null;
    WindowManager.LayoutParams params = null;
    FrameLayout.LayoutParams ban_par = null;
    Activity mActivity;
    private boolean bannerTop;

    public BannerHolder(Activity activity,boolean top) {
        this.mActivity = activity;
        this.bannerTop=top;
        initParams();
    }

    public ViewGroup getParent(){
        return parent;
    }

    public void showBanner(View banner) {
        Log.e("banner_holder_ads_", "showBanner");
        // Clearing first keeps at most one banner in the container.
        parent.removeAllViews();
        parent.addView(banner);
    }

    public void hideBanner() {
        parent.removeAllViews();
    }

    private void initParams(){
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();

        // 横幅宽度取屏幕较短的一边
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Width is the shorter screen side, so on a 1920x1080 display the banner is 1080 wide in
        // either orientation.
        if (screenHeight < screenWidth) {
            params.width = screenHeight;
        } else {
            params.width = screenWidth;
        }
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSPARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags=LayoutUtil.windowManagerFlags;
        if(bannerTop)
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        else
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        ban_par = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        if (bannerTop) {
            ban_par.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            ban_par.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // The container's own params copy the window width, so the banner fills exactly that
        // strip.
        ban_par.width = params.width;
        parent = new FrameLayout(mActivity);
        parent.setLayoutParams(ban_par);
        // Each instance adds its own window here; hideBanner empties it but leaves the window in
        // place.
        windowManager.addView(parent, params);
    }
}
