package com.briletra.a.Store.ActivityUser;

import android.view.View;
import java.util.List;
import com.briletra.widget.Topic.view.DragLinearView;

/**
 * A tap on a photo of a row opens the row's photos full screen at that photo, where it can be removed.
 */
class ImageItemListener implements DragLinearView.DragLinearViewClickListener {
	final CompanyCertStepActivity activity;
	final int requestId;

	ImageItemListener(CompanyCertStepActivity activity, int requestId) {
		this.activity = activity;
		this.requestId = requestId;
	}

	@Override
	public void onItemClick(View view, Object data) {
		switch (requestId) {
		case 1:
			activity.openImageScan(activity.companyImagePaths, data, activity.companyImagesView);
			break;
		case 2:
			activity.openImageScan(activity.companyUserImagePaths, data, activity.companyUserImagesView);
			break;
		default:
			activity.openImageScan(activity.otherImagePaths, data, activity.otherImagesView);
			break;
		}
	}
}
