/*
 * Drives the password reset screen through Robolectric against the server that Backend starts,
 * both from the login screen's forgotten-password link and on its own. Each test fills the
 * screen's fields with fill and gets an SMS code through requestCode, which reads the code the
 * server recorded for the mobile. It then taps submit and waits on Backend.await for the screen to
 * finish or for a toast. Results are checked on the server's user records, on the activity result
 * and on the account AccountUtil holds.
 */
package com.briletra.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import stubserver.Accounts;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A forgotten password reset with an SMS code from the login screen; the old one no longer logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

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
	public void theNewPasswordLogsInAndTheOldOneNoLonger() throws IOException {
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.forget_passwd).performClick();
		// The reset screen is started for a result, so its intent is taken from the login shadow
		// and kept to hand the result back to the login screen later.
		Intent toReset = shadowOf(login).getNextStartedActivityForResult().intent;
		ResetPasswordActivity_ reset = Robolectric.buildActivity(ResetPasswordActivity_.class, toReset).setup().get();

		String code = requestCode(reset, "13800000702");
		fill(reset, R.id.account_captcha, code);
		fill(reset, R.id.account_pswd, "newpass702");
		fill(reset, R.id.account_pswd_cofirm, "newpass702");
		reset.findViewById(R.id.btn_submit).performClick();
		// Submitting sends a request, so the test waits until the screen finishes before reading
		// its result code.
		Backend.await(reset::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
		// No preferences file holds the new password in plain text.
		for (File prefs : new File(reset.getApplicationInfo().dataDir, "shared_prefs").listFiles()) {
			// Each file name is the assertion message, so a failure shows which preferences file
			// held the password.
			assertFalse(prefs.getName(), new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("newpass702"));
		}

		// The login screen logs in with the new password at once.
		shadowOf(login).receiveResult(toReset, Activity.RESULT_OK, null);
		// The login screen finishing is taken as its sign-in being done, and only then is the
		// saved user id read.
		Backend.await(login::isFinishing);
		assertEquals("702", AccountUtil.getUserId(login));

		// The account is cleared so the next log-in starts signed out; the password "reset702"
		// must then be refused with the wrong mobile-or-password toast and leave no one logged in.
		AccountUtil.clearAccount(login);
		LoginTest.logIn("13800000702", "reset702");
		Backend.await(() -> ShadowToast.getTextOfLatestToast().contains("手机号或密码不正确"));
		assertFalse(AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void aWrongCodeLeavesThePassword() {
		ResetPasswordActivity_ reset = Robolectric.buildActivity(ResetPasswordActivity_.class).setup().get();
		String code = requestCode(reset, "13800000700");
		// Picks a six-digit code that differs from the real one: "111111" when the server's code
		// is "000000", otherwise "000000".
		fill(reset, R.id.account_captcha, code.equals("000000") ? "111111" : "000000");
		fill(reset, R.id.account_pswd, "other700");
		fill(reset, R.id.account_pswd_cofirm, "other700");
		reset.findViewById(R.id.btn_submit).performClick();
		Backend.await(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast()));
		// The server record for user 700 must still hold "qwerty" after the refused reset.
		assertEquals("qwerty", Backend.start().find("users", "user_id", "700").get("password").getAsString());
	}

	@Test
	public void anUnregisteredMobileGetsNoCode() {
		ResetPasswordActivity_ reset = Robolectric.buildActivity(ResetPasswordActivity_.class).setup().get();
		// requestCode is not used here because it waits for a recorded code, which this mobile
		// must not get; the refusal toast is awaited instead.
		fill(reset, R.id.account_phone, "13800000798");
		reset.findViewById(R.id.tv_send_captcha).performClick();
		Backend.await(() -> "手机号没有注册".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void mismatchedPasswordsAreNotSent() {
		ResetPasswordActivity_ reset = Robolectric.buildActivity(ResetPasswordActivity_.class).setup().get();
		fill(reset, R.id.account_pswd, "abcdef1");
		fill(reset, R.id.account_pswd_cofirm, "abcdef2");
		// The toast is asserted straight after the click with no wait, so the mismatch is caught
		// on the screen itself.
		reset.findViewById(R.id.btn_submit).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the code only once the server has recorded one for the mobile and the send-code
	 * button is hidden, so the screen has reacted to the request before the caller fills the other
	 * fields.
	 */
	private static String requestCode(ResetPasswordActivity_ reset, String mobile) {
		fill(reset, R.id.account_phone, mobile);
		reset.findViewById(R.id.tv_send_captcha).performClick();
		Backend.await(() -> Accounts.smsCode(Backend.start(), mobile) != null
				&& reset.findViewById(R.id.tv_send_captcha).getVisibility() == View.GONE);
		return Accounts.smsCode(Backend.start(), mobile);
	}

	/**
	 * setText runs the field's text watchers just as typing would.
	 */
	private static void fill(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
