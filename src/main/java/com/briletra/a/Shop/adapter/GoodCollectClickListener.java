/*
 * Handles a tap on a good's like control. A signed-out user is sent to login. For a liked good,
 * the user must confirm first through CollectConfirmHandler. An unliked good logs an analytics
 * event keyed by host type and calls ShopActions.createCollect at once, with the answer going to
 * CollectResultHandler.
 */
package com.briletra.a.Shop.adapter;

import android.view.View;

import com.briletra.app.Shop.activity.ShopBrandActivity;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Good;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Util;
import com.briletra.account.util.AccountUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * position is the adapter index at bind time. The collect result is written to the good itself,
 * wherever the list holds it by then.
 */
class GoodCollectClickListener implements View.OnClickListener {

	final GoodsListAdapter adapter;
    final Good good;
    final int position;
    GoodCollectClickListener(GoodsListAdapter adapter, Good good, int position) {
    	this.adapter = adapter;
        this.good = good;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!AccountUtil.isLoggedIn(adapter.mActivity)) {
            Util.goToLogin(adapter.mActivity);

        } else {
            // Only 1 counts as liked; any other value takes the like path with no confirmation.
            if (good.getIs_collect() == 1) {
                Buy5Dialog.showDefaultDialog(adapter.mActivity, "你确定取消喜欢吗？", new CollectConfirmHandler(this));
            } else {
                if (adapter.mActivity instanceof ShopBrandActivity) {
                    MobclickAgent.onEvent(adapter.mActivity, "sbd_brand_collect,");
                } else {
                    MobclickAgent.onEvent(adapter.mActivity, "s_good_collect");
                }
                ShopActions.createCollect(adapter.mActivity, good.getGood_id(), new CollectResultHandler(this));
            }
        }
    }
}
