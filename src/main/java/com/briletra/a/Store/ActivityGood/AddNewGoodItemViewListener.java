package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.briletra.a.Home.common.Constants;
import com.briletra.app.Topic.activity.ImageScanActivity_;
import com.briletra.widget.Topic.view.CoverLinearView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Shows each photo of the good from its file and opens a tapped one in the picture viewer.
 */
class AddNewGoodItemViewListener implements CoverLinearView.ItemCallback {
	final AddNewGoodActivity activity;

	AddNewGoodItemViewListener(AddNewGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadImage(ImageView view, Object data) {
		if (data == null || TextUtils.isEmpty(data.toString())) {
			return;
		}
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage("file://" + data, view);
	}

	@Override
	public void openImageScan(View view, Object data) {
		// The viewer gets the paths in the grid's order and the index of the tapped one.
		ArrayList<String> paths = new ArrayList<String>();
		for (View item : activity.imageView.getItemViewList()) {
			paths.add(item.getTag().toString());
		}
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(Constants.IMAGE_LIST, paths);
		bundle.putInt(Constants.IMAGE_INDEX, Math.max(0, paths.indexOf(String.valueOf(data))));
		Intent intent = new Intent(activity, ImageScanActivity_.class);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, Constants.DELETE_IMAGE);
	}
}
