/*
 * Drives the certificate-check screens end to end under Robolectric against the server that
 * Backend starts. Each test builds a screen, acts on it, then uses Backend.await to wait until the
 * server's answer has started the next screen, and builds that screen from its intent. A scan
 * works from a QR picture written to a temporary PNG whose path camera() sets under
 * ActivityCapture.PICTURE_FILE_PROPERTY; noCamera clears that path after each test. Set-up resets
 * the state that lives for the whole JVM, and tear-down settles any work still in flight, so no
 * test depends on what an earlier one left behind.
 */
package com.briletra.a.Certificate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.Backend;
import com.briletra.a.Tools.activity.RingSizeTest;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.tryin.camera.ActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zbar.lib.CaptureActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Checking a certificate from tab 工具, by typing its number or scanning its QR code, against the server. */
@RunWith(RobolectricTestRunner.class)
public class CertificateCheckTest {

	@Before
	public void freshProcess() {
		// Backend.freshProcess resets the tabs, the shared loading dialog and the event bus. The
		// two AppGlobal calls that follow clear the organisation type and the credit-check result,
		// which the singleton would otherwise carry into this test from an earlier one.
		Backend.freshProcess();
		AppGlobal.getInstance().setSelectedOrgType("");
		AppGlobal.getInstance().setCreditCheckResult(null);
	}

	@After
	public void settle() {
		// Lets requests, countdowns and looper work finish (5 s of real time at most) while this
		// test's screens still stand.
		Backend.settle();
	}

	@After
	public void noCamera() {
		// Without this, a later test that builds a capture screen but never calls camera would
		// scan this test's QR code.
		System.clearProperty(ActivityCapture.PICTURE_FILE_PROPERTY);
	}

	@Test
	public void aTypedInCertificateShowsTheServersResultAndTheOrganisationsScores() {
		// openTool(0) returns the intent that the tools tab's first entry starts; the test asserts
		// that it targets the welcome capture screen before building that screen.
		Intent welcome = RingSizeTest.openTool(0);
		assertEquals(WelcomeCaptureActivity_.class.getName(), welcome.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(WelcomeCaptureActivity_.class, welcome).setup().get();
		// This button leads to typing the number in; start() then asserts that the screen started
		// next is the input screen.
		screen.findViewById(R.id.btn_wel_custom).performClick();

		CertificateInputActivity_ input = start(screen, CertificateInputActivity_.class);
		pickOrganisation(input, "国检NGTC");
		LinearLayout rows = (LinearLayout) input.findViewById(R.id.certi_input_layout);
		// After the organisation is picked, its fields arrive as rows: two for this organisation,
		// filled in order with the number and then the weight.
		assertEquals(2, rows.getChildCount());
		edit(rows, 0).setText("NGTC20150001");
		edit(rows, 1).setText("3.12");
		input.findViewById(R.id.final_commit_btn).performClick();

		// The commit sends a request, and the result screen is started only by the server's
		// answer, so it has to be awaited rather than taken at once.
		CertificateQueryResultActivity_ result = awaitStarted(input, CertificateQueryResultActivity_.class);
		assertEquals("95", text(result, R.id.certi_score));
		assertEquals("国家珠宝玉石质量监督检验中心", text(result, R.id.orgi_name_text));
		LinearLayout table = (LinearLayout) result.findViewById(R.id.origCertContent);
		assertEquals(3, table.getChildCount());
		// Row 1 of the three-row table shows the typed weight with its unit added: "3.12" becomes
		// "3.12g".
		assertEquals("3.12g", ((TextView) table.getChildAt(1).findViewById(R.id.value_name)).getText().toString());
		result.findViewById(R.id.translate).performClick();
		// Translate relabels the rows in place, so the same table row is read again and now
		// carries the English field name.
		assertEquals("Weight", ((TextView) table.getChildAt(1).findViewById(R.id.field_name)).getText().toString());

		result.findViewById(R.id.cert_read).performClick();
		AuthOrgListPageActivity_ scores = start(result, AuthOrgListPageActivity_.class);
		android.webkit.WebView web = (android.webkit.WebView) scores.findViewById(R.id.webView);
		// The scores screen loads a page bundled in the app's assets into its WebView.
		assertEquals("file:///android_asset/organ_score.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void anUnknownCertificateNumberIsRefusedAndTheResultSaysSo() {
		CertificateInputActivity_ input = Robolectric.buildActivity(CertificateInputActivity_.class).setup().get();
		pickOrganisation(input, "美国宝石学院GIA");
		// Only the first row is filled here. The server finds no certificate with this number and
		// the result screen shows its failure section in place of the first section.
		edit((LinearLayout) input.findViewById(R.id.certi_input_layout), 0).setText("0000000000");
		input.findViewById(R.id.final_commit_btn).performClick();

		CertificateQueryResultActivity_ result = awaitStarted(input, CertificateQueryResultActivity_.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.failure_section).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.first_section).getVisibility());
	}

