/*
 * Finishes a Weibo webpage share once its thumbnail image has loaded: the webpage object is filled
 * from the activity's share fields, set as the message's media and sent through weiboApi.
 */
package com.briletra.app.Topic.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.utils.Utility;

class ShareWeiboWebpageListener implements ImageLoadingListener {
    final ShareActivity activity;
    final WebpageObject webpage;
    final WeiboMessage message;

    ShareWeiboWebpageListener(ShareActivity activity, WebpageObject webpage, WeiboMessage message) {
        this.activity = activity;
        this.webpage = webpage;
        this.message = message;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Each share gets a fresh GUID as its identifier.
        webpage.identify = Utility.generateGUID();
        webpage.title = activity.shareTitle;
        webpage.description = activity.shareSummary;

        // The loaded image is scaled to a 64 by 64 thumbnail with filtering, whatever its aspect
        // ratio.
        Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, 64, 64, true);
        webpage.setThumbImage(bitmap);
        webpage.actionUrl = activity.shareUrl;
        webpage.defaultText = "ExampleApp" + "";
        message.mediaObject = webpage;

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = message;

        activity.weiboApi.sendRequest(activity, request);

    }

    /**
     * A failed load sends nothing, because the share only happens in onLoadingComplete.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }
}
