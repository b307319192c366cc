/*
 * Loads pages of saved try-on goods for MyRingTryActivity and merges them. loadData records
 * whether the request is a load-more and posts it to goodsListener. That listener updates the page
 * and calls displayData, which merges the goods into the activity's list and shows them.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.http.LoadDataTask;
import com.android.http.service.Buy5HttpService;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.GoodsListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RingTryDataOperate implements LoadDataTask.DataOperate {
    final MyRingTryActivity activity;

    RingTryDataOperate(MyRingTryActivity activity) {
        this.activity = activity;
    }

    public void handleTryGoodsResult(boolean isLoadMore, GoodsListResult result) {
        // A refresh clears the old goods first; the new page is added and shown only when the
        // status is 0.
        if (!isLoadMore) {
            activity.goods.clear();
        }
        if (result.getStatus() == 0) {
            List<Good> list = result.getGoods();
            activity.goods.addAll(list);
            activity.showGoods(activity.goods);
            // An empty page shows one toast for a load-more and another for a refresh, and only
            // the refresh case also reveals the empty hint. The page counter is not rolled back
            // here.
            if (list.size() == 0) {
                String tip = isLoadMore ? "\u6ca1\u6709\u66f4\u591a\u4e86" : "\u6ca1\u6709\u6570\u636e";
                activity.showToast(tip);
                if (!isLoadMore) {
                    activity.emptyHintView.setVisibility(View.VISIBLE);
                    activity.emptyHintView.setText("\u4f60\u8fd8\u6ca1\u6709\u4fdd\u5b58\u8fc7\u7684\u8bd5\u6234\u4ea7\u54c1\u54e6\uff0c\u5feb\u53bb\u5de5\u5177-\u8bd5\u6234\u4e00\u4e0b\u5427");
                }
            }
        }
    }

    @Override
    public void displayData(boolean isLoadMore, Buy5Result result) {
        handleTryGoodsResult(isLoadMore, (GoodsListResult) result);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The response listener reads this flag to decide between advancing the page and resetting
        // it to 1.
        activity.loading = isLoadMore;
        Map<String, String> map = new HashMap();
        map.put("page", String.valueOf(isLoadMore ? activity.page + 1 : 1));
        Buy5HttpService.onPost(activity, Buy5Interface.TRY_GOODS_URL, activity.cacheParams, map, activity.goodsListener, GoodsListResult.class);
    }
}
