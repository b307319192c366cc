package com.zbar.lib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.briletra.a.Certificate.activity.CertNeedSelOrgActivity_;
import com.briletra.a.Certificate.activity.CertiQuerySecondStepActivity_;
import com.briletra.a.Certificate.activity.CertificateQueryResultActivity_;
import com.briletra.a.Certificate.net.IScannerService;
import com.briletra.a.Certificate.net.IScannerService_;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CreditCheckResult;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * STAND-IN for the ZBar QR scanner screen. The camera and the native ZBar decoder are a device that
 * this host lacks, so instead of scanning, this screen takes the text "decoded" from the file named
 * by the system property {@code scanner.text.file} (e.g. {@code -Dscanner.text.file=/tmp/qr.txt}).
 * With no property, no such file or an empty file nothing was scanned, and the screen cancels, as
 * backing out of the scanner does.
 * <p>
 * A decoded text goes where the scanner hands it in this app: it is kept as the credit check code,
 * checked with the server, and the answer opens the certificate result, the extra-code step or the
 * organisation choice.
 */
public final class CaptureActivity_ extends BaseActivity {

	/** Names the file that holds the text a scan would have decoded. */
	private static final String TEXT_FILE_PROPERTY = "scanner.text.file";

	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final IScannerService scannerService = new IScannerService_(this);
	private LoadingProgressAnim loadingProgressAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = readDecodedText();
		if (code == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		AppGlobal.getInstance().setCreditCheckCode(code);
		loadingProgressAnim = LoadingProgressAnim.createDialog(this);
		loadingProgressAnim.show();
		checkCode(code);
	}

	/**
	 * The trimmed file content, or null when nothing was "scanned".
	 */
	private static String readDecodedText() {
		String path = System.getProperty(TEXT_FILE_PROPERTY);
		if (path == null || path.length() == 0) {
			return null;
		}
		try {
			String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
			return text.length() == 0 ? null : text;
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The first check of a scanned code carries no extra info; the server asks for it, or for the
	 * organisation, in its status.
	 */
	void checkCode(final String code) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				CreditCheckResult result = null;
				boolean failed = false;
				try {
					result = scannerService.checkCredit(code, "");
				} catch (Exception e) {
					failed = true;
				}
				final CreditCheckResult answer = result;
				final boolean networkFailed = failed;
				handler_.post(new Runnable() {

					@Override
					public void run() {
						handleCheckResult(answer, networkFailed);
					}
				});
			}
		});
	}

	/**
	 * The result travels to the next screen through AppGlobal, as in the manual-input path. The
	 * scanner closes after every answer.
	 */
	void handleCheckResult(CreditCheckResult result, boolean networkFailed) {
		loadingProgressAnim.dismiss();
		if (networkFailed) {
			Util.showToast(this, getString(R.string.network_unavailable));
		} else if (result == null) {
			Util.showToast(this, "查询结果为空");
		} else {
			AppGlobal.getInstance().setCreditCheckResult(result);
			Class<?> next = null;
			switch (result.getStatus()) {
			case CreditCheckResult.CCR_SUCCESS:
				next = CertificateQueryResultActivity_.class;
				break;
			case CreditCheckResult.CCR_NEED_EXTRA_INFO:
				next = CertiQuerySecondStepActivity_.class;
				break;
			case CreditCheckResult.CCR_NEED_SEL_ORG:
				next = CertNeedSelOrgActivity_.class;
				break;
			default:
				Util.showToast(this, result.getMsg());
				break;
			}
			if (next != null) {
				startActivity(new Intent(this, next));
			}
		}
		finish();
	}
}
