/*
 * Goes from the login screen to RegisterActivity_, asks for an SMS code and reads it from the
 * server's outbox with Accounts.smsCode, then registers with it. It feeds the register result back
 * to the login screen, which logs in and starts FocusEredarActivity_; there the new user follows
 * the recommended users. The other tests cover a wrong code, a mobile already taken and a short
 * password, each checked by its toast and by what the server holds. requestCode and fill are
 * shared by all the tests.
 */
package com.briletra.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.FocusEredarActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.account.util.AccountUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Accounts;

/**
 * Registering with the SMS code the server sends, then the first login, which offers the server's
 * recommended users to follow (FocusEredarActivity_).
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
	}

	@Test
	public void aNewUserRegistersLogsInAndFollowsTheRecommendedUsers() {
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.register).performClick();
		// The register screen is started for a result; toRegister is kept so that result can be
		// delivered back to login below.
		Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
		RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class, toRegister).setup().get();

		String code = requestCode(register, "13800000777");
		fill(register, R.id.account_name, "新人小王");
		fill(register, R.id.account_pswd, "secret77");
		fill(register, R.id.account_captcha, code);
		register.findViewById(R.id.btn_register).performClick();
		Backend.await(register::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		// The server stores the password exactly as it was typed.
		assertEquals("secret77", Backend.start().find("users", "mobile", "13800000777")
				.get("password").getAsString());

		// Back on the login screen, the new account logs in and, being new, is offered users to follow.
		shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
		// After the RESULT_OK is delivered, the login screen finishes once the new account is
		// logged in; its user id is read after that.
		Backend.await(login::isFinishing);
		String me = AccountUtil.getUserId(login);
		assertEquals("新人小王", AccountUtil.getUser(login).getNick_name());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(FocusEredarActivity_.class.getName(), next.getComponent().getClassName());

		FocusEredarActivity_ focus = Robolectric.buildActivity(FocusEredarActivity_.class, next).setup().get();
		GridView grid = (GridView) focus.findViewById(R.id.gv_focus_eredar);
		Backend.await(() -> grid.getAdapter() != null);
		// The recommended grid must hold exactly four users.
		assertEquals(4, grid.getAdapter().getCount());
		focus.findViewById(R.id.tv_in_baiwu).performClick();
		Backend.await(focus::isFinishing);
		assertEquals("关注成功！", ShadowToast.getTextOfLatestToast());
		// After the confirm click, follows must exist from the new user to users 1 and 3, and none
		// to user 700.
		assertTrue(Backend.start().has("follows", me, "1"));
		assertTrue(Backend.start().has("follows", me, "3"));
		assertFalse(Backend.start().has("follows", me, "700"));
	}

	@Test
	public void aWrongCodeIsRefused() {
		RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
		String code = requestCode(register, "13800000778");
		fill(register, R.id.account_name, "新人小李");
		fill(register, R.id.account_pswd, "secret78");
		// Picks a code that surely differs from the real one: 111111 when the server sent 000000,
		// and 000000 otherwise.
		fill(register, R.id.account_captcha, code.equals("000000") ? "111111" : "000000");
		register.findViewById(R.id.btn_register).performClick();
		Backend.await(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		// A refused code must leave no user record for that mobile.
		assertEquals(null, Backend.start().find("users", "mobile", "13800000778"));
	}

	@Test
	public void aTakenMobileGetsNoCode() {
		RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
		fill(register, R.id.account_phone, "13800000700");
		register.findViewById(R.id.tv_send_captcha).performClick();
		Backend.await(() -> "手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
		// For a mobile already taken, the server's outbox must hold no code.
		assertEquals(null, Accounts.smsCode(Backend.start(), "13800000700"));
	}

	@Test
	public void aShortPasswordIsNotSent() {
		RegisterActivity_ register = Robolectric.buildActivity(RegisterActivity_.class).setup().get();
		fill(register, R.id.account_phone, "13800000779");
		fill(register, R.id.account_name, "新人");
		fill(register, R.id.account_pswd, "123");
		register.findViewById(R.id.btn_register).performClick();
		// A 3-character password is below the 6 to 16 range; the toast is asserted at once, with
		// no wait.
		assertEquals("密码长度为6-16个字符", ShadowToast.getTextOfLatestToast());
	}

	/** Asks for a code on the screen and reads it as the user reads the SMS: from the server's outbox. */
	private static String requestCode(RegisterActivity_ register, String mobile) {
		fill(register, R.id.account_phone, mobile);
		register.findViewById(R.id.tv_send_captcha).performClick();
		// All three must hold together: the captcha field is visible, the server's outbox has a
		// code for the mobile, and the countdown toast is shown.
		Backend.await(() -> register.findViewById(R.id.account_captcha).getVisibility() == View.VISIBLE
				&& Accounts.smsCode(Backend.start(), mobile) != null && "60秒 重新发送".equals(ShadowToast.getTextOfLatestToast()));
		// Read again after the wait, because the lambda's result is only a boolean.
		String code = Accounts.smsCode(Backend.start(), mobile);
		assertNotNull(code);
		return code;
	}

	/**
	 * Works only on EditText views; any other view fails the cast.
	 */
	private static void fill(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
