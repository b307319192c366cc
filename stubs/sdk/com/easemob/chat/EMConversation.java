package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMConversation}, the messages
 * exchanged with one chat user. The SDK is not served by any Maven registry. With no chat server
 * none is ever made: {@link EMChatManager#getAllConversations} is always empty.
 */
public class EMConversation {
	private final String userName;
	private final EMMessage lastMessage;

	EMConversation(String userName, EMMessage lastMessage) {
		this.userName = userName;
		this.lastMessage = lastMessage;
	}

	/** The other party's chat user name. */
	public String getUserName() {
		return userName;
	}

	/** The newest message, or null when the conversation holds none. */
	public EMMessage getLastMessage() {
		return lastMessage;
	}
}
