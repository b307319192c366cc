package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.briletra.a.bean.ShareEntity;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Cells of a share or edit grid: the icon on a round background, its name below.
 */
public class ShareGridAdapter extends Buy5Adapter<ShareEntity> {
	/** Drawable behind each icon. */
	private final int iconBackground;

	public ShareGridAdapter(Activity activity, int iconBackground) {
		super(activity);
		this.iconBackground = iconBackground;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_share_gridview);
	}

	@Override
	public void convert(ViewHolder holder, ShareEntity entity) {
		ImageView icon = holder.getView(R.id.image);
		icon.setBackgroundResource(iconBackground);
		icon.setImageResource(entity.getUrl());
		holder.setText(R.id.tv_text, entity.getName());
	}
}
