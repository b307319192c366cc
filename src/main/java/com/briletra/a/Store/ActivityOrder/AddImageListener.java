package com.briletra.a.Store.ActivityOrder;

import android.content.Intent;
import android.view.View;
import com.briletra.app.Topic.activity.PhotoUpAlbumActivity;
import com.briletra.widget.Topic.view.DragLinearView;

/**
 * A tap on the add cell opens the album; the chosen paths come back to the screen as request 1004.
 */
class AddImageListener implements DragLinearView.IAddClickListener {
	final BuyCommentActivity activity;

	AddImageListener(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PhotoUpAlbumActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("id", "");
		intent.putExtra("key", 1);
		activity.startActivityForResult(intent, 1004);
	}
}
