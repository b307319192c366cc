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
			// Only the count and collect flag come from the server, copied into the item at the
			// stored position. The whole list is then redrawn.
			Good original = (Good) handler.clickListener.adapter.mDatas.get(this.handler.clickListener.position);
            original.setCollects_count(result.getCollects_count());
            original.setIs_collect(result.getIs_collect());
            handler.clickListener.adapter.mDatas.set(handler.clickListener.position, original);
            handler.clickListener.adapter.notifyDataSetChanged();
		}
	}
}
