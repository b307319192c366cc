/*
 * Drives the company certification through its three screens, each built from the intent the
 * previous one started. On the first form, a submit with only the company name is refused with a
 * toast about the empty registration number. The full submit then finishes the form and stores the
 * company name in Backend's company_certs record for user 1405. On the step screen, pictures go
 * into three rows through pick and are submitted, and the stored record is checked for state 0,
 * its picture counts, file URLs and each URL's colour by group. The result screen finally shows
 * the submitted title and the company name.
 */
package com.briletra.a.Store.ActivityUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Started by the intents: the company's data, then its seven photos uploaded, and the certification shown as
 * submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyCertTest {

	@Before
	public void freshProcess() {
		Backend.freshProcess();
	}

	@After
	public void settle() {
		Backend.settle();
	}

	@Test
	public void aCertificationIsSubmittedWithItsPhotosAndShownAsSubmitted() throws Exception {
		Backend.login("1405");
		CompanyCertActivity_ form = Robolectric.buildActivity(CompanyCertActivity_.class).setup().get();
		// Only the company name is filled before the first submit, so the refusal names the next
		// empty field, the registration number.
		fill(form, R.id.et_company_name, "珠宝有限公司");
		form.findViewById(R.id.btn_submit).performClick();
		Backend.await(() -> "工商营业执照注册号不能为空".equals(ShadowToast.getTextOfLatestToast()));
		fill(form, R.id.et_company_id, "310000000014050");
		fill(form, R.id.et_company_user, "王法人");
		fill(form, R.id.et_company_user_idcard, "11010519491231002X");
		fill(form, R.id.et_realname, "认证店主");
		fill(form, R.id.et_idcard, "110105194912310021");
		fill(form, R.id.et_email, "shop1405@example.com");
		form.findViewById(R.id.btn_submit).performClick();
		// The form finishing marks the full submission as accepted, and only then is the stored
		// record read.
		Backend.await(form::isFinishing);
		assertEquals("珠宝有限公司", Backend.start().find("company_certs", "user_id", "1405").get("company_name").getAsString());

		// The step screen is built from the exact intent the form started, so any extras the form
		// put there reach it.
		Intent toStep = shadowOf(form).getNextStartedActivity();
		CompanyCertStepActivity_ step = Robolectric.buildActivity(CompanyCertStepActivity_.class, toStep).setup().get();
		step.findViewById(R.id.btn_submit).performClick();
		// No pictures have been picked yet, and this refusal toast is read straight after the
		// click with no await.
		assertEquals("请上传对应的图片", ShadowToast.getTextOfLatestToast());
		// Row 1 gets three copies of ruby.png, row 2 two of emerald.png and row 3 two of
		// banner2.png, which is why company_images must hold 3 below.
		pick(step, 1, 3, "ruby.png");
		pick(step, 2, 2, "emerald.png");
		pick(step, 3, 2, "banner2.png");
		((EditText) step.findViewById(R.id.et_company_note)).setText("请审核");
		step.findViewById(R.id.btn_submit).performClick();
		Backend.await(step::isFinishing);
		JsonObject cert = Backend.start().find("company_certs", "user_id", "1405");
		assertEquals(0, cert.get("state").getAsInt());
		assertEquals(3, cert.getAsJsonArray("company_images").size());
		// images holds the two row-3 pictures, so index 1 exists, and only that entry's host
		// prefix is checked.
		assertTrue(cert.getAsJsonArray("images").get(1).getAsString().startsWith("http://files.example/"));
		// Each photo stays in its group, whichever upload finished first.
		for (String[] group : new String[][] {{"company_images", "red"}, {"company_user_images", "green"}, {"images", "blue"}}) {
			for (JsonElement url : cert.getAsJsonArray(group[0])) {
				// group[0] is the assertion message, so a failure names the array whose URL had
				// the wrong colour.
				assertEquals(group[0], group[1], Backend.colourOf(url.getAsString()));
			}
		}

		Intent toResult = shadowOf(step).getNextStartedActivity();
		CompanyCertResultActivity_ result = Robolectric.buildActivity(CompanyCertResultActivity_.class, toResult).setup().get();
		Backend.await(() -> "企业认证已提交".equals(text(result, R.id.tv_show_title)));
		assertEquals("公司名称：珠宝有限公司", text(result, R.id.tv_company_name));
	}

	/** The album hands back count copies of the seed image to the row of the request id. */
	private static void pick(CompanyCertStepActivity_ step, int requestId, int count, String image) throws Exception {
		String[] paths = new String[count];
		for (int i = 0; i < count; i++) {
			// Each copy gets its own temp file, so count distinct paths go back even though they
			// share one seed image.
			File picture = File.createTempFile("cert", ".png");
			// REPLACE_EXISTING is needed because createTempFile has already made the empty target,
			// and Files.copy would otherwise throw FileAlreadyExistsException.
			Files.copy(Paths.get("stubs/server/images", image), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
			paths[i] = picture.getPath();
		}
		// Request id 1 maps to clv10, 2 to clv20, and any other value to clv30, so an id of 4
		// would also land on row 3.
		int id = requestId == 1 ? R.id.clv10 : requestId == 2 ? R.id.clv20 : R.id.clv30;
		DragLinearView row = (DragLinearView) step.findViewById(id);
		// The listener is built and clicked by hand on the row in place of a tap, and it starts
		// the album for a result.
		new ImageAddClickListener(step, requestId).onClick(row);
		Intent toAlbum = shadowOf(step).getNextStartedActivityForResult().intent;
		// The started intent is passed back so the result matches that request, and the paths
		// travel under all_path with RESULT_OK.
		shadowOf(step).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
		// pick returns once the row lists exactly count item views.
		Backend.await(() -> row.getItemViewList().size() == count);
	}

	/**
	 * Assumes a TextView at that id and returns its current text.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the text directly, with no key events typed.
	 */
	private static void fill(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
