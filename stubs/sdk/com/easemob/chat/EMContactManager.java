package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMContactManager}, the chat friends
 * list. The SDK is not served by any Maven registry. Friends are added through the SDK's invitation
 * calls, which the app never makes, so the stand-in service holds no friend for any account:
 * {@link #getContactUserNames} is always empty.
 */
public class EMContactManager {
	private static final EMContactManager INSTANCE = new EMContactManager();

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/** The chat user names of the signed-in user's friends, in a new list: empty, see above. */
	public List<String> getContactUserNames() {
		return new ArrayList<String>();
	}
}
