/*
 * Handles the server reply to a liked-goods page request. It advances the activity's page counter,
 * passes the data to dataOperate and shows or hides the empty hint, and both success and failure
 * stop the refresh animation.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.android.http.common.HttpResponseListener;
import com.briletra.a.result.GoodsListResult;

class LikeShopResponseListener implements HttpResponseListener {
    final MyLikeShopActivity activity;

    LikeShopResponseListener(MyLikeShopActivity activity) {
        this.activity = activity;
    }

    public void handleGoodsPage(GoodsListResult result, boolean fromCache) {
        if (!fromCache) {
            // On a fresh reply, a load-more at page 2 moves the counter to 3, and a refresh sets
            // it to 1. A cached reply neither moves the page nor changes the list.
            activity.page = activity.loadingMore ? activity.page + 1 : 1;
            activity.dataOperate.displayData(activity.loadingMore, result);
        }
        // Checked after display, so the hint reflects the merged list, and a null list also shows
        // it.
        if (activity.goods == null || activity.goods.size() == 0) {
            activity.hintView.setVisibility(View.VISIBLE);
            activity.hintView.setText("\u4f60\u8fd8\u6ca1\u6709\u559c\u6b22\u7684\u5546\u54c1\u54e6\uff0c\u5feb\u53bb\u901b\u4e00\u4e0b\u5427");
        } else {
            activity.hintView.setVisibility(View.INVISIBLE);
        }
        activity.stopRefreshing();
    }

    @Override
    public void onFailure(int statusCode, String error) {
        activity.stopRefreshing();
    }

    @Override
    public void onSuccess(Object object, boolean fromCache) {
        handleGoodsPage((GoodsListResult) object, fromCache);
    }
}
