/*
 * Checks the settings screen and the screens it opens against the server Backend starts, with each
 * test first signing in a user through Backend.login. Helpers do the navigation: settings builds
 * the settings screen and checks its title, and open taps a row, asserts which activity it started
 * and builds that activity from the same intent. text and fill read and write fields. Server state
 * is checked through Backend.start().find on the users table and through Accounts for SMS codes
 * and sessions. The @After method also resets the static Env.isBackHome flag, which outlives the
 * activities.
 */
package com.briletra.app.My.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.cache.Buy5Cache;
import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

/**
 * From the settings screen (MySettingActivity_, as the sliding menu's 设置 opens it): change the
 * password, bind a mobile, the cache, about and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	/** Leaves no screen's shared loading dialog to the tests that follow. */
	@After
	public void leaveAFreshProcess() {
		Backend.freshProcess();
		com.briletra.a.common.Env.isBackHome = false;// the login screen a logout opens would clear it
	}

	@Test
	public void thePasswordIsChangedOnTheServer() {
		Backend.login("703");
		// User 703's current password is filled in as "modify703"; on success the screen finishes
		// and the server holds "changed703".
		MyUpdatePasswordActivity_ update = open(settings(), R.id.rl_update_pas, MyUpdatePasswordActivity_.class);
		assertEquals("修改密码", text(update, R.id.tv_top_title));
		fill(update, R.id.et_original_password, "modify703");
		fill(update, R.id.et_new_password, "changed703");
		fill(update, R.id.et_sure_new_password, "changed703");
		update.findViewById(R.id.tv_sure).performClick();
		Backend.await(update::isFinishing);
		assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("changed703", Backend.start().find("users", "user_id", "703").get("password").getAsString());
	}

	@Test
	public void aWrongOldPasswordIsRefused() {
		Backend.login("700");
		// Built directly rather than through settings(), since only the update screen is
		// exercised.
		MyUpdatePasswordActivity_ update = Robolectric.buildActivity(MyUpdatePasswordActivity_.class).setup().get();
		fill(update, R.id.et_original_password, "notmine");
		fill(update, R.id.et_new_password, "changed700");
		fill(update, R.id.et_sure_new_password, "changed700");
		update.findViewById(R.id.tv_sure).performClick();
		Backend.await(() -> "修改密码错误！请重试".equals(ShadowToast.getTextOfLatestToast()));
		// A refused change keeps the screen open, and the server password stays "qwerty".
		assertFalse(update.isFinishing());
		assertEquals("qwerty", Backend.start().find("users", "user_id", "700").get("password").getAsString());
	}

	@Test
	public void aThirdPartyAccountBindsAMobileAndCanThenLogInWithIt() {
		Backend.login("704");
		MySettingActivity_ settings = settings();
		// User 704 starts with the change-password row hidden; the end of the test checks that it
		// shows once a mobile is bound.
		assertEquals(View.GONE, settings.findViewById(R.id.rl_update_pas).getVisibility());
		settings.findViewById(R.id.rl_bind_phone).performClick();
		// The bind screen is started for a result; its intent is kept so the result can be
		// delivered back to settings afterwards.
		Intent toBind = shadowOf(settings).getNextStartedActivityForResult().intent;
		MyBindPhoneActivity_ bind = Robolectric.buildActivity(MyBindPhoneActivity_.class, toBind).setup().get();

		fill(bind, R.id.et_bind_new_phone, "13800000704");
		bind.findViewById(R.id.tv_auth_code).performClick();
		// The toast with the 60-second resend text marks the code request as done; only then is
		// there a code on the server to read.
		Backend.await(() -> "60秒 重新发送".equals(ShadowToast.getTextOfLatestToast()));
		fill(bind, R.id.et_input_auth_code, Accounts.smsCode(Backend.start(), "13800000704"));
		fill(bind, R.id.et_input_password, "bound704");
		bind.findViewById(R.id.tv_commit).performClick();
		Backend.await(bind::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		assertEquals("13800000704", Backend.start().find("users", "user_id", "704").get("mobile").getAsString());
		// Both the server record and the locally saved profile must carry the new mobile.
		assertEquals("13800000704", AccountUtil.getMyInfo(bind).getMobile());

		// After RESULT_OK comes back, settings must show the change-password row at once.
		shadowOf(settings).receiveResult(toBind, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_update_pas).getVisibility());
	}

	@Test
	public void aMobileBoundToAnotherAccountGetsNoCode() {
		Backend.login("701");
		MyBindPhoneActivity_ bind = Robolectric.buildActivity(MyBindPhoneActivity_.class).setup().get();
		fill(bind, R.id.et_bind_new_phone, "13800000001");
		bind.findViewById(R.id.tv_auth_code).performClick();
		Backend.await(() -> "手机号已绑定，请输入新的手机号".equals(ShadowToast.getTextOfLatestToast()));
		// No SMS code is recorded for a number already bound to another account.
		assertNull(Accounts.smsCode(Backend.start(), "13800000001"));
	}

	@Test
	public void theCacheIsMeasuredAndCleared() {
		Backend.login("700");
		// Ten characters are put in the cache so its measured size is above zero.
		Buy5Cache.get(RuntimeEnvironment.getApplication()).put("some page", "0123456789");
		MySettingActivity_ settings = settings();
		TextView size = (TextView) settings.findViewById(R.id.tv_clear);
		// The size label is filled in asynchronously; the pattern accepts any non-zero size in B
		// or KB, such as "清理缓存(12 B)", and rejects a zero size.
		Backend.await(() -> size.getText().toString().matches("清理缓存\\([1-9][0-9.]* (B|KB)\\)"));

		settings.findViewById(R.id.rl_clear).performClick();
		// nifty_button2 confirms the dialog, as in the logout test; the label reads zero straight
		// after, with no wait.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
		assertEquals("清理缓存(0 B)", size.getText().toString());
		assertEquals(0, Buy5Cache.get(settings).getAllCacheSize());
	}

	@Test
	public void aboutShowsTheVersion() {
		Backend.login("700");
		AboutBaiWuActivity_ about = open(settings(), R.id.rl_about_baiwu, AboutBaiWuActivity_.class);
		assertEquals("版本 2.1", text(about, R.id.tv_version));
	}

	@Test
	public void loggingOutEndsTheSessionOnTheServer() {
		Backend.login("705");
		// The token is read before logging out so the server session can be looked up after it
		// ends.
		String token = AccountUtil.getAccountResult(RuntimeEnvironment.getApplication()).getAuth_token();
		assertEquals("705", Accounts.signedIn(Backend.start(), token));
		MySettingActivity_ settings = settings();
		settings.findViewById(R.id.btn_out).performClick();
		assertEquals("是否退出登录?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString());
		// Pressing the dialog's nifty_button2 confirms the logout.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();

		// Both the server session and the local account must be gone before the screen's finishing
		// and the login screen's start are checked.
		Backend.await(() -> Accounts.signedIn(Backend.start(), token) == null
				&& !AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
		assertTrue(settings.isFinishing());
		assertEquals(LoginActivity_.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	private static MySettingActivity_ settings() {
		MySettingActivity_ settings = Robolectric.buildActivity(MySettingActivity_.class).setup().get();
		// Every settings-based test passes through this title check, so a wrong screen fails here
		// first.
		assertEquals("设置", text(settings, R.id.tv_top_title));
		return settings;
	}

	/** Taps the row and opens the screen it starts, as Android would. */
	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		from.findViewById(row).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails at once if the row started a different screen.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The screen is built from the started intent, so it sees the same extras the row put on
		// it.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void fill(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
