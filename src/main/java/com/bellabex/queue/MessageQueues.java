/*
 * Keeps one first-in, first-out queue of MsgSdkData per id, made on the first Add; Get polls
 * without blocking.
 */
package com.bellabex.queue;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.bellabex.sdklib.MsgSdkData;

/**
 * Messages for the game: SDK callbacks add them on the UI thread, the game takes them on its own.
 */
public class MessageQueues {

	/**
	 * The concurrent map and queues let the UI thread add while the game thread polls, with no
	 * locks.
	 */
	private static final Map<Integer, Queue<MsgSdkData>> queues = new ConcurrentHashMap<>();

	public static void Add(int id, MsgSdkData msg) {
		// computeIfAbsent makes the queue atomically, so two first adds for one id share a single
		// queue.
		queues.computeIfAbsent(id, k -> new ConcurrentLinkedQueue<>()).add(msg);
	}

	/**
	 * The oldest message under id, or null when there is none.
	 */
	public static MsgSdkData Get(int id) {
		Queue<MsgSdkData> queue = queues.get(id);
		return null == queue ? null : queue.poll();
	}
}
