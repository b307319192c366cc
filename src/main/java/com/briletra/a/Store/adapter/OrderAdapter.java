/*
 * Fills order rows for both OrderAdapter and SaleOrderAdapter through one static bindOrder, so
 * both lists look and react the same. A tap on a row opens OrderDetailsActivity_ for that order's
 * id.
 */
package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.android.util.IntentUtils;
import com.briletra.a.Store.ActivityOrder.OrderDetailsActivity_;
import com.briletra.a.bean.Order;
import com.briletra.a.bean.OrderStatus;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Rows of the buyer's order list: shop, good, amount and state; a tap opens the order's detail.
 */
public class OrderAdapter extends Buy5Adapter<Order> {

	private final int orderType;

	public OrderAdapter(Activity activity, int orderType) {
		super(activity);
		this.orderType = orderType;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_store_order);
	}

	@Override
	public void convert(ViewHolder helper, final Order item) {
		// The adapter's own activity is passed so that the detail screen is started from the
		// list's screen.
		bindOrder(mActivity, helper, item);
	}

	/** Fills an order row and opens the order detail on a tap; shared with SaleOrderAdapter. */
	static void bindOrder(final Activity activity, ViewHolder helper, final Order item) {
		helper.setText(R.id.tv_order_shop, item.getShop() != null ? item.getShop().getName() : "");
		// The shown state comes from the pay state and the logistics state together, mapped by
		// OrderStatus.getState.
		helper.setText(R.id.tv_order_state, OrderStatus.getState(item.getPay_state(), item.getWl_state()));
		if (item.getGood() != null) {
			helper.setText(R.id.tv_order_good, item.getGood().getTitle());
			helper.setImageByUrl(R.id.iv_order_cover, item.getGood().getCover());
		} else {
			helper.setText(R.id.tv_order_good, "");
			helper.setImageResource(R.id.iv_order_cover, R.drawable.default_loading_background);
		}
		helper.setText(R.id.tv_order_price, "￥" + Util.formatPrice(item.getPrice(), 2));
		helper.setOnClickListener(R.id.ll_order_item, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle args = new Bundle();
				// Only the order's id string is handed over, not the whole Order.
				args.putString("order_id", item.getOrder_id());
				IntentUtils.startActivity(activity, OrderDetailsActivity_.class, args);
			}
		});
	}

}
