package com.briletra.app.Shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 30, 31 and 32: the brand page, the goods detail and the comment editor, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@Test
	public void theGoodDetailVotesLikesAndComments() {
		Backend.login("1");
		Backend.start().list("good_collects").remove(new com.google.gson.JsonParser().parse("[\"1\",\"900\"]"));
		ShopGoodDetailActivity_ page = Robolectric.buildActivity(ShopGoodDetailActivity_.class,
				new Intent().putExtra("good_id", 900)).setup().get();
		ListView list = (ListView) page.findViewById(R.id.listView);
		Backend.await(() -> page.good != null && page.comments.size() == 1);
		assertEquals("铂金钻石戒指", ((TextView) page.findViewById(R.id.tv_good_title)).getText().toString());

		page.findViewById(R.id.tv_vote).performClick();
		Backend.await(() -> page.good.getIs_vote() == 1);
		assertTrue(votes("1", "900", 1));

		page.findViewById(R.id.ll_good_collects).performClick();
		Backend.await(() -> Backend.start().has("good_collects", "1", "900"));
		Backend.await(() -> "已喜欢".equals(((TextView) page.findViewById(R.id.tv_good_collects_count)).getText().toString()));

		((EditText) page.findViewById(R.id.et_comment)).setText("很喜欢这枚戒指");
		page.findViewById(R.id.btn_send_comment).performClick();
		Backend.await(() -> page.comments.size() == 2);
		assertTrue(comment("good_id", "900", "很喜欢这枚戒指"));
	}

	@Test
	public void aVoteAsksALoggedOutUserToLogIn() {
		ShopGoodDetailActivity_ page = Robolectric.buildActivity(ShopGoodDetailActivity_.class,
				new Intent().putExtra("good_id", 900)).setup().get();
		Backend.await(() -> page.good != null);
		page.findViewById(R.id.tv_vote).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().contains("Login"));
	}

	@Test
	public void theBrandPageFollowsAndListsCommentsAndGoods() {
		Backend.login("2");
		ShopBrandActivity_ page = Robolectric.buildActivity(ShopBrandActivity_.class,
				new Intent().putExtra("brand_id", "1").putExtra("brand_cname", "周大生")).setup().get();
		Backend.await(() -> page.brand != null && page.listView.getAdapter().getCount() > 3);

		page.findViewById(R.id.tv_focus).performClick();
		Backend.await(() -> Backend.start().has("brand_collects", "2", "1"));
		Backend.await(() -> page.brand.getIs_collect() == 1);

		page.findViewById(R.id.rbtn_brand_comment).performClick();
		Backend.await(() -> page.comments != null && page.comments.size() == 1);
		((EditText) page.findViewById(R.id.et_comment)).setText("款式很多");
		page.findViewById(R.id.btn_send_comment).performClick();
		Backend.await(() -> page.comments.size() == 2);
		assertTrue(comment("brand_id", "1", "款式很多"));
	}

	@Test
	public void anEmptyBrandCommentIsNotSent() {
		Backend.login("2");
		ShopBrandActivity_ page = Robolectric.buildActivity(ShopBrandActivity_.class,
				new Intent().putExtra("brand_id", "1")).setup().get();
		Backend.await(() -> page.brand != null);
		page.findViewById(R.id.rbtn_brand_comment).performClick();
		Backend.await(() -> page.comments != null && page.comments.size() >= 1);
		int shown = page.comments.size();
		page.findViewById(R.id.btn_send_comment).performClick();
		assertEquals("评论内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		Backend.await(() -> true);
		assertEquals(shown, page.comments.size());
	}

	@Test
	public void theCommentEditorPostsToTheServerAndHandsTheCommentBack() {
		Backend.login("3");
		android.os.Bundle args = new android.os.Bundle();
		args.putString("key_id", "good_id");
		args.putString("good_id", "901");
		CreateGoodCommentActivity_ editor = Robolectric.buildActivity(CreateGoodCommentActivity_.class,
				new Intent().putExtras(args)).setup().get();
		((EditText) editor.findViewById(R.id.et_input)).setText("值得入手");
		editor.findViewById(R.id.btn_send).performClick();
		Backend.await(editor::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		assertNotNull(shadowOf(editor).getResultIntent().getSerializableExtra("goodsCommentResult"));
		assertTrue(comment("good_id", "901", "值得入手"));
	}

	@Test
	public void theCommentEditorRefusesAnEmptyComment() {
		Backend.login("3");
		android.os.Bundle args = new android.os.Bundle();
		args.putString("key_id", "brand_id");
		args.putString("brand_id", "1");
		CreateGoodCommentActivity_ editor = Robolectric.buildActivity(CreateGoodCommentActivity_.class,
				new Intent().putExtras(args)).setup().get();
		editor.findViewById(R.id.btn_send).performClick();
		assertEquals("文字和图片至少要有一种！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(!editor.isFinishing());
	}

	private static boolean votes(String user, String good, int vote) {
		for (JsonElement e : Backend.start().list("good_votes")) {
			if (e.toString().equals("[\"" + user + "\",\"" + good + "\"," + vote + "]")) {
				return true;
			}
		}
		return false;
	}

	private static boolean comment(String key, String id, String content) {
		for (JsonElement e : Backend.start().list("comments")) {
			if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(id)
					&& e.getAsJsonObject().get("content").getAsString().equals(content)) {
				return true;
			}
		}
		return false;
	}
}
