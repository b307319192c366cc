package com.briletra.a.Store.ActivityGood;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ShopsResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the shop with a page of its goods in the chosen sort: a refresh shows the shop again and
 * replaces the goods, a load-more appends the next page.
 */
class StoreDataOperate implements LoadDataTask.DataOperate {
	final StoreDetailActivity activity;

	StoreDataOperate(StoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadData(boolean isLoadMore) {
		// loading tells the response listener whether the answer is appended.
		activity.loading = isLoadMore;
		Map<String, String> params = new HashMap<String, String>();
		params.put("shop_id", "" + activity.shopId);
		params.put("sort_id", "" + activity.sortId);
		params.put("page", "" + (isLoadMore ? activity.page + 1 : 1));
		params.put("fx", String.valueOf(activity.fxState));
		Buy5HttpService.onPost(activity, Buy5Interface.SHOPS_DETAIL_URL, isLoadMore ? null : activity.cacheParams,
				params, activity.responseListener, ShopsResult.class);
	}

	@Override
	public void displayData(boolean isLoadMore, Buy5Result result) {
		activity.gridView.onRefreshComplete();
		ShopsResult shopsResult = (ShopsResult) result;
		if (!isLoadMore) {
			activity.page = 1;
			activity.goods.clear();
			activity.user = shopsResult.getUser();
			if (shopsResult.getShop() != null) {
				activity.showShop(shopsResult.getShop());
			}
		} else if (shopsResult.getGoods() != null && !shopsResult.getGoods().isEmpty()) {
			activity.page++;
		}
		activity.appendGoods(shopsResult.getGoods());
	}
}
