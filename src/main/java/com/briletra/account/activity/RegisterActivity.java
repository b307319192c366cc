/*
 * Drives mobile registration. The send-captcha click validates the phone number, shows the
 * progress dialog and asks the server whether the number can register; the answer goes to
 * checkPhoneListener. sendRegisterCode posts the code request, answered by sendCodeListener, and
 * onCaptchaSent hides the send button, shows the captcha field and starts a Timer-based resend
 * countdown. The register click checks the nickname and password length, then posts them with the
 * code. The dialog shown before each request is closed through showMessage or onCaptchaSent, and
 * onDestroy cancels the countdown timer.
 */
package com.briletra.account.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.http.AsyncHttpRequest;
import com.android.ui.swipebacklayout.lib.app.SwipeBackActivity;
import com.android.util.ToastUtils;
import com.briletra.account.util.AccountUtil;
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

public class RegisterActivity extends SwipeBackActivity {

    private static String TAG = RegisterActivity.class.getName();

    /**
     * These hold the values last read from the fields; phone is set untrimmed by requestCaptcha
     * and trimmed by submitRegistration.
     */
    String phone;

    String captcha;

    String password;

    String nickname;

    /**
     * Becomes false once a code has been sent. Nothing in this class sets it back to true, and
     * updateCaptchaButton's parameter of the same name hides it there.
     */
    boolean canResend = true;

    /**
     * Number of seconds shown on the disabled captcha button; for example, 60 gives the resend
     * text followed by (60秒).
     */
    int countdownSeconds = 60;

    void initProgressDialog() {
        progressDialog = LoadingProgressAnim.createDialog(this);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_back_login:
                finishActivity();
                break;
            case R.id.tv_send_captcha:
                requestCaptcha();
                break;
            case R.id.btn_register:
                submitRegistration();
                break;
        }
    }

    /**
     * Sends the phone captured by requestCaptcha, so phone must be set before this runs; the
     * answer arrives in checkPhoneListener.
     */
    void checkMobileRegistered() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        AsyncHttpRequest
                .onPostRequestWithoutCache(this,
                        Buy5Interface.MOBILE_CAN_REGISTER_URL, params,
                        checkPhoneListener, Buy5Result.class);

    }

    void sendRegisterCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        AsyncHttpRequest
                .onPostRequestWithoutCache(this,
                        Buy5Interface.SEND_REGISTER_CODE_URL, params,
                        sendCodeListener, Buy5Result.class);

    }

    void register(String account, String password, String nickname, String code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", account);
        params.put("code", code);
        params.put("nickname", nickname);
        params.put("password", Util.encrypt(password));
        // The account and the password as typed go to AccountUtil before the request, while the
        // request carries Util.encrypt of the password; the store call happens whatever the server
        // later answers.
        AccountUtil.saveRegisterInfo(this, account, password);
        AsyncHttpRequest.onPostRequestWithoutCache(this,
                Buy5Interface.MOBILE_REGISTER_URL, params, registerListener, Buy5Result.class);
    }

    void requestCaptcha() {
        phone = phoneField.getText().toString();
        // An empty number is rejected before the format check, and neither rejection opens the
        // dialog, so there is nothing to dismiss.
        if (phone.length() == 0) {
            Util.showToast(this, getString(R.string.username_empty));
        } else if (!Util.isMobile(phone)) {
            Util.showToast(this, "手机号格式错误");
        } else {
            // The dialog stays up until a later showMessage or onCaptchaSent closes it.
            progressDialog.show();
            checkMobileRegistered();
        }
    }

    /**
     * The listener fields are built with this activity during construction, before any view is
     * bound.
     */
    PostResponseListener<Buy5Result> checkPhoneListener = new RegisterPhoneCheckListener(
            this);

    PostResponseListener<Buy5Result> sendCodeListener = new RegisterCodeListener(
            this);

    void onCaptchaSent(boolean isSuccess) {
        // Dismissing first closes the dialog whether or not the code was sent.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (isSuccess) {
            // INVISIBLE keeps the button's space, so bringing it back later does not shift the
            // layout.
            captchaButton.setVisibility(View.INVISIBLE);
            captchaField.setVisibility(View.VISIBLE);
            ToastUtils.show(this, "60秒 重新发送");
            canResend = false;
            startCountdown();
        } else {
            ToastUtils.show(this, "获取验证码失败，请稍后再试");
        }
    }

    PostResponseListener<Buy5Result> registerListener = new RegisterSubmitListener(
            this);

    /**
     * Every input is trimmed, so a password typed as "  abc  " counts as three characters in the
     * length check and is sent as abc.
     */
    void submitRegistration() {
        nickname = nameField.getText().toString().trim();
        password = passwordField.getText().toString().trim();
        captcha = captchaField.getText().toString().trim();
        phone = phoneField.getText().toString().trim();
        // Phone and captcha are not checked here; only the nickname and the password length decide
        // whether the request is sent.
        if (nickname.length() == 0) {
            ToastUtils.show(this, getString(R.string.nick_empty));
        } else if (password.length() < Constants.MIN_PASSWD_LEN
                || password.length() > Constants.MAX_PASSWD_LEN) {
            ToastUtils.show(this, "密码长度为6-16个字符");
        } else {
            progressDialog.show();
            register(phone, password, nickname, captcha);
        }

    }

    void finishActivity() {
        finish();
    }

    Button registerButton;

    Button captchaButton;

    ImageView backButton;

    EditText nameField;

    EditText captchaField;

    EditText passwordField;

    EditText phoneField;

    LoadingProgressAnim progressDialog;


    void startCountdown() {
        // Each call replaces countdownTimer with a new Timer; onDestroy cancels whichever one the
        // field holds at that point.
        countdownTimer = new Timer();
        // The task runs at once, then repeats every CAPTCHA_RESEND_TIME milliseconds on the
        // Timer's own thread.
        countdownTimer.schedule(new RegisterCountdownTask(this), // 执行的任务
                0, // 延迟多少时间执行
                Constants.CAPTCHA_RESEND_TIME);
    }

    /**
     * The argument alone picks the branch. With false and countdownSeconds at 60, the button shows
     * the resend text plus (60秒) and ignores clicks.
     */
    void updateCaptchaButton(boolean canResend) {
        String resendText = getResources().getString(R.string.captcha_resend);
        captchaButton.setVisibility(View.VISIBLE);
        if (canResend) {
            Log.d(TAG, " can resend captcha ");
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


    /**
     * Dismissing before the toast means any response path that ends here also closes the dialog
     * opened by requestCaptcha or submitRegistration.
     */
    void showMessage(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page and session tracking, paired with the calls in onResume.
        MobclickAgent.onPageEnd("注册页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown task from firing after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
