package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMContactManager}, the chat friends
 * list. The SDK is not served by any Maven registry. With no chat server there is no signed-in
 * user and so no friend: {@link #getContactUserNames} is always empty.
 */
public class EMContactManager {
	private static final EMContactManager INSTANCE = new EMContactManager();

	private EMContactManager() {
	}

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	/** The chat user names of the signed-in user's friends: always a new, empty list. */
	public List<String> getContactUserNames() {
		return new ArrayList<String>();
	}
}
