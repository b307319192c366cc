package com.easemob.chat;

import com.easemob.EMCallBack;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMChatManager}. The SDK is not
 * served by any Maven registry.
 * <p>
 * How it answers: no chat server is configured, so there is never a signed-in chat session.
 * {@link #login} does not succeed: it calls {@code onError} with code -1
 * and a message saying that no chat server is configured. {@link #activityResumed} does nothing.
 */
public class EMChatManager {
	/** Error code passed to {@code onError} when login is attempted. */
	private static final int NO_CHAT_SERVER = -1;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Answers at once, on the calling thread, with {@code onError}: there is no chat server to
	 * sign in to. The user name and password are not sent anywhere.
	 */
	public void login(String user, String password, EMCallBack callback) {
		if (callback != null) {
			callback.onError(NO_CHAT_SERVER, "No chat server is configured; chat login is not available");
		}
	}

	/** Does nothing: there is no chat connection to keep alive. */
	public void activityResumed() {
	}
}
