/*
 * Tests the fans list, recommended friends, the address-book search and the WeChat Moments invite,
 * each test signed in as user 800 in a fresh process. Screens are built from intents carrying
 * user_id and whatever flags their lists read. Tests wait on Backend.await until the list adapter
 * holds rows from the server, then render rows through the adapter's getView and read them with
 * texts, which gathers every TextView's text in a row. The Contacts provider is registered under
 * the contacts authority for the address-book test, so that screen reads two fixed contacts.
 */
package com.briletra.app.My.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fans and follows, recommended friends followed through the server, and friends found in the address book. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	@Before
	public void signIn() {
		Backend.freshProcess();
		Backend.login("800");
	}

	@After
	public void settle() {
		Backend.settle();
	}

	/** The screens' shared loading dialog and tab state must not reach the next test class. */
	@After
	public void leaveNoScreenState() {
		Backend.freshProcess();
	}

	@Test
	public void theFansListShowsWhoFollowsTheUser() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity_.class)
				.putExtra("user_id", "800").putExtra("isFans", true).putExtra("isOwner", true);
		Activity fans = Robolectric.buildActivity(MyFansActivity_.class, intent).setup().get();
		ListView list = ((PullToRefreshListView) fans.findViewById(R.id.ls_fans)).getRefreshableView();
		// The count includes the list's header and footer views, so loaded data means more items
		// than those.
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// MyScreensTest.row skips the header views, so index 0 is the first fan row.
		View row = MyScreensTest.row(list, 0);
		assertTrue(texts(row).contains("宝石猎人"));
	}

	@Test
	public void aRecommendedFriendIsFollowedOnTheServer() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), MyNewFriendsActivity_.class).putExtra("user_id", "800");
		Activity newFriends = Robolectric.buildActivity(MyNewFriendsActivity_.class, start).setup().get();
		// The find-friends entry is waited for, since the test does not rely on it being present
		// right after setup.
		Backend.await(() -> newFriends.findViewById(R.id.tv_find_friends) != null);
		newFriends.findViewById(R.id.tv_find_friends).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FindFriendsActivity_.class.getName(), next.getComponent().getClassName());

		Activity find = Robolectric.buildActivity(FindFriendsActivity_.class, next).setup().get();
		ListView list = (ListView) find.findViewById(R.id.ls_find_friends);
		// More than six items must be loaded so that position 6 can be rendered.
		Backend.await(() -> list.getAdapter().getCount() > 6);
		View row = list.getAdapter().getView(6, null, list);
		String name = ((TextView) row.findViewById(R.id.tv_userName)).getText().toString();
		// The nickname shown in the row is mapped back to a user id on the server, so the follow
		// can be checked there.
		String id = Backend.start().find("users", "nick_name", name).get("user_id").getAsString();
		row.findViewById(R.id.tv_focus).performClick();
		// The follow must reach the server as a follows record from user 800 to that id.
		Backend.await(() -> Backend.start().has("follows", "800", id));
	}

	@Test
	public void theAddressBookShowsWhichContactsUseTheApp() {
		// Registers the Contacts provider below for ContactsContract's authority and grants
		// READ_CONTACTS, so the screen's contact query reaches that provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		Intent start = new Intent(RuntimeEnvironment.getApplication(), FindFriendsActivity_.class).putExtra("user_id", "800");
		Activity find = Robolectric.buildActivity(FindFriendsActivity_.class, start).setup().get();
		ListView list = (ListView) find.findViewById(R.id.ls_find_friends);
		// Position 1 of the find-friends list opens the address-book search; the same number is
		// passed as position and id.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FindContactsActivity_.class.getName(), next.getComponent().getClassName());

		Activity contacts = Robolectric.buildActivity(FindContactsActivity_.class, next).setup().get();
		ListView found = (ListView) contacts.findViewById(R.id.lv_find_contacts);
		// At least four rows are awaited, and then every row is rendered and joined with '|' so a
		// failing assertion prints all that was shown.
		Backend.await(() -> found.getAdapter() != null && found.getAdapter().getCount() >= 4);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < found.getAdapter().getCount(); i++) {
			shown.append(texts(found.getAdapter().getView(i, null, found))).append('|');
		}
		assertTrue(shown.toString(), shown.toString().contains("玉友"));
		assertTrue(shown.toString(), shown.toString().contains("老王"));
	}

	@Test
	public void theTimelineInviteGoesToWechatMoments() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), FindFriendsActivity_.class).putExtra("user_id", "800");
		Activity find = Robolectric.buildActivity(FindFriendsActivity_.class, start).setup().get();
		ListView list = (ListView) find.findViewById(R.id.ls_find_friends);
		// The number of recorded shares before the click is the index where the new share lands.
		int sent = WXAPIFactory.shares().size();
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		Backend.await(() -> WXAPIFactory.shares().size() > sent);
		// The new share must target the timeline scene, that is, Moments.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, WXAPIFactory.shares().get(sent).scene);
	}

	/** The device's address book: one contact who uses the app (玉友's mobile) and one who does not. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each row gives a name and then a phone number, in the first two columns of whatever
			// projection the caller asks for; the numbers are written with hyphens and with
			// spaces.
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { "小玉", "138-0000-0802" });
			cursor.addRow(new Object[] { "老王", "139 0000 0000" });
			return cursor;
		}

		/**
		 * Only query is used; getType, insert, delete and update do nothing and return null or
		 * zero.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Every text shown in a view, joined. */
	static String texts(View view) {
		// A TextView, including subclasses such as Button, ends the recursion with its own text.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder all = new StringBuilder();
		// Each child's text is followed by a space, so a group's result ends with one; a view that
		// is neither a TextView nor a ViewGroup gives an empty string.
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
			}
		}
		return all.toString();
	}
}
