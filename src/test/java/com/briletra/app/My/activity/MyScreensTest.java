/*
 * Checks the profile editors and the lists under the 我的 menu, signed in as user 800 unless a test
 * signs in as another user. Editor tests open AboutMeActivity_ and take the editor intent it
 * starts for a result. They save in the editor, wait for it to finish, check the server's user
 * record, then hand RESULT_OK back so the profile page shows the new value. List tests wait until
 * the pull-to-refresh list's adapter has rows and read them through row, which skips ListView
 * headers, and title. Whether notices were marked read is checked on the server's notices table
 * through read.
 */
package com.briletra.app.My.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.briletra.Backend;
import com.briletra.a.Home.activity.HomeLinksTest;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile editors and the lists of the 我的 menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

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
	public void aNewNicknameIsHeldByTheServerAndShownOnTheProfilePage() {
		AboutMeActivity_ about = Robolectric.buildActivity(AboutMeActivity_.class).setup().get();
		about.findViewById(R.id.rl_update_name).performClick();
		// The editor is started for a result; the same intent builds the editor and later carries
		// the result back.
		Intent next = shadowOf(about).getNextStartedActivityForResult().intent;
		Activity editor = Robolectric.buildActivity(UpatePersonalInformationActivity_.class, next).setup().get();
		((EditText) editor.findViewById(R.id.et_text)).setText("蓝宝石控");
		editor.findViewById(R.id.btn_save).performClick();
		// The editor is only checked after it finishes, and then the server record must already
		// hold the new nickname.
		Backend.await(editor::isFinishing);

		assertEquals("蓝宝石控", user("800").get("nick_name").getAsString());
		// The new nickname is asserted on the profile page after RESULT_OK is delivered.
		shadowOf(about).receiveResult(next, Activity.RESULT_OK, null);
		assertEquals("蓝宝石控", text(about, R.id.tv_nick_name));
	}

	@Test
	public void aNewGenderIsHeldByTheServerAndShownOnTheProfilePage() {
		AboutMeActivity_ about = Robolectric.buildActivity(AboutMeActivity_.class).setup().get();
		// User 800 starts as 女, so choosing the boy button is a real change.
		assertEquals("女", text(about, R.id.tv_gender));
		about.findViewById(R.id.rl_update_gender).performClick();
		Intent next = shadowOf(about).getNextStartedActivityForResult().intent;
		Activity editor = Robolectric.buildActivity(UpatePersonalInformationActivity_.class, next).setup().get();
		editor.findViewById(R.id.rtn_boy).performClick();
		editor.findViewById(R.id.btn_save).performClick();
		Backend.await(editor::isFinishing);

		// The server keeps gender as a number under info; choosing the boy button stores 1, and
		// the page then shows 男.
		assertEquals(1, user("800").getAsJsonObject("info").get("gender").getAsInt());
		shadowOf(about).receiveResult(next, Activity.RESULT_OK, null);
		assertEquals("男", text(about, R.id.tv_gender));
	}

	@Test
	public void anEmptyNicknameClosesTheEditorAndKeepsTheServersName() {
		String before = user("800").get("nick_name").getAsString();
		// The type extra selects which field the shared editor changes, here the nickname.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpatePersonalInformationActivity_.class).putExtra("type", "昵称");
		Activity editor = Robolectric.buildActivity(UpatePersonalInformationActivity_.class, intent).setup().get();
		((EditText) editor.findViewById(R.id.et_text)).setText("");
		editor.findViewById(R.id.btn_save).performClick();
		// An empty nickname finishes the editor at once, so no wait is needed, and the server name
		// is unchanged.
		assertTrue(editor.isFinishing());
		assertEquals(before, user("800").get("nick_name").getAsString());
	}

	@Test
	public void aSignOverTwentyCharactersIsNotSent() {
		String before = user("800").get("sign").getAsString();
		Activity editor = Robolectric.buildActivity(UpdateSignActivity_.class).setup().get();
		((EditText) editor.findViewById(R.id.et_input)).setText("一二三四五六七八九十一二三四五六七八九十一");
		editor.findViewById(R.id.btn_save).performClick();
		// Save is pressed twice and a condition that already holds is awaited, giving any request
		// a chance to reach the server before the record is compared.
		editor.findViewById(R.id.btn_save).performClick();
		Backend.await(() -> true);
		assertFalse(editor.isFinishing());
		assertEquals(before, user("800").get("sign").getAsString());
	}

	@Test
	public void aNewSignIsHeldByTheServer() {
		AboutMeActivity_ about = Robolectric.buildActivity(AboutMeActivity_.class).setup().get();
		about.findViewById(R.id.rl_update_sign).performClick();
		Intent next = shadowOf(about).getNextStartedActivityForResult().intent;
		Activity editor = Robolectric.buildActivity(UpdateSignActivity_.class, next).setup().get();
		((EditText) editor.findViewById(R.id.et_input)).setText("只爱矢车菊");
		editor.findViewById(R.id.btn_save).performClick();
		Backend.await(editor::isFinishing);

		assertEquals("只爱矢车菊", user("800").get("sign").getAsString());
		shadowOf(about).receiveResult(next, Activity.RESULT_OK, null);
		assertEquals("只爱矢车菊", text(about, R.id.tv_sign));
	}

	@Test
	public void aCityPickedOnTheWheelsIsHeldByTheServer() {
		Backend.login("811");
		AboutMeActivity_ about = Robolectric.buildActivity(AboutMeActivity_.class).setup().get();
		about.findViewById(R.id.rl_update_city).performClick();
		Intent next = shadowOf(about).getNextStartedActivityForResult().intent;
		Activity editor = Robolectric.buildActivity(UpdateCityActivity_.class, next).setup().get();
		// User 811 starts with 广东深圳, shown as province and city joined.
		assertEquals("广东深圳", text(editor, R.id.textView));
		// The picker's first child is the province wheel and its second the city wheel.
		android.view.ViewGroup wheels = (android.view.ViewGroup) editor.findViewById(R.id.citypicker);
		NumberPicker province = (NumberPicker) wheels.getChildAt(0);
		NumberPicker city = (NumberPicker) wheels.getChildAt(1);
		// The wheel index is found among the displayed names; a missing name gives -1, which
		// scrollTo rejects.
		scrollTo(province, java.util.Arrays.asList(province.getDisplayedValues()).indexOf("云南"));
		// The city wheel's names are read after the province wheel has turned, so 大理 is looked up
		// among the cities then shown.
		scrollTo(city, java.util.Arrays.asList(city.getDisplayedValues()).indexOf("大理"));
		assertEquals("云南大理", text(editor, R.id.textView));
		editor.findViewById(R.id.btn_save).performClick();
		Backend.await(editor::isFinishing);

		assertEquals("云南大理", user("811").getAsJsonObject("info").get("city").getAsString());
		shadowOf(about).receiveResult(next, Activity.RESULT_OK, null);
		assertEquals("云南大理", text(about, R.id.tv_city));
	}

	@Test
	public void theCommentNoticesListWhatTheServerHoldsAndAreMarkedRead() {
		Bundle title = new Bundle();
		title.putString("title", "消息");
		MyMessageActivity_ messages = Robolectric.buildActivity(MyMessageActivity_.class,
				new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity_.class).putExtras(title)).setup().get();
		// The comment notices must be marked read on the server before the notice screen is built,
		// so that wait comes first.
		messages.findViewById(R.id.tv_message_comment).performClick();
		Intent next = shadowOf(messages).getNextStartedActivity();
		assertEquals(MyNotifyActivity_.class.getName(), next.getComponent().getClassName());
		Backend.await(() -> read("comment"));

		Activity notify = Robolectric.buildActivity(MyNotifyActivity_.class, next).setup().get();
		AdapterView<?> list = list(notify, R.id.listView);
		Backend.await(() -> list.getAdapter().getCount() > 0);
		// row skips headers, so index 0 is the first notice.
		View row = row(list, 0);
		assertEquals("我的蓝宝石戒指", ((TextView) row.findViewById(R.id.tv_comment_title)).getText().toString());
		assertEquals("火彩真好", ((TextView) row.findViewById(R.id.tv_comment_res_content)).getText().toString());
	}

	@Test
	public void myBrandsListTheFollowedBrand() {
		Activity brands = Robolectric.buildActivity(MyBrandActivity_.class).setup().get();
		AdapterView<?> list = list(brands, R.id.ls_follow_brands);
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals("卡地亚", ((TextView) row(list, 0).findViewById(R.id.tv_brand_title)).getText().toString());
	}

	@Test
	public void myLikedGoodsListTheLikedGoods() {
		Activity likes = Robolectric.buildActivity(MyLikeShopActivity_.class).setup().get();
		AdapterView<?> grid = list(likes, R.id.gv_like_good);
		Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// A grid has no header views, so row uses the adapter position as given.
		assertEquals("蓝宝石铂金戒指", title(grid, 0));
	}

	@Test
	public void myVotesListWorthAndNotWorthGoods() {
		Activity votes = Robolectric.buildActivity(MyCommentActivity_.class).setup().get();
		AdapterView<?> grid = list(votes, R.id.gv_good);
		Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		assertEquals("蓝宝石铂金戒指", title(grid, 0));
		// Switching to the not-worth tab changes what the grid shows; the wait ends when its first
		// title becomes the expected good.
		votes.findViewById(R.id.rbtn_tab_not_worth).performClick();
		Backend.await(() -> "祖母绿耳钉".equals(title(grid, 0)));
	}

	@Test
	public void aDeletedTryOnRecordIsGoneFromTheServer() {
		Activity tries = Robolectric.buildActivity(MyRingTryActivity_.class).setup().get();
		AdapterView<?> list = list(tries, R.id.ls_try);
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals("蓝宝石铂金戒指", title(list, 0));

		// A long press on the row's image opens a dialog, and its nifty_button2 confirms the
		// deletion.
		row(list, 0).findViewById(R.id.iv_try_image).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		Backend.await(() -> list.getAdapter().getCount() == 0);
		// Once the list is empty, find on the tries table must return nothing for this lookup.
		assertNull(Backend.start().find("tries", "user_try_good_id", "800"));
	}

	@Test
	public void theSystemNoticesListWhatTheServerHoldsAndAreMarkedRead() {
		Backend.login("812");
		Bundle title = new Bundle();
		title.putString("title", "消息");
		MyMessageActivity_ messages = Robolectric.buildActivity(MyMessageActivity_.class,
				new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity_.class).putExtras(title)).setup().get();
		// Both message-assistant rows must be shown before the second one is tapped.
		HomeLinksTest.assertShown(messages.findViewById(R.id.rl_message_assistant), messages.findViewById(R.id.rl_message_assistant_2));
		messages.findViewById(R.id.rl_message_assistant_2).performClick();
		Intent next = shadowOf(messages).getNextStartedActivity();
		assertEquals(MyNotifyActivity_.class.getName(), next.getComponent().getClassName());
		// read is given user 812 here, since its one-argument form checks user 800.
		Backend.await(() -> read("812", "sys"));

		Activity notify = Robolectric.buildActivity(MyNotifyActivity_.class, next).setup().get();
		AdapterView<?> list = list(notify, R.id.listView);
		Backend.await(() -> list.getAdapter().getCount() > 0);
		assertEquals("你的鉴定证书已寄出",
				((TextView) row(list, 0).findViewById(R.id.tv_notify_info)).getText().toString());
	}

	/** Turns a wheel to a value the way the end of a user's fling does, telling its listener. */
	private static void scrollTo(NumberPicker wheel, int value) {
		// A name missing from the wheel gives index -1, which stops the test here.
		assertTrue(value >= 0);
		// NumberPicker.setValueInternal is private, so it is called by reflection; its true
		// argument makes the picker notify its OnValueChangeListener as a finished fling does.
		org.robolectric.util.ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, value),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
	}

	private static String title(AdapterView<?> list, int n) {
		return ((TextView) row(list, n).findViewById(R.id.tv_good_title)).getText().toString();
	}

	/**
	 * Fetches the server's current record for the user on each call, so it reflects changes the
	 * screens made.
	 */
	private static JsonObject user(String id) {
		return Backend.start().find("users", "user_id", id);
	}

	/**
	 * Shorthand for user 800, the user signIn logs in.
	 */
	private static boolean read(String kind) {
		return read("800", kind);
	}

	/**
	 * Looks only at the first notice that matches both user and kind: it returns whether that
	 * notice has a read field, and returns false when nothing matches.
	 */
	private static boolean read(String user, String kind) {
		for (com.google.gson.JsonElement e : Backend.start().list("notices")) {
			JsonObject note = e.getAsJsonObject();
			if (user.equals(note.get("user_id").getAsString()) && kind.equals(note.get("kind").getAsString())) {
				return note.has("read");
			}
		}
		return false;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static AdapterView<?> list(Activity activity, int id) {
		// The pull-to-refresh wrapper holds the actual list, which getRefreshableView returns.
		return (AdapterView<?>) ((PullToRefreshAdapterViewBase<?>) activity.findViewById(id)).getRefreshableView();
	}

	/**
	 * Also used by FriendsTest; n counts from the first data row, not from the first header.
	 */
	static View row(AdapterView<?> list, int n) {
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		// Only a ListView has header views; for example, with one header, n = 0 renders adapter
		// position 1, while other AdapterViews use n as given.
		int headers = list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
		// No recycled view is passed, so a fresh row is rendered from the adapter's current data
		// each time.
		return adapter.getView(headers + n, null, list);
	}
}
