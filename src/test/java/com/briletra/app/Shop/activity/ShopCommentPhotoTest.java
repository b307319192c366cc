/*
 * Follows the photo path of a goods comment. It goes from the detail page to the comment editor,
 * through the picture popup and the album result, into the viewer that deletes one photo, and then
 * posts the comment. After posting, it checks both the server and the detail page. Each hop is
 * done by hand: the started intent is read from a shadow, the next activity is built from it, and
 * results are fed back with receiveResult in the order a real activity stack returns them. The
 * editor's DragLinearView grid is the state shared across steps; its item count and view tags show
 * which files remain.
 */
package com.briletra.app.Shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.briletra.Backend;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.core.ImageMainActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.Topic.activity.ImageScanActivity_;
import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.widget.Topic.view.DragLinearView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Picked from the album, one dropped in the viewer, the kept one uploaded and posted with the comment. */
@RunWith(RobolectricTestRunner.class)
public class ShopCommentPhotoTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aCommentWithAPhotoIsUploadedPostedAndShownOnTheGoodsPage() throws Exception {
		// Logs in as user 902, who posts the comment.
		Backend.login("902");
		ShopGoodDetailActivity_ page = Robolectric.buildActivity(ShopGoodDetailActivity_.class,
				new Intent().putExtra("good_id", 912)).setup().get();
		Backend.await(() -> page.good != null);
		page.findViewById(R.id.iv_go_comment_page).performClick();
		// The editor is started for result, so its result can later be handed back to the page.
		ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
		assertEquals(CreateGoodCommentActivity_.class.getName(), opened.intent.getComponent().getClassName());
		CreateGoodCommentActivity_ editor = Robolectric.buildActivity(CreateGoodCommentActivity_.class, opened.intent).setup().get();
		DragLinearView grid = (DragLinearView) editor.findViewById(R.id.dlv);

		// Two temporary files with different contents and lengths, so the served image can later
		// be checked to be non-trivial.
		File dropped = File.createTempFile("dropped", ".png");
		Files.write(dropped.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 9, 9});
		File kept = File.createTempFile("kept", ".png");
		Files.write(kept.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
		// The add cell opens the photo popup; its album button opens the album, whose picks the popup hands back.
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		ShadowActivity.IntentForResult popupIntent = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(SelectPicPopupWindow.class.getName(), popupIntent.intent.getComponent().getClassName());
		SelectPicPopupWindow popup = Robolectric.buildActivity(SelectPicPopupWindow.class, popupIntent.intent).setup().get();
		popup.findViewById(R.id.btn_pick_photo).performClick();
		ShadowActivity.IntentForResult album = shadowOf(popup).getNextStartedActivityForResult();
		assertEquals(ImageMainActivity.class.getName(), album.intent.getComponent().getClassName());
		ArrayList<Uri> picked = new ArrayList<>();
		picked.add(Uri.fromFile(dropped));
		picked.add(Uri.fromFile(kept));
		// The album result carries both file URIs under "result", in order: dropped first, kept
		// second.
		shadowOf(popup).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result", picked));
		// The popup finishes on the album result. Its result code and intent are then forwarded to
		// the editor.
		assertTrue(popup.isFinishing());
		shadowOf(editor).receiveResult(popupIntent.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		// The grid must hold two photos once the editor has handled the popup's result.
		Backend.await(() -> grid.getItemCount() == 2);

		// The viewer's delete broadcasts the position; CommentPhotoRemoveReceiver takes it off the grid.
		grid.getItemViewList().get(0).performClick();
		Intent scan = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(ImageScanActivity_.class.getName(), scan.getComponent().getClassName());
		ImageScanActivity_ viewer = Robolectric.buildActivity(ImageScanActivity_.class, scan).setup().get();
		viewer.findViewById(R.id.tv_delete).performClick();
		assertTrue(viewer.isFinishing());
		// frame runs inside the wait so the removal animation reaches its end on each check; the
		// count drops to 1 only after that.
		Backend.await(() -> {
			frame(grid);
			return grid.getItemCount() == 1;
		});
		// Each photo view's tag holds its file path, so the one left must be the kept file's path.
		assertEquals(kept.getAbsolutePath(), grid.getItemViewList().get(0).getTag());

		((EditText) editor.findViewById(R.id.et_input)).setText("上手很好看");
		editor.findViewById(R.id.btn_send).performClick();
		Backend.await(editor::isFinishing);
		// comment is shared from ShopPagesTest and checks that the server holds this content for
		// good 912.
		assertTrue(ShopPagesTest.comment("good_id", "912", "上手很好看"));
		String url = null;
		// Finds the server's comment by its content and takes its single image URL. If no comment
		// matches, url stays null.
		for (com.google.gson.JsonElement e : Backend.start().list("comments")) {
			if ("上手很好看".equals(e.getAsJsonObject().get("content").getAsString())) {
				assertEquals(1, e.getAsJsonObject().getAsJsonArray("images").size());
				url = e.getAsJsonObject().getAsJsonArray("images").get(0).getAsString();
			}
		}
		// Opens the URL to confirm the image host serves the upload. More than 2 bytes rules out
		// an empty answer.
		try (java.io.InputStream served = new java.net.URL(url).openStream()) {
			// The uploaded photo, kept by the server's image host.
			assertTrue(url, served.readAllBytes().length > 2);
		}

		// The editor's result puts the new comment on the goods page.
		shadowOf(page).receiveResult(opened.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		Comment shown = page.comments.get(page.comments.size() - 1);
		assertEquals("上手很好看", shown.getContent());
		assertEquals(url, shown.getImages().get(0));
	}

	/** Steps the grid's running animations to their end, as frames on a screen would. */
	private static void frame(android.view.ViewGroup grid) {
		// Steps only the grid's direct children.
		for (int i = 0; i < grid.getChildCount(); i++) {
			android.view.animation.Animation running = grid.getChildAt(i).getAnimation();
			if (running != null) {
				long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
				// Asks for the transformation 10000 ms past the current animation time, so any
				// animation no longer than that reaches its end in one call.
				running.getTransformation(now + 10000, new android.view.animation.Transformation());
			}
		}
	}
}
