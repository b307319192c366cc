package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMMessage}. The SDK is not served by
 * any Maven registry. With no chat server (see {@link EMChatManager}) no message ever arrives; the
 * class holds just the message type and sender that the app reads.
 */
public class EMMessage {
	/** The kinds of chat message. */
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
	}

	private final Type type;
	private final String from;

	EMMessage(Type type, String from) {
		this.type = type;
		this.from = from;
	}

	public Type getType() {
		return type;
	}

	/** The sender's chat user name. */
	public String getFrom() {
		return from;
	}
}
