/*
 * Tests the seller's real-name certification for user 1500 and for a seller who has none. The form
 * refuses a submit without a photo. It then takes a copy of a seed image through the album's
 * result and submits. The test checks the server's name_certs record and the preview screen the
 * form starts. The second test opens the preview directly and waits for its loading dialog to
 * close before reading it.
 */
package com.briletra.a.Store.ActivityGood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.jewelryfans.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The seller's real-name certification: name, ID card number and photo submitted, held by the server and
 * shown on the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthNameTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void theSubmittedNameAndIdCardAreHeldAndShown() throws Exception {
		Backend.login("1500");
		AuthNameActivity_ form = Robolectric.buildActivity(AuthNameActivity_.class).setup().get();
		((EditText) form.findViewById(R.id.et_auth_name)).setText("张实名");
		((EditText) form.findViewById(R.id.et_auth_idcard)).setText("110105194912311500");
		form.findViewById(R.id.btn_submit).performClick();
		// A filled name and ID number are not enough: the handheld ID photo is checked as well,
		// and its absence is refused with this toast.
		assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());

		File picture = File.createTempFile("idcard", ".png");
		// The picker's result carries a file path, so the seed image is copied to a temp file that
		// the form can read and upload.
		Files.copy(Paths.get("stubs/server/images/cert1.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		form.findViewById(R.id.iv_auth_photo).performClick();
		Intent toAlbum = shadowOf(form).getNextStartedActivityForResult().intent;
		// The album answers with the extra all_path as a string array, which holds one file here.
		shadowOf(form).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[] {picture.getPath()}));
		form.findViewById(R.id.btn_submit).performClick();
		Backend.await(form::isFinishing);
		JsonObject cert = Backend.start().find("name_certs", "user_id", "1500");
		assertEquals("110105194912311500", cert.get("idcard").getAsString());
		// The stored image is the uploaded file's URL, not the local temp path.
		assertTrue(cert.getAsJsonArray("images").get(0).getAsString().startsWith("http://files.example/"));

		Intent toPreview = shadowOf(form).getNextStartedActivity();
		AuthPreviewActivity_ preview = Robolectric.buildActivity(AuthPreviewActivity_.class, toPreview).setup().get();
		// The preview fills in after loading, so the test waits for the name line with its 姓名：
		// prefix; the ID line uses 身份证：.
		Backend.await(() -> "姓名：张实名".equals(text(preview, R.id.tv_auth_name)));
		assertEquals("身份证：110105194912311500", text(preview, R.id.tv_auth_idcard));
	}

	@Test
	public void thePreviewOfASellerWithNoCertificateYetShowsNone() {
		Backend.login("1401");
		AuthPreviewActivity_ preview = Robolectric.buildActivity(AuthPreviewActivity_.class).setup().get();
		// The closing loading dialog marks the end of the load. With no certificate the name line
		// stays empty and shows no prefix.
		Backend.await(() -> !LoadingDialog.getInstance(preview).isShowing());
		assertEquals("", text(preview, R.id.tv_auth_name));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
