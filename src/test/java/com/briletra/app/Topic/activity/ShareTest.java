/*
 * Checks that each share target records the right payload in the libraries' share lists:
 * Tencent.shares(), WXAPIFactory.shares() and WeiboShareSDK.shares(). Each list's size is read
 * before a click, so only the new entries are inspected. Before each test, three packages with
 * their labels are installed in Robolectric's package manager. The first test shares topic 600 to
 * QQ, Qzone, the timeline and Weibo, and follows the two success toasts back. The second test
 * shares user 800's profile from the main screen's fifth tab. The "stub.weibo.user" system
 * property is set mid-test and cleared after each test.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Each item of a topic's share panel hands the topic to the service its label names; a profile shares its link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
		// Installed before any screen is built, so the share panel finds these packages present.
		install("com.tencent.mm", "微信");
		install("com.tencent.mobileqq", "QQ");
		install("com.sina.weibo", "微博");
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@After
	public void noWeiboUser() {
		System.clearProperty("stub.weibo.user");
	}

	@Test
	public void eachItemSharesTheTopicWhereItsLabelSays() {
		Backend.login("2");
		TopicDetailActivity_ detail = TopicDetailTest.open("600");
		Backend.await(() -> TopicActionsTest.withId((ListView) detail.findViewById(R.id.ls_posts), R.id.ll_like) != null);
		detail.findViewById(R.id.iv_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivityForResult().intent;
		ActivityController<ShareActivity_> controller = Robolectric.buildActivity(ShareActivity_.class, share).setup();
		ShareActivity_ panel = controller.get();

		item(panel, "手机QQ").performClick();
		item(panel, "QQ空间").performClick();
		// QQ and then Qzone were clicked, so they are the last two entries, in that order.
		Bundle qq = Tencent.shares().get(Tencent.shares().size() - 2);
		Bundle qzone = Tencent.shares().get(Tencent.shares().size() - 1);
		assertEquals("QQ", qq.getString("stub.target"));
		assertEquals("哥伦比亚祖母绿戒指", qq.getString("title"));
		// Every share links to the topic's page on the server.
		assertEquals("http://api.store.example/m/share?topic_id=600", qq.getString("targetUrl"));
		assertEquals("Qzone", qzone.getString("stub.target"));
		assertEquals("哥伦比亚祖母绿戒指", qzone.getString("title"));

		int sent = WXAPIFactory.shares().size();
		item(panel, "微信朋友圈").performClick();
		Backend.await(() -> WXAPIFactory.shares().size() > sent);
		// The size read before the click is the index of the first new entry.
		SendMessageToWX.Req moments = WXAPIFactory.shares().get(sent);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
		assertEquals("哥伦比亚祖母绿戒指", moments.message.title);
		assertEquals("http://api.store.example/m/share?topic_id=600",
				((com.tencent.mm.sdk.modelmsg.WXWebpageObject) moments.message.mediaObject).webpageUrl);
		// Screens started earlier in this test (the share panel itself) may still be queued before WeChat's answer.
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Entries are discarded until WeChat's answer comes up. If none comes, answer ends up null
		// and the check below throws.
		while (answer != null && !WXEntryActivity.class.getName().equals(answer.getComponent().getClassName())) {
			answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Building the answer screen runs its handling, which shows the "分享成功" toast.
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// Set just before the Weibo click. The value holds three comma-separated parts.
		System.setProperty("stub.weibo.user", "wb-690,微博友,http://images.example/avatar1.png");
		int posted = WeiboShareSDK.shares().size();
		item(panel, "微博").performClick();
		Backend.await(() -> WeiboShareSDK.shares().size() > posted);
		assertEquals("哥伦比亚祖母绿戒指",
				((SendMessageToWeiboRequest) WeiboShareSDK.shares().get(posted)).message.mediaObject.title);
		// The next screen the panel started is delivered back to the panel as a new intent, which
		// brings up the Weibo toast.
		controller.newIntent(shadowOf(panel).getNextStartedActivity());
		assertEquals("微博分享成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharingOnesProfileFromTheMeTabLinksToTheUsersPage() {
		Backend.login("800");
		MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
		((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
		// The nickname view is checked for null first, since it may not exist until the tab's
		// content is built.
		Backend.await(() -> main.findViewById(R.id.tv_personal_nickname) != null
				&& "宝石控".equals(((TextView) main.findViewById(R.id.tv_personal_nickname)).getText().toString()));
		main.findViewById(R.id.iv_personal_share).performClick();
		Intent share = shadowOf(main).getNextStartedActivityForResult().intent;
		// The profile's share intent carries "type" 2; 0 here would mean the extra was missing.
		assertEquals(2, share.getIntExtra("type", 0));
		ShareActivity_ panel = Robolectric.buildActivity(ShareActivity_.class, share).setup().get();

		item(panel, "手机QQ").performClick();
		Bundle qq = Tencent.shares().get(Tencent.shares().size() - 1);
		assertEquals("我是宝石控,我在玩拜物，你也来玩吧！", qq.getString("title"));
		assertEquals("http://api.store.example/m/share?user_id=800", qq.getString("targetUrl"));
		int sent = WXAPIFactory.shares().size();
		item(panel, "微信朋友圈").performClick();
		Backend.await(() -> WXAPIFactory.shares().size() > sent);
		assertEquals("http://api.store.example/m/share?user_id=800",
				((com.tencent.mm.sdk.modelmsg.WXWebpageObject) WXAPIFactory.shares().get(sent).message.mediaObject).webpageUrl);
	}

	/** The share panel's item with the given label, in whichever row of four it sits: the view its click listener is on. */
	private static View item(ShareActivity_ panel, String label) {
		ViewGroup rows = (ViewGroup) panel.findViewById(R.id.ll_share);
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++) {
				if (label.equals(((TextView) row.getChildAt(i).findViewById(R.id.tv_text)).getText().toString())) {
					return row.getChildAt(i).findViewById(R.id.rl);
				}
			}
		}
		return null;
	}

	/**
	 * Sets the package name on both the PackageInfo and its ApplicationInfo. nonLocalizedLabel is
	 * what the package manager returns as the app's label.
	 */
	private static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
