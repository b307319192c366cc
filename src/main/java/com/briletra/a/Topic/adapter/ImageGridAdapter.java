/*
 * Grid adapter that shows one image per URL in a list and reuses row views through a holder. When
 * enabled, tapping an image opens ViewImageActivity with the whole URL list and the tapped
 * position, so the viewer can page through every image.
 */
package com.briletra.a.Topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.activity.ViewImageActivity;
import com.briletra.a.jewelryfans.utils.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private List<String> images;
	/**
	 * Only the value 1 makes images tappable; any other value binds no click listener.
	 */
	private int clickable;

	public ImageGridAdapter(Context context, List<String> images, int clickable) {
		this.context = context;
		this.images = images;
		this.clickable = clickable;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if (convertView == null) {
			holder = new ImageHolder();
			// The row view is inflated with no parent only when there is nothing to recycle, and
			// its ImageView is cached in the tag for later binds.
			convertView = View.inflate(this.context, R.layout.item_comment_imgs_grid_view, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		String iconUrl = this.images.get(position);

		ImageLoader.getInstance().displayImage(iconUrl, holder.image);

		if (clickable == 1)
			holder.image.setOnClickListener(new ImageClickListener(this.images, position));
		return convertView;
	}

	class ImageHolder {
		private ImageView image;
	}

	class ImageClickListener implements View.OnClickListener {
		private List<String> images = null;
		private int index = 0;

		ImageClickListener(List<String> images, int index) {
			this.images = images;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, ViewImageActivity.class);
			Bundle bundle = new Bundle();
			// The cast requires the list given to the adapter to be an ArrayList; any other List
			// type throws ClassCastException here.
			bundle.putStringArrayList(Constants.TAG_VIEW_IMAGE_LIST, (ArrayList<String>) images);
			bundle.putInt(Constants.TAG_VIEW_IMAGE_INDEX, index);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
}
