package com.briletra.a.chat.utils;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.briletra.a.jewelryfans.R;

/**
 * Helpers for showing chat messages outside the chat screen.
 */
public class CommonUtils {

	/**
	 * A one-line summary of a message for the notification ticker and the conversation list: the
	 * text itself for a text message (emoticon codes such as "[微笑]" left in), otherwise a
	 * bracketed word for its kind, e.g. "[图片]". Command messages are not shown, so they give "".
	 */
	public static String getMessageDigest(EMMessage message, Context context) {
		switch (message.getType()) {
		case TXT:
			MessageBody body = message.getBody();
			return body instanceof TextMessageBody ? ((TextMessageBody) body).getMessage() : "";
		case IMAGE:
			return context.getString(R.string.chat_digest_picture);
		case VOICE:
			return context.getString(R.string.chat_digest_voice);
		case VIDEO:
			return context.getString(R.string.chat_digest_video);
		case LOCATION:
			return context.getString(R.string.chat_digest_location);
		case FILE:
			return context.getString(R.string.chat_digest_file);
		default:
			return "";
		}
	}
}
