package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.result.Buy5Result;
import de.greenrobot.event.EventBus;

/**
 * Answer to the shipping form: the order lists and detail reload and the form closes; a refusal is shown.
 */
class ResponseListener implements HttpResponseListener<Buy5Result> {
	final DispatchsActivity activity;

	ResponseListener(DispatchsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		ToastUtils.show(activity, "提交成功");
		EventBus.getDefault().post(new SaleEvent(1));
		EventBus.getDefault().post(new SaleEvent(3));
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
