// Stand-in for the TV payment SDK, a billing service that can't be had here:
// it keeps the app's id and key, makes orders of its own and answers unpaid.
package com.xmxgame.pay;

import android.content.Context;

public class TVPayment {

	public interface Callback {
		void onStatusChanged(int status, PayInfo payInfo);
	}

	private static String appId;
	private static String appKey;
	private static int orders;

	public static void init(Context context, String appId, String appKey) {
		TVPayment.appId = appId;
		TVPayment.appKey = appKey;
	}

	public static void create(PayInfo payInfo, Callback callback) {
		if (appId == null || appKey == null) {
			callback.onStatusChanged(2, payInfo);
			return;
		}
		payInfo.callbackOrderID = appId + "-" + (++orders);
		System.out.println("TVPayment order " + payInfo);
		callback.onStatusChanged(1, payInfo);
		callback.onStatusChanged(12, payInfo);
	}
}
