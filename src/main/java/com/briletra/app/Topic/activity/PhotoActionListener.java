package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.parser.ImageLoaderHelper;
import com.briletra.widget.Topic.view.DragLinearView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

class PhotoActionListener implements DragLinearView.DragLinearViewClickListener {

    final CommentFabuActivity activity;

    PhotoActionListener(CommentFabuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(View view, Object obj) {
        // Clearing and refilling imgUrls from the item views makes the list follow the order of
        // the views at the moment of the tap.
        this.activity.imgUrls.removeAll(this.activity.imgUrls);
        for (int i = 0; i < this.activity.dlv.getItemViewList().size(); i++) {
            View v = this.activity.dlv.getItemViewList().get(i);
            this.activity.imgUrls.add(v.getTag().toString());
        }
        Log.i(this.activity.TAG, this.activity.imgUrls.toString() + "");
        Intent it = new Intent(this.activity, ImageScanActivity_.class);
        Bundle b = new Bundle();
        // The cast requires imgUrls to be an ArrayList at run time.
        b.putStringArrayList(Constants.IMAGE_LIST, (ArrayList<String>) this.activity.imgUrls);
        // The index saved is that of the last path equal to the tapped tag. With paths a, b, a and
        // tag a, index 2 is saved. If no path matches, no IMAGE_INDEX is put at all.
        for (int i = 0; i < this.activity.imgUrls.size(); i++) {
            if (this.activity.imgUrls.get(i).equals(obj.toString())) {
                Log.i(this.activity.TAG, "tag = " + obj.toString());
                Log.i(this.activity.TAG, "photoList = " + this.activity.imgUrls.get(i));
                b.putInt(Constants.IMAGE_INDEX, i);
            }
        }
        it.putExtras(b);
        this.activity.startActivityForResult(it, Constants.DELETE_IMAGE);
    }

    @Override
    public void loadImage(ImageView view, Object obj) {
        // 进行相关的加载图片操作
        if (obj != null && !TextUtils.isEmpty(obj.toString())) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Images are decoded as RGB_565 with EXIF orientation applied. They are kept in
            // neither the memory nor the disk cache.
            DisplayImageOptions options =
                    new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(false).cacheOnDisk(false)
                            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();

            ImageLoaderHelper.displayImage(
                    this.activity,
                    "file://" + obj.toString(), view, options);
        }
    }
}
