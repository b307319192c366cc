package com.zbar.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.briletra.a.tryin.camera.ActivityCapture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;

/**
 * STAND-IN for the ZBar QR scanner screen. The camera is a device this host lacks: its frame is the
 * picture in the file named by the system property {@value ActivityCapture#PICTURE_FILE_PROPERTY}
 * (the same stand-in camera as the try-on's, e.g. {@code -Dcamera.picture.file=/tmp/cert-qr.png}).
 * The QR code in that picture is decoded by ZXing in place of ZBar's native decoder. With no
 * picture the user is taken to have backed out of the scanner; a picture without a readable code
 * says so, as the scanner's hint would, and closes.
 * <p>
 * A decoded text goes where the scanner hands it in this app: it is kept as the credit check code,
 * checked with the server, and the answer opens the certificate result, the extra-code step or the
 * organisation choice.
 */
public final class CaptureActivity_ extends BaseActivity {

	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final IScannerService scannerService = new IScannerService_(this);
	private LoadingProgressAnim loadingProgressAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frame = cameraFrame();
		if (frame == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		String code = decode(frame);
		if (code == null) {
			Util.showToast(this, "未识别到二维码");
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		AppGlobal.getInstance().setCreditCheckCode(code);
		loadingProgressAnim = LoadingProgressAnim.createDialog(this);
		loadingProgressAnim.show();
		checkCode(code);
	}

	/** The camera's picture, or null when the run names none. */
	private static Bitmap cameraFrame() {
		String path = System.getProperty(ActivityCapture.PICTURE_FILE_PROPERTY);
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}

	/** The text of the QR code in the frame, or null when it holds none that can be read. */
	static String decode(Bitmap frame) {
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		try {
			return new QRCodeReader().decode(image).getText().trim();
		} catch (ReaderException e) {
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
