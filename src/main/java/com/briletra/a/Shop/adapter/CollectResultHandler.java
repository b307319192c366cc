package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;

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
        // A null result, or a good no longer in the list, leaves the list untouched. Otherwise the
        // tapped good's count and collect flag are overwritten in place.
        int index = holder.adapter.mDatas.indexOf(holder.good);
        if (collect != null && index >= 0) {
            holder.good.setCollects_count(collect.getCollects_count());
            holder.good.setIs_collect(collect.getIs_collect());
            holder.adapter.mDatas.set(index, holder.good);
            holder.adapter.notifyDataSetChanged();
        }
    }
}
