/*
 * Writes a 64 by 64 grey PNG with a darker square and sets ActivityCapture.PICTURE_FILE_PROPERTY
 * to its path. It then follows the tool from RingSizeTest.openTool(3) through ActivityCapture,
 * ActivityTryIn, TryInSaveActivity_ and the good's detail screen, each built from the intent the
 * step before it started. The filtered previews are compared pixel by pixel with the photo. A
 * colour taken from the ring overlay must also appear in the image the server stored. The share
 * link from the save screen must equal the one from the detail screen, and closing the save screen
 * must finish the try-on screen.
 */
package com.briletra.a.tryin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Tools.activity.RingSizeTest;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.tryin.camera.ActivityCapture;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/** Virtual try-on from tab 工具: the camera's picture, the looks the filters make of it, the goods strip, saving. */
@RunWith(RobolectricTestRunner.class)
public class TryInTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@After
	public void noCamera() {
		// Clears the picture path, so a later test's capture screen does not read this test's
		// temporary file.
		System.clearProperty(ActivityCapture.PICTURE_FILE_PROPERTY);
	}

	@Test
	public void aPhotoIsTriedOnWithARingAndTheSavedPictureIsHeldByTheServer() throws Exception {
		Backend.login("1");
		// Sets the picture property before ActivityCapture is built from the tool's intent.
		camera();
		Intent capture = RingSizeTest.openTool(3);
		assertEquals(ActivityCapture.class.getName(), capture.getComponent().getClassName());
		Activity camera = Robolectric.buildActivity(ActivityCapture.class, capture).setup().get();
		ActivityTryIn tryIn = Robolectric.buildActivity(ActivityTryIn.class, next(camera)).setup().get();

		LinearLayout strip = (LinearLayout) tryIn.findViewById(R.id.ll_good_list);
		Backend.await(() -> strip.getChildCount() > 0);
		Bitmap photo = bitmap(tryIn.findViewById(R.id.iv));
		// Only iv2 is waited for; iv1 is read right after it without a wait of its own.
		Backend.await(() -> bitmap(tryIn.findViewById(R.id.iv2)) != null);
		Bitmap brighter = bitmap(tryIn.findViewById(R.id.iv1));
		// Gamma 0.7 lifts the mid grey; the sample tone curve darkens the dark square's shadows.
		assertTrue(Color.red(brighter.getPixel(5, 5)) > Color.red(photo.getPixel(5, 5)));
		// (30,30) lies inside the square drawn over x and y from 21 to 39, where the colour is
		// 0x604030 with red 96. (5,5) above lies in the plain 0x808080 area, where red is 128.
		assertTrue(Color.red(bitmap(tryIn.findViewById(R.id.iv2)).getPixel(30, 30)) < Color.red(photo.getPixel(30, 30)));

		Backend.await(() -> bitmap(tryIn.findViewById(R.id.img)) != null);
		// The ring colour comes from the overlay's first fully opaque pixel. Its half-transparent
		// edge pixels would be blended with the photo once saved.
		int ring = opaque(bitmap(tryIn.findViewById(R.id.img)));
		tryIn.findViewById(R.id.tv_next).performClick();
		ShadowActivity.IntentForResult saving = shadowOf(tryIn).getNextStartedActivityForResult();
		// 2014 is the request code the try-on screen uses for the save screen; its result is fed
		// back at the end of the test.
		assertEquals(2014, saving.requestCode);
		TryInSaveActivity_ save = Robolectric.buildActivity(TryInSaveActivity_.class, saving.intent).setup().get();
		save.findViewById(R.id.tv_share).performClick();
		// The wait needs both the server's tries record and the share screen's start. peek leaves
		// that intent in place for next(save) below.
		Backend.await(() -> tried("1") != null && shadowOf(save).peekNextStartedActivity() != null);
		// The good first in the strip is the one tried on, and the picture uploaded is the one drawn: the ring is in it.
		assertEquals(String.valueOf(tryIn.sel_good_id), tried("1").get("good_id").getAsString());
		BufferedImage upload = ImageIO.read(new URL(tried("1").get("tryimage").getAsString()));
		assertTrue(holds(upload, ring));
		// It is shared with the link that the good's detail shares.
		String shared = next(save).getStringExtra("share_url");
		save.findViewById(R.id.tv_product_details).performClick();
		Activity detail = Robolectric.buildActivity(ShopGoodDetailActivity_.class, next(save)).setup().get();
		Backend.await(() -> ((TextView) detail.findViewById(R.id.tv_good_title)).getText().length() > 0);
		detail.findViewById(R.id.iv_share).performClick();
		assertEquals(next(detail).getStringExtra("share_url"), shared);

		// 关闭 on the save screen closes the try-on screen too.
		save.findViewById(R.id.iv_head_right).performClick();
		// The result code and intent that the save screen recorded are handed to the try-on screen
		// here, because nothing passes results between these separately built activities.
		shadowOf(tryIn).receiveResult(saving.intent, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
		assertTrue(tryIn.isFinishing());
	}

	/** A colour the bitmap shows fully opaque. */
	private static int opaque(Bitmap bitmap) {
		// Scans column by column, and returns the first pixel whose alpha is 255.
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (Color.alpha(bitmap.getPixel(x, y)) == 255) {
					return bitmap.getPixel(x, y);
				}
			}
		}
		throw new AssertionError("no opaque pixel");
	}

	/** Whether the image shows the colour, give or take what its JPEG compression shifts. */
	private static boolean holds(BufferedImage image, int colour) {
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int c = image.getRGB(x, y);
				// Sums the channel differences and needs a total under 12. For example, 0x654232
				// against 0x604030 gives 5 + 2 + 2 = 9 and counts.
				if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
						+ Math.abs(Color.blue(c) - Color.blue(colour)) < 12) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first tries record for the user, or null, which keeps the await in the test
	 * waiting.
	 */
	private static JsonObject tried(String user) {
		for (JsonElement e : Backend.start().list("tries")) {
			if (user.equals(e.getAsJsonObject().get("user_id").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static Bitmap bitmap(android.view.View view) {
		android.graphics.drawable.Drawable d = ((ImageView) view).getDrawable();
		// Null when the view holds no BitmapDrawable yet, so the awaits read false instead of
		// failing on a cast.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	private static Intent next(Activity from) {
		// Takes the next started activity from the application's record and consumes it, so each
		// call returns a different intent.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	/** The stand-in camera's picture: a small mid-grey photo with a darker square, made here. */
	private static void camera() throws Exception {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				// The bounds are strict: the dark square covers x and y from 21 to 39, 19 pixels
				// on each side.
				image.setRGB(x, y, x > 20 && x < 40 && y > 20 && y < 40 ? 0x604030 : 0x808080);
			}
		}
		File file = File.createTempFile("photo", ".png");
		// The temporary PNG is deleted when the JVM exits, not when the test ends.
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		System.setProperty(ActivityCapture.PICTURE_FILE_PROPERTY, file.getAbsolutePath());
	}
}
