/*
 * Confirm handler for a dialog raised by the good-detail page's ActionClickListener; it reaches
 * the page through that listener's activity field and acts only when the dialog calls onSubmit.
 */
package com.briletra.app.Shop.activity;

import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

class GoodDetailDisVoteHandler implements Buy5Dialog.Buy5DialogHandler{
    final ShopGoodDetailActivity.ActionClickListener holder;

    GoodDetailDisVoteHandler(ShopGoodDetailActivity.ActionClickListener actionClickListener) {
        holder=actionClickListener;
    }

    @Override
    public void onSubmit() {
        MobclickAgent.onEvent(holder.activity.getApplicationContext(), "sgd_dis_vote");
        // Confirming the dialog calls MobclickAgent.onEvent with the event key, then votes -1.
        holder.activity.vote(-1);
    }
}
