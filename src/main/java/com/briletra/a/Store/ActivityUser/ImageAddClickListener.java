package com.briletra.a.Store.ActivityUser;

import android.content.Intent;
import android.view.View;
import com.briletra.app.Topic.activity.PhotoUpAlbumActivity;
import com.briletra.widget.Topic.view.DragLinearView;

/**
 * A tap on a photo row's add cell opens the album; the chosen paths come back under the row's request id (1, 2 or 3).
 */
class ImageAddClickListener implements DragLinearView.IAddClickListener {
	final CompanyCertStepActivity activity;
	final int requestId;

	ImageAddClickListener(CompanyCertStepActivity activity, int requestId) {
		this.activity = activity;
		this.requestId = requestId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhotoUpAlbumActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("id", "");
		intent.putExtra("key", 1);
		activity.startActivityForResult(intent, requestId);
	}
}
