package com.briletra.a.Store.adapter;

import android.app.Activity;

import com.briletra.a.bean.Order;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Rows of the seller's and the after-sale order lists; the same row as the buyer's list.
 */
public class SaleOrderAdapter extends Buy5Adapter<Order> {

	private final int saleType;

	public SaleOrderAdapter(Activity activity, int saleType) {
		super(activity);
		this.saleType = saleType;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_order);
	}

	@Override
	public void convert(ViewHolder helper, Order item) {
		OrderAdapter.bindOrder(mActivity, helper, item);
	}
}
