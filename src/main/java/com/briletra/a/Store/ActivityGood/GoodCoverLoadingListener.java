package com.briletra.a.Store.ActivityGood;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;

/**
 * Sends the good to Weibo as a web page with its cover once the cover is loaded; without a cover
 * the page goes alone.
 */
class GoodCoverLoadingListener extends SimpleImageLoadingListener {
	final GoodSingleActivity activity;

	GoodCoverLoadingListener(GoodSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		WebpageObject page = webpage();
		// Weibo takes a small thumbnail; the full cover goes as the message's picture.
		page.setThumbImage(Bitmap.createScaledBitmap(loadedImage, 64, 64, true));
		activity.sendImageMessage(page, loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.sendImageMessage(webpage(), null);
	}

	private WebpageObject webpage() {
		WebpageObject page = new WebpageObject();
		page.identify = Utility.generateGUID();
		page.title = activity.shareTitle;
		page.description = activity.goodTitle;
		page.actionUrl = activity.shareUrl;
		page.defaultText = activity.goodTitle;
		return page;
	}
}
