package com.briletra.app.Topic.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.g;
import com.sina.weibo.sdk.api.h;
import com.sina.weibo.sdk.c.l;

/**
 * Fills the prepared webpage from the activity once the thumbnail loads, then sends it; a failed
 * or cancelled load sends nothing.
 */
class ShareWeiboWebpageListener implements ImageLoadingListener {
    final ShareActivity activity;
    final WebpageObject webpage;
    final h message;

    ShareWeiboWebpageListener(ShareActivity activity, WebpageObject webpage, h message) {
        this.activity = activity;
        this.webpage = webpage;
        this.message = message;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        webpage.c = l.a();
        webpage.d = activity.shareTitle;
        webpage.e_3 = activity.shareSummary;

        // The thumbnail is always scaled to 64x64 with filtering, whatever size was loaded.
        Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, 64, 64, true);
        webpage.a(bitmap);
        webpage.a = activity.shareUrl;
        webpage.g = "ExampleApp" + "";
        message.a = webpage;

        g request = new g();
        request.a = String.valueOf(System.currentTimeMillis());
        request.b = message;

        activity.weiboApi.a(activity, request);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
