/*
 * Exercises the goods detail, the brand page and the comment editor one activity at a time. Each
 * activity is built with Robolectric from a hand-made intent and checked against server lists read
 * through Backend.start(). The helpers votes, comments and comment read the server's good_votes
 * and comments lists. comments caps its count at 10 to match the single page the screens show, and
 * ShopCommentPhotoTest reuses comment. Tests that act as a user call Backend.login first; the
 * logged-out test expects a login screen.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brand page, the goods detail and the comment editor, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopPagesTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theGoodDetailVotesLikesAndComments() {
		Backend.login("900");
		ShopGoodDetailActivity_ page = Robolectric.buildActivity(ShopGoodDetailActivity_.class,
				new Intent().putExtra("good_id", 900)).setup().get();
		ListView list = (ListView) page.findViewById(R.id.listView);
		// Waits for the good and for a first page of comments whose size matches comments().
		Backend.await(() -> page.good != null && page.comments.size() == comments("good_id", "900"));
		assertEquals("铂金钻石戒指", ((TextView) page.findViewById(R.id.tv_good_title)).getText().toString());

		page.findViewById(R.id.tv_vote).performClick();
		Backend.await(() -> page.good.getIs_vote() == 1);
		// The server's vote row for user 900 and good 900 must read [user, good, 1].
		assertTrue(votes("900", "900", 1));

		// The like toggles what the server holds; the page then shows the server's state.
		boolean liked = Backend.start().has("good_collects", "900", "900");
		page.findViewById(R.id.ll_good_collects).performClick();
		Backend.await(() -> Backend.start().has("good_collects", "900", "900") != liked);
		// After unliking, the label reads 喜欢, and after liking, 已喜欢. For example, a good not liked
		// before the click must end on 已喜欢.
		String shown = liked ? "喜欢" : "已喜欢";
		Backend.await(() -> shown.equals(((TextView) page.findViewById(R.id.tv_good_collects_count)).getText().toString()));

		((EditText) page.findViewById(R.id.et_comment)).setText("很喜欢这枚戒指");
		page.findViewById(R.id.btn_send_comment).performClick();
		// First the server must hold the comment, then the page must again show the capped count.
		Backend.await(() -> comment("good_id", "900", "很喜欢这枚戒指"));
		Backend.await(() -> page.comments.size() == comments("good_id", "900"));
	}

	@Test
	public void aVoteAsksALoggedOutUserToLogIn() {
		ShopGoodDetailActivity_ page = Robolectric.buildActivity(ShopGoodDetailActivity_.class,
				new Intent().putExtra("good_id", 900)).setup().get();
		// Waits for the good so the vote button acts. With no login, the click must start a login
		// screen.
		Backend.await(() -> page.good != null);
		page.findViewById(R.id.tv_vote).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertTrue(next.getComponent().getClassName().contains("Login"));
	}

	@Test
	public void theBrandPageFollowsAndListsCommentsAndGoods() {
		Backend.login("900");
		// brand_id is passed as a string extra here.
		ShopBrandActivity_ page = Robolectric.buildActivity(ShopBrandActivity_.class,
				new Intent().putExtra("brand_id", "900").putExtra("brand_cname", "老凤祥")).setup().get();
		// More than three rows in the brand list means the first page has been filled.
		Backend.await(() -> page.brand != null && page.listView.getAdapter().getCount() > 3);
		// The user follows once the page's first-page loads are in, so none of them brings an older brand after it.
		Backend.settle();

		// The follow toggles what the server holds; once answered, the page shows the server's state.
		org.robolectric.shadows.ShadowToast.reset();
		page.findViewById(R.id.tv_focus).performClick();
		Backend.await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
		// The page's is_collect must be 1 if the server now holds the follow row, and 0 if it does
		// not.
		Backend.await(() -> page.brand.getIs_collect() == (Backend.start().has("brand_collects", "900", "900") ? 1 : 0));

		page.findViewById(R.id.rbtn_brand_comment).performClick();
		// page.comments is checked for null because the comment list is only filled after this tab
		// is chosen.
		Backend.await(() -> page.comments != null && page.comments.size() == comments("brand_id", "900"));
		((EditText) page.findViewById(R.id.et_comment)).setText("款式很多");
		page.findViewById(R.id.btn_send_comment).performClick();
		Backend.await(() -> comment("brand_id", "900", "款式很多"));
		Backend.await(() -> page.comments.size() == comments("brand_id", "900"));
	}

	@Test
	public void theBrandPageListsEachGoodAndTagOnce() {
		ShopBrandActivity_ page = Robolectric.buildActivity(ShopBrandActivity_.class,
				new Intent().putExtra("brand_id", "900")).setup().get();
		Backend.await(() -> page.brand != null && page.goods.size() > 0);
		// Lets all first loads land before the tab switches, so only the switch itself could add
		// goods.
		Backend.settle();
		// Switches to comments and back to goods; the counts below then show that no good or tag
		// was added twice.
		page.findViewById(R.id.rbtn_brand_comment).performClick();
		page.findViewById(R.id.rbtn_goods_list).performClick();
		Backend.settle();
		int goods = 0;
		for (JsonElement e : Backend.start().list("goods")) {
			goods += e.getAsJsonObject().get("brand_id").getAsString().equals("900") ? 1 : 0;
		}
		// The shown goods must equal the number of server goods whose brand_id is "900".
		assertEquals(goods, page.goods.size());
		// Exactly one tag view for each brand impression.
		assertEquals(page.brand.getImpression().size(), ((android.view.ViewGroup) page.findViewById(R.id.tagview)).getChildCount());
	}

	@Test
	public void anEmptyBrandCommentIsNotSent() {
		Backend.login("900");
		ShopBrandActivity_ page = Robolectric.buildActivity(ShopBrandActivity_.class,
				new Intent().putExtra("brand_id", "900")).setup().get();
		Backend.await(() -> page.brand != null);
		page.findViewById(R.id.rbtn_brand_comment).performClick();
		Backend.await(() -> page.comments != null && page.comments.size() >= 1);
		int shown = page.comments.size();
		// No text is entered, so the page must show a toast and send nothing.
		page.findViewById(R.id.btn_send_comment).performClick();
		assertEquals("评论内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// An always-true wait, used to let pending work run before the count is compared.
		Backend.await(() -> true);
		assertEquals(shown, page.comments.size());
	}

	@Test
	public void theCommentEditorPostsToTheServerAndHandsTheCommentBack() {
		Backend.login("901");
		android.os.Bundle args = new android.os.Bundle();
		// key_id names the extra key the editor posts under, and that key carries the id.
		args.putString("key_id", "good_id");
		args.putString("good_id", "901");
		CreateGoodCommentActivity_ editor = Robolectric.buildActivity(CreateGoodCommentActivity_.class,
				new Intent().putExtras(args)).setup().get();
		((EditText) editor.findViewById(R.id.et_input)).setText("值得入手");
		editor.findViewById(R.id.btn_send).performClick();
		Backend.await(editor::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
		// The editor hands the new comment back under goodsCommentResult.
		assertNotNull(shadowOf(editor).getResultIntent().getSerializableExtra("goodsCommentResult"));
		assertTrue(comment("good_id", "901", "值得入手"));
	}

	@Test
	public void theCommentEditorRefusesAnEmptyComment() {
		Backend.login("901");
		android.os.Bundle args = new android.os.Bundle();
		args.putString("key_id", "brand_id");
		args.putString("brand_id", "900");
		CreateGoodCommentActivity_ editor = Robolectric.buildActivity(CreateGoodCommentActivity_.class,
				new Intent().putExtras(args)).setup().get();
		// With neither text nor photos, a toast refuses the post and the editor stays open.
		editor.findViewById(R.id.btn_send).performClick();
		assertEquals("文字和图片至少要有一种！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(!editor.isFinishing());
	}

	private static boolean votes(String user, String good, int vote) {
		for (JsonElement e : Backend.start().list("good_votes")) {
			// Compares each row's JSON text. For example, user 900, good 900 and vote 1 must read
			// exactly ["900","900",1]; other spacing or value types do not match.
			if (e.toString().equals("[\"" + user + "\",\"" + good + "\"," + vote + "]")) {
				return true;
			}
		}
		return false;
	}

	/** How many comments the server holds on the good or brand: one page at most, as the pages list them. */
	static int comments(String key, String id) {
		int n = 0;
		for (JsonElement e : Backend.start().list("comments")) {
			// Skips rows without the key and compares the id as a string.
			n += e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(id) ? 1 : 0;
		}
		// For example, 13 comments on the server give 10, the size of one page.
		return Math.min(n, 10);
	}

	static boolean comment(String key, String id, String content) {
		for (JsonElement e : Backend.start().list("comments")) {
			// True on the first row that matches key, id and content, so duplicates do not change
			// the result.
			if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(id)
					&& e.getAsJsonObject().get("content").getAsString().equals(content)) {
				return true;
			}
		}
		return false;
	}
}
