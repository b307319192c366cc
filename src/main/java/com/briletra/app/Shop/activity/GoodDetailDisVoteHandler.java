package com.briletra.app.Shop.activity;

import com.briletra.a.common.Buy5Dialog;
import com.umeng.a.b_2;

class GoodDetailDisVoteHandler implements Buy5Dialog.Buy5DialogHandler{
    final ShopGoodDetailActivity.ActionClickListener holder;

    GoodDetailDisVoteHandler(ShopGoodDetailActivity.ActionClickListener actionClickListener) {
        holder=actionClickListener;
    }

    @Override
    public void onSubmit() {
        b_2.a(holder.activity.getApplicationContext(), "sgd_dis_vote");
        // Confirming the dialog calls b_2.a with the event key, then votes -1.
        holder.activity.vote(-1);
    }
}
