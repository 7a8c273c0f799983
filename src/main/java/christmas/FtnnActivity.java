/*
 * A Unity player activity that passes create, pause, resume and destroy on to FtnnApi, each after
 * the superclass call; create starts ad setup and the interstitial timer, and destroy removes the
 * banner window.
 */
package christmas;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;

public class FtnnActivity extends UnityPlayerNativeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FtnnApi.initActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		FtnnApi.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FtnnApi.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FtnnApi.onDestroy(this);
	}

}
