// Stand-in for the TV payment SDK's order (see TVPayment): it holds what the project sets.
package com.xmxgame.pay;

import java.util.Arrays;

import org.json.JSONObject;

public class PayInfo {
	private JSONObject customData;
	private String name;
	private int quantity;
	private int price;
	private String[] extras;
	String callbackOrderID;

	public void setCustomData(JSONObject customData) {
		this.customData = customData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setExtras(String... extras) {
		this.extras = extras;
	}

	public String getCallbackOrderID() {
		return callbackOrderID;
	}

	@Override
	public String toString() {
		return callbackOrderID + " " + name + " price " + price + " quantity " + quantity + " " + customData + " " + Arrays.toString(extras);
	}
}
