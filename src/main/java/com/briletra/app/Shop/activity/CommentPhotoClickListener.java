/*
 * Serves the comment page's photo strip: a tap rebuilds the attachment list from the item tags and
 * opens the image viewer at that photo, and thumbnails load from the local file path in each tag.
 */
package com.briletra.app.Shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.briletra.a.Topic.parser.ImageLoaderHelper;
import com.briletra.a.Home.common.Constants;
import com.briletra.app.Topic.activity.ImageScanActivity_;
import com.briletra.widget.Topic.view.DragLinearView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

class CommentPhotoClickListener implements DragLinearView.DragLinearViewClickListener {
    final CreateGoodCommentActivity activity;

    CommentPhotoClickListener(CreateGoodCommentActivity commentActivity) {
        this.activity=commentActivity;
    }

    @Override
    public void onItemClick(View view, Object tag) {
        // Removing the list from itself empties it, so the loop refills it in the strip's current
        // order.
        activity.attachments.removeAll(activity.attachments);
        for (View imageView : activity.imageContainer.getItemViewList()) {
            activity.attachments.add(imageView.getTag().toString());
        }
        Log.i(activity.logTag, "" + activity.attachments.toString());
        Intent intent = new Intent(activity, ImageScanActivity_.class);
        Bundle bundle = new Bundle();
        // The cast requires attachments to be an ArrayList at runtime, or it throws
        // ClassCastException.
        bundle.putStringArrayList(Constants.IMAGE_LIST, (ArrayList<String>) activity.attachments);
        // The index sent is that of the last entry equal to the tapped tag: for [a, b, c] and tag
        // b it is 1, and with no match no index is put.
        for (int i = 0; i < activity.attachments.size(); i++) {
            if (activity.attachments.get(i).equals(tag.toString())) {
                Log.i(activity.logTag, "tag = " + tag.toString());
                Log.i(activity.logTag, "photoList = " + activity.attachments.get(i));
                bundle.putInt(Constants.IMAGE_INDEX, i);
            }
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, Constants.DELETE_IMAGE);
    }

    @Override
    public void onDisplayImage(ImageView imageView, Object tag) {
        if (tag != null && !TextUtils.isEmpty(tag.toString())) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Images use EXACTLY scaling in RGB_565, are cached neither in memory nor on disk, and
            // have EXIF orientation applied.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true).build();
            ImageLoaderHelper.displayImage(activity, "file://" + tag.toString(), imageView, options);
        }
    }
}
