/*
 * Subclasses ResetPasswordActivity so that updateCaptchaButton runs on the main thread through a
 * Handler and startCountdown runs on BackgroundExecutor. onCaptchaSent and showMessage are not
 * overridden, so they run on the caller's thread. The runnable and task reach the superclass
 * bodies through static entries and private helpers, because the public overrides would post or
 * queue again. onCreate installs this instance's notifier around super.onCreate. setContentView
 * then fires onViewChanged, which binds the views, attaches listeners to the back view and both
 * buttons when present, and creates the progress dialog.
 */
package com.briletra.account.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetPasswordActivity_ extends ResetPasswordActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        // Unlike the login and register screens, no window feature is requested here.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Lets the posted runnable and background task reach the superclass implementations.
    static void callSuperStartCountdown(ResetPasswordActivity_ activity) {
        activity.superStartCountdown();
    }

    static void callSuperUpdateCaptchaButton(ResetPasswordActivity_ activity, boolean canResend) {
        activity.superUpdateCaptchaButton(canResend);
    }

    // The same entries under the names ResetPasswordStartCountdownTask and ResetPasswordUpdateCaptchaRunnable call.
    static void init(ResetPasswordActivity_ activity) {
        activity.superStartCountdown();
    }

    static void updateCaptchaButton(ResetPasswordActivity_ activity, boolean canResend) {
        activity.superUpdateCaptchaButton(canResend);
    }

    @Override
    public void updateCaptchaButton(final boolean canResend) {
        // Posting to the main looper lets a worker thread call this safely for the button changes.
        handler_.post(new ResetPasswordUpdateCaptchaRunnable(this, canResend));
    }

    @Override
    public void startCountdown() {
        // onCaptchaSent and the phone-check listener both call this, so the superclass
        // cancel-then-create of the Timer happens on an executor thread.
        BackgroundExecutor.execute(new ResetPasswordStartCountdownTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only init_ and super.onCreate run under this instance's notifier; the previous one is
        // restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views and the dialog are bound only by this call, so captchaButton and progressDialog
        // stay null until it returns.
        setContentView(R.layout.activity_reset_password);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is not routed to onBackPressed by the platform, so the first
        // non-repeated press calls it here.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts require these ids to be EditTexts, Buttons and an ImageView; a mismatched
        // layout fails with ClassCastException.
        captchaField = ((EditText) hasViews.findViewById(R.id.account_captcha));
        phoneField = ((EditText) hasViews.findViewById(R.id.account_phone));
        passwordField = ((EditText) hasViews.findViewById(R.id.account_pswd));
        confirmField = ((EditText) hasViews.findViewById(R.id.account_pswd_cofirm));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        captchaButton = ((Button) hasViews.findViewById(R.id.tv_send_captcha));
        backView = ((ImageView) hasViews.findViewById(R.id.iv_back));
        // A missing id leaves its field null and gets no listener.
        if (backView != null) {
            backView.setOnClickListener(new ResetPasswordBackClickListener(this));
        }
        if (captchaButton != null) {
            captchaButton.setOnClickListener(new ResetPasswordSendCaptchaClickListener(this));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
        }
        // Created after the views exist; checkPhoneBeforeCaptcha and submitReset call show on it
        // without a null check.
        initProgressDialog();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void superStartCountdown() {
        // Runs ResetPasswordActivity's startCountdown directly, avoiding the override that would
        // queue another task.
        super.startCountdown();
    }

    private void superUpdateCaptchaButton(boolean canResend) {
        super.updateCaptchaButton(canResend);
    }

}
