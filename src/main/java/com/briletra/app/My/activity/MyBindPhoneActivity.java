/*
 * Binds a new mobile number to the account using a password and an SMS code. Tapping the code
 * button checks the number and asks the server whether it can register, with canRegisterListener
 * receiving the reply. A sent code arrives through onCaptchaSent, which reveals the code field and
 * starts the resend countdown. Submitting checks the password, number and code in that order and
 * posts them to the bind endpoint, with the reply going to bindMobileListener. showErrorToast,
 * onCaptchaSent and dismissAndToast each dismiss the loading dialog that is shown before a
 * request.
 */
package com.briletra.app.My.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.util.ToastUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.utils.Constants;
import com.briletra.a.result.Buy5Result;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MyBindPhoneActivity extends BaseActivity{
	private String tag = this.getClass().getSimpleName();
	

	EditText etInputAuthCode, etBindNewPhone, etInputPassword;

	TextView tvBindPhone, tvTopTitle, tvAuthCode;

	LoadingProgressAnim loadingDialog;

	/**
	 * requestAuthCode and submitBind set this from the phone field. checkMobileRegistered and
	 * requestBindCode read it, so one of those two must run first.
	 */
	String mobile;
	String code;
	String password;
	String mobileExtra;

	/**
	 * Cleared when a code is sent. countdownSeconds supplies the number in the countdown suffix of
	 * the button text.
	 */
	boolean canResend = true;
	int countdownSeconds = 60;

	/**
	 * Cancelled in onDestroy, so the countdown stops when the activity is destroyed.
	 */
	Timer countdownTimer;

	PostResponseListener<Buy5Result> canRegisterListener = new BindPhoneResponseListener(this);
	PostResponseListener<Buy5Result> sendCodeListener = new BindPhoneCodeListener(this);
	PostResponseListener<Buy5Result> bindMobileListener = new BindMobileListener(this);

	void initView() {
		loadingDialog = LoadingProgressAnim.createDialog(this);
		tvTopTitle.setText("绑定手机");

		mobileExtra = getIntent().getStringExtra("mobile");
		if (TextUtils.isEmpty(mobileExtra)) {
			tvBindPhone.setVisibility(View.GONE);
		} else {
			tvBindPhone.setVisibility(View.VISIBLE);
			// The password hint changes only when a current number was passed in.
			etInputPassword.setHint("输入密码");
			// Masks the middle four of eleven digits: 13812345678 becomes 138****5678. Text
			// without eleven consecutive digits is left unchanged.
			mobileExtra = mobileExtra.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
			String content = String.format(getResources().getString(R.string.bind_phone), mobileExtra);
			// The colour runs from the first '1' in the formatted text to its end.
			int start = content.indexOf("1");
			SpannableStringBuilder style = new SpannableStringBuilder(content);
			style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.publish)), start, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tvBindPhone.setText(style);
		}

	}

	/**
	 * One handler serves the back arrow, the submit button and the code button, chosen by view id;
	 * any other id is ignored.
	 */
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_top_back:
			finish();
			break;
		case R.id.tv_commit:
			submitBind();
			break;
		case R.id.tv_auth_code:
			requestAuthCode();
			break;
		}
	}

	void showErrorToast(String e) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		ToastUtils.show(this, e);
	}

	
	void onCaptchaSent(boolean success) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (success) {
			// On success the code button is hidden and the input shown, and updateCaptchaButton
			// makes the button visible again on later updates.
			tvAuthCode.setVisibility(View.INVISIBLE);
			etInputAuthCode.setVisibility(View.VISIBLE);
			ToastUtils.show(this, "60秒 重新发送");
			canResend = false;
			startCountdown();
		} else {
			ToastUtils.show(this, "获取验证码失败，请稍后再试");
		}

	}

	void checkMobileRegistered() {
		Map<String, String> params = new HashMap();
		params.put("mobile", mobile);
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.MOBILE_CAN_REGISTER, params, canRegisterListener, Buy5Result.class);
	}

	void dismissAndToast(String msg) {
		loadingDialog.dismiss();
		ToastUtils.show(this, msg);
	}

	/**
	 * Example: with countdownSeconds at 45 the button shows the resend text followed by "(45秒)" in
	 * the hint colour. enable restores the plain text in the home colour, and both branches leave
	 * the button visible.
	 */
	void updateCaptchaButton(boolean enable) {
		String defaultTxt = getResources().getString(R.string.captcha_resend);
		if (enable) {
			Log.d(tag, " can resend captcha ");
			tvAuthCode.setVisibility(View.VISIBLE);

			tvAuthCode.setTextColor(getResources().getColor(R.color.home_color));
			tvAuthCode.setText(defaultTxt);

		} else {
			tvAuthCode.setVisibility(View.VISIBLE);
			tvAuthCode.setTextColor(getResources().getColor(R.color.upload_hint_color));
			String countTxt = "(" + String.valueOf(countdownSeconds) + "秒)";
			tvAuthCode.setText(defaultTxt + countTxt);
		}
	}

	
	void requestBindCode() {
		Map<String, String> params = new HashMap();
		params.put("mobile", mobile);
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.SEND_BIND_MOBILE_CODE, params, sendCodeListener, Buy5Result.class);
	}

	void startCountdown() {
		countdownTimer = new Timer();
		// The first run is immediate (delay 0), then it repeats every CAPTCHA_RESEND_TIME
		// milliseconds.
		countdownTimer.schedule(new CountdownTask(this), 0, Constants.CAPTCHA_RESEND_TIME);
	}

	void submitBind() {

		// Each check stops at the first failure and shows a toast: empty password, length outside
		// MIN_PASSWD_LEN..MAX_PASSWD_LEN, empty or malformed number, empty or malformed code. The
		// dialog is shown and register called only when every check passes.
		if (TextUtils.isEmpty(etInputPassword.getText())) {
			ToastUtils.show(this, "密码不能为空！");
		} else {
			password = etInputPassword.getText().toString();
			if (password.length() < Constants.MIN_PASSWD_LEN || password.length() > Constants.MAX_PASSWD_LEN) {
				ToastUtils.show(this, "密码长度为6-16个字符");
			} else {

				if (TextUtils.isEmpty(etBindNewPhone.getText())) {
					ToastUtils.show(this, "手机号码不能为空！");
				} else {

					mobile = etBindNewPhone.getText().toString();
					if (!Util.isMobile(mobile)) {
						Util.showToast(this, "手机号格式错误!");
					} else {
						if (TextUtils.isEmpty(etInputAuthCode.getText())) {
							Util.showToast(this, "验证码不能为空!");
							return;
						}
						code = etInputAuthCode.getText().toString();
						if (!Util.isCode(code)) {
							Util.showToast(this, "验证码错误!");
						} else {
							loadingDialog.show();
							register(mobile, password, code);
						}
					}
				}
			}

		}
	}

	void requestAuthCode() {
		if (TextUtils.isEmpty(etBindNewPhone.getText())) {
			ToastUtils.show(this, "手机号不能为空！");
		} else {
			mobile = etBindNewPhone.getText().toString();
			if (!Util.isMobile(mobile)) {
				Util.showToast(this, "手机号格式错误");
			} else {
				// The dialog is shown before the registration check; the reply handling must
				// dismiss it.
				loadingDialog.show();
				checkMobileRegistered();
			}
		}
	}

	void register(String mobile, String passwd, String code) {
		Map<String, String> params = new HashMap();
		params.put("mobile", mobile);
		// Only the password is encrypted; the number and code are sent as entered.
		params.put("password", Util.encrypt(passwd));
		params.put("code", code);
		AsyncHttpRequest.onPostRequest(this, Buy5Interface.BIND_MOBILE, params, bindMobileListener, Buy5Result.class);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("绑定手机页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("绑定手机页");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		super.onDestroy();
	}

}
