package com.briletra.a.Store.ActivityGood;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodManagerResult;
import com.briletra.a.result.GoodsListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the seller's on-sale goods for linking: the first page from the cache and the server, the
 * next pages on pulling up. The cached answer is a GoodManagerResult, the server's a
 * GoodsListResult; both carry the goods.
 */
class LinkGoodDataOperate implements LoadDataTask.DataOperate {
	final LinkGoodActivity activity;

	LinkGoodDataOperate(LinkGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void loadData(boolean isLoadMore) {
		// hasMore tells the response listener whether this answer is appended to the list.
		activity.hasMore = isLoadMore;
		Map<String, String> params = new HashMap<String, String>();
		params.put("state", "1");
		params.put("cate", activity.cateId);
		params.put("page", "" + (isLoadMore ? activity.page + 1 : 1));
		Buy5HttpService.onPost(activity, Buy5Interface.GOODS_MANAGE_URL, isLoadMore ? null : activity.cacheParams,
				params, activity.responseListener, GoodsListResult.class);
	}

	@Override
	public void displayData(boolean isLoadMore, Buy5Result result) {
		activity.listView.onRefreshComplete();
		List<Good> goods = result instanceof GoodManagerResult ? ((GoodManagerResult) result).getGoods()
				: ((GoodsListResult) result).getGoods();
		if (!isLoadMore) {
			activity.initList();
			activity.page = 1;
		} else if (goods != null && !goods.isEmpty()) {
			activity.page++;
		} else {
			ToastUtils.show(activity, "没有更多了");
			return;
		}
		activity.appendGoods(goods);
	}
}
