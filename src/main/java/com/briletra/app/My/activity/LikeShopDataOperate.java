/*
 * Loads pages of the user's collected goods for MyLikeShopActivity and applies them. loadData
 * posts the page request with the activity's response listener, and that listener later calls
 * displayData, which merges the page into the activity's goods list.
 */
package com.briletra.app.My.activity;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodsListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LikeShopDataOperate implements LoadDataTask.DataOperate {
    final MyLikeShopActivity activity;

    LikeShopDataOperate(MyLikeShopActivity activity) {
        this.activity = activity;
    }

    public void handleGoodsResult(boolean isLoadMore, GoodsListResult result) {
        // A non-zero status leaves the list untouched; a refresh clears the old goods before the
        // new page is appended.
        if (result.getStatus() == 0) {
            if (!isLoadMore) {
                activity.goods.clear();
            }
            List<Good> list = result.getGoods();
            activity.appendGoods(list);
        }
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        handleGoodsResult(isLoadMore, (GoodsListResult) result);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Recorded before the request so the response listener knows whether to advance the page
        // counter or reset it to 1.
        activity.loadingMore = isLoadMore;
        Map<String, String> map = new HashMap();
        if (isLoadMore) {
            // The counter is not advanced here; it only moves when a fresh response arrives. With
            // page at 3, a load-more asks for page 4.
            map.put("page", (activity.page + 1) + "");
        } else {
            map.put("page", "1");
        }
        Buy5HttpService.onPost(activity,
                Buy5Interface.COLLECT_GOODS_URL,
                activity.cacheParams,
                map,
                activity.responseListener,
                GoodsListResult.class);
    }
}
