/*
 * An immutable result passed through MessageQueues: type says which call it answers, code gives
 * the outcome and info any payload.
 */
package com.bellabex.sdklib;

/**
 * One result for the game.
 */
public class MsgSdkData {
	private final int code;
	private final String info;
	private final int type;

	public MsgSdkData(int code, String info, int type) {
		this.code = code;
		this.info = info;
		this.type = type;
	}

	public int getCode() { return code; }
	public String getInfo() { return info; }
	public int getType() { return type; }
}
