package com.briletra.a.Store.ActivityGood;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.briletra.a.bean.Good;
import com.briletra.widget.Topic.view.CoverLinearView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Puts the pictures of a good being edited into the form's grid. Each loaded picture is saved to a
 * file first, because the form uploads every grid item from its file path when the good is saved.
 * The grid is filled once all of the good's pictures are in, in the order they arrived.
 */
class GoodImageLoadingListener extends SimpleImageLoadingListener {
	final AddNewGoodActivity activity;
	final LinkedList<CoverLinearView.CoverImageItem> items;
	final Good good;
	private int failed;

	GoodImageLoadingListener(AddNewGoodActivity activity, LinkedList<CoverLinearView.CoverImageItem> items, Good good) {
		this.activity = activity;
		this.items = items;
		this.good = good;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int index = good.getImages().indexOf(imageUri);
		File file = new File(activity.getCacheDir(), "good_" + good.getGood_id() + "_" + index + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			loadedImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			items.add(new CoverLinearView.CoverImageItem(loadedImage, file.getPath()));
		} catch (IOException e) {
			failed++;
			Toast.makeText(activity, "商品图片加载失败", Toast.LENGTH_SHORT).show();
		}
		if (items.size() + failed == good.getImages().size()) {
			activity.imageView.addItems(items);
		}
	}
}
