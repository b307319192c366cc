package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code TextMessageBody}: the text of a
 * {@link EMMessage.Type#TXT} message. The SDK is not served by any Maven registry.
 */
public class TextMessageBody extends MessageBody {
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	/** The text as typed, emoticons still written as their codes, e.g. "[微笑]". */
	public String getMessage() {
		return message;
	}
}
