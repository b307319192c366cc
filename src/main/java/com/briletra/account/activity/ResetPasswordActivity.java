/*
 * Drives a password reset by phone. The send-captcha click, honoured only while canResend is true,
 * validates the number, shows the progress dialog and posts to the can-register endpoint, whose
 * answer goes to checkPhoneListener. sendFindPassCode requests a reset code for the same phone,
 * and onCaptchaSent hides the send button, reveals the captcha field and starts a Timer countdown.
 * The submit click checks the length and confirmation, then posts phone, code and the encrypted
 * new password with a fresh listener. showMessage or onCaptchaSent closes the dialog, and
 * onDestroy cancels the timer.
 */
package com.briletra.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ResetPasswordActivity extends BaseActivity {

    private final String TAG = this.getClass().getName();

    /**
     * These hold the values last read from the fields; unlike registration, nothing here is
     * trimmed.
     */
    String phone;

    String captcha;

    String password;

    String confirmPassword;

    /**
     * Guards the send-captcha click. onCaptchaSent sets it to false, and nothing in this class
     * sets it back to true.
     */
    boolean canResend = true;

    int countdownSeconds = 60;

    EditText captchaField;

    EditText phoneField;

    EditText passwordField;

    EditText confirmField;

    Button submitButton;

    Button captchaButton;

    ImageView backView;


    LoadingProgressAnim progressDialog;

    void initProgressDialog() {
        progressDialog = LoadingProgressAnim.createDialog(this);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send_captcha:
                // While canResend is false, the click is ignored without any toast.
                if (canResend) {
                    checkPhoneBeforeCaptcha();
                }
                break;
            case R.id.btn_submit:
                submitReset();
                break;
        }
    }

    private void checkPhoneBeforeCaptcha() {
        // The number is read untrimmed, so a trailing space reaches Util.isMobile and the request
        // unchanged.
        phone = phoneField.getText().toString();
        if (phone.length() == 0) {
            ToastUtils.show(this, getString(R.string.username_empty));
        } else if (!Util.isMobile(phone)) {
            ToastUtils.show(this, "手机号格式错误");
        } else {
            progressDialog.show();
            // The dialog stays up until showMessage or onCaptchaSent dismisses it.
            checkMobileRegistered();
        }
    }

    void checkMobileRegistered() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        AsyncHttpRequest
                .onPostRequestWithoutCache(this,
                        Buy5Interface.MOBILE_CAN_REGISTER_URL, params,
                        checkPhoneListener, Buy5Result.class);

    }

    /**
     * Uses the phone stored by checkPhoneBeforeCaptcha; the answer goes to sendCodeListener.
     */
    void sendFindPassCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        AsyncHttpRequest
                .onPostRequestWithoutCache(this,
                        Buy5Interface.SEND_FINDPASS_CODE_URL, params,
                        sendCodeListener, Buy5Result.class);
    }

    void submitReset() {
        password = passwordField.getText().toString();
        confirmPassword = confirmField.getText().toString();
        captcha = captchaField.getText().toString();
        phone = phoneField.getText().toString();
        // Length is checked before the match, so a too-short password gets the length toast even
        // if the two entries differ. Without trimming, "abc123" and "abc123 " count as different.
        if (password.length() < Constants.MIN_PASSWD_LEN
                || password.length() > Constants.MAX_PASSWD_LEN) {
            ToastUtils.show(this, "密码长度为6-16个字符");
        } else if (password.equals(confirmPassword) == false) {
            ToastUtils.show(this, "两次密码输入不一致");
        } else {
            progressDialog.show();
            // The captcha is not checked locally; an empty code is sent as it is.
            resetPassword(phone, password, captcha);
        }
    }

    void startCountdown() {
        // Cancelling first keeps only one timer, even though both the phone-check listener and
        // onCaptchaSent call this method.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // The first run waits one full CAPTCHA_RESEND_TIME, then repeats at that period in
        // milliseconds.
        countdownTimer.schedule(new ResetPasswordCountdownTask(this),
                Constants.CAPTCHA_RESEND_TIME, Constants.CAPTCHA_RESEND_TIME);
    }

    /**
     * The argument, not the field it hides, picks the branch; false shows the resend text with
     * countdownSeconds, for example (60秒), and disables clicks.
     */
    void updateCaptchaButton(boolean canResend) {
        String resendText = getResources().getString(R.string.captcha_resend);
        captchaButton.setVisibility(View.VISIBLE);
        if (canResend) {
            captchaButton.setClickable(true);
            captchaButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.btn_login_captcha));
            captchaButton
                    .setTextColor(getResources().getColor(R.color.white));
            captchaButton.setText(resendText);
        } else {
            String toshowText = resendText + "("
                    + String.valueOf(countdownSeconds) + "秒)";
            captchaButton.setClickable(false);
            captchaButton.setBackgroundDrawable(null);
            captchaButton.setTextColor(getResources()
                    .getColor(R.color.white));
            captchaButton.setText(toshowText);
        }
    }

    Timer countdownTimer;

    PostResponseListener<Buy5Result> checkPhoneListener = new ResetPasswordPhoneCheckListener(
            this);


    PostResponseListener<Buy5Result> sendCodeListener = new ResetPasswordCodeListener(
            this);

    void onCaptchaSent(boolean isSuccess) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isSuccess) {
            // GONE removes the send button from the layout until updateCaptchaButton sets it
            // VISIBLE again.
            captchaButton.setVisibility(View.GONE);
            captchaField.setVisibility(View.VISIBLE);
            ToastUtils.show(this, "60秒 重新发送");
            // From now on, onClick ignores send-captcha clicks.
            canResend = false;
            startCountdown();
        } else {
            ToastUtils.show(this, "获取验证码失败，请稍后再试");
        }
    }

    void showMessage(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(this, msg);
    }

    void resetPassword(String account, String password, String code) {
        // A new listener for each request carries the account and the password as typed, while the
        // request itself carries Util.encrypt of it.
        ResetPasswordSubmitListener submitResetListener = new ResetPasswordSubmitListener(
                this, account, password);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", account);
        params.put("code", code);
        params.put("newpassword", Util.encrypt(password));
        AsyncHttpRequest.onPostRequestWithoutCache(this,
                Buy5Interface.RESET_PASSWORD_URL, params, submitResetListener,
                Buy5Result.class);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page and session tracking, paired with the calls in onResume.
        MobclickAgent.onPageEnd("重置密码页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("重置密码页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown task from firing after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
