/*
 * Parses the game's JSON order into fields that a channel's pay code reads; parseOrderInfo returns
 * this so calls can chain.
 */
package com.bellabex.sdklib;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's order: {"quantity":2,"price":300,"serverId":"..","orderNo":"..","userId":"..",
 * "roleName":"..","roleLevel":".."}, price in hundredths of a yuan.
 */
public class PayInfo {
	private int quantity = 0;
	private Integer price = 0;
	private String serverId, orderNo, userId, roleName, roleLevel;

	/**
	 * A malformed order is logged and leaves the fields at their defaults.
	 */
	public PayInfo parseOrderInfo(String info) {
		// getInt throws when quantity or price is missing or not a number, which ends parsing;
		// fields set before the throw keep their new values. optString gives an empty string for
		// an absent key.
		try {
			JSONObject order = new JSONObject(info);
			quantity = order.getInt("quantity");
			price = order.getInt("price");
			serverId = order.optString("serverId");
			orderNo = order.optString("orderNo");
			userId = order.optString("userId");
			roleName = order.optString("roleName");
			roleLevel = order.optString("roleLevel");
		} catch (JSONException e) {
			// For example, "{quantity" is logged here and the order later pays an amount of 0.0.
			Log.e("PayInfo", "bad order: " + info, e);
		}
		return this;
	}

	public int getQuantity() { return quantity; }
	public Integer getPrice() { return price; }
	public String getServerId() { return serverId; }
	public String getOrderNo() { return orderNo; }
	public String getUserId() { return userId; }
	public String getRoleName() { return roleName; }
	public String getRoleLevel() { return roleLevel; }
}