	@Test
	public void anEmptyFieldIsNotSentAndItsHintIsShown() {
		CertificateInputActivity_ input = Robolectric.buildActivity(CertificateInputActivity_.class).setup().get();
		pickOrganisation(input, "国检NGTC");
		edit((LinearLayout) input.findViewById(R.id.certi_input_layout), 0).setText("NGTC20150001");
		input.findViewById(R.id.final_commit_btn).performClick();
		// This organisation needs two fields. With the weight left empty, the commit shows that
		// field's hint as a toast and sends nothing.
		assertEquals("请输入总质量(克)", ShadowToast.getTextOfLatestToast());
		// A null here means the commit started no screen at all.
		assertEquals(null, shadowOf(input).getNextStartedActivity());
	}

	@Test
	public void aScannedCertificateQrCodeOpensItsResult() throws Exception {
		// The QR code carries the same certificate number as the typed test, so the result screen
		// shows the same score of 95.
		camera("http://ngtc.example/q?no=NGTC20150001");
		CaptureActivity_ scanner = Robolectric.buildActivity(CaptureActivity_.class).setup().get();
		CertificateQueryResultActivity_ result = awaitStarted(scanner, CertificateQueryResultActivity_.class);
		assertEquals("95", text(result, R.id.certi_score));
	}

	@Test
	public void aScannedCodeThatNeedsTheCertificatesExtraCodeAsksForIt() throws Exception {
		// For this report URL the server needs the certificate's weight first, so the scan leads
		// to a second-step screen that asks for it. Its answer of 3.05 then yields a score of 93.
		camera("http://gia.example/report/2141438167");
		CaptureActivity_ scanner = Robolectric.buildActivity(CaptureActivity_.class).setup().get();
		CertiQuerySecondStepActivity_ second = awaitStarted(scanner, CertiQuerySecondStepActivity_.class);
		EditText code = (EditText) second.findViewById(R.id.edit);
		assertEquals("请输入证书上的克拉重量", code.getHint().toString());
		code.setText("3.05");
		second.findViewById(R.id.second_step_commit).performClick();
		CertificateQueryResultActivity_ result = awaitStarted(second, CertificateQueryResultActivity_.class);
		assertEquals("93", text(result, R.id.certi_score));
	}

	@Test
	public void aScannedBareNumberHeldByTwoOrganisationsLetsTheUserPickOne() throws Exception {
		// A bare number held by two organisations opens a picker with one button per organisation.
		// Tapping the second button opens the input screen with the number already filled in.
		camera("2141438167");
		CaptureActivity_ scanner = Robolectric.buildActivity(CaptureActivity_.class).setup().get();
		CertNeedSelOrgActivity_ pick = awaitStarted(scanner, CertNeedSelOrgActivity_.class);
		LinearLayout buttons = (LinearLayout) pick.findViewById(R.id.btn_container);
		assertEquals(2, buttons.getChildCount());
		buttons.getChildAt(1).performClick();

		CertificateInputActivity_ input = start(pick, CertificateInputActivity_.class);
		LinearLayout rows = (LinearLayout) input.findViewById(R.id.certi_input_layout);
		// The rows are built only once that organisation's fields have loaded, so the test waits
		// for exactly one row before reading it.
		Backend.await(() -> rows.getChildCount() == 1);
		assertEquals("2141438167", edit(rows, 0).getText().toString());
		input.findViewById(R.id.final_commit_btn).performClick();
		CertificateQueryResultActivity_ result = awaitStarted(input, CertificateQueryResultActivity_.class);
		assertEquals("88", text(result, R.id.certi_score));
	}

