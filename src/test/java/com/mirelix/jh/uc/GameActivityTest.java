/*
 * Robolectric tests that start GameActivity, call its ZxSdk as the engine would, and check the
 * results through the MSG_SDK and MSG_SDK_TOOLS queues and through UCGameSDK's log lines, toasts
 * and dialogs. Static state in ZxSdk, UCGameSDK and MessageQueues outlives each test, so start
 * resets the flags and drains the queues before it builds the Activity. next polls one MSG_SDK
 * message, and logged counts the log entries that contain a text.
 */
package com.mirelix.jh.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import com.bellabex.contant.SdkContants;
import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;
import com.bellabex.sdklib.BaseSdk;
import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.video.VideoActivity;
import com.bellabex.zx.ZxSdk;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job as the game runs it: Robolectric starts GameActivity, the test calls the sdk as the engine would. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * Two at 300 hundredths of a yuan each, which the pay test expects as amount 6.0; serverId and
	 * orderNo come back as s_id and exorderno in customInfo.
	 */
	static final String ORDER = "{\"quantity\":2,\"price\":300,\"serverId\":\"s1\",\"orderNo\":\"o1\",\"userId\":\"r1\",\"roleName\":\"Li\",\"roleLevel\":\"9\"}";

	ActivityController<GameActivity> controller;
	GameActivity game;

	@Before
	public void start() throws Exception {
		// Reflection resets ZxSdk's static login and float-button flags, which would otherwise
		// carry over from the previous test.
		field(ZxSdk.class, "is_logined").set(null, false);
		field(ZxSdk.class, "is_on_float_button").set(null, false);
		while (MessageQueues.Get(MessageMagager.MSG_SDK) != null || MessageQueues.Get(MessageMagager.MSG_SDK_TOOLS) != null);
		// setup runs create through resume, so the init message is already queued when a test body
		// begins.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
	}

	/**
	 * Opens a private field by name; static fields are then read or written with a null owner.
	 */
	static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static MsgSdkData next() {
		return MessageQueues.Get(MessageMagager.MSG_SDK);
	}

	static long logged(String text) {
		// A count of 1 proves the call was logged exactly once among the captured entries.
		return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
	}

	/**
	 * Calls the logout listener that the sdk registered with UCGameSDK, as a logout notice with
	 * that code would.
	 */
	@SuppressWarnings("unchecked")
	static void ucLogoutNotice(int code) throws Exception {
		((UCCallbackListener<String>) field(UCGameSDK.class, "logoutListener").get(null)).callback(code, "");
	}

	static void assertMessage(int code, String info, int type, MsgSdkData msg) {
		assertEquals(code, msg.getCode());
		assertEquals(info, msg.getInfo());
		assertEquals(type, msg.getType());
	}

	@Test
	public void startInitsUcWithConfigAndTellsGame() {
		// Exactly one init, in landscape with error-level logs and debug off.
		assertEquals(1, logged("initSDK cpId=39270 gameId=537556 serverId=2740 debugMode=false ERROR LANDSCAPE"));
		// UCGameSDK answers init with code 0, which reaches the game as a TYPE_INIT message with
		// empty info.
		assertMessage(0, "", BaseSdk.TYPE_INIT, next());
		assertNull(next());
	}

	@Test
	public void loginSendsSidAndShowsFloatButton_secondLoginOpensUserCenter() {
		// Discards the init message so the next poll sees the login result.
		next();
		game.sdk.SDKLogin("");
		// Each login makes a fresh random sid, so the expected info is built from getSid rather
		// than written out.
		assertMessage(0, "{\"sid\":\"" + UCGameSDK.defaultSDK().getSid() + "\"}", BaseSdk.TYPE_LOGIN_PANEL, next());
		assertEquals(1, logged("showFloatButton 0,68 true"));
		// A second login while logged in queues nothing and opens the user center instead.
		game.sdk.SDKLogin("");
		assertNull(next());
		assertEquals(1, logged("enterUserCenter"));
	}

	@Test
	public void loginAndPayBeforeUcInitReRunInitOnly() throws Exception {
		next();
		// With the flag cleared, login answers -10; the sdk then runs init again, so the only
		// message is TYPE_INIT and no login result follows.
		field(UCGameSDK.class, "initialised").set(null, false);
		game.sdk.SDKLogin("");
		assertEquals(BaseSdk.TYPE_INIT, next().getType());
		assertNull(next());
		field(UCGameSDK.class, "initialised").set(null, false);
		// Pay also gets -10, runs init again and never reaches UCGameSDK's pay log.
		game.sdk.SDKPay(ORDER);
		assertEquals(BaseSdk.TYPE_INIT, next().getType());
		assertEquals(0, logged("pay amount"));
	}

	@Test
	public void payHandsOrderToUc() {
		game.sdk.SDKPay(ORDER);
		// 2 × 300 hundredths gives 6.0; userId becomes roleId and roleLevel becomes grade.
		assertEquals(1, logged("pay amount=6.0 roleId=r1 roleName=Li grade=9 customInfo={\"s_id\":\"s1\",\"exorderno\":\"o1\"}"));
		// UCGameSDK always answers pay with -500, and the sdk logs this line for it.
		assertEquals(1, logged("SDK支付界面退出"));
	}

	@Test
	public void malformedOrderIsLoggedAndPaysZero() {
		// Bad JSON leaves quantity and price at 0, but the order still goes to UC, with amount
		// 0.0.
		game.sdk.SDKPay("{quantity");
		assertEquals(1, logged("bad order"));
		assertEquals(1, logged("pay amount=0.0"));
	}

	@Test
	public void ucBuildWithoutThirdAccountPlatShowsRechargeLimited() {
		// GetApplicationMetaData then returns "false" for IS_THIRD_ACCOUNT_PLAT.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData.putString("IS_THIRD_ACCOUNT_PLAT", "false");
		game.sdk.SDKPay(ORDER);
		// With that flag the sdk shows the recharge-limited toast and never calls pay.
		assertEquals(game.getString(R.string.recharge_limited), ShadowToast.getTextOfLatestToast());
		assertEquals(0, logged("pay amount"));
	}

	@Test
	public void userCenterOpensUcs() {
		game.sdk.SDKToUserCenter("");
		assertEquals(1, logged("enterUserCenter"));
	}

	@Test
	public void ucExitClosesGame() {
		// exitSDK answers -702 at once, and on that answer the sdk finishes the Activity with no
		// dialog.
		game.sdk.SDKExitApp("");
		assertTrue(game.isFinishing());
	}

	@Test
	public void baseExitClosesGameOnOkOnly() {
		game.sdk.doSDKExitApp("");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the queued main-looper work, so any finish the click caused has happened before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.isFinishing());
		game.sdk.doSDKExitApp("");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void logoutNoticesReportOncePerLoginAndReLoginOrReInit() throws Exception {
		next();
		game.sdk.SDKLogin("");
		next();
		// -2 gives one LOGOUT_CODE message, clears the sid and destroys the float button.
		ucLogoutNotice(-2);
		assertMessage(SdkContants.LOGOUT_CODE, "", BaseSdk.TYPE_LOGIN_PANEL, next());
		assertNull(UCGameSDK.defaultSDK().getSid());
		assertEquals(1, logged("destoryFloatButton"));
		// UCGameSDK's logout also sends 0, and it adds no second logout message once the player is
		// out.
		ucLogoutNotice(0);
		assertNull(next());
		// -11 starts a new login, which gives a fresh sid and shows the float button a second
		// time.
		ucLogoutNotice(-11);
		assertEquals("{\"sid\":\"" + UCGameSDK.defaultSDK().getSid() + "\"}", next().getInfo());
		assertEquals(2, logged("showFloatButton 0,68 true"));
		// -10 makes the sdk run init again.
		ucLogoutNotice(-10);
		assertEquals(BaseSdk.TYPE_INIT, next().getType());
	}

	@Test
	public void floatButtonIsCreatedOnceAndDestroyed() {
		// The second call neither creates nor moves the button: only the first position, 1,2, is
		// shown.
		ZxSdk.CreateFloatButton(1, 2, true);
		ZxSdk.CreateFloatButton(3, 4, true);
		assertEquals(1, logged("createFloatButton"));
		assertEquals(1, logged("showFloatButton 1,2 true"));
		assertEquals(0, logged("showFloatButton 3,4"));
		ZxSdk.DestroyFloatButton();
		assertEquals(1, logged("destoryFloatButton"));
	}

	@Test
	public void destroyReachesSdk() {
		// Destroy reaches sdk.onDestroy, which destroys the float button and clears the Activity.
		controller.pause().stop().destroy();
		assertEquals(1, logged("destoryFloatButton"));
		assertNull(game.sdk.GetActivity());
	}

	@Test
	public void guideVideoPlaysFullScreenAndReportsCompletion() {
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
		VideoView view = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		// The video path is the external storage root, then the package name, then Res/guide.mp4.
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.mirelix.jh.uc/Res/guide.mp4",
				shadowOf(view).getVideoURIString());
		assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Completion queues code 0 with type 4 under MSG_SDK_TOOLS and finishes the video
		// Activity.
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertMessage(0, "", 4, MessageQueues.Get(MessageMagager.MSG_SDK_TOOLS));
		assertTrue(video.isFinishing());
	}

	@Test
	public void firstBackPressInVideoIsSwallowed() {
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
		// A full back press, key down then key up, leaves the video open.
		video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(video.isFinishing());
	}
}
