/*
 * Opens the detail page of a liked good when its row is tapped, passing only the good's id through
 * ShopActions from the adapter's activity.
 */
package com.briletra.a.My.adapter;

import android.view.View;

import com.briletra.a.bean.Good;
import com.briletra.app.Shop.goods.ShopActions;

class GoodClickListener implements View.OnClickListener{
	final MyLikeGoodsAdapter adapter;
	final Good good;
	
	GoodClickListener(MyLikeGoodsAdapter adapter , Good g){
		this.adapter = adapter;
		good = g;
	}

	@Override
	public void onClick(View v) {
		ShopActions.openGoodDetail(adapter.activity, good.getGood_id());
	}
}
