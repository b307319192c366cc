/*
 * Collects a company's certification details from seven text fields and then moves on to the next
 * certification step. A submit click does not act directly; it posts msgStepOne to CertHandler.
 * readInputs stores the trimmed texts that validateNotEmpty and validateFormat check, and each
 * check shows a toast for the first problem it finds. goToStepActivity opens the step screen and
 * closes this one. When the starting intent has "show" set, loadCertInfo also requests the saved
 * certificate data while a loading dialog is shown.
 */
package com.briletra.a.Store.ActivityUser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.util.IntentUtils;
import com.android.util.RegUtils;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.CertResult;

public class CompanyCertActivity extends BaseActivity {
	TextView tv_top_title;
	EditText et_company_name;
	EditText et_company_id;
	EditText et_company_user;
	EditText et_company_user_idcard;
	EditText et_realname;
	EditText et_idcard;
	EditText et_email;
	ImageView iv_top_back;
	TextView tv_top_right;
	Button btn_submit;
	private String code;

	String companyName, companyId, companyUser, companyUserIdcard, realName,
			idcard, email;
	private final int msgStepOne = 1;
	private final int msgStepTwo = 2;
	private final int msgStepThree = 3;
	private final int msgStepFour = 4;
	private final int msgStepFive = 5;
	/**
	 * Submit clicks become messages on this handler instead of running the form logic in the click
	 * callback.
	 */
	Handler handler = new CertHandler(this);

	private void initTitleBar() {
		tv_top_title.setText("企业常规信息");
		tv_top_right.setText("咨询");
		tv_top_right.setVisibility(View.VISIBLE);
	}

	/**
	 * Any view id other than these three falls through and does nothing.
	 */
	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			sendSubmitMessage();
			break;
		case R.id.iv_top_back:
			onBackPressed();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(CompanyCertActivity.this);
			break;
		}
	}

	final void readInputs() {
		companyName = et_company_name.getText().toString().trim();
		companyId = et_company_id.getText().toString().trim();
		companyUser = et_company_user.getText().toString().trim();
		companyUserIdcard = et_company_user_idcard.getText().toString().trim();
		realName = et_realname.getText().toString().trim();
		idcard = et_idcard.getText().toString().trim();
		email = et_email.getText().toString().trim();
	}

	/**
	 * Checks the fields in form order and reports only the first empty one, so each attempt shows
	 * at most one message. Returns true only when all seven fields are non-empty.
	 */
	final boolean validateNotEmpty() {
		boolean goToStepActivity = false;
		if (TextUtils.isEmpty(companyName)) {
			ToastUtils.show(CompanyCertActivity.this, "公司名称不能为空");
		} else if (TextUtils.isEmpty(companyId)) {
			ToastUtils.show(CompanyCertActivity.this, "工商营业执照注册号不能为空");
		} else if (TextUtils.isEmpty(companyUser)) {
			ToastUtils.show(CompanyCertActivity.this, "法定代表人姓名不能为空");
		} else if (TextUtils.isEmpty(companyUserIdcard)) {
			ToastUtils.show(CompanyCertActivity.this, "法定代表人身份证号码不能为空");
		} else if (TextUtils.isEmpty(realName)) {
			ToastUtils.show(CompanyCertActivity.this, "拜物店铺负责人姓名不能为空");
		} else if (TextUtils.isEmpty(idcard)) {
			ToastUtils.show(CompanyCertActivity.this, "负责人身份证号码不能为空");
		} else if (TextUtils.isEmpty(email)) {
			ToastUtils.show(CompanyCertActivity.this, "联系邮箱不能为空");
		} else {
			goToStepActivity = true;
		}
		return goToStepActivity;
	}

	/**
	 * Checks both ID card numbers and then the email, again reporting only the first failure and
	 * moving the cursor to the end of that field. The selection index is the trimmed length, which
	 * never exceeds the field's text length. Expects readInputs to have run first.
	 */
	final boolean validateFormat() {
		boolean goToStepActivity = false;
		if (!RegUtils.isIdCard(companyUserIdcard)) {
			ToastUtils.show(CompanyCertActivity.this, "非法的法定代表人身份证号码");
			et_company_user_idcard.setSelection(companyUserIdcard.length());
		} else if (!RegUtils.isIdCard(idcard)) {
			ToastUtils.show(CompanyCertActivity.this, "非法的负责人身份证号码");
			et_idcard.setSelection(idcard.length());
		} else if (!RegUtils.isEmail(email)) {
			ToastUtils.show(CompanyCertActivity.this, "请输入正确的联系邮箱");
			et_email.setSelection(email.length());
		} else {
			goToStepActivity = true;
		}
		return goToStepActivity;
	}

	private void sendSubmitMessage() {
		handler.sendEmptyMessage(msgStepOne);
	}

	/**
	 * finish removes this form, so pressing back on the step screen does not return here.
	 */
	final void goToStepActivity() {
		IntentUtils.startActivity(CompanyCertActivity.this,
				CompanyCertStepActivity_.class, null);
		finish();
	}

	/**
	 * Always sets the title bar. It sends the request only when the starting intent carries "show"
	 * as true, and CertSubmitResponseListener receives the reply.
	 */
	void loadCertInfo() {
		initTitleBar();
		Intent intent = getIntent();
		if (intent != null) {
			boolean show = intent.getBooleanExtra("show", false);
			if (show) {
				LoadingDialog.getInstance(this).show();
				Buy5HttpService.onPost(CompanyCertActivity.this,
						Buy5Interface.USERS_COMPANY_CERT_SHOW_URL, null,
						new CertSubmitResponseListener(this), CertResult.class);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
		// Falls back to "8888" when mBundle has no "code" entry.
		code = mBundle.getString("code", "8888");
	}

}
