package com.easemob.chat;

/**
 * Part of the Easemob stand-in only, not of the SDK: the other end of the in-memory chat service
 * in {@link EMChatManager}. Another account (the customer service, a friend) writes to a user
 * through it, as that account's own app would through the Easemob server; the message reaches the
 * user's conversations and, when the user is signed in, the registered listeners. The app never
 * calls it; the tests and the start do, to deliver a message.
 */
public final class StandInChatService {
	private StandInChatService() {
	}

	/** Sends the text from one chat account to another. */
	public static EMMessage sendText(String from, String to, String text) {
		EMMessage message = new EMMessage(EMMessage.Type.TXT, from, to, new TextMessageBody(text));
		EMChatManager.getInstance().relay(message);
		return message;
	}
}
