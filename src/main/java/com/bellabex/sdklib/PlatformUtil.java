/*
 * Static helpers over the Activity that BaseSdk sets and clears; GetPackageName and
 * GetApplicationMetaData need it set.
 */
package com.bellabex.sdklib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reaches the game's Activity, which BaseSdk hands in.
 */
public class PlatformUtil {

	/**
	 * Package-private, so only sdklib classes such as BaseSdk can set it.
	 */
	static Activity activity = null;

	public static String GetPackageName() {
		return activity.getPackageName();
	}

	/**
	 * The application's meta-data value under name, or null when absent.
	 */
	public static String GetApplicationMetaData(String name) {
		try {
			Bundle data = activity.getPackageManager().getApplicationInfo(GetPackageName(), PackageManager.GET_META_DATA).metaData;
			// metaData is null when the app declares none; any value type comes back through
			// toString, so a boolean gives "true" or "false".
			Object value = null == data ? null : data.get(name);
			return null == value ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Closes the game by finishing the Activity that holds the engine.
	 */
	public static void NativeCloseEngineInApp() {
		// The field is null after onDestroy, so a late exit confirmation does nothing.
		if (null != activity) {
			activity.finish();
		}
	}
}
