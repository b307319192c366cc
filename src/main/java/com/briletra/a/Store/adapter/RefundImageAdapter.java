/*
 * Shows a fixed list of image urls, one ImageView row each, loaded through Buy5ImageLoader. The
 * list is the one given to the constructor and is never replaced.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.jewelryfans.R;

import java.util.List;

/**
 * The photos the buyer sent with an after-sale request.
 */
public class RefundImageAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<String> images;

	public RefundImageAdapter(Activity activity, List<String> images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return images == null ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view comes in. The image is set on every call,
		// so a reused row shows the current url.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_store_refund_image, null);
		}
		Buy5ImageLoader.displayImage(images.get(position), (ImageView) convertView.findViewById(R.id.iv_refund_image));
		return convertView;
	}
}