	@Test
	public void anUnknownScannedCodeIsRefusedWithTheServersMessage() throws Exception {
		camera("http://nowhere.example/cert/1");
		Robolectric.buildActivity(CaptureActivity_.class).setup();
		// No screen is started here; the test waits until the latest toast carries the server's
		// message.
		Backend.await(() -> "未查到该证书".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The stand-in camera's picture: a QR code of the text, made here. */
	private static void camera(String text) throws Exception {
		// Encodes the text as a 200 by 200 QR matrix; each set module becomes a black pixel and
		// every other pixel white in an RGB image.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		File file = File.createTempFile("qrcode", ".png");
		// The file is removed when the JVM exits; the property points to it until noCamera clears
		// it.
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		System.setProperty(ActivityCapture.PICTURE_FILE_PROPERTY, file.getAbsolutePath());
	}

	/** Opens the org picker from the input screen, taps the organisation and hands the pick back. */
	private static void pickOrganisation(CertificateInputActivity_ input, String name) {
		input.findViewById(R.id.choose_org_btn).performClick();
		// The button starts the organisation screen for a result; the shadow hands back that
		// intent together with its request code.
		org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(input).getNextStartedActivityForResult();
		ActivityController<CertificateOrgActivity_> controller = Robolectric.buildActivity(CertificateOrgActivity_.class, pick.intent).setup();
		StickyListHeadersListView list = (StickyListHeadersListView) controller.get().findViewById(R.id.org_list);
		// The organisation list is filled from the server, so the test waits until it holds all
		// three organisations.
		Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		int position = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built through the adapter with no recycled view, so a row can be matched
			// whether or not it is on the screen. If a name appears twice, the last match wins.
			View row = list.getAdapter().getView(i, null, list.getWrappedList());
			if (name.equals(((TextView) row.findViewById(R.id.text)).getText().toString())) {
				position = i;
			}
		}
		// position stays at -1 when no row carries the name, which fails here.
		assertTrue(position >= 0);
		// The click goes to the list that StickyListHeadersListView wraps, with a null view and
		// the position used as the id.
		list.getWrappedList().performItemClick(null, position, position);
		assertTrue(controller.get().isFinishing());
		// The picker's result code and intent are delivered back to the input screen as if the
		// picker had returned.
		shadowOf(input).receiveResult(pick.intent, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
		// Drops the picker's start from the queue, so that the next start() call sees the screen
		// started by the commit.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		LinearLayout rows = (LinearLayout) input.findViewById(R.id.certi_input_layout);
		// The input rows are rebuilt after the result arrives, so the test waits for them before
		// any caller reads a row.
		Backend.await(() -> rows.getChildCount() > 0);
	}

	private static EditText edit(LinearLayout rows, int n) {
		return (EditText) rows.getChildAt(n).findViewById(R.id.edit);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The screen the activity started, built from its intent. */
	private static <T extends Activity> T start(Activity from, Class<T> type) {
		// Takes the intent off the queue, so that the next call sees the screen started after this
		// one. The screen is built from this intent so that its extras reach it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Waits for the server's answer to start the next screen, then builds it. */
	private static <T extends Activity> T awaitStarted(Activity from, Class<T> type) {
		Intent[] next = new Intent[1];
		// Peeks without removing, which leaves the intent in the queue for start() to take and
		// check.
		Backend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
		return start(from, type);
	}
}
