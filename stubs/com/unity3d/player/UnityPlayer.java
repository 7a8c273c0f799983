/*
 * Stand-in for the Unity engine's player: UnitySendMessage logs, under the tag "Unity", what the
 * game object would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String arg) {
		// This stub only logs. Unity's own UnitySendMessage delivers the call to that method on
		// the named GameObject in the running engine.
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
	}
}
