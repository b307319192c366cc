package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMEventListener}: what a screen
 * registers with {@link EMChatManager#registerEventListener} to hear of new messages. The SDK is
 * not served by any Maven registry. The stand-in calls it on the thread that delivered the message.
 */
public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
