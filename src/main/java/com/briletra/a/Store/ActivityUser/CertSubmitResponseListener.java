/*
 * Prefills CompanyCertActivity's seven text fields from the certification the server holds, so a
 * resubmission starts from the data sent before. Both outcomes close the loading dialog first.
 */
package com.briletra.a.Store.ActivityUser;

import com.android.http.common.HttpResponseListener;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.Cert;
import com.briletra.a.result.CertResult;

/**
 * Answer to the certification shown for a resubmission: the form is filled with the data sent before.
 */
class CertSubmitResponseListener implements HttpResponseListener<CertResult> {
	final CompanyCertActivity activity;

	CertSubmitResponseListener(CompanyCertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CertResult result, boolean fromCache) {
		LoadingDialog.getInstance(activity).dismiss();
		Cert cert = result.getCert();
		// A result with no cert leaves the form empty for fresh input, rather than failing on the
		// getters.
		if (cert != null) {
			activity.et_company_name.setText(cert.getCompany_name());
			activity.et_company_id.setText(cert.getCompany_id());
			activity.et_company_user.setText(cert.getCompany_user());
			activity.et_company_user_idcard.setText(cert.getCompany_user_idcard());
			activity.et_realname.setText(cert.getRealname());
			activity.et_idcard.setText(cert.getIdcard());
			activity.et_email.setText(cert.getEmail());
		}
	}

	@Override
	public void onFailure(int status, String msg) {
		// The dialog must close on failure too, or it would stay over the form.
		LoadingDialog.getInstance(activity).dismiss();
		ToastUtils.show(activity, msg);
	}
}
