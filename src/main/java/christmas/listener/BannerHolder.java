/*
 * Keeps a separate application window, added through WindowManager when the holder is built, that
 * shows at most one banner view centred at the top or bottom of the screen. BannerListener fills
 * it with showBanner, empties it with hideBanner, and takes the window away with removeWindow when
 * the activity is destroyed.
 */
package christmas.listener;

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
	/**
	 * Set once in the constructor; initParams reads it for both the window gravity and the frame
	 * gravity.
	 */
	private boolean bannerTop = false;
	
	WindowManager windowManager;
	WindowManager.LayoutParams params;
	
	FrameLayout parent;
	FrameLayout.LayoutParams ban_par;
	Activity mActivity;
	
	public BannerHolder(Activity activity, boolean bannerTop) {
		this.mActivity = activity;
		this.bannerTop = bannerTop;
		initParams();
	}
	
	public void showBanner(View view) {
		Log.e("banner_holder_ads_", "showBanner");
		// Clearing first leaves only the newest banner in the frame.
		parent.removeAllViews();
		parent.addView(view);
	}
	
	public FrameLayout getParent() {
		return parent;
	}
	
	public void hideBanner(){
		parent.removeAllViews();
	}
	
	/** Removes the window added in initParams; the activity calls this when it is destroyed. */
	public void removeWindow() {
		windowManager.removeViewImmediate(parent);
	}
	
	private void initParams() {
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // The width is the shorter screen side, so a 1920x1080 landscape screen gets a banner 1080
        // wide instead of one that spans the screen.
        if(screenHeight < screenWidth) {
        	params.width = screenHeight;
        }else {
        	params.width = screenWidth;
        }
        
        // An application-type window belongs to an activity; this one is added through that
        // activity's own WindowManager.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = LayoutUtil.windowManagerFlags;
        if(bannerTop) {
        	params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }else {
        	params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        ban_par = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if(bannerTop) {
        	ban_par.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }else {
        	ban_par.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        // The frame width matches the window width, so the banner is no wider than the window.
        ban_par.width = params.width;
        
        parent = new FrameLayout(mActivity);
        parent.setLayoutParams(ban_par);
        // Runs from the constructor, so the window exists before showBanner or hideBanner can be
        // called; removeWindow takes it away again.
        windowManager.addView(parent, params);
	}
	
}
