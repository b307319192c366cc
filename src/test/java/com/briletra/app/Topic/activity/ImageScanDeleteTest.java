/*
 * Opens BlueprintActivity_ with one photo path in its "image" array extra and taps that photo to
 * start ImageScanActivity_. The photo is deleted there, and the test waits until the editor's
 * cover grid holds no items. No login happens first. CommentFabuTest.frame runs between polls so
 * the removal animation can finish.
 */
package com.briletra.app.Topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.briletra.Backend;
import com.briletra.a.jewelryfans.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Deleting the only photo in the viewer takes it out of the editor's grid. */
@RunWith(RobolectricTestRunner.class)
public class ImageScanDeleteTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void deletingTheOnlyPhotoEmptiesTheGrid() throws Exception {
		File photo = File.createTempFile("only", ".png");
		Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 7});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlueprintActivity_.class)
				.putExtra("image", new String[] {photo.getAbsolutePath()});
		BlueprintActivity_ editor = Robolectric.buildActivity(BlueprintActivity_.class, intent).setup().get();
		// One path in the extra gives exactly one item in the cover grid.
		assertEquals(1, editor.coverView.getItemCount());

		editor.coverView.getItemViewList().get(0).performClick();
		Intent scan = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(ImageScanActivity_.class.getName(), scan.getComponent().getClassName());
		ImageScanActivity_ viewer = Robolectric.buildActivity(ImageScanActivity_.class, scan).setup().get();
		viewer.findViewById(R.id.tv_delete).performClick();
		assertTrue(viewer.isFinishing());
		// Without frame, the count stays at 1 while the removal animation waits for its end.
		Backend.await(() -> {
			CommentFabuTest.frame(editor.coverView);
			return editor.coverView.getItemCount() == 0;
		});
	}
}
