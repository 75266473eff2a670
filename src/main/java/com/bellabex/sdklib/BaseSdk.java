/*
 * The base for each channel's sdk: it holds the game Activity and shares it with PlatformUtil, and
 * it turns init and login-panel results into MsgSdkData under MessageMagager.MSG_SDK for the game
 * to poll. Subclasses supply init, login, pay and user center. The base exit shows a confirm
 * dialog, and its OK finishes the Activity.
 */
package com.bellabex.sdklib;

import android.app.Activity;
import android.app.AlertDialog;

import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;
import com.mirelix.jh.uc.R;

/**
 * What every channel's sdk shares: the game's Activity, the base exit and the results for the game.
 */
public abstract class BaseSdk {

	/** MsgSdkData types under MessageMagager.MSG_SDK. */
	public static final int TYPE_INIT = 1;
	public static final int TYPE_LOGIN_PANEL = 2;

	/**
	 * Cleared in onDestroy, so GetActivity returns null after that.
	 */
	private Activity activity;
	private final int appNameId;

	public BaseSdk(Activity context, int appNameId) {
		this.activity = context;
		this.appNameId = appNameId;
		// PlatformUtil reads this static for the package name, the meta-data and closing; the last
		// sdk built replaces it.
		PlatformUtil.activity = context;
	}

	public Activity GetActivity() {
		return activity;
	}

	public abstract void SDKInit();

	public abstract void SDKLogin(String info);

	public abstract void SDKPay(String info);

	public abstract void SDKToUserCenter(String info);

	/**
	 * Asks the player to confirm, then closes the game.
	 */
	public void SDKExitApp(String info) {
		// Cancel only dismisses. OK runs NativeCloseEngineInApp, which does nothing once onDestroy
		// has cleared the Activity.
		new AlertDialog.Builder(activity).setTitle(appNameId).setMessage(R.string.exit_confirm)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> PlatformUtil.NativeCloseEngineInApp())
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public void onDestroy() {
		// Drops both references, so neither this object nor PlatformUtil keeps the destroyed
		// Activity.
		activity = null;
		PlatformUtil.activity = null;
	}

	public static void SDKInitFinishCallBack(int code) {
		// Init results never carry info; the code is whatever the caller passes.
		MessageQueues.Add(MessageMagager.MSG_SDK, new MsgSdkData(code, "", TYPE_INIT));
	}

	public static void SDKLoginPanelCallBack(int code, String info) {
		MessageQueues.Add(MessageMagager.MSG_SDK, new MsgSdkData(code, info, TYPE_LOGIN_PANEL));
	}

	/**
	 * Same as above, with empty info.
	 */
	public static void SDKLoginPanelCallBack(int code) {
		SDKLoginPanelCallBack(code, "");
	}
}
