/*
 * Applies a comment-goods response to whichever tab is active. The worth tab fills activity.goods
 * and the other fills activity.pendingGoods, each choosing append or replace from its own
 * loading-more flag. An append keeps the list and shows a no-more notice on an empty page. A
 * replace clears the list, refills it and sets the empty hint. Refreshing stops after every
 * outcome.
 */
package com.briletra.app.My.activity;

import android.view.View;

import com.briletra.a.bean.Good;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.result.GoodsListResult;

import java.util.List;

class CommentResponseListener implements PostResponseListener {


    final MyCommentActivity activity;
    CommentResponseListener(MyCommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        handleGoods((GoodsListResult) result);
    }

    public void handleGoods(GoodsListResult result) {
        // A status other than 0 changes neither list nor hint; only the refresh indicator stops.
        if (result.getStatus() == 0) {
            if (activity.worthTab) {
                List<Good> newGoods = result.getGoods();
                if (activity.worthLoadingMore) {
                    // An empty or null page on load-more leaves goods as it was and only reports
                    // that no more data exists.
                    if (newGoods != null && newGoods.size() > 0) {
                        activity.goods.addAll(newGoods);
                        activity.updateGoods(activity.goods);
                    } else {
                        activity.showNoMoreData();
                    }
                } else {
                    // On a refresh, a null page still clears the list, so the grid empties and the
                    // hint below is shown.
                    if (activity.goods.size() != 0) {
                        activity.goods.clear();
                    }
                    if (newGoods != null) {
                        activity.goods.addAll(newGoods);
                    }
                    activity.updateGoods(activity.goods);
                    if (activity.goods.size() <= 0) {
                        activity.hintView.setVisibility(View.VISIBLE);
                        activity.hintView.setText("你还没有评价过值得购买的商品");
                    } else {
                        activity.hintView.setVisibility(View.GONE);
                    }
                }
            } else {
                List<Good> newGoods = result.getGoods();
                // Same flow as the worth tab, but over pendingGoods and notWorthLoadingMore.
                if (activity.notWorthLoadingMore) {
                    if (newGoods != null && newGoods.size() > 0) {
                        activity.pendingGoods.addAll(newGoods);
                        activity.updateGoods(activity.pendingGoods);
                    } else {
                        activity.showNoMoreData();
                    }
                } else {
                    if (activity.pendingGoods.size() != 0) {
                        activity.pendingGoods.clear();
                    }
                    if (newGoods != null) {
                        activity.pendingGoods.addAll(newGoods);
                    }
                    activity.updateGoods(activity.pendingGoods);
                    if (activity.pendingGoods.size() <= 0) {
                        activity.hintView.setVisibility(View.VISIBLE);
                        activity.hintView.setText("你还没有评价过不值得购买的商品");
                    } else {
                        activity.hintView.setVisibility(View.GONE);
                    }
                }
            }
        }
        activity.stopRefreshing();

    }

    /**
     * On failure both lists stay unchanged; only the refresh indicator stops.
     */
    @Override
    public void onFailure(String tips) {
        activity.stopRefreshing();
    }
}
