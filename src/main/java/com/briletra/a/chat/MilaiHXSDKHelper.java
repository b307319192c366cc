package com.briletra.a.chat;

import com.briletra.a.Topic.entity.User;
import com.briletra.a.chat.hxutil.Buy5HXHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat helper, made once when the Application class loads (Buy5Browser.hxSDKHelper), so
 * Buy5HXHelper.getInstance() reaches it. On top of the session's user name and password it holds
 * the chat friends in memory.
 */
public class MilaiHXSDKHelper extends Buy5HXHelper {

	private Map<String, User> contactList;

	/**
	 * The chat friends by chat user name; empty until setContactList fills it.
	 */
	public Map<String, User> getContactList() {
		if (contactList == null) {
			contactList = new HashMap<String, User>();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/** The friends belong to the ended session too. */
	@Override
	protected void onLoggedOut() {
		super.onLoggedOut();
		setContactList(null);
	}
}
