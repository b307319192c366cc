package com.briletra.a.Shop.adapter;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.entity.Collect;

class CollectResultCallback implements ShopActions.ResultCallback<Collect> {
	
	final CollectConfirmHandler handler;
	CollectResultCallback(CollectConfirmHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(Collect result) {
		// The un-like's answer is applied as a like's is: to the good that was tapped.
		new CollectResultHandler(handler.clickListener).onResult(result);
	}
}
