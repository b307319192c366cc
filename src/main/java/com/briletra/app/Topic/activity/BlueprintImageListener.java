/*
 * Supplies the cover view's item callbacks: a tap on an image rebuilds the activity's selected
 * path list from the cover view's item tags and opens the image browser for a result. Each
 * thumbnail load decodes a local file into its ImageView. Both methods work on state owned by the
 * activity, selectedPaths and coverView, and openImageScan overwrites selectedPaths every time it
 * runs.
 */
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
import com.briletra.widget.Topic.view.CoverLinearView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

class BlueprintImageListener implements CoverLinearView.ItemCallback {

    final BlueprintActivity activity;

    BlueprintImageListener(BlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openImageScan(View view, Object obj) {
        // Removing the list from itself empties it, so the list is rebuilt from the views now
        // shown, one path per item tag, in view order.
        activity.selectedPaths.removeAll(activity.selectedPaths);
        for (View imgView : activity.coverView.getItemViewList()) {
            activity.selectedPaths.add(imgView.getTag().toString());
        }

        Log.i(activity.tag, activity.selectedPaths.toString() + "");
        Intent it = new Intent(activity, ImageScanActivity_.class);
        Bundle bundle = new Bundle();
        // The cast requires selectedPaths to be an ArrayList at run time.
        bundle.putStringArrayList(Constants.IMAGE_LIST,
                (ArrayList<String>) activity.selectedPaths);
        // Finds the tapped path's position; if it appears twice the later index wins, and if it is
        // absent no index is put.
        for (int i = 0; i < activity.selectedPaths.size(); i++) {
            if (activity.selectedPaths.get(i).equals(obj.toString())) {
                bundle.putInt(Constants.IMAGE_INDEX, i);
            }
        }
        it.putExtras(bundle);
        // Started for a result under DELETE_IMAGE, so the activity can react to images removed in
        // the browser.
        activity.startActivityForResult(it, Constants.DELETE_IMAGE);
    }


    @Override
    public void loadImage(ImageView view, Object obj) {
        // Each load first empties the image loader's memory cache, and the options below keep this
        // image out of both the memory and disk caches.
        ImageLoader.getInstance().clearMemoryCache();
        if (obj == null || TextUtils.isEmpty(obj.toString())) {
            return;
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DisplayImageOptions opt = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(false)
                .cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).build();
        String path = "file://" + obj.toString();
        ImageLoaderHelper.displayImage(activity, path, view, opt);
    }
}
