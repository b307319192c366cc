/*
 * Connects the certification request to CompanyCertResultActivity: the whole CertResult goes to
 * showCert with no checks here, and a failure leaves the screen as it is and only toasts the
 * server's message.
 */
package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.CertResult;

/**
 * Answer to the certification: its state, data and photos are shown.
 */
class CertResultResponseListener implements HttpResponseListener<CertResult> {
	final CompanyCertResultActivity activity;

	CertResultResponseListener(CompanyCertResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CertResult result, boolean fromCache) {
		activity.showCert(result);
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
