package com.briletra.a.core;

import android.content.Intent;
import android.net.Uri;

import com.briletra.app.Topic.activity.PhotoUpAlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker as SelectPicPopupWindow opens it: at most "max_size" photos (6 when absent),
 * returned with RESULT_OK as the Uri list extra "result", one file Uri per photo, whose getPath()
 * is the file's path. The pick itself is PhotoUpAlbumActivity's; "action-original" asks for the
 * photos as they are, which is all this picker returns.
 */
public class ImageMainActivity extends PhotoUpAlbumActivity {

	private static final int DEFAULT_MAX_SIZE = 6;

	@Override
	protected int getMaxCount() {
		return getIntent().getIntExtra("max_size", DEFAULT_MAX_SIZE);
	}

	@Override
	protected void returnPaths(List<String> paths) {
		ArrayList<Uri> result = new ArrayList<Uri>();
		for (String path : paths) {
			result.add(Uri.fromFile(new File(path)));
		}
		Intent data = new Intent();
		data.putParcelableArrayListExtra("result", result);
		setResult(RESULT_OK, data);
		finish();
	}
}
