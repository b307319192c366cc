package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;
import com.briletra.a.bean.Good;

class CollectResultCallback implements ShopActions.ResultCallback<Collect> {
	
	final CollectConfirmHandler handler;
	CollectResultCallback(CollectConfirmHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(Collect result) {
		if (result != null) {
			// Only the count and collect flag come from the server, copied into the good that was
			// tapped, if the list still holds it. The whole list is then redrawn.
			Good original = handler.clickListener.good;
			int index = handler.clickListener.adapter.mDatas.indexOf(original);
			if (index < 0) {
				return;
			}
            original.setCollects_count(result.getCollects_count());
            original.setIs_collect(result.getIs_collect());
            handler.clickListener.adapter.mDatas.set(index, original);
            handler.clickListener.adapter.notifyDataSetChanged();
		}
	}
}
