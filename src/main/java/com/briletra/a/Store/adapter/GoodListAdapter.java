package com.briletra.a.Store.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briletra.a.Store.ActivityGood.GoodSingleActivity_;
import com.briletra.a.Topic.entity.ImageScanEvent;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Rows of the seller's goods: cover, title, price and stock. Type 0 (goods manager) opens the
 * tapped good's own page; type 1 (linking a good) hands the tapped good back to whoever asked for it,
 * as the goods picker does, and closes the list.
 */
public class GoodListAdapter extends Buy5Adapter<Good> {
	private final int type;

	public GoodListAdapter(Activity activity, int type) {
		super(activity);
		this.type = type;
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.store_good_list_item);
	}

	@Override
	public void convert(ViewHolder holder, final Good good) {
		holder.setImageByUrl(R.id.iv_good_cover, good.getCover());
		holder.setText(R.id.tv_good_title, good.getTitle());
		holder.setText(R.id.tv_good_price, "￥" + Util.formatPrice(good.getPrice(), 2));
		holder.setText(R.id.tv_good_stock, "库存 " + good.getStock_count());
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1) {
					List<Good> linked = new ArrayList<Good>();
					linked.add(good);
					ImageScanEvent event = new ImageScanEvent(2, 0);
					event.setGood(linked);
					EventBus.getDefault().post(event);
					mActivity.finish();
				} else {
					Intent intent = new Intent(mActivity, GoodSingleActivity_.class);
					intent.putExtra("good", good);
					mActivity.startActivity(intent);
				}
			}
		});
	}
}
