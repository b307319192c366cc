/*
 * Fills the recommend page's good card from a detail answer. The cover, name and formatted prices
 * are stored on the activity as well as shown in its views.
 */
package com.briletra.a.Store.ActivityGood;

import com.android.http.common.HttpResponseListener;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Util;
import com.briletra.a.result.GoodDetailResult;

/**
 * Shows the good being recommended: cover, title, price, and what a sharer earns from it (its
 * commission rate of the price).
 */
class GoodDetailResponseListener implements HttpResponseListener<GoodDetailResult> {
	final FxEditActivity activity;

	GoodDetailResponseListener(FxEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoodDetailResult result, boolean _fromCache) {
		Good good = result.getGood();
		// Without a good, the card and the activity's stored fields keep whatever they held
		// before.
		if (good == null) {
			return;
		}
		activity.goodCoverUrl = good.getCover();
		activity.goodName = good.getTitle();
		activity.goodPrice = Util.formatPrice(good.getPrice(), 2);
		// fx is a percentage of the price: a price of 200 with fx 15 gives 200 * 15 / 100 = 30
		// earned by the sharer.
		activity.fxPrice = Util.formatPrice(good.getPrice() * good.getFx() / 100f, 2);
		Buy5ImageLoader.displayImage(activity.goodCoverUrl, activity.coverView);
		activity.goodTitleText.setText(activity.goodName);
		activity.goodPriceText.setText("￥" + activity.goodPrice);
		activity.fxPriceText.setText("分享赚 ￥" + activity.fxPrice);
		// The brand is optional in the answer; without one, the shop name keeps its previous text.
		if (result.getBrand() != null) {
			activity.shopNameText.setText(result.getBrand().getCname());
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
