/*
 * Types a mobile and a password into LoginActivity_ through logIn, clicks login, and checks what
 * follows. A good login must finish the screen and save the user id, the mobile, a token that the
 * server's Accounts maps back to the user, the IM user, an im_login_key extra and the jpush alias.
 * A wrong password, an unregistered mobile and an empty password must each bring their toast, and
 * the first two must leave nobody logged in.
 */
package com.briletra.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.android.util.PreferencesUtils;
import com.briletra.Backend;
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

/** Logging in with mobile and password on LoginActivity_, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
	public void aRegisteredMobileLogsInAndTheAccountIsSaved() {
		LoginActivity_ login = logIn("13800000700", "qwerty");
		// The screen finishing is the sign that the login went through.
		Backend.await(login::isFinishing);

		assertEquals("700", AccountUtil.getUserId(login));
		assertEquals("13800000700", AccountUtil.getMyInfo(login).getMobile());
		// Accounts.signedIn maps the saved auth token back to a user id on the server; it must be
		// 700.
		assertEquals("700", stubserver.Accounts.signedIn(Backend.start(), AccountUtil.getAccountResult(login).getAuth_token()));
		// The chat login went to the Easemob stand-in with the account's IM user, and its answer is in the result.
		assertEquals("u700", AccountUtil.getIm(login).getIm_user());
		assertTrue(login.resultIntent.hasExtra("im_login_key"));
		// The jpush alias saved in the preferences is the user id.
		assertEquals("700", PreferencesUtils.getPreference(login, "jpush_alias", "jpush_alias", ""));
	}

	@Test
	public void aWrongPasswordIsRefused() {
		LoginActivity_ login = logIn("13800000700", "wrong1");
		// Checked with contains rather than equals, so extra text in the toast still matches.
		Backend.await(() -> ShadowToast.getTextOfLatestToast() != null
				&& ShadowToast.getTextOfLatestToast().contains("手机号或密码不正确"));
		assertFalse(AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
		assertFalse(login.isFinishing());
	}

	@Test
	public void anUnregisteredMobileIsToldSo() {
		logIn("13800000799", "qwerty");
		Backend.await(() -> "该手机号没有注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void anEmptyPasswordIsNotSent() {
		logIn("13800000700", "");
		// Asserted at once, with no wait, right after the click.
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Builds a new LoginActivity_ on every call and returns it without waiting for any answer.
	 */
	static LoginActivity_ logIn(String mobile, String password) {
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		((EditText) login.findViewById(R.id.account_name)).setText(mobile);
		((EditText) login.findViewById(R.id.account_pswd)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}
}
