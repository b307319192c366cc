/*
 * Runs when the user confirms the un-like dialog. It logs an analytics event keyed by whether the
 * host is a ShopBrandActivity, then calls ShopActions.createCollect for the tapped good and routes
 * the answer through CollectResultCallback.
 */
package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.activity.ShopBrandActivity;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

class CollectConfirmHandler implements Buy5Dialog.Buy5DialogHandler {

	
	final GoodCollectClickListener clickListener;
	CollectConfirmHandler(GoodCollectClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSubmit() {
		if (clickListener.adapter.mActivity instanceof ShopBrandActivity) {
			MobclickAgent.onEvent(clickListener.adapter.mActivity, "sbd_brand_collect_c,");
		} else {
			MobclickAgent.onEvent(clickListener.adapter.mActivity, "s_good_collect_c");
		}
		ShopActions.createCollect(clickListener.adapter.mActivity, clickListener.good.getGood_id(),
				new CollectResultCallback(this));
		
	}
}
