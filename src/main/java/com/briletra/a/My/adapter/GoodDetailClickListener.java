/*
 * Click handler for a try-record row that opens the good's detail page through ShopActions. It
 * uses the good id, with the adapter's activity as context.
 */
package com.briletra.a.My.adapter;

import android.view.View;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.bean.Good;

class GoodDetailClickListener implements View.OnClickListener {
    final TryGoodAdapter adapter;
    final Good good;

    GoodDetailClickListener(TryGoodAdapter adapter, Good good) {
        this.adapter = adapter;
        this.good = good;
    }

    @Override
    public void onClick(View view) {
        ShopActions.openGoodDetail(adapter.activity, good.getGood_id());
    }
}
