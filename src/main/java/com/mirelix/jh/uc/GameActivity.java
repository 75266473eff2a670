/*
 * Builds the ZxSdk and runs its init when created, passes resume and stop to ZxSdk's static hooks,
 * and has the sdk release the Activity before the platform destroys it.
 */
package com.mirelix.jh.uc;

import android.app.Activity;
import android.os.Bundle;

import com.bellabex.zx.ZxSdk;

/**
 * The launcher Activity. The game engine that lives here (not part of this code) calls sdk.
 */
public class GameActivity extends Activity {

	public ZxSdk sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = new ZxSdk(this);
		sdk.SDKInit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ZxSdk.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ZxSdk.onStop();
	}

	@Override
	protected void onDestroy() {
		sdk.onDestroy();
		super.onDestroy();
	}
}
