/*
 * Floats a pulsing image from the app's assets as its own application window above the activity,
 * and lets the user drag or tap it. The constructors chain down to the full one, which works out
 * the window position and calls buildIcon to decode the image, size the shared layout params and
 * start the fade. postShowView and postHideView add and remove that window on the UI thread, so a
 * show must come before a hide. onTouch moves the window during a drag and passes a tap to the
 * listener given to setOnClick.
 */
package gamelib.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixrilor.zzxdongji.LayoutUtil;

import gamelib.util.DevLog;

import java.io.IOException;
import java.io.InputStream;

public class DrawableViewHolder implements View.OnTouchListener {
	Activity mActivity;
	WindowManager wm ;
	WindowManager.LayoutParams wmLp;
	ImageView ivIcon;
	String icon_file_name = "feed_back.png";
	int icon_width = 40;
	int icon_height = 40;
	/**
	 * When false, drags leave the window in place and do not cancel a pending tap.
	 */
	boolean canDraw = true;
	int default_x = -100;
	int default_y = -100;
	View.OnClickListener onClick;
	public void setOnClick(View.OnClickListener onClick) {
		this.onClick = onClick;
	}
	public DrawableViewHolder(Activity act){
		this(act,new Point(-100,-100));
	}
	public DrawableViewHolder(Activity act,Point p){
		this(act,"feed_back.png",40,p);
	}
	public DrawableViewHolder(Activity act,String icon_file_name,int icon_width,Point p){
		this(act,icon_file_name,icon_width,icon_width,p);
	}
	public DrawableViewHolder(Activity act,String icon_file_name,int icon_width,int icon_height,Point p){
		this(act,icon_file_name,icon_width,icon_height,p,true);
	}
	public DrawableViewHolder(Activity act,String icon_file_name,int icon_width,int icon_height,Point p,boolean canDraw){
		this.canDraw=canDraw;
		this.icon_width=icon_width;
		this.icon_height=icon_height;
		this.icon_file_name=icon_file_name;
		this.default_x=p.x;
		this.default_y=p.y;
		this.mActivity = act;
		
		wm = (WindowManager) act
				.getSystemService(Context.WINDOW_SERVICE);
		// The view is shown, moved and resized through this one params object, so changes written
		// to it take effect on the next addView or updateViewLayout call.
		wmLp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
				LayoutUtil.windowManagerFlags);

		// -100 means no position given: place below the top edge / at the right edge
		if(default_y==-100)
			wmLp.y = LayoutUtil.dip2px(mActivity, icon_height);
		else 
			wmLp.y = default_y;
		
		if(default_x==-100)
			wmLp.x = LayoutUtil.getScreenWidth(mActivity) - LayoutUtil.dip2px(mActivity, icon_width);
		else 
			wmLp.x = default_x;
		
		
		buildIcon();
		
	}

	private void buildIcon() {
		ivIcon = new ImageView(mActivity);
		// If the asset cannot be opened, the stack trace is printed and the view is still sized,
		// animated and shown, only without an image.
		try (InputStream stream = mActivity.getAssets().open(icon_file_name)) {
			ivIcon.setImageBitmap(BitmapFactory.decodeStream(stream));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// LEFT|TOP makes x and y offsets from the screen's top-left corner, which onTouch relies
		// on when it writes raw touch coordinates into them.
		wmLp.gravity = Gravity.LEFT | Gravity.TOP;
		wmLp.width = LayoutUtil.dip2px(mActivity, icon_width);
		wmLp.height = LayoutUtil.dip2px(mActivity, icon_height);
		wmLp.format = PixelFormat.TRANSLUCENT;
		ivIcon.setBackgroundColor(Color.TRANSPARENT);
		ivIcon.setLayoutParams(wmLp);
		ivIcon.setOnTouchListener(this);

		setAnimation(ivIcon);

	}
	/**
	 * Alpha goes from 0.3 to 1 in 1500 ms and back again, so one full pulse takes 3000 ms and
	 * repeats without end.
	 */
	private static void setAnimation(View view) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.3f,
				1f);
		animator.setDuration(1500);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		animator.start();
	}
	
	public void postShowView() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				wm.addView(ivIcon, wmLp);
			}
		});
	}
	
	public void postHideView() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Removes synchronously and expects ivIcon to have been attached by an earlier
				// postShowView.
				wm.removeViewImmediate(ivIcon);
			}
		});
	}

	private int mLastX;
	private int mLastY;
	/**
	 * Set on each press and cleared by the first move while dragging is enabled; ACTION_UP fires
	 * the click only while it is still set.
	 */
	boolean onclick;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			DevLog.e("ACTION_DOWN");
			onclick=true;
			mLastX = (int) event.getRawX();
			mLastY = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) event.getRawX() - mLastX;
			int dy = (int) event.getRawY() - mLastY;

			// Any nonzero delta counts, so one pixel of movement turns the gesture into a drag.
			if (Math.abs(dx) > 0 || Math.abs(dy) > 0){
				if(canDraw){
					DevLog.e("ACTION_MOVE "+dx+" "+dy);
					onclick=false;
					updateLayout(v, dx, dy);
					mLastX = (int) event.getRawX();
					mLastY = (int) event.getRawY();
					v.postInvalidate();

					// The window's top-left corner goes to the raw touch point, so the icon's
					// corner, not its centre, follows the finger.
					wmLp.x = mLastX;
					wmLp.y = mLastY;
					wm.updateViewLayout(ivIcon, wmLp);
				} 
			}

			break;
		case MotionEvent.ACTION_UP:
			DevLog.e("ACTION_UP");
			if(onclick){
				if(onClick!=null){
					onClick.onClick(v);
				}
			}
			break;
		}
		// Returning true for every action keeps the MOVE and UP events of the gesture coming to
		// this listener.
		return true;
	}

	private void updateLayout(View v, int dx, int dy) {
		// Integer division halves each delta toward zero, so a dx of 7 shifts the view by 3 and a
		// dx of -1 by 0.
		int left = v.getLeft() + dx / 2;
		int top = v.getTop() + dy / 2;
		int right = v.getRight() + dx / 2;
		int bottom = v.getBottom() + dy / 2;

		v.layout(left, top, right, bottom);
	}

}
