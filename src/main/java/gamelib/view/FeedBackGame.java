/*
 * Shows a fixed-size image over the activity's decor view after a delay and, when it is tapped, a
 * dialog with a configured feedback text. postShowFeedBackIcon lazily creates one shared instance,
 * which queues a show message on a main-looper handler. showMoreIcon builds the image once and
 * adds it, while hide removes it and clears the showing flag so that a later show adds it again.
 */
package gamelib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ixrilor.zzxdongji.ChristmasConfig;
import com.ixrilor.zzxdongji.LayoutUtil;

public class FeedBackGame {
	private Activity mActivity;
	private static final int code_show_icon = 0x110;
	private int icon_size = 40;
	private String more_icon = "feed_back.png";
	Handler mHandler;
	boolean isNativeMoreIconShowing = false;

	ImageView natMoreIcon;
	
	public FeedBackGame(Activity act) {
		this.mActivity = act;
		// Bound to the main looper so the image is always built and added on the UI thread.
		mHandler = new Handler(act.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == code_show_icon) {
					showMoreIcon();
				}
			};
		};

	}

	@SuppressWarnings("deprecation")
	private void showMoreIcon() {
		Log.e("native_more", "native_more_1");
		// Stops the same image from being added twice while it is already in the decor view.
		if (isNativeMoreIconShowing)
			return;
		isNativeMoreIconShowing = true;
		if (natMoreIcon == null) {
			natMoreIcon = LayoutUtil.getImageView(mActivity, more_icon,
					LayoutUtil.dip2px(mActivity, icon_size),
					LayoutUtil.dip2px(mActivity, icon_size),
					Gravity.TOP | Gravity.LEFT,
					new int[] { LayoutUtil.dip2px(mActivity, 10f),
							LayoutUtil.dip2px(mActivity, 90f), 0, 0 },
					LayoutUtil.getDecorView(mActivity));
			natMoreIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(mActivity).setMessage(ChristmasConfig.feed_back_email).setPositiveButton("确定", null).show();
				}
			});
		}
		Log.e("native_more", "native_more_2");
		LayoutUtil.getDecorView(mActivity).addView(natMoreIcon);
	}

	public void showIconWithDelay(final int delay) {
		// Dropping any queued message first means repeated calls give one show, timed from the
		// latest call.
		mHandler.removeMessages(code_show_icon);
		mHandler.sendEmptyMessageDelayed(code_show_icon, delay);
	}

	public void hide() {
		if (natMoreIcon != null)
			LayoutUtil.getDecorView(mActivity).removeView(natMoreIcon);
		isNativeMoreIconShowing = false;
	}

	static FeedBackGame fbg;

	public static void postShowFeedBackIcon(final Activity activity,
			long delayMillis) {
		// Kept for postHideFeedBackIcon, which needs an activity for runOnUiThread.
		mActvity = activity;
		// new Handler() uses the calling thread's looper; the shared instance stays tied to the
		// first activity passed in, and its own 100 ms delay follows delayMillis.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (fbg == null)
					fbg = new FeedBackGame(activity);
				fbg.showIconWithDelay(100);
			}
		}, delayMillis);
		
	}
	static Activity mActvity;

	public static void postHideFeedBackIcon() {
		// Does nothing until a delayed show has created the shared instance.
		if(fbg !=null)
		mActvity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				fbg.hide();
			}
		});
	}

}
