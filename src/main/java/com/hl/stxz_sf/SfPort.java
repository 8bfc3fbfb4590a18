/*
 * Connects the game to the TVPayment SDK. init registers the SDK with a context. pay builds a
 * one-item PayInfo from an index, name and price, and starts the order. The order's status
 * callback tells Unity the result by messaging the "Main Camera" object with successPay or
 * cancelPay. The class keeps no state besides its lazily created shared instance.
 */
package com.hl.stxz_sf;

import android.content.Context;

import com.unity3d.player.UnityPlayer;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;

import org.json.JSONException;
import org.json.JSONObject;

//单机支付sdk 对外开发的接口  没有服务器回调 安全度低
public class SfPort {
	private static SfPort instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SfPort getInstance(){
		if(instance==null){
			instance=new SfPort();
		}
		return instance;
	}
	
	public void init(Context context) {
		TVPayment.init(context, "YOUR_APP_ID", "YOUR_APP_KEY");
	}
	/**
	 * 计费接口
	 * @param _id 当前商品在商品数组中的索引
	 * @param _name 商品名称
	 * @param _price 商品价格
	 */
	public void pay(int _id,String _name,int _price){
		PayInfo payInfo = new PayInfo();
		JSONObject jsonObject = new JSONObject();
		try {
			// Custom data carries only the index, prefixed with "id". For example, index 3 gives
			// {"name":"id3"}. If put fails, the object is still attached, just empty.
			jsonObject.put("name", "id"+_id);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		payInfo.setCustomData(jsonObject);
		payInfo.setName(_name);
		payInfo.setQuantity(1);
		payInfo.setPrice(_price);
		payInfo.setExtras("收款信息：沙发管家", "QQ群：123456789", "电话：021-12345678");
		TVPayment.create(payInfo, new TVPayment.Callback() {
			@Override
			public void onStatusChanged(int status, PayInfo payInfo) {
				// Status 1 only logs. Status 11 sends successPay. Statuses 2, 12 and -1 all send
				// the same cancelPay message. Any other status is ignored, so Unity never hears
				// about it.
				switch (status) {
				case 1:
					System.out.println("订单创建成功 " + payInfo.getCallbackOrderID());
					break;
				case 2:
					System.out.println("订单创建失败");
					UnityPlayer.UnitySendMessage("Main Camera", "cancelPay", "支付失败");
					break;
				case 11:
					System.out.println("支付成功 订单号" + payInfo.getCallbackOrderID());
					UnityPlayer.UnitySendMessage("Main Camera", "successPay", "支付成功");
					break;
				case 12:
					System.out.println("支付失败 订单号 " + payInfo.getCallbackOrderID());
					UnityPlayer.UnitySendMessage("Main Camera", "cancelPay", "支付失败");
					break;
				case -1:
					System.out.println("订单取消: 订单号 " + payInfo.getCallbackOrderID());
					UnityPlayer.UnitySendMessage("Main Camera", "cancelPay", "支付失败");
					break;
				default:
					break;
				}
			}
		});
	 }

}
