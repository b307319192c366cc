/*
 * Runs the customer-service chat against StandInChatService, with NotificationManager shadowed by
 * PostedNotifications. Each posted notification is kept in a static list that freshProcess clears
 * before every test. Most tests sign in to Backend and then to the chat through chatLogin, which
 * saves the user's Im and logs in with its chat user and password. They open the chat and history
 * from the sliding menu and deliver messages with sendText, idling the main looper before reading
 * notifications, unread counts and list items. Each test ends with a chat logout, so the next one
 * starts without a chat session.
 */
package com.briletra.a.jewelryfans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.chat.activity.ChatAllHistoryActivity;
import com.briletra.a.Topic.entity.Im;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.util.AccountUtil;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.StandInChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service chat from the sliding menu, over the Easemob stand-in: a text sent shows in the
 * conversation and the chat history, a message the service delivers raises the new-message notification, and one
 * delivered while the chat is open shows there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelperChatTest.PostedNotifications.class)
public class HelperChatTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
		// The list is static, so entries from an earlier test would otherwise still be there.
		PostedNotifications.posted.clear();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@After
	public void chatLogout() {
		// null is passed, so the logout has no callback.
		EMChatManager.getInstance().logout(null);
	}

	@Test
	public void aTextSentToTheServiceShowsInTheConversationAndTheHistory() {
		Backend.login("1");
		chatLogin();
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
		tabs.getChildAt(tabs.getChildCount() - 1).performClick();
		main.findViewById(R.id.tv_sliding_ask).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HelperActivity_.class.getName(), next.getComponent().getClassName());
		// The chat opens with the service's user id kefu.
		assertEquals("kefu", next.getStringExtra("userId"));

		HelperActivity_ chat = Robolectric.buildActivity(HelperActivity_.class, next).setup().get();
		View send = chat.findViewById(R.id.btn_send);
		// The send button is hidden while the input is empty and shown once text is set.
		assertEquals(View.GONE, send.getVisibility());
		((TextView) chat.findViewById(R.id.et_sendmessage)).setText("请问证书怎么查？");
		assertEquals(View.VISIBLE, send.getVisibility());
		send.performClick();
		ListView list = (ListView) chat.findViewById(R.id.list);
		// The adapter's items are strings, prefixed 我： for own messages and 客服： for the service's,
		// as checked later.
		assertEquals("我：请问证书怎么查？", list.getAdapter().getItem(list.getCount() - 1));
		assertEquals("", ((TextView) chat.findViewById(R.id.et_sendmessage)).getText().toString());
		// String.valueOf turns a missing toast into "null", so the check passes when no toast was
		// shown at all.
		assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发送失败"));

		main.findViewById(R.id.tv_sliding_chating_history).performClick();
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChatAllHistoryActivity.class.getName(), next.getComponent().getClassName());
		ChatAllHistoryActivity history = Robolectric.buildActivity(ChatAllHistoryActivity.class, next).setup().get();
		ListView conversations = (ListView) history.findViewById(R.id.chat_history_list);
		View row = conversations.getAdapter().getView(0, null, conversations);
		// A history row shows the peer's id in text1 and the last message in text2.
		assertEquals("kefu", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals("请问证书怎么查？", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void aMessageFromTheServiceRaisesTheNotificationAndShowsInTheConversation() {
		Backend.login("2");
		chatLogin();
		ActivityController<MainActivity_> main = Robolectric.buildActivity(MainActivity_.class).setup();
		StandInChatService.sendText("kefu", "u2", "您好[微笑]，证书在工具页查询");
		// Idling runs the posted delivery work before the notification list and unread count are
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, PostedNotifications.posted.size());
		// [微笑] appears as [表情] in the ticker, while the conversation below keeps the original
		// text.
		assertEquals("kefu: 您好[表情]，证书在工具页查询", PostedNotifications.posted.get(0).tickerText.toString());
		assertEquals(1, EMChatManager.getInstance().getUnreadMsgsCount());

		main.get().findViewById(R.id.tv_sliding_ask).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		HelperActivity_ chat = Robolectric.buildActivity(HelperActivity_.class, next).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.list);
		assertEquals("客服：您好[微笑]，证书在工具页查询", list.getAdapter().getItem(list.getCount() - 1));
		// Opening the conversation brings the unread count from 1 to 0.
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());

		// A reply that comes while the chat is open shows there, read.
		StandInChatService.sendText("kefu", "u2", "还有什么可以帮您？");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("客服：还有什么可以帮您？", list.getAdapter().getItem(list.getCount() - 1));
		// A message that arrives while the chat is open shows there and is not counted as unread.
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
	}

	@Test
	public void aMessageThatCameWhileSignedOutArrivesAtTheChatLogin() {
		Backend.login("3");
		// The message is sent before the chat login and before the main screen exists.
		StandInChatService.sendText("kefu", "u3", "您的申请已通过");
		Robolectric.buildActivity(MainActivity_.class).setup();
		// Nothing is posted before the chat login.
		assertTrue(PostedNotifications.posted.isEmpty());
		chatLogin();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("kefu: 您的申请已通过", PostedNotifications.posted.get(0).tickerText.toString());
	}

	@Test
	public void aTextSentWithoutAChatLoginIsRefused() {
		Backend.login("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity_.class).putExtra("userId", "kefu");
		HelperActivity_ chat = Robolectric.buildActivity(HelperActivity_.class, intent).setup().get();
		((TextView) chat.findViewById(R.id.et_sendmessage)).setText("在吗");
		chat.findViewById(R.id.btn_send).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Without chatLogin the send ends in a toast starting with 发送失败.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发送失败"));
	}

	@Test
	public void thePictureButtonAsksForAPictureAndTheFileButtonForAnyFile() {
		Backend.login("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity_.class).putExtra("userId", "kefu");
		HelperActivity_ chat = Robolectric.buildActivity(HelperActivity_.class, intent).setup().get();
		chat.findViewById(R.id.btn_picture).performClick();
		assertEquals("image/*", shadowOf(chat).getNextStartedActivityForResult().intent.getType());
		chat.findViewById(R.id.btn_file).performClick();
		assertEquals("*/*", shadowOf(chat).getNextStartedActivityForResult().intent.getType());
	}

	@Test
	public void aChatLoginWithAnotherPasswordIsRefused() {
		// The first login with password right must succeed before the second, made with wrong, is
		// tried.
		chatLogin("u9", "right");
		EMChatManager.getInstance().logout(null);
		// The array lets the callback write the code. It stays 0 unless onError ran before login
		// returned, and then the assertion fails.
		final int[] code = { 0 };
		EMChatManager.getInstance().login("u9", "wrong", new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int error, String message) {
				code[0] = error;
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		assertTrue(code[0] != 0);
	}

	/**
	 * What LoginActivity does once the app's login has answered: keep the user's chat account (im) and sign in to the
	 * chat service with it.
	 */
	private static void chatLogin() {
		// Reads the chat account from the account result that Backend.login left behind.
		Im im = AccountUtil.getAccountResult(RuntimeEnvironment.getApplication()).getUser().getIm();
		AccountUtil.saveIm(RuntimeEnvironment.getApplication(), im);
		chatLogin(im.getIm_user(), im.getIm_p());
	}

	private static void chatLogin(String user, String password) {
		// done is read as soon as login returns, so the callback must have run by then; otherwise
		// the assertion fails.
		final boolean[] done = { false };
		EMChatManager.getInstance().login(user, password, new EMCallBack() {
			@Override
			public void onSuccess() {
				done[0] = true;
			}

			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		assertTrue(done[0]);
	}

	/** Keeps every notification posted: the app posts the chat ticker and takes it away at once. */
	@Implements(NotificationManager.class)
	public static class PostedNotifications extends ShadowNotificationManager {
		/**
		 * Static, because the test methods read it through the class.
		 */
		static final List<Notification> posted = new ArrayList<Notification>();

		@Implementation
		@Override
		protected void notify(String tag, int id, Notification notification) {
			posted.add(notification);
			// Passing the call on to super keeps the shadow's own records as well.
			super.notify(tag, id, notification);
		}
	}
}
