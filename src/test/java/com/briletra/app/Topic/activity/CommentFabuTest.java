/*
 * Drives the comment editor under Robolectric. In the first test, the editor is opened from a
 * topic's detail, two files are fed into its photo grid through the album screen's result, and the
 * first is deleted in the image viewer. The rest is then posted with text, and the stored comment
 * and its uploaded bytes are read back through Backend. The second test sends with no text and no
 * photo and expects no new comment. The static helpers frame, pick and comment are shared with
 * other tests in this package. pick expects the grid's last child to be the add cell.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;
import com.briletra.widget.Topic.view.DragLinearView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** The picked photo can be dropped in the viewer; the kept one is uploaded to Qiniu's host and posted with the comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentFabuTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aPhotoDroppedInTheViewerLeavesTheGridAndAKeptOneIsPostedWithTheComment() throws Exception {
		Backend.login("2");
		// Topic 600 is opened as user 2, and its comment button must start CommentFabuActivity_.
		TopicDetailActivity_ detail = TopicDetailTest.open("600");
		detail.findViewById(R.id.iv_go_comment_page).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CommentFabuActivity_.class.getName(), next.getComponent().getClassName());
		// The editor is built from the very intent the detail screen started, so whatever extras
		// that screen put on it reach the editor.
		CommentFabuActivity_ fabu = Robolectric.buildActivity(CommentFabuActivity_.class, next).setup().get();
		DragLinearView grid = (DragLinearView) fabu.findViewById(R.id.dlv);

		// The dropped file is written as a few raw bytes, while the kept one below is an 8x8 RGB
		// image written by ImageIO.
		File dropped = File.createTempFile("dropped", ".png");
		Files.write(dropped.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 9, 9});
		// The kept one is a real picture, which the app re-encodes for its upload.
		File kept = File.createTempFile("kept", ".png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", kept);
		// The dropped file goes first, so it is item 0 of the grid, the one clicked below.
		pick(fabu, grid, dropped, kept);
		// Picked files reach the grid after the result is handled, so the count is polled until
		// both are in.
		Backend.await(() -> grid.getItemCount() == 2);

		grid.getItemViewList().get(0).performClick();
		Intent scan = shadowOf(fabu).getNextStartedActivityForResult().intent;
		assertEquals(ImageScanActivity_.class.getName(), scan.getComponent().getClassName());
		ImageScanActivity_ viewer = Robolectric.buildActivity(ImageScanActivity_.class, scan).setup().get();
		// "1/2" shows that the viewer opened on the first of the two photos.
		assertEquals("1/2", ((android.widget.TextView) viewer.findViewById(R.id.image_which)).getText().toString());
		viewer.findViewById(R.id.tv_delete).performClick();
		assertTrue(viewer.isFinishing());
		// frame runs on every poll because the grid's item count only drops once a removal
		// animation reaches its end.
		Backend.await(() -> {
			frame(grid);
			return grid.getItemCount() == 1;
		});
		// The remaining item's tag is the kept file's path, so the item that left is the one
		// clicked in the grid, not simply the last.
		assertEquals(kept.getAbsolutePath(), grid.getItemViewList().get(0).getTag());

		((EditText) fabu.findViewById(R.id.et_input)).setText("上手图来了");
		fabu.findViewById(R.id.btn_send).performClick();
		Backend.await(() -> comment("上手图来了") != null);
		// The first URL in the stored comment's "images" array must be on the files.example host,
		// so the photo was uploaded before the comment was posted.
		String url = comment("上手图来了").getAsJsonArray("images").get(0).getAsString();
		assertTrue(url, url.startsWith("http://files.example/"));
		try (java.io.InputStream served = new java.net.URL(url).openStream()) {
			byte[] upload = served.readAllBytes();
			// The app uploads the photo re-encoded as a JPEG.
			assertTrue(upload.length > 2 && upload[0] == (byte) 0xFF && upload[1] == (byte) 0xD8);
		}
		// The editor closes itself once the post has gone through.
		Backend.await(fabu::isFinishing);
	}

	@Test
	public void nothingIsPostedWithoutTextOrPhoto() {
		Backend.login("2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentFabuActivity_.class)
				.putExtra("type", 2).putExtra("topic_id", "600");
		CommentFabuActivity_ fabu = Robolectric.buildActivity(CommentFabuActivity_.class, intent).setup().get();
		// The comment count is taken before the click so the comparison below ignores comments
		// already present.
		int before = Backend.start().list("comments").size();
		fabu.findViewById(R.id.btn_send).performClick();
		// This condition holds at once, so only Backend.await's own single pass happens before the
		// count is compared.
		Backend.await(() -> true);
		assertEquals(before, Backend.start().list("comments").size());
		// With nothing to send, the editor must stay open.
		assertTrue(!fabu.isFinishing());
	}

	/** Steps the grid's running animations to their end, as frames on a screen would. */
	static void frame(android.view.ViewGroup grid) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			android.view.animation.Animation running = grid.getChildAt(i).getAnimation();
			if (running != null) {
				long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
				running.getTransformation(now, new android.view.animation.Transformation());
				running.getTransformation(now + 10000, new android.view.animation.Transformation());
			}
		}
	}

	/** Taps the grid's add cell and answers the album screen it opens with the file. */
	static void pick(Activity screen, DragLinearView grid, File... files) {
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PhotoUpAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
				new Intent().putExtra("all_path", java.util.Arrays.stream(files).map(File::getAbsolutePath).toArray(String[]::new)));
	}

	/**
	 * Returns the first entry of Backend's "comments" list whose "content" equals the given text
	 * exactly, or null if none does. Every entry must have a "content" field for the scan to get
	 * past it.
	 */
	static JsonObject comment(String content) {
		for (JsonElement e : Backend.start().list("comments")) {
			if (content.equals(e.getAsJsonObject().get("content").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
