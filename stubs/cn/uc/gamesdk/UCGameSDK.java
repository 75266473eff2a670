package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

/**
 * Stand-in for UC's game SDK: sign-in and billing are not rebuilt. It logs what it is asked,
 * answers at once, keeps a session id, and never answers paid.
 */
public class UCGameSDK {

	private static final String TAG = "UCGameSDK-standin";
	private static final UCGameSDK sdk = new UCGameSDK();
	private static boolean initialised = false;
	private static String sid = null;
	private static UCOrientation orientation = null;
	private static UCCallbackListener<String> logoutListener = null;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	private static <T> UCCallbackListener<T> check(UCCallbackListener<T> listener) throws UCCallbackListenerNullException {
		if (null == listener) {
			throw new UCCallbackListenerNullException();
		}
		return listener;
	}

	public void setOrientation(UCOrientation value) {
		orientation = value;
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "initSDK " + info + " debugMode=" + debugMode + " " + level + " " + orientation);
		initialised = true;
		listener.callback(0, "");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, "");
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, "");
	}

	public String getSid() {
		return sid;
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (!initialised) {
			listener.callback(-10, null);
			return;
		}
		Log.i(TAG, "pay " + info);
		listener.callback(-500, null);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		// This only logs, while UC's SDK adds a floating button to the Activity.
		Log.i(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
		// Logs the position only and shows nothing, unlike UC's SDK.
		Log.i(TAG, "showFloatButton " + x + "," + y + " " + visible);
	}

	public void destoryFloatButton(Activity activity) {
		Log.i(TAG, "destoryFloatButton");
	}

	public void enterUserCenter(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		Log.i(TAG, "enterUserCenter");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		logoutListener = check(listener);
	}

	public void logout() throws UCCallbackListenerNullException {
		sid = null;
		check(logoutListener).callback(0, "");
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(-702, "");
	}
}
