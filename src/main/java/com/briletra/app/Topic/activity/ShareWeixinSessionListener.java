/*
 * Once the image has loaded, sends the activity's link, title and summary to WeChat with the image
 * compressed as the thumbnail. The other loader callbacks do nothing, so a failed load sends
 * nothing.
 */
package com.briletra.app.Topic.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.briletra.a.Topic.parser.BitmapUtil2;
import com.briletra.a.jewelryfans.utils.WxUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShareWeixinSessionListener implements ImageLoadingListener {
    final ShareActivity activity;

    ShareWeixinSessionListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // Differs from the timeline listener only in the last argument, 0 here against 1 there.
        WxUtils.sendWebPageWx(activity.shareUrl, activity.shareTitle, activity
                .shareSummary, BitmapUtil2.compressBitmap(loadedImage),
                120, 120, 0);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
