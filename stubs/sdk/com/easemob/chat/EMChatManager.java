package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMChatManager}. The SDK is not
 * served by any Maven registry.
 * <p>
 * How it answers: it is a small chat service kept in memory in this process, with this device's
 * client on top. An account is known from its first login, with the password given then (the
 * app's backend makes the chat accounts and hands them out with the user); a later login must give
 * the same password, and an empty name or password is refused. Only one account is signed in at a
 * time. {@link #sendMessage} needs a signed-in account: the message goes into the sender's
 * conversation with the receiver and into the receiver's with the sender, unread. A message
 * arriving for the signed-in account is handed to the registered {@link EMEventListener}s at once
 * as {@link EMNotifierEvent.Event#EventNewMessage}; one for another account waits until that
 * account signs in. Other accounts write through {@link StandInChatService}. Every answer comes at
 * once, on the calling thread. {@link #makeVoiceCall} always throws: the stand-in carries no
 * voice. {@link #activityResumed} does nothing.
 */
public class EMChatManager {
	/** Error code for a login with an empty name or password, or a wrong password. */
	private static final int INVALID_ACCOUNT = -1005;
	/** Error code for a send while no account is signed in, or one without a receiver. */
	private static final int NOT_SIGNED_IN = -1001;

	private static final EMChatManager INSTANCE = new EMChatManager();

	/** The service's accounts: chat user name to password. */
	private final Map<String, String> accounts = new HashMap<String, String>();
	/** Each account's conversations, by the other party's chat user name. */
	private final Map<String, Hashtable<String, EMConversation>> conversations = new HashMap<String, Hashtable<String, EMConversation>>();
	/** Messages for an account that was not signed in when they arrived. */
	private final Map<String, List<EMMessage>> waiting = new HashMap<String, List<EMMessage>>();
	private final List<EMEventListener> listeners = new ArrayList<EMEventListener>();
	private String currentUser;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Signs the account in, registering it at its first login, then hands over the messages that
	 * came for it meanwhile.
	 */
	public void login(String user, String password, EMCallBack callback) {
		List<EMMessage> arrived;
		synchronized (this) {
			String known = user == null ? null : accounts.get(user);
			if (user == null || user.isEmpty() || password == null || password.isEmpty()
					|| (known != null && !known.equals(password))) {
				if (callback != null) {
					callback.onError(INVALID_ACCOUNT, "Invalid chat user name or password");
				}
				return;
			}
			accounts.put(user, password);
			currentUser = user;
			arrived = waiting.remove(user);
		}
		if (callback != null) {
			callback.onSuccess();
		}
		if (arrived != null) {
			for (EMMessage message : arrived) {
				notifyListeners(message);
			}
		}
	}

	/** Signs the account out; its conversations stay with the service for its next login. */
	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * The signed-in account's conversations, by the other party's chat user name, in a new table;
	 * empty while none is signed in.
	 */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return currentUser == null ? new Hashtable<String, EMConversation>()
				: new Hashtable<String, EMConversation>(conversationsOf(currentUser));
	}

	/**
	 * The signed-in account's conversation with the user, begun empty when there is none yet; a
	 * loose empty one while no account is signed in or when no user is named.
	 */
	public synchronized EMConversation getConversation(String username) {
		if (currentUser == null || username == null) {
			return new EMConversation(username);
		}
		return conversationWith(currentUser, username);
	}

	/**
	 * Sends the message from the signed-in account to its receiver; refused with {@code onError}
	 * while no account is signed in or when it names no receiver.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		String from;
		synchronized (this) {
			from = currentUser;
		}
		if (from == null || message.getTo() == null || message.getTo().isEmpty()) {
			if (callback != null) {
				callback.onError(NOT_SIGNED_IN, from == null ? "Not signed in to the chat service" : "The message has no receiver");
			}
			return;
		}
		message.setFrom(from);
		relay(message);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/**
	 * The service's delivery: the message goes into both parties' conversations, and to the
	 * listeners now when its receiver is signed in, else at the receiver's next login.
	 */
	void relay(EMMessage message) {
		boolean receiverHere;
		synchronized (this) {
			conversationWith(message.getFrom(), message.getTo()).add(message, false);
			conversationWith(message.getTo(), message.getFrom()).add(message, true);
			receiverHere = message.getTo().equals(currentUser);
			if (!receiverHere) {
				List<EMMessage> list = waiting.get(message.getTo());
				if (list == null) {
					list = new ArrayList<EMMessage>();
					waiting.put(message.getTo(), list);
				}
				list.add(message);
			}
		}
		if (receiverHere) {
			notifyListeners(message);
		}
	}

	/** Unread messages over the signed-in account's conversations; 0 while none is signed in. */
	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		if (currentUser != null) {
			for (EMConversation conversation : conversationsOf(currentUser).values()) {
				count += conversation.getUnreadMsgCount();
			}
		}
		return count;
	}

	/** Always throws: the stand-in service carries text and files, no voice. */
	public void makeVoiceCall(String username) throws EMServiceNotReadyException {
		throw new EMServiceNotReadyException("The chat stand-in carries no voice calls");
	}

	/** Does nothing: there is no connection to keep alive. */
	public void activityResumed() {
	}

	/** From now on the listener hears of each message that arrives for the signed-in account. */
	public synchronized void registerEventListener(EMEventListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		listeners.remove(listener);
	}

	private void notifyListeners(EMMessage message) {
		List<EMEventListener> current;
		synchronized (this) {
			current = new ArrayList<EMEventListener>(listeners);
		}
		EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
		for (EMEventListener listener : current) {
			listener.onEvent(event);
		}
	}

	private Hashtable<String, EMConversation> conversationsOf(String user) {
		Hashtable<String, EMConversation> table = conversations.get(user);
		if (table == null) {
			table = new Hashtable<String, EMConversation>();
			conversations.put(user, table);
		}
		return table;
	}

	private EMConversation conversationWith(String user, String other) {
		Hashtable<String, EMConversation> table = conversationsOf(user);
		EMConversation conversation = table.get(other);
		if (conversation == null) {
			conversation = new EMConversation(other);
			table.put(other, conversation);
		}
		return conversation;
	}
}
