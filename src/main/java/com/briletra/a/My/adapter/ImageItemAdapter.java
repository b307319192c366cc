/*
 * Shows a grid or list of images: each item is cast to String and loaded as a URL into the row's
 * single image view. The data must therefore hold only URL strings.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;

import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * 图片列表适配器
 */
public class ImageItemAdapter extends Buy5Adapter {

	public ImageItemAdapter(Activity context) {
		super(context);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.image_item);
	}

	@Override
	public void convert(ViewHolder vh, Object item) {
		bindImage(vh, (String) item);
	}

	/**
	 * 绑定图片数据
	 * 
	 * @param vh
	 * @param imageUrl
	 */
	public void bindImage(ViewHolder vh, final String imageUrl) {
		vh.setImageByUrl(R.id.iv_common_item, imageUrl);

	}

}
