package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.result.Buy5Result;
import de.greenrobot.event.EventBus;

/**
 * Answer to a step that moves an order to another state: the lists (status 1) and the open detail (status 3) reload; a refusal is shown.
 */
class OrderStateCallback implements HttpResponseListener<Buy5Result> {
	final OrderDetailsActivity activity;

	OrderStateCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		EventBus.getDefault().post(new SaleEvent(1));
		EventBus.getDefault().post(new SaleEvent(3));
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
