package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMMessage}. The SDK is not served by
 * any Maven registry. With no chat server (see {@link EMChatManager}) no message ever arrives; the
 * class holds just the message type, sender and body that the app reads. The outgoing messages
 * made by the {@code create...SendMessage} factories keep only their type and, for text, the
 * text: nothing is ever delivered, so receiver and file are not kept.
 */
public class EMMessage {
	/** The kinds of chat message. */
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
	}

	private final Type type;
	private final String from;
	private final MessageBody body;

	EMMessage(Type type, String from, MessageBody body) {
		this.type = type;
		this.from = from;
		this.body = body;
	}

	/** An outgoing text message; there is no signed-in sender, so getFrom is null. */
	public static EMMessage createTxtSendMessage(String content, String username) {
		return new EMMessage(Type.TXT, null, new TextMessageBody(content));
	}

	/** An outgoing picture message; its body is not kept (see the class comment). */
	public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
		return new EMMessage(Type.IMAGE, null, null);
	}

	/** An outgoing file message; its body is not kept (see the class comment). */
	public static EMMessage createFileSendMessage(String filePath, String username) {
		return new EMMessage(Type.FILE, null, null);
	}

	public Type getType() {
		return type;
	}

	/** The sender's chat user name. */
	public String getFrom() {
		return from;
	}

	/** The content; a {@link TextMessageBody} for {@link Type#TXT} messages. */
	public MessageBody getBody() {
		return body;
	}
}
