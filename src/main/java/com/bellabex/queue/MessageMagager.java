/*
 * Queue ids that MessageQueues is keyed on; code that adds and the game that reads must use the
 * same values.
 */
package com.bellabex.queue;

/**
 * Ids of the queues that the game reads.
 */
public class MessageMagager {
	public static final int MSG_SDK = 1;		//init and login-panel results
	public static final int MSG_SDK_TOOLS = 2;	//tools, such as the guide video
}
