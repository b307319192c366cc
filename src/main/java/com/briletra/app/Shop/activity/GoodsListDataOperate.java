/*
 * Requests goods for the fragment's sort id one page at a time through a cached POST; the reply
 * reaches the fragment's response listener, which then calls displayData with the fresh result.
 */
package com.briletra.app.Shop.activity;

import com.android.http.LoadDataTask;
import com.android.util.ToastUtils;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodsListResult;
import com.briletra.app.Shop.goods.CachedPostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GoodsListDataOperate implements LoadDataTask.DataOperate {
    final GoodsListFragment fragment;

    GoodsListDataOperate(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The response listener reads this flag to decide whether to advance the page or reset it
        // to 1.
        fragment.loading = isLoadMore;
        int pageNumber = isLoadMore ? fragment.page + 1 : 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort_id", "" + fragment.sortId);
        params.put("page", "" + pageNumber);
        CachedPostRequest.postWithCache(fragment.getActivity(), Buy5Interface.GOODS_LIST_URL, fragment.cacheParams, params, fragment.responseListener);
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        if (result != null) {
            // An empty failure message only closes the loading state without a toast
            fragment.responseListener.onFailure(1, "");
            // A first load resets the list before any goods are appended.
            if (!isLoadMore) {
                fragment.initList();
            }
            GoodsListResult asyncResult = (GoodsListResult) result;
            List<Good> appendGoods = asyncResult.getGoods();
            // The response listener has already advanced the page, so an empty load-more steps it
            // back: from page 2 it requests 3, page becomes 3, then returns to 2.
            if (isLoadMore && appendGoods.size() == 0) {
                ToastUtils.show(fragment.getActivity(), "没有更多了");
                fragment.page--;
            } else {
                fragment.appendGoods(asyncResult.getGoods());
            }
        }
    }
}
