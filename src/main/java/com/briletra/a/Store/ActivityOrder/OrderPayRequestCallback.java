package com.briletra.a.Store.ActivityOrder;

import android.text.TextUtils;
import com.android.http.Buy5HttpClient;
import com.android.util.ToastUtils;
import com.briletra.a.common.LoadingProgressAnim;

/**
 * Answer to the pay request: WeChat pay goes to the WeChat app, the other pay types run in the background; an empty answer means the order stays unpaid.
 */
class OrderPayRequestCallback extends Buy5HttpClient.Buy5HttpHandler {
	final OrderPayActivity activity;
	final LoadingProgressAnim dialog;

	OrderPayRequestCallback(OrderPayActivity activity, LoadingProgressAnim dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(int statusCode, String responseString) {
		dialog.dismiss();
		if (TextUtils.isEmpty(responseString)) {
			ToastUtils.show(activity, "订单未支付");
		} else if ("weixin".equals(activity.payType)) {
			activity.parseWeixinResult(responseString);
		} else {
			activity.processPayResult(responseString);
		}
	}
}
