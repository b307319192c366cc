/*
 * Feeds the certified-company screen: a successful fetch passes the cert to showCert, and a
 * failure is only toasted. No loading dialog is touched here.
 */
package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.a.result.CertResult;

/**
 * Answer to the certified company: its data are shown, the numbers masked.
 */
class CertSuccessResponseListener implements HttpResponseListener<CertResult> {
	final CompanyCertResultSuccessActivity activity;

	CertSuccessResponseListener(CompanyCertResultSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CertResult result, boolean fromCache) {
		// A result with no cert leaves the screen unchanged, instead of calling showCert with
		// null.
		if (result.getCert() != null) {
			activity.showCert(result.getCert());
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		ToastUtils.show(activity, msg);
	}
}
