package com.briletra.a.Store.ActivityOrder;

import com.android.imageloader.ImageLoadingListener;

/**
 * Loads the good's cover on the rating screen; a cover that fails to load leaves the
 * placeholder, so neither outcome needs more.
 */
class ImageLoadCallback implements ImageLoadingListener {
	final BuyCommentActivity activity;

	ImageLoadCallback(BuyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
	}
}
