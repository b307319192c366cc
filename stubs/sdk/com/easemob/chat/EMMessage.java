package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMMessage}. The SDK is not served by
 * any Maven registry. It holds the type, sender, receiver, body and time that the app and the
 * stand-in service in {@link EMChatManager} read. A picture or file message keeps no body: the
 * stand-in carries its kind, not its file.
 */
public class EMMessage {
	/** The kinds of chat message. */
	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
	}

	private final Type type;
	private final String to;
	private final MessageBody body;
	private final long msgTime = System.currentTimeMillis();
	private String from;

	EMMessage(Type type, String from, String to, MessageBody body) {
		this.type = type;
		this.from = from;
		this.to = to;
		this.body = body;
	}

	/** An outgoing text message to the user; the sender is set when it is sent. */
	public static EMMessage createTxtSendMessage(String content, String username) {
		return new EMMessage(Type.TXT, null, username, new TextMessageBody(content));
	}

	/** An outgoing picture message to the user. */
	public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
		return new EMMessage(Type.IMAGE, null, username, null);
	}

	/** An outgoing file message to the user. */
	public static EMMessage createFileSendMessage(String filePath, String username) {
		return new EMMessage(Type.FILE, null, username, null);
	}

	public Type getType() {
		return type;
	}

	/** The sender's chat user name; null until the message is sent. */
	public String getFrom() {
		return from;
	}

	void setFrom(String from) {
		this.from = from;
	}

	/** The receiver's chat user name. */
	public String getTo() {
		return to;
	}

	/** When the message was made, in milliseconds. */
	public long getMsgTime() {
		return msgTime;
	}

	/** The content; a {@link TextMessageBody} for {@link Type#TXT} messages. */
	public MessageBody getBody() {
		return body;
	}
}
