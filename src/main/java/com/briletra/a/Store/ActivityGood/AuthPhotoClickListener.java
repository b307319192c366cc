package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.view.View;

import com.briletra.app.Topic.activity.PhotoUpAlbumActivity;

/**
 * A tap on the photo opens the album; the picked path comes back to AuthNameActivity.onActivityResult.
 */
class AuthPhotoClickListener implements View.OnClickListener {
	final AuthNameActivity activity;

	AuthPhotoClickListener(AuthNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, PhotoUpAlbumActivity.class);
		intent.putExtra("type", 0);
		intent.putExtra("id", "");
		intent.putExtra("key", 1);
		activity.startActivityForResult(intent, AuthNameActivity.PICK_PHOTO);
	}
}
