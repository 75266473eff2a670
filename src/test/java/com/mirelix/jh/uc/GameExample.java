/*
 * Plays the game's side once and prints every queued message, along with UCGameSDK's log, to
 * stdout: init, login, pay, user center, the guide video's completion and exit. It asserts
 * nothing, so it shows the flow without checking it.
 */
package com.mirelix.jh.uc;

import com.bellabex.queue.MessageMagager;
import com.bellabex.queue.MessageQueues;
import com.bellabex.sdklib.MsgSdkData;
import com.bellabex.video.VideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** README's start: Robolectric starts GameActivity, then this does the engine's part. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	static void takeMessages() {
		for (int id : new int[] {MessageMagager.MSG_SDK, MessageMagager.MSG_SDK_TOOLS}) {
			// Polls each queue until Get returns null; MSG_SDK comes first, so init and login
			// results print before tool results.
			for (MsgSdkData msg; (msg = MessageQueues.Get(id)) != null;) {
				System.out.println("game takes queue " + id + ": code " + msg.getCode() + ", info " + msg.getInfo() + ", type " + msg.getType());
			}
		}
	}

	@Test
	public void run() {
		// Sends Robolectric's captured Log calls to stdout, mixed in with the printed messages.
		ShadowLog.stream = System.out;
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		takeMessages();
		game.sdk.SDKLogin("");
		takeMessages();
		game.sdk.SDKPay("{\"quantity\":2,\"price\":300,\"serverId\":\"2740\",\"orderNo\":\"o1\",\"userId\":\"r1\",\"roleName\":\"Li\",\"roleLevel\":\"9\"}");
		game.sdk.SDKToUserCenter("");
		// Calls onCompletion directly, as the end of playback would, which queues the tools
		// message.
		Robolectric.buildActivity(VideoActivity.class).setup().get().onCompletion(null);
		takeMessages();
		game.sdk.SDKExitApp("");
		System.out.println("game finishing: " + game.isFinishing());
	}
}
