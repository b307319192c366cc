package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code MessageBody}, the content of an
 * {@link EMMessage}. The SDK is not served by any Maven registry; only the text kind,
 * {@link TextMessageBody}, is read by the app.
 */
public abstract class MessageBody {
	MessageBody() {
	}
}
