// Stand-in for Unity's player view, which can't be had here: it runs no game
// and only prints what the project calls it with.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		System.out.println("UnityPlayer " + context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	public void pause() {
		System.out.println("UnityPlayer pause");
	}

	public void resume() {
		System.out.println("UnityPlayer resume");
	}

	public void quit() {
		System.out.println("UnityPlayer quit");
	}

	public void configurationChanged(Configuration newConfig) {
		System.out.println("UnityPlayer configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		System.out.println("UnityPlayer windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		System.out.println("UnityPlayer injectEvent " + event);
		return true;
	}
}
