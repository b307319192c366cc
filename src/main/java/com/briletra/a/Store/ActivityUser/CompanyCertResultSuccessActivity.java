package com.briletra.a.Store.ActivityUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.briletra.a.bean.Cert;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

public class CompanyCertResultSuccessActivity extends BaseActivity {
	ImageView iv_top_back;
	TextView tv_top_title;
	TextView tv_top_right;
	TextView tv_company_name, tv_company_id, tv_company_user,
			tv_company_user_idacrd, tv_real_name, tv_idcard;

	/**
	 * Keeps the first and last two characters of an all-digit value, which may end in the check
	 * character X, so "12345678" becomes "12***78" and "1234567X" "12***7X". A value with any other
	 * non-digit, or fewer than four characters, is returned unchanged. Null throws.
	 */
	private String maskNumber(String pNumberString) {
		return pNumberString.replaceAll("(^\\d{2})\\d*(\\d[\\dXx]$)", "$1***$2");
	}
	void showCert(Cert cert) {
		tv_company_name.setText(cert.getCompany_name());
		tv_company_id.setText(maskNumber(cert.getCompany_id()));
		tv_company_user.setText(cert.getCompany_user());
		tv_company_user_idacrd.setText(maskNumber(cert.getCompany_user_idcard()));
		tv_real_name.setText(cert.getRealname());
		tv_idcard.setText(maskNumber(cert.getIdcard()));
	}

	private void loadCert() {
		Buy5HttpService.onPost(CompanyCertResultSuccessActivity.this,
				Buy5Interface.USERS_COMPANY_CERT_SHOW_URL, null,
				new CertSuccessResponseListener(this), CertResult.class);
	}

	private void initTitleBar() {
		tv_top_title.setText("企业已认证");
		tv_top_right.setText("咨询");
		tv_top_right.setVisibility(View.VISIBLE);
	}

	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_top_back:
			onBackPressed();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(CompanyCertResultSuccessActivity.this);
			break;
		}
	}

	/**
	 * Title first, then the request. The result is shown through the listener.
	 */
	void loadPage() {
		initTitleBar();
		loadCert();
	}
}
