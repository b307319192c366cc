package com.briletra.a.Store.ActivityOrder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.android.util.ToastUtils;
import com.briletra.a.bean.PayEvent;
import de.greenrobot.event.EventBus;

/**
 * Shows the outcome of a payment on the main thread: paid (what 1) posts a PayEvent, which closes the cashier; otherwise the order is not paid.
 */
class OrderPayHandler extends Handler {
	final OrderPayActivity activity;

	OrderPayHandler(OrderPayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			ToastUtils.show(activity, "支付成功");
			EventBus.getDefault().post(new PayEvent(1));
		} else {
			ToastUtils.show(activity, "订单未支付");
		}
	}
}
