package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMConversation}, the messages
 * exchanged with one chat user, oldest first, as the stand-in service in {@link EMChatManager}
 * keeps them, with the count of those received and not yet read. The SDK is not served by any
 * Maven registry.
 */
public class EMConversation {
	private final String userName;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unread;

	EMConversation(String userName) {
		this.userName = userName;
	}

	synchronized void add(EMMessage message, boolean received) {
		messages.add(message);
		if (received) {
			unread++;
		}
	}

	/** The other party's chat user name. */
	public String getUserName() {
		return userName;
	}

	/** The newest message, or null when the conversation holds none. */
	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** All messages, oldest first, in a new list. */
	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	/** Messages received and not yet read. */
	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	/** Marks every message read, as when the conversation has been shown. */
	public synchronized void resetUnreadMsgCount() {
		unread = 0;
	}
}
