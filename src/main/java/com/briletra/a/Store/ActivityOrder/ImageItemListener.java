package com.briletra.a.Store.ActivityOrder;

import android.view.View;
import com.briletra.widget.Topic.view.DragLinearView;

/**
 * Shows a photo's delete mark after a long press and hides it after a tap.
 */
class ImageItemListener implements DragLinearView.IDragItemViewListener {
	final BuyCommentActivity activity;

	ImageItemListener(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(View delete) {
		delete.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCancel(View delete) {
		delete.setVisibility(View.GONE);
	}
}
