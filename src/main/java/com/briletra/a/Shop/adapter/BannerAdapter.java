/*
 * Feeds an image carousel that appears endless: getCount reports Integer.MAX_VALUE, and getView
 * maps any position onto the URL list by modulo, so position 7 with 3 images shows image 1. Views
 * are reused through an ItemHolder tag. Every image view shares one layout-params object, which is
 * a screen-width square unless setItemLayoutParams supplies another one before the first view is
 * built.
 */
package com.briletra.a.Shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.chat.widget.RecyclingImageView;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.jewelryfans.R;

import java.util.List;

public class BannerAdapter extends BaseAdapter {
	private Context context;
	private List<String> images;
	private int imageCount = 0;
	private FrameLayout.LayoutParams itemLayoutParams = null;

	static class ItemHolder {
		RecyclingImageView photo;
	}

	public BannerAdapter(Context context) {
		this.context = context;
	}

	public void setItemLayoutParams(FrameLayout.LayoutParams params) {
		this.itemLayoutParams = params;
	}

	public void setImages(List<String> images) {
		this.images = images;
		// imageCount caches the size, so getView treats a null list as empty and shows no image.
		this.imageCount = images == null ? 0 : images.size();
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Wraps the position onto the image list, as getView does.
		return images.get(position % images.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		if (convertView == null) {
			holder = new ItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.focus_item, null);
			holder.photo = (RecyclingImageView) convertView
					.findViewById(R.id.focus_photo);

			if (itemLayoutParams == null) {
				itemLayoutParams = new FrameLayout.LayoutParams(AppGlobal
						.getInstance().getScreenWidth(), AppGlobal
						.getInstance().getScreenWidth());
			}
			holder.photo.setAdjustViewBounds(false);
			holder.photo.setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// A negative position is moved up by one list length; for example, -1 with 4 images
		// becomes 3.
		if (position < 0) {
			position += imageCount;
		}

		if (imageCount > 0) {
			int index = position % imageCount;

			// The size check covers a list that has shrunk since setImages cached imageCount.
			if (images != null && index < images.size()) {
				holder.photo.setTag(images.get(index));
				Buy5ImageLoader.displayImage(images.get(index), holder.photo,
						R.drawable.default_loading_background);
			}
		}

		return convertView;
	}
}
