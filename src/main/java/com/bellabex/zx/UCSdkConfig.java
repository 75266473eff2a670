package com.bellabex.zx;

/**
 * UC SDK参数
 */
public class UCSdkConfig {
	
	/**
	 * Values passed to GameParamInfo every time ZxSdk.ucSdkInit runs.
	 */
	public static int cpId = 39270;		//CP ID
	public static int gameId = 537556;	//游戏ID
	public static int serverId = 2740;	//服务器ID
	public static boolean debugMode = false;//debug开关
}
