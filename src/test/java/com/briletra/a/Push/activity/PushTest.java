/*
 * Drives the app's push handling by sending JPush's broadcasts within the Robolectric process and
 * checking what the receiver starts. open wraps a JSON string as the notification's extra, with a
 * fixed title and alert, and returns the next started intent. send addresses any broadcast to the
 * app's package and category, then runs the main looper so the receiver has acted before the test
 * looks. The tests cover each push type, a running main screen given a new intent, web pages,
 * extras that are not JSON, custom messages shown as toasts, and the push viewer screen.
 */
package com.briletra.a.Push.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Home.activity.MainActivity_;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.My.activity.MyNotifyActivity_;
import com.briletra.app.Shop.activity.BrandsListActivity_;
import com.briletra.app.Shop.activity.GoodsListActivity_;
import com.briletra.app.Shop.activity.ShopBrandActivity_;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;
import com.briletra.app.Topic.activity.CommentDetailActivity_;
import com.briletra.app.Topic.activity.TopicDetailActivity_;
import com.briletra.web.Webdetail.ArticleActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/** Pushes come as JPush's broadcasts to the manifest's Buy5Receiver, which opens the screen each names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void anOpenedTopicPushOpensTheTopic() {
		Intent next = open("{\"t\":\"Topic\",\"id\":\"1\"}");
		assertEquals(TopicDetailActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("topic_id"));
		// The receiver starts the screen outside any activity, so Android needs
		// FLAG_ACTIVITY_NEW_TASK on the intent.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void eachPushTypeOpensItsScreen() {
		Intent next = open("{\"t\":\"TopicComment\",\"id\":\"1\"}");
		assertEquals(CommentDetailActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("comment_id"));
		// The three comment types share one screen; comment_detail_from_module tells it which
		// module the comment came from.
		assertEquals("module_topic", next.getStringExtra("comment_detail_from_module"));
		assertEquals("module_goods", open("{\"t\":\"GoodComment\",\"id\":\"2\"}").getStringExtra("comment_detail_from_module"));
		assertEquals("module_brands", open("{\"t\":\"BrandComment\",\"id\":\"3\"}").getStringExtra("comment_detail_from_module"));

		next = open("{\"t\":\"Good\",\"id\":\"1\"}");
		assertEquals(ShopGoodDetailActivity_.class.getName(), next.getComponent().getClassName());
		// good_id travels as an int, while topic_id and brand_id travel as strings.
		assertEquals(1, next.getIntExtra("good_id", 0));
		next = open("{\"t\":\"Brand\",\"id\":\"1\"}");
		assertEquals(ShopBrandActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("brand_id"));
		assertEquals(GoodsListActivity_.class.getName(), open("{\"t\":\"GoodList\"}").getComponent().getClassName());
		assertEquals(BrandsListActivity_.class.getName(), open("{\"t\":\"BrandList\"}").getComponent().getClassName());
		next = open("{\"t\":\"SysMessage\"}");
		assertEquals(MyNotifyActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("type", 0));
		// An unknown t, or none at all as in "{}", falls back to the main screen.
		assertEquals(MainActivity_.class.getName(), open("{\"t\":\"Other\",\"id\":\"5\"}").getComponent().getClassName());
		assertEquals(MainActivity_.class.getName(), open("{}").getComponent().getClassName());
	}

	@Test
	public void aPushOfAnUnknownTypeBringsTheRunningMainScreenForward() throws Exception {
		// setup runs the whole lifecycle, so a main screen is already running when the push
		// arrives.
		ActivityController<MainActivity_> running = Robolectric.buildActivity(MainActivity_.class).setup();
		Intent next = open("{\"t\":\"Other\",\"id\":\"5\"}");
		assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
		// One main screen per process: Android hands the push's intent to the running one instead of making another.
		ActivityInfo main = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0);
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
		// The test delivers the intent itself with newIntent, as Android does for a running
		// singleTask activity.
		running.newIntent(next);
		TabHost tabs = (TabHost) running.get().findViewById(android.R.id.tabhost);
		// Five tabs and no finish show that the new intent leaves the running screen whole.
		assertEquals(5, tabs.getTabWidget().getTabCount());
		assertFalse(running.get().isFinishing());
	}

	@Test
	public void aWebPushOpensThePageUnderTheNotificationsTitle() {
		Intent next = open("{\"t\":\"Web\",\"id\":\"http://api.store.example/m/share\"}");
		assertEquals(ArticleActivity_.class.getName(), next.getComponent().getClassName());
		ArticleActivity_ article = Robolectric.buildActivity(ArticleActivity_.class, next).setup().get();
		// The page's title is the notification title that open sets, 新品上市, not the URL.
		assertEquals("新品上市", ((TextView) article.findViewById(R.id.tv_top_title)).getText().toString());
	}

	@Test
	public void aPushWhoseExtrasAreNotJsonOpensNothing() {
		// When the extra is not JSON, the receiver starts no screen and getNextStartedActivity
		// returns null.
		assertNull(open("not json"));
	}

	@Test
	public void aCustomMessageIsShownAsAToast() {
		// A custom message uses ACTION_MESSAGE_RECEIVED instead of the opened action; it is
		// toasted and starts nothing.
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		push.putExtra(JPushInterface.EXTRA_MESSAGE, "今晚八点直播");
		push.putExtra(JPushInterface.EXTRA_ALERT, "今晚八点直播");
		send(push);
		// The check uses contains, not equals: the toast holds the push's extras as text, with the
		// alert in the form alert='…'.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("alert='今晚八点直播'"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void thePushViewerShowsThePushItWasGiven() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Buy5PushShowActivity_.class);
		intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "系统通知");
		intent.putExtra(JPushInterface.EXTRA_ALERT, "欢迎回来");
		Buy5PushShowActivity_ viewer = Robolectric.buildActivity(Buy5PushShowActivity_.class, intent).setup().get();
		assertEquals("系统通知", ((TextView) viewer.findViewById(R.id.tv_top_title)).getText().toString());
		assertTrue(((TextView) viewer.findViewById(R.id.tv_push_content)).getText().toString().contains("alert='欢迎回来'"));
		// The top back arrow finishes the viewer.
		viewer.findViewById(R.id.iv_top_back).performClick();
		assertTrue(viewer.isFinishing());
	}

	/** Sends the notification-opened broadcast JPush sends when the user taps a push; the screen it started, or null. */
	private static Intent open(String extra) {
		// Title, alert and notification id 7 are the same for every push; only the JSON extra
		// varies between tests.
		Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		Bundle extras = new Bundle();
		extras.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新品上市");
		extras.putString(JPushInterface.EXTRA_ALERT, "点击查看");
		extras.putString(JPushInterface.EXTRA_EXTRA, extra);
		extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
		push.putExtras(extras);
		send(push);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void send(Intent push) {
		// JPush sends its broadcasts to the app's package, in the category of the package's name.
		push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		push.addCategory(RuntimeEnvironment.getApplication().getPackageName());
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// sendBroadcast only queues the delivery. Idling the main looper runs the receiver now, so
		// any screen it started or toast it showed is visible to the caller.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
