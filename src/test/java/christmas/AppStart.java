/*
 * Boots the app under Robolectric and prints which Application and Activity ran and whether each
 * ad type is ready; nothing is asserted, so it runs clean even when the ads are not ready.
 */
package christmas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrilor.zzxdongji.ChristmasUtil;
import com.ixrilor.zzxdongji.api.AdsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric makes the manifest's ChristmasApplication, then this starts
 * FtnnActivity as Android's launcher would and lets the main looper run. Run it with
 * {@code mvn -q test -Dtest=AppStart -Drobolectric.logging=stdout}, which also prints
 * Android's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		FtnnActivity activity = Robolectric.buildActivity(FtnnActivity.class).setup().get();
		// Runs every task due now on the main looper, including the callbacks the ad SDK posts, so
		// the readiness printed below reflects init's result.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Activity: " + activity.getClass().getName() + ", resumed");
		for (AdsType type : new AdsType[] {AdsType.Inter, AdsType.Banner, AdsType.Vedio}) {
			System.out.println("Ad " + type + " ready: " + ChristmasUtil.canShowAds(type));
		}
	}
}
