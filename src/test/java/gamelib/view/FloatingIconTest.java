/*
 * Checks the floating icon, which lives in its own WindowManager window, and the delayed feedback
 * icon on the decor view, both in a started FtnnActivity. Show and hide are posted, so each call
 * is followed by idleFor to run it, and touches go straight to the icon as synthetic MotionEvents.
 */
package gamelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.ixrilor.zzxdongji.ChristmasConfig;
import com.ixrilor.zzxdongji.LayoutUtil;

import christmas.FtnnActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11 and 12 of the design: the floating icon and the feedback icon. */
@RunWith(RobolectricTestRunner.class)
public class FloatingIconTest {
	private Activity activity;
	private int clicks;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(FtnnActivity.class).setup().get();
	}

	@Test
	public void floatingIconDragsInItsWindowAndClicksOnATap() {
		// x of -100 is off screen; the check below shows it is pulled in to screen width minus 40
		// dp, while y of 30 is kept.
		DrawableViewHolder icon = new DrawableViewHolder(activity, new Point(-100, 30));
		icon.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks++;
			}
		});
		icon.postShowView();
		idleFor(Duration.ZERO);
		// The icon is the window's root view, so its layout params are the window's, and x and y
		// are its position on screen.
		WindowManager.LayoutParams window = (WindowManager.LayoutParams) icon.ivIcon.getLayoutParams();
		assertSame(icon.ivIcon, icon.ivIcon.getRootView());
		assertAt(LayoutUtil.getScreenWidth(activity) - LayoutUtil.dip2px(activity, 40), 30, window);

		// A drag from (10,10) to (50,70) moves the window to (50,70) and does not count as a
		// click.
		touch(icon.ivIcon, MotionEvent.ACTION_DOWN, 10, 10);
		touch(icon.ivIcon, MotionEvent.ACTION_MOVE, 50, 70);
		touch(icon.ivIcon, MotionEvent.ACTION_UP, 50, 70);
		assertAt(50, 70, window);
		assertEquals(0, clicks);
		// Down and up at the same point count as a tap, so the click listener runs once.
		touch(icon.ivIcon, MotionEvent.ACTION_DOWN, 50, 70);
		touch(icon.ivIcon, MotionEvent.ACTION_UP, 50, 70);
		assertEquals(1, clicks);

		icon.postHideView();
		idleFor(Duration.ZERO);
		assertNull(icon.ivIcon.getParent());
	}

	@Test
	public void feedbackIconAppearsAfterTheDelayAndShowsTheEmail() {
		// The icon is still absent 1050 ms after a 1000 ms delay and present by 1100 ms, so
		// showing takes a little longer than the delay alone.
		FeedBackGame.postShowFeedBackIcon(activity, 1000);
		idleFor(Duration.ofMillis(1050));
		assertNull(FeedBackGame.fbg.natMoreIcon);
		idleFor(Duration.ofMillis(50));
		View icon = FeedBackGame.fbg.natMoreIcon;
		// Unlike the floating icon, the feedback icon is added to the activity's decor view.
		assertSame(LayoutUtil.getDecorView(activity), icon.getParent());

		icon.performClick();
		// A click opens an AlertDialog whose message is the configured feedback email.
		assertEquals(ChristmasConfig.feed_back_email, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		FeedBackGame.postHideFeedBackIcon();
		idleFor(Duration.ZERO);
		assertNull(icon.getParent());
	}

	private static void assertAt(int x, int y, WindowManager.LayoutParams window) {
		assertEquals(x, window.x);
		assertEquals(y, window.y);
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// downTime and eventTime are both now; the final 0 is the meta state.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static void idleFor(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}
}
