/*
 * Lists liked goods with cover, brand logo, title and price, reusing rows through GoodViewHolder.
 * setGoods swaps the list and refreshes the view. Each bound row gets a GoodClickListener that
 * opens that good's detail page.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.bean.Good;
import com.briletra.a.jewelryfans.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyLikeGoodsAdapter extends BaseAdapter {
	private List<Good> goods;

	/**
	 * Package-visible so GoodClickListener can start the detail screen from it.
	 */
	Activity activity;

	private class GoodViewHolder {
		ImageView brandLogo;
		ImageView cover;
		TextView title;
		TextView price;
	}

	public MyLikeGoodsAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setGoods(List<Good> goods) {
		this.goods = goods;
		// An exception from the refresh is printed and not rethrown, so the new list stays set
		// either way.
		try {
			
			this.notifyDataSetChanged();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter works before setGoods.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_my_like_goods, null);
			holder = new GoodViewHolder();
			holder.brandLogo = (ImageView) convertView
					.findViewById(R.id.iv_brand_logo);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.iv_good_cover);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_good_title);
			holder.price = (TextView) convertView
					.findViewById(R.id.tv_good_price);
			convertView.setTag(holder);
		} else
			holder = (GoodViewHolder) convertView.getTag();
		Good good = goods.get(position);
		// Passes default_loading_background to Buy5ImageLoader for the cover, then sets the
		// cover's background to transparent.
		Buy5ImageLoader.displayImage(good.getCover(), holder.cover, R.drawable.default_loading_background);
		holder.cover.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
		// Every good must have a non-null brand, since its logo is read on each bind.
		ImageLoader.getInstance().displayImage(good.getBrand().getZlogo(), holder.brandLogo);
		holder.title.setText(good.getTitle());
		// The price gets a fullwidth yen sign and a space in front; for example, a price of 199
		// shows as "￥ 199".
		holder.price.setText("￥ " + good.getPrice());
		convertView.setOnClickListener(new GoodClickListener(this, good));
		return convertView;
	}
}
