/*
 * Hosts the Unity player as the whole content view and keeps the window in immersive full-screen.
 * It forwards lifecycle, configuration, focus and input events to the player. It also exposes
 * init, pay and exit for the game to call. onCreate builds the player first and then calls init,
 * which sets up payment through the shared SfPort. pay turns a numeric string index into a name
 * and price from a fixed table and hands them to SfPort.pay, whose callback reports back to Unity.
 */
package com.hl.stxz_sf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity  {
	
	public int OPEN_APLASHAD_TIMES = 0;
	protected UnityPlayer mUnityPlayer;

	// Setup activity layout
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Must come before setContentView, otherwise the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
		
        mUnityPlayer.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            System.out.println("mUnityPlayer.getSystemUiVisibility(1) = " + mUnityPlayer.getSystemUiVisibility());
            // Re-apply the full-screen flags whenever the system UI visibility changes
            mUnityPlayer.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int flags) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // The listener removes itself while it reapplies the flags, then registers
                        // itself again. That way it stays in place to revert every later
                        // visibility change.
                        mUnityPlayer.setOnSystemUiVisibilityChangeListener(null);
                        mUnityPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        mUnityPlayer.setOnSystemUiVisibilityChangeListener(this);
                    }
                }
            });
            // Applies the flags once at startup. The listener above only reacts to later changes.
            mUnityPlayer.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
		
        // Payment setup runs last, after the player view exists.
        init();
	}
	
	/**
     * 初始化支付
     */
	public void init(){
		
		System.out.println("初始化");
		SfPort.getInstance().init(this);
		
	}
	
	/**
     * 按商品索引发起支付
     */
	public void pay(String id){
		System.out.println("开始计费");
		// id must parse as an int from 0 to 14, matching the 15 table rows. Anything else throws
		// NumberFormatException or ArrayIndexOutOfBoundsException.
		int _id=Integer.parseInt(id);
		// Each row is {name, price}, and the row number is the index the game sends. For example,
		// "3" selects {"200钻石","2"}, so the price passed on is 2.
		String data[][]={{"3000钻石","20"},{"1200钻石","10"},{"700钻石","6"},{"200钻石","2"},{"侦探新手包","5"},{"智慧宁宁包","8"}
		,{"超能伟栋包","11"},{"钻石大礼包","5"},{"金币大礼包","5"},{"vip升级","10"},{"伙伴碎片礼包","10"},{"第二次复活","2"},{"第三次复活","4"},{"第四次复活","6"},{"第五次复活","10"}};
		String itemData[]=data[_id];
		SfPort.getInstance().pay(_id, itemData[0], Integer.parseInt(itemData[1]));

	 }

	 public void exit(){
		 System.out.println("退出游戏");
		 // finish ends in onDestroy, which shuts the player down.
		 finish();
	 }
	 
	// Quit Unity
	@Override
	protected void onDestroy() {
		// The player quits before super.onDestroy, while the activity is still alive.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the player after the activity has paused.
		mUnityPlayer.pause();	
	}

	// Resume Unity
	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the player after the activity has resumed.
		mUnityPlayer.resume();	
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to the player. Other key events take the normal path
		// into onKeyDown and onKeyUp below, which also inject them.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returns the player's result without calling super, so default key handling such as Back
		// finishing the activity never runs.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch input reaches the game only through this injection.
		return mUnityPlayer.injectEvent(event);
	}

	/* API12 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// Generic motion events, such as from joysticks or mice, are injected the same way.
		return mUnityPlayer.injectEvent(event);
	}
	
	
}
