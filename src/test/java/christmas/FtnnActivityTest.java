/*
 * Drives FtnnActivity through Robolectric's ActivityController and checks the effects through side
 * channels. Interstitials are counted from log lines under au4399_ads_inter, game messages from
 * the Unity stub's log, and the banner is found among the window manager's root views. Time moves
 * only when idleFor advances the main looper, so delayed ads fire exactly when a test says.
 * FtnnApi keeps state in statics that outlive each test, so @Before resets two private flags by
 * reflection and @After restores the shipped config and app id.
 */
package christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.ixrilor.zzxdongji.ChristmasConfig;
import com.ixrilor.zzxdongji.ChristmasUtil;
import com.ixrilor.zzxdongji.R;
import com.ixrilor.zzxdongji.api.AdsType;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 8 of the design, from FtnnActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class FtnnActivityTest {
	/**
	 * The exact line the Unity stub logs when the game is told payment code 10 succeeded.
	 */
	private static final String REWARD = "UnitySendMessage ChristmasUtil.onPaySuccess(10)";
	private ActivityController<FtnnActivity> controller;

	/** Each test is a fresh process: the ad SDK not yet initialised, the shipped settings. */
	@Before
	public void freshProcess() throws Exception {
		// adLoaded and nopay are private statics of FtnnApi, so they are set by reflection; nopay
		// true is the shipped setting that the payment tests rely on.
		setStatic("adLoaded", false);
		setStatic("nopay", true);
	}

	@After
	public void shippedSettings() {
		// Undoes the run-time changes some tests make to these statics, so later tests see the
		// shipped values.
		ChristmasConfig.ads_switch = 1;
		ChristmasConfig.ads_ctr = 2;
		FtnnApi.app_id = "YOUR_APP_ID";
	}

	@Test
	public void startInitialisesAnalyticsAndTheAdSdk() {
		start();
		// The application is expected to have passed channel F4399 to initLib.
		assertEquals("F4399", ChristmasConfig.UMENG_CHANNEL);
		assertTrue(ChristmasUtil.iApi instanceof FtnnApi);
		assertTrue(ChristmasUtil.canShowAds(AdsType.Inter));
		assertTrue(ChristmasUtil.canShowAds(AdsType.Banner));
		assertTrue(ChristmasUtil.canShowAds(AdsType.Vedio));
	}

	@Test
	public void failedAdInitShowsNothing() {
		// With no app id the ad SDK's init reports failure, so no ad type becomes showable; seven
		// minutes of looper time also pass the six-minute timer without any interstitial.
		FtnnApi.app_id = "";
		start();
		assertFalse(ChristmasUtil.canShowAds(AdsType.Inter));
		ChristmasUtil.iApi.channelApiShowAds(AdsType.Inter);
		idleFor(Duration.ofMinutes(7));
		assertEquals(0, interstitials());
	}

	@Test
	public void interstitialOnRequestOnlyWhileAdsAreOn() {
		start();
		// A zero idle runs tasks due now, which is when the interstitial's posted callbacks run.
		ChristmasUtil.iApi.channelApiShowAds(AdsType.Inter);
		idleFor(Duration.ZERO);
		assertEquals(1, interstitials());
		// The switch is read again at each request, so the second request adds no interstitial.
		ChristmasConfig.ads_switch = 0;
		ChristmasUtil.iApi.channelApiShowAds(AdsType.Inter);
		idleFor(Duration.ZERO);
		assertEquals(1, interstitials());
	}

	@Test
	public void timedInterstitialsEverySixMinutesUntilAdsAreOff() {
		start();
		// At one second short of six minutes nothing has fired; the next second brings the first
		// timed interstitial, and six minutes later the second.
		idleFor(Duration.ofMinutes(6).minusSeconds(1));
		assertEquals(0, interstitials());
		idleFor(Duration.ofSeconds(1));
		assertEquals(1, interstitials());
		idleFor(Duration.ofMinutes(6));
		assertEquals(2, interstitials());
		ChristmasConfig.ads_switch = 0;
		// Eighteen minutes spans three more timer periods; with ads off, none of them shows
		// anything.
		idleFor(Duration.ofMinutes(18));
		assertEquals(2, interstitials());
	}

	@Test
	public void timedInterstitialWaitsSevenDaysAtOtherAdControls() {
		// A level outside 2 to 5 gives the timer a seven-day delay instead of six minutes, which
		// the check at seven days minus one second pins down.
		ChristmasConfig.ads_ctr = 6;
		start();
		idleFor(Duration.ofDays(7).minusSeconds(1));
		assertEquals(0, interstitials());
		idleFor(Duration.ofSeconds(1));
		assertEquals(1, interstitials());
	}

	@Test
	public void bannerShowsInItsWindowAndComesBackAMinuteAfterClosing() {
		start();
		ChristmasUtil.iApi.channelApiShowAds(AdsType.Banner);
		idleFor(Duration.ZERO);
		FrameLayout window = bannerWindow();
		assertEquals(1, window.getChildCount());
		// A tap closes the banner, which empties its window; the banner then returns after exactly
		// 60 seconds, not at 59.
		window.getChildAt(0).performClick();
		assertEquals(0, window.getChildCount());
		idleFor(Duration.ofSeconds(59));
		assertEquals(0, window.getChildCount());
		idleFor(Duration.ofSeconds(1));
		assertEquals(1, window.getChildCount());
	}

	@Test
	public void lifecycleReachesAnalyticsAndDestroyDropsThePendingBannerAndItsWindow() {
		start();
		// Pause and resume pass through the lifecycle hooks to analytics; nothing is asserted, so
		// they only must not throw.
		controller.pause().resume();
		ChristmasUtil.iApi.channelApiShowAds(AdsType.Banner);
		idleFor(Duration.ZERO);
		FrameLayout window = bannerWindow();
		window.getChildAt(0).performClick();
		// Destroy comes while the one-minute banner return is pending; after the minute nothing is
		// added back, and the banner window is gone from the window manager.
		controller.pause().stop().destroy();
		idleFor(Duration.ofMinutes(1));
		assertEquals(0, window.getChildCount());
		assertNull(bannerWindow());
	}

	@Test
	public void rewardedVideoGivesTheGameRewardTen() {
		start();
		// Returns true here; once the video's posted callbacks run, the game has received code 10
		// exactly once.
		assertTrue(ChristmasUtil.iApi.channelApiShowReward());
		idleFor(Duration.ZERO);
		assertEquals(1, unity(REWARD));
	}

	@Test
	public void payAsShippedOffersAVideoForTheReward() {
		FtnnActivity activity = start();
		// With nopay set, a payment opens the video offer instead of paying: there is no reward
		// before yes, and no closes the dialog without sending anything.
		ChristmasUtil.iApi.channelApiDoPay("item", 10);
		idleFor(Duration.ZERO);
		assertEquals(0, unity(REWARD));
		activity.findViewById(R.id.christmas_from_no).performClick();
		assertNull(activity.findViewById(R.id.christmas_from_msg));
		// The item code does not matter here: code 3 still yields reward 10 after yes, because the
		// reward comes from the video.
		ChristmasUtil.iApi.channelApiDoPay("item", 3);
		idleFor(Duration.ZERO);
		activity.findViewById(R.id.christmas_from_yes).performClick();
		idleFor(Duration.ZERO);
		assertNull(activity.findViewById(R.id.christmas_from_msg));
		assertEquals(1, unity(REWARD));
	}

	@Test
	public void payWithoutNopayRewardsCodeTenAndReportsOtherCodes() throws Exception {
		setStatic("nopay", false);
		start();
		// Without nopay, code 10 reaches the game at once with no idle; code 3 sends nothing to
		// the game and is kept in FtnnApi.payType.
		ChristmasUtil.iApi.channelApiDoPay("item", 10);
		assertEquals(1, unity(REWARD));
		ChristmasUtil.iApi.channelApiDoPay("item", 3);
		idleFor(Duration.ZERO);
		assertEquals(3, FtnnApi.payType);
		assertEquals(1, unity(REWARD));
	}

	private FtnnActivity start() {
		// setup runs create, start, postCreate, resume and visible; the idle then delivers the ad
		// SDK's posted init result.
		controller = Robolectric.buildActivity(FtnnActivity.class).setup();
		idleFor(Duration.ZERO);
		return controller.get();
	}

	private static void idleFor(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	private static void setStatic(String name, boolean value) throws Exception {
		Field field = FtnnApi.class.getDeclaredField(name);
		field.setAccessible(true);
		field.setBoolean(null, value);
	}

	private static int interstitials() {
		// One closed line is logged per interstitial shown, so this counts displays.
		return count("au4399_ads_inter", "onInterstitialClosed");
	}

	private static int unity(String message) {
		return count("Unity", message);
	}

	private static int count(String tag, String message) {
		int n = 0;
		// ShadowLog keeps every line of the test; matching the whole message counts exact events
		// only.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) {
				n++;
			}
		}
		return n;
	}

	/** The bottom banner's own window, the one plain FrameLayout among the root views. */
	private static FrameLayout bannerWindow() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			View root = windows.getRootView(name);
			// Exact class equality, not instanceof, is what leaves out the activity's DecorView,
			// itself a FrameLayout subclass.
			if (root.getClass() == FrameLayout.class) {
				return (FrameLayout) root;
			}
		}
		return null;
	}
}
