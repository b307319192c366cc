package com.briletra.a.tryin.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.briletra.a.tryin.activity.ActivityTryIn;

import java.io.File;

/**
 * STAND-IN for the try-on camera, a device this build cannot drive. It shows nothing: as soon as
 * it is opened it "takes" the picture in the file named by the system property
 * {@value #PICTURE_FILE_PROPERTY} (e.g. {@code -Dcamera.picture.file=/tmp/hand.jpg}) and hands it
 * on as the real camera screen does once the user has taken a photo: it opens the try-on screen
 * ({@link ActivityTryIn}) with the picture's path as "image_path" and the "good_id" it was given,
 * if any, answers its own caller RESULT_OK with the same "image_path", and closes. When the
 * property is not set, or names no file, the user is taken to have left the camera without a
 * photo: it answers RESULT_CANCELED and closes.
 * <p>
 * The property is read each time the screen opens, so a run can change the picture between
 * shots. "isClose", which the try-on screen sends when it goes back here to take the photo again,
 * changes nothing: this screen always closes once it has answered.
 */
public class ActivityCapture extends Activity {

	/** The system property naming the picture file the stand-in camera "takes". */
	public static final String PICTURE_FILE_PROPERTY = "camera.picture.file";

	private static final String TAG = "ActivityCapture";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String path = System.getProperty(PICTURE_FILE_PROPERTY);
		if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
			Log.i(TAG, "no picture: system property " + PICTURE_FILE_PROPERTY + " names no file (" + path + ")");
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		Intent tryIn = new Intent(this, ActivityTryIn.class);
		tryIn.putExtra("image_path", path);
		// Forwarded only when given: the try-on screen sends it with its goods request, and
		// reads its absence as -1.
		if (getIntent().hasExtra("good_id")) {
			tryIn.putExtra("good_id", getIntent().getIntExtra("good_id", -1));
		}
		startActivity(tryIn);

		Intent result = new Intent();
		result.putExtra("image_path", path);
		setResult(RESULT_OK, result);
		finish();
	}
}
