/*
 * Checks under Robolectric how the launcher activity sets up its window, hands lifecycle calls and
 * input to the Unity player, and handles payment statuses and exit. Each test asserts on text that
 * the activity and the stub classes print to System.out. That text is captured into a buffer
 * before every test and echoed to the console after it.
 */
package com.hl.stxz_sf;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * Holds the real console so that show can restore it; otherwise the redirection would carry
	 * over into later tests.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Intent launch;
	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	// Starts the app from the manifest's launcher intent
	@Before
	public void launch() {
		// Autoflush is on so that every println reaches the buffer before an assertion reads it.
		System.setOut(new PrintStream(out, true));
		launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.hl.stxz_sf");
		controller = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
		activity = controller.get();
	}

	@After
	public void show() {
		System.setOut(console);
		System.out.print(out);
	}

	@Test
	public void start() {
		assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(PixelFormat.RGBX_8888, activity.getWindow().getAttributes().format);
		// The player view has to hold focus so that key input is routed to it.
		assertSame(activity.mUnityPlayer, activity.getWindow().getCurrentFocus());
		assertTrue(out.toString().contains("初始化"));
	}

	@Test
	public void systemBarsStayHidden() {
		int full = SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE;
		// The loop runs twice, so the full flag set has to be restored after every change, not
		// just the first one.
		for (int i = 0; i < 2; i++) {
			activity.mUnityPlayer.setSystemUiVisibility(0);
			activity.mUnityPlayer.dispatchSystemUiVisibilityChanged(0);
			assertEquals(full, activity.mUnityPlayer.getSystemUiVisibility());
		}
	}

	@Test
	public void lifecycleReachesThePlayer() {
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.pause().resume().configurationChange(landscape);
		controller.windowFocusChanged(false).destroy();
		// Robolectric rebuilds the activity on a configuration change it does not handle. The same
		// instance here shows the change was handled in place.
		assertSame(activity, controller.get());
		assertTrue(out.toString().contains("UnityPlayer pause\nUnityPlayer resume\nUnityPlayer configurationChanged"));
		assertTrue(out.toString().contains("UnityPlayer windowFocusChanged false\nUnityPlayer quit"));
	}

	@Test
	public void inputGoesToThePlayer() {
		long now = SystemClock.uptimeMillis();
		MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A)));
		// This constructor builds an ACTION_MULTIPLE event that carries the characters "ab".
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
		assertTrue(activity.dispatchTouchEvent(touch));
		assertTrue(activity.dispatchGenericMotionEvent(touch));
		// The split yields one more part than there are matches: five dispatched events give six
		// parts.
		assertEquals(5, out.toString().split("UnityPlayer injectEvent").length - 1);
	}

	@Test
	public void unpaidItemIsCancelled() {
		// This uses the real TVPayment stub, which reports status 1 and then 12. The output must
		// therefore end with the cancel message from the last status.
		activity.pay("14");
		assertTrue(out.toString().contains("第五次复活 price 10 quantity 1 {\"name\":\"id14\"}"));
		assertTrue(out.toString().endsWith("UnitySendMessage Main Camera cancelPay 支付失败\n"));
	}

	@Test
	public void statusDecidesWhatTheGameIsSent() {
		// While the mock is active, create does nothing, so each status is fed in by hand through
		// the captured callback. The mock is released when the try block closes.
		try (MockedStatic<TVPayment> sdk = Mockito.mockStatic(TVPayment.class)) {
			activity.pay("0");
			ArgumentCaptor<TVPayment.Callback> callback = ArgumentCaptor.forClass(TVPayment.Callback.class);
			sdk.verify(() -> TVPayment.create(any(), callback.capture()));
			for (int status : new int[] { 11, 2, -1 }) {
				// Each status starts with an empty buffer, so endsWith checks only the output of
				// that one status.
				out.reset();
				callback.getValue().onStatusChanged(status, new PayInfo());
				assertTrue(out.toString().endsWith(status == 11 ? "Main Camera successPay 支付成功\n" : "Main Camera cancelPay 支付失败\n"));
			}
		}
	}

	@Test
	public void exitEndsTheGame() {
		activity.exit();
		assertTrue(activity.isFinishing());
		// The quit line must follow the exit line, so the player is only stopped once destroy runs
		// after finish.
		controller.destroy();
		assertTrue(out.toString().endsWith("退出游戏\nUnityPlayer quit\n"));
	}
}
