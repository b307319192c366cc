package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.IntentUtils;
import com.briletra.a.bean.Shop;

/**
 * Opens the tapped supplier's shop with its goods offered for sharing (fx_state 1).
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener {
	final ShopsSupplierActivity activity;

	ShopItemClickListener(ShopsSupplierActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh list counts its header row, so positions start after it.
		int index = position - activity.listView.getRefreshableView().getHeaderViewsCount();
		if (index < 0 || index >= activity.shops.size()) {
			return;
		}
		Shop shop = activity.shops.get(index);
		Bundle bundle = new Bundle();
		bundle.putLong("shop_id", shop.getShop_id());
		bundle.putInt("fx_state", 1);
		IntentUtils.startActivity(activity, StoreDetailActivity_.class, bundle);
	}
}
