/*
 * Shows the company certification record: its review state, the submitted names and three groups
 * of images. loadPage sets the title bar and posts the cert request, and
 * CertResultResponseListener receives the reply. showCert fills the screen from a CertResult. A
 * failed review shows a resubmit button that reopens the form with "show" set.
 */
package com.briletra.a.Store.ActivityUser;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.bean.Cert;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

public class CompanyCertResultActivity extends BaseActivity {
	TextView tv_top_title;
	TextView tv_show_title;
	TextView tv_show_content;
	TextView tv_company_name;
	TextView tv_company_user;
	TextView tv_real_name;
	ImageView iv_clv11, iv_clv12, iv_clv13;
	ImageView iv_clv21, iv_clv22;
	ImageView iv_clv31, iv_clv32;
	ImageView iv_top_back;
	TextView tv_top_right;
	Button btn_resubmit;

	/**
	 * A missing cert leaves the screen untouched. States other than 0, 1 and 2 change no status
	 * views but still fill in the names and images. The image arrays need at least three, two and
	 * two entries.
	 */
	void showCert(CertResult certResult) {
		Cert cert = certResult.getCert();
		if (cert == null) {
			return;
		}
		switch (cert.getState()) {
		case 0:// 提交成功，待审核
			tv_show_title.setText("企业认证已提交");
			btn_resubmit.setVisibility(View.GONE);
			tv_show_content.setGravity(Gravity.CENTER);
			tv_show_content.setText("拜物小秘书会在1-2个工作日审核完成，\n请耐心等候，详情可点击右上角咨询。");
			break;
		case 1:// 审核通过
			tv_show_title.setText("企业已认证");
			btn_resubmit.setVisibility(View.GONE);
			tv_show_content.setVisibility(View.GONE);
			break;
		case 2:// 审核不通过
			tv_show_title.setText("企业认证失败");
			SpannableString reason = new SpannableString("失败原因:\n"
					+ cert.getReason());
			// The span starts at 5, the length of the "失败原因:" prefix, so the newline and the
			// reason are coloured. Example: with reason "abc" the text has 9 characters and the
			// span covers 5 to 9.
			reason.setSpan(
					new ForegroundColorSpan(Color.parseColor("#5B3CAA")), 5,
					reason.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_show_content.setGravity(Gravity.LEFT);
			tv_show_content.setText(reason);
			btn_resubmit.setVisibility(View.VISIBLE);
			break;
		}
		tv_company_name.setText("公司名称：" + cert.getCompany_name());
		tv_company_user.setText("法定代表人名字：" + cert.getCompany_user());
		tv_real_name.setText("店铺负责人名字：" + cert.getRealname());
		String[] companyImages = cert.getCompany_images();
		Buy5ImageLoader.displayImage(companyImages[0], iv_clv11);
		Buy5ImageLoader.displayImage(companyImages[1], iv_clv12);
		Buy5ImageLoader.displayImage(companyImages[2], iv_clv13);

		String[] userImages = cert.getCompany_user_images();
		Buy5ImageLoader.displayImage(userImages[0], iv_clv21);
		Buy5ImageLoader.displayImage(userImages[1], iv_clv22);

		String[] idcardImages = cert.getImages();
		Buy5ImageLoader.displayImage(idcardImages[0], iv_clv31);
		Buy5ImageLoader.displayImage(idcardImages[1], iv_clv32);

	}

	private void loadCert() {
		Buy5HttpService.onPost(CompanyCertResultActivity.this,
				Buy5Interface.USERS_COMPANY_CERT_SHOW_URL, null,
				new CertResultResponseListener(this), CertResult.class);
	}

	private void initTitleBar() {
		tv_top_title.setText("企业实名认证查看");
		tv_top_right.setText("咨询");
		tv_top_right.setVisibility(View.VISIBLE);
	}

	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_top_back:
			onBackPressed();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(CompanyCertResultActivity.this);
			break;
		case R.id.btn_resubmit:
			// The "show" extra makes the form request the stored cert data when it opens. finish
			// removes this screen, so pressing back on the form does not return here.
			Intent intent = new Intent(CompanyCertResultActivity.this, CompanyCertActivity_.class);
			intent.putExtra("show", true);
			startActivity(intent);
			finish();
			break;
		}
	}

	/**
	 * Expects the views to be bound already; the reply to the request is what fills in the
	 * content.
	 */
	void loadPage() {
		initTitleBar();
		loadCert();
	}
}
