/*
 * Stand-in for the Unity engine's game activity, which this project cannot ship: a plain
 * Activity whose screen is one solid colour in place of the game's view.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Only onCreate is overridden here, so no lifecycle or input events are passed to a player as
 * Unity's own activity does.
 */
public class UnityPlayerNativeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View gameView = new View(this);
		gameView.setBackgroundColor(Color.rgb(0x0B, 0x3D, 0x2E));
		setContentView(gameView);
	}
}
