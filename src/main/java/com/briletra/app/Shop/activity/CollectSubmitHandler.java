package com.briletra.app.Shop.activity;

import com.briletra.a.common.Buy5Dialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Dialog confirm handler: calls MobclickAgent.onEvent with the event key, then collects the good using the
 * activity's current id, text and icon.
 */
class CollectSubmitHandler implements Buy5Dialog.Buy5DialogHandler{

    final GoodDetailCollectClickListener owner;

    CollectSubmitHandler(GoodDetailCollectClickListener goodDetailCollectClickListener) {
        owner=goodDetailCollectClickListener;
    }

    @Override
    public void onSubmit() {
        MobclickAgent.onEvent(owner.activity.getApplicationContext(), "sgd_collect_c");
        owner.activity.collectGood(owner.activity.goodId, owner.activity.tv_good_collects_count, owner.activity.iv_good_collects_count);
    }
}
