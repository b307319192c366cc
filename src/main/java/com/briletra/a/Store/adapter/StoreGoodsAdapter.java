/*
 * Binds a shop's goods into grid cells. A tap starts ShopGoodDetailActivity_ with the good's id
 * and the shop id the adapter was built with, so every cell of one adapter points at the same
 * shop.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;

/**
 * Grid cells of a shop's goods: cover, title and price; a tap opens the good's page.
 */
public class StoreGoodsAdapter extends Buy5Adapter<Good> {
	/** The shop these goods belong to. */
	private final String shopId;

	public StoreGoodsAdapter(Activity activity, String shopId) {
		super(activity);
		this.shopId = shopId;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.store_goods_item);
	}

	@Override
	public void convert(ViewHolder holder, final Good good) {
		holder.setImageByUrl(R.id.iv_good_cover, good.getCover());
		holder.setText(R.id.tv_good_title, good.getTitle());
		// Prices go through Util.formatPrice with two places and a ￥ prefix, as in the other goods
		// lists.
		holder.setText(R.id.tv_good_price, "￥" + Util.formatPrice(good.getPrice(), 2));
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The good's id is put as an int and the shop's as a string, so a reader of this
				// bundle must use getInt and getString.
				bundle.putInt("good_id", good.getGood_id());
				bundle.putString("shop_id", shopId);
				IntentUtils.startActivity(mActivity, ShopGoodDetailActivity_.class, bundle);
			}
		});
	}
}
