/*
 * Holds the result code that login-panel messages use for a logout.
 */
package com.bellabex.contant;

public class SdkContants {
	/**
	 * Login-panel code that tells the game the player logged out (0 is a login).
	 */
	public static final int LOGOUT_CODE = 1;
}
