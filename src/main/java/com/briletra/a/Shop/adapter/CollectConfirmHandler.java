package com.briletra.a.Shop.adapter;

import com.briletra.a.Shop.activity.ShopBrandActivity;
import com.briletra.a.Shop.goods.ShopActions;
import com.briletra.a.common.Buy5Dialog;

class CollectConfirmHandler implements Buy5Dialog.Buy5DialogHandler {

	
	final GoodCollectClickListener clickListener;
	CollectConfirmHandler(GoodCollectClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSubmit() {
		if (clickListener.adapter.mActivity instanceof ShopBrandActivity) {
			com.umeng.a.b_2.a(clickListener.adapter.mActivity, "sbd_brand_collect_c,");
		} else {
			com.umeng.a.b_2.a(clickListener.adapter.mActivity, "s_good_collect_c");
		}
		ShopActions.createCollect(clickListener.adapter.mActivity, clickListener.good.getGood_id(),
				new CollectResultCallback(this));
		
	}
}
