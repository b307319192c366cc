package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.Hashtable;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMChatManager}. The SDK is not
 * served by any Maven registry.
 * <p>
 * How it answers: no chat server is configured, so there is never a signed-in chat session.
 * {@link #login} does not succeed: it calls {@code onError} with code -1
 * and a message saying that no chat server is configured. {@link #logout} succeeds at once, as
 * there is no session to end. {@link #getAllConversations} is always empty: no message is ever
 * sent or received. {@link #sendMessage} answers with {@code onError}, {@link #getUnreadMsgsCount}
 * is 0 and {@link #makeVoiceCall} throws {@code EMServiceNotReadyException}. {@link #activityResumed}
 * does nothing.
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

	/**
	 * Answers at once, on the calling thread, with {@code onSuccess}: there is no session to end.
	 */
	public void logout(EMCallBack callback) {
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * The conversations kept on this device, by the other party's chat user name. Always a new,
	 * empty table: with no chat server no message is ever sent or received.
	 */
	public Hashtable<String, EMConversation> getAllConversations() {
		return new Hashtable<String, EMConversation>();
	}

	/**
	 * Answers at once, on the calling thread, with {@code onError} (code -1): there is no chat
	 * server to deliver the message to, so it is not sent.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (callback != null) {
			callback.onError(NO_CHAT_SERVER, "No chat server is configured; the message was not sent");
		}
	}

	/** Unread messages over all conversations: always 0, as no message is ever received. */
	public int getUnreadMsgsCount() {
		return 0;
	}

	/** Always throws: a call needs a connection to the chat server, and there is none. */
	public void makeVoiceCall(String username) throws EMServiceNotReadyException {
		throw new EMServiceNotReadyException("No chat server is configured; calls are not available");
	}

	/** Does nothing: there is no chat connection to keep alive. */
	public void activityResumed() {
	}
}
