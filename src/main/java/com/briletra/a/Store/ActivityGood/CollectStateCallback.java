/*
 * The activity is updated from the returned shop, so the button and count follow the server even
 * when a tap's change was refused; click is true when a tap started the request.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.bean.Shop;
import com.briletra.a.result.ShopsResult;

/**
 * Shows the shop's collect state and count as the server now holds them; a tap (click) also says
 * what changed.
 */
class CollectStateCallback implements HttpResponseListener<ShopsResult> {
	final StoreDetailActivity activity;
	final boolean click;

	CollectStateCallback(StoreDetailActivity activity, boolean click) {
		this.activity = activity;
		this.click = click;
	}

	@Override
	public void onSuccess(ShopsResult result, boolean _fromCache) {
		Shop shop = result.getShop();
		// An answer without a shop changes nothing and shows no toast.
		if (shop == null) {
			return;
		}
		// Any is_collect other than 1 counts as not collected.
		activity.collected = shop.getIs_collect() == 1;
		OrderActions.showCollectState(activity, shop.getIs_collect(), activity.collectButton,
				activity.collected ? "已收藏" : "+ 收藏");
		activity.collectCountText.setText("收藏 " + shop.getCollects_count());
		if (click) {
			ToastUtils.show(activity, activity.collected ? "收藏成功" : "已取消收藏");
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
