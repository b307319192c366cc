package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.bean.Good;

/**
 * 收藏结果回调
 */
class CollectResultHandler implements ShopActions.ResultCallback<Collect> {
    final GoodCollectClickListener holder;

    CollectResultHandler(GoodCollectClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Collect collect) {
        // A null result leaves the list untouched. Otherwise the entry at the clicked position
        // must be a Good, and its count and collect flag are overwritten in place.
        if (collect != null) {
            Good good = (Good) holder.adapter.mDatas.get(holder.position);
            good.setCollects_count(collect.getCollects_count());
            good.setIs_collect(collect.getIs_collect());
            holder.adapter.mDatas.set(holder.position, good);
            holder.adapter.notifyDataSetChanged();
        }
    }
}
