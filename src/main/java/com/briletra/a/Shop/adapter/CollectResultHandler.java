package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.bean.Good;

/**
 * 收藏结果回调
 */
class CollectResultHandler implements ShopActions.ResultCallback<Collect> {
    final GoodCollectClickListener holder;
    private final Object target;

    CollectResultHandler(GoodCollectClickListener holder) {
        this.holder = holder;
        this.target = holder.good;
    }

    @Override
    public void onResult(Collect collect) {
        // A null result, or an entry no longer in the list, leaves the list untouched. Otherwise the
        // entry that was clicked must be a Good, and its count and collect flag are overwritten in place.
        int index = holder.adapter.mDatas.indexOf(target);
        if (collect != null && index >= 0) {
            Good good = (Good) target;
            good.setCollects_count(collect.getCollects_count());
            good.setIs_collect(collect.getIs_collect());
            holder.adapter.mDatas.set(index, good);
            holder.adapter.notifyDataSetChanged();
        }
    }
}
