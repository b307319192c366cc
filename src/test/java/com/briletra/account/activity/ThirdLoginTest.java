/*
 * Exercises QQ, Weibo and WeChat sign-in from the login screen, with the user each sign-in SDK
 * answers as set through a system property before the screen is built. The @Before method installs
 * the three client apps under their labels, and the @After method clears the three properties so
 * one test's user does not carry into the next. QQ and Weibo sign-in are checked once the login
 * screen finishes. WeChat goes through wechatAnswer, which builds the WXEntryActivity the login
 * screen starts, and the test then waits on that screen. Outcomes are read from AccountUtil and
 * from the server's users table, keyed by the third column.
 */
package com.briletra.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.FocusEredarActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.wxapi.WXEntryActivity;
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
 * QQ, Weibo and WeChat sign-in on LoginActivity_. The sign-in SDK stand-ins answer as the user the run names; the
 * app's own code then signs in on the server (/sessions/third_login) and saves the account. WeChat answers through
 * the app's wxapi.WXEntryActivity, which trades the code at WeChat's web API (the stand-in server, over TLS).
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
		// The QQ test asserts its login button is visible after these installs.
		install("com.tencent.mobileqq", "QQ");
		install("com.sina.weibo", "微博");
		install("com.tencent.mm", "微信");
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@After
	public void noSignedInUser() {
		Backend.freshProcess();
		System.clearProperty("stub.qq.user");
		System.clearProperty("stub.weibo.user");
		System.clearProperty("stub.wechat.user");
	}

	@Test
	public void aNewQqUserGetsAnAccountAndIsOfferedUsersToFollow() {
		// The property holds an openid, a nickname and an avatar URL separated by commas; the
		// Weibo test below checks that the second and third land as the saved nickname and avatar.
		System.setProperty("stub.qq.user", "qq-open-790,QQ小友,http://images.example/avatar2.png");
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		View qq = login.findViewById(R.id.qqlogin);
		assertEquals(View.VISIBLE, qq.getVisibility());
		qq.performClick();
		Backend.await(login::isFinishing);

		assertEquals("QQ小友", AccountUtil.getUser(login).getNick_name());
		// Third-party accounts are stored under "<platform number>:<openid>"; as these tests look
		// them up, QQ is 1, WeChat 2 and Weibo 3, so this openid becomes "1:qq-open-790".
		assertNotNull(Backend.start().find("users", "third", "1:qq-open-790"));
		assertEquals(Backend.start().find("users", "third", "1:qq-open-790").get("user_id").getAsString(),
				AccountUtil.getUserId(login));
		// An account created on first sign-in is sent on to the follow-suggestions screen.
		assertEquals(FocusEredarActivity_.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aKnownQqUserSignsIntoTheirAccount() {
		// This QQ user must end up signed in as the existing user 701.
		System.setProperty("stub.qq.user", "qq-openid-701,玉雕师傅,http://images.example/avatar3.png");
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.qqlogin).performClick();
		Backend.await(login::isFinishing);
		assertEquals("701", AccountUtil.getUserId(login));
	}

	@Test
	public void aWeiboUserSignsIn() {
		System.setProperty("stub.weibo.user", "wb-790,微博新人,http://images.example/avatar1.png");
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.wblogin).performClick();
		Backend.await(login::isFinishing);
		assertEquals("微博新人", AccountUtil.getUser(login).getNick_name());
		assertEquals("http://images.example/avatar1.png", AccountUtil.getUser(login).getAvatar());
		assertNotNull(Backend.start().find("users", "third", "3:wb-790"));
	}

	@Test
	public void aWechatUserSignsInThroughWXEntryActivity() {
		System.setProperty("stub.wechat.user", "wx-open-791,微信新人,http://images.example/avatar2.png");
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.wxlogin).performClick();
		// WeChat's answer is handled by WXEntryActivity rather than by the login screen, so the
		// wait is on that screen's finishing.
		WXEntryActivity entry = wechatAnswer(login);
		Backend.await(entry::isFinishing);

		assertEquals("微信新人", AccountUtil.getUser(login).getNick_name());
		assertNotNull(Backend.start().find("users", "third", "2:wx-open-791"));
		// The saved auth token must be one the server knows as a session for the same user id.
		assertEquals(AccountUtil.getUserId(login),
				Accounts.signedIn(Backend.start(), AccountUtil.getAccountResult(login).getAuth_token()));
		// A first sign-in is offered users to follow.
		Intent toFocus = shadowOf(entry).getNextStartedActivity();
		assertEquals(FocusEredarActivity_.class.getName(), toFocus.getComponent().getClassName());
		FocusEredarActivity_ focus = Robolectric.buildActivity(FocusEredarActivity_.class, toFocus).setup().get();
		assertEquals("关注珠宝达人", ((TextView) focus.findViewById(R.id.tv_top_title)).getText().toString());
	}

	@Test
	public void withoutASignedInWechatUserNothingIsSaved() {
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.wxlogin).performClick();
		WXEntryActivity entry = wechatAnswer(login);
		// With no WeChat user set, the entry screen is already finishing when it is built, and the
		// failure toast is asserted without any wait.
		assertTrue(entry.isFinishing());
		assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
		assertFalse(AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
	}

	/** WeChat's answer to the sign-in request, opened as the WeChat client opens it. */
	private static WXEntryActivity wechatAnswer(LoginActivity_ login) {
		// The sign-in request is started asynchronously, so the test waits until the login screen
		// has started an activity; peek leaves it in place for the get that follows.
		Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent answer = shadowOf(login).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// The activity is built from the started intent, so it receives WeChat's answer exactly as
		// sent.
		return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
	}

	@Test
	public void withoutASignedInQqUserTheLoginFails() {
		LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
		login.findViewById(R.id.qqlogin).performClick();
		// With no QQ user the failure toast is already shown after the click, and no account is
		// saved.
		assertEquals("登录QQ失败~", ShadowToast.getTextOfLatestToast());
		assertFalse(AccountUtil.isLoggedIn(RuntimeEnvironment.getApplication()));
	}

	/** The other app on the device, as Util.isInstalled finds it by its label. */
	private static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// With nonLocalizedLabel set, ApplicationInfo.loadLabel returns this label without any
		// resource lookup.
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
