package com.briletra.a.Store.adapter;

import android.app.Activity;

import com.briletra.a.bean.Shop;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Rows of suppliers: the shop's cover and name, its goods and how many share them.
 */
public class ShopsSupplierAdapter extends Buy5Adapter<Shop> {

	public ShopsSupplierAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.shops_supplier_item);
	}

	@Override
	public void convert(ViewHolder holder, Shop shop) {
		holder.setImageByUrl(R.id.iv_shop_cover, shop.getCover());
		holder.setText(R.id.tv_shop_name, shop.getName());
		holder.setText(R.id.tv_shop_info, "商品 " + shop.getGoods_count() + "　分销 " + shop.getFx_count());
	}
}
