/*
 * Exercises the dialog and banner holders inside a started FtnnActivity, reading the results from
 * the view tree, a click list and the Unity stub's log. @Before clears the log after startup, so
 * only the game messages the dialogs cause are counted. The dialogs add their views to the
 * activity, so a view id that is missing there means the dialog is closed.
 */
package com.ixrilor.zzxdongji.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.ixrilor.zzxdongji.R;

import christmas.FtnnActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 9 and 10 of the design, the message and shop dialogs, and the api's BannerHolder. */
@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {
	private Activity activity;
	private final List<String> clicks = new ArrayList<>();

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(FtnnActivity.class).setup().get();
		ShadowLog.clear();
	}

	@Test
	public void messageDialogShowsWordsReportsButtonsAndPausesTheGame() {
		AlertViewHolder dialog = new AlertViewHolder(activity);
		dialog.setMsg("再来一次?");
		dialog.setOptions(new String[] {"好", "不"});
		// show(true) shows both option buttons with the texts set above.
		dialog.show(true);
		assertEquals("再来一次?", text(R.id.christmas_from_msg));
		assertEquals("好", text(R.id.christmas_from_yes));
		assertEquals("不", text(R.id.christmas_from_no));
		activity.findViewById(R.id.christmas_from_yes).performClick();
		assertEquals("without a listener the dialog stays", "再来一次?", text(R.id.christmas_from_msg));

		dialog.setOnclickListener(new MsgDialogListener() {
			@Override
			public void onNegBtnClicked(AlertViewHolder holder) {
				clicks.add("no");
			}

			@Override
			public void onPosBtnClicked(AlertViewHolder holder) {
				clicks.add("yes");
			}
		});
		activity.findViewById(R.id.christmas_from_yes).performClick();
		// With a listener, a yes tap both reports and closes: the message view is gone from the
		// activity.
		assertNull(activity.findViewById(R.id.christmas_from_msg));
		dialog.show(false);
		// show(false) hides yes entirely, as GONE, so it takes no space.
		assertEquals(View.GONE, activity.findViewById(R.id.christmas_from_yes).getVisibility());
		activity.findViewById(R.id.christmas_from_no).performClick();
		assertNull(activity.findViewById(R.id.christmas_from_msg));
		assertEquals(List.of("yes", "no"), clicks);

		List<String> game = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// Strips the fixed object prefix, so each entry reads as method(arg), with an empty
			// arg shown as ().
			game.add(item.msg.replace("UnitySendMessage ChristmasUtil.", ""));
		}
		// This list fixes exactly which game messages the dialog actions above send, and in what
		// order; any change to when the dialog pauses or resumes the game breaks it.
		assertEquals(List.of("resumeGame()", "pauseGame()", "resumeGame()", "resumeGame()", "pauseGame()", "resumeGame()"), game);
	}

	@Test
	public void shopDialogReportsTheItemAndAnyTapCloses() {
		ShopViewHolder shop = new ShopViewHolder(activity);
		shop.setListener(new ShopViewHolder.ShopDialogListener() {
			@Override
			public void onItemClicked(ShopViewHolder holder, int index) {
				clicks.add("item " + index);
			}
		});
		shop.show();
		// item_2 is reported as index 1, and the tap also closes the shop.
		activity.findViewById(R.id.christmas_from_shop_item_2).performClick();
		assertNull(activity.findViewById(R.id.christmas_from_dialog_content));
		shop.show();
		((View) activity.findViewById(R.id.christmas_from_dialog_content).getParent()).performClick();
		assertNull(activity.findViewById(R.id.christmas_from_dialog_content));
		assertEquals(List.of("item 1"), clicks);
	}

	@Test
	public void bannerHolderKeepsOneBannerInItsWindow() {
		// With true, the assertions below show that the holder's parent is the root of its own
		// window, directly under a ViewRootImpl.
		BannerHolder holder = new BannerHolder(activity, true);
		View first = new View(activity);
		View second = new View(activity);
		holder.showBanner(first);
		// A second showBanner replaces the first instead of stacking it.
		holder.showBanner(second);
		assertEquals(1, holder.getParent().getChildCount());
		assertSame(second, holder.getParent().getChildAt(0));
		assertTrue(holder.getParent().getParent() instanceof ViewRootImpl);
		// hideBanner empties the window but keeps the holder's parent.
		holder.hideBanner();
		assertEquals(0, holder.getParent().getChildCount());
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
