package com.briletra.a.Store.ActivityOrder;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.bean.SaleEvent;
import com.briletra.a.result.Buy5Result;
import com.briletra.widget.Topic.view.LoadingDialog;
import de.greenrobot.event.EventBus;

/**
 * Answer to the after-sale request: the order lists and detail reload and the form closes; a refusal is shown.
 */
class SaleApplySubmitCallback implements HttpResponseListener<Buy5Result> {
	final SaleApplyActivity activity;

	SaleApplySubmitCallback(SaleApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Buy5Result result, boolean fromCache) {
		LoadingDialog.getDialog(activity).dismiss();
		ToastUtils.show(activity, "申请已提交");
		EventBus.getDefault().post(new SaleEvent(1));
		EventBus.getDefault().post(new SaleEvent(3));
		activity.finish();
	}

	@Override
	public void onFailure(int status, String msg) {
		LoadingDialog.getDialog(activity).dismiss();
		ToastUtils.show(activity, msg);
	}
}
