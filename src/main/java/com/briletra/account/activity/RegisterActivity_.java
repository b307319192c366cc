/*
 * Subclasses RegisterActivity so that UI updates run on the main thread and the countdown starts
 * from a background thread. showMessage, onCaptchaSent and updateCaptchaButton post runnables to a
 * main-looper Handler, and startCountdown queues a BackgroundExecutor task. Those runnables and
 * the task call the static entries here, which reach private helpers that invoke the superclass
 * bodies; calling the public overrides would just post or queue again. onCreate installs this
 * instance's view notifier, and setContentView then triggers onViewChanged, which binds the seven
 * views, attaches listeners to those present and creates the progress dialog.
 */
package com.briletra.account.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterActivity_ extends RegisterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so a post from any thread runs its runnable on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested here because it must come before the layout that onCreate sets at its end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // Lets the posted runnables and background tasks reach the superclass implementations.
    static void callSuperStartCountdown(RegisterActivity_ activity) {
        activity.superStartCountdown();
    }

    static void callSuperShowMessage(RegisterActivity_ activity, String msg) {
        activity.superShowMessage(msg);
    }

    static void callSuperOnCaptchaSent(RegisterActivity_ activity, boolean isSuccess) {
        activity.superOnCaptchaSent(isSuccess);
    }

    static void callSuperUpdateCaptchaButton(RegisterActivity_ activity, boolean canResend) {
        activity.superUpdateCaptchaButton(canResend);
    }

    /**
     * The entry RegisterCaptchaSentRunnable calls once onCaptchaSent has moved to the main thread:
     * the superclass onCaptchaSent, which updates the captcha button and starts the countdown.
     */
    static void updateCaptchaButton(RegisterActivity_ activity, boolean isSuccess) {
        activity.superOnCaptchaSent(isSuccess);
    }

    @Override
    public void showMessage(final String msg) {
        // Returns at once; the dismissal and toast happen later on the main thread, so code after
        // this call cannot assume the dialog is closed.
        handler_.post(new RegisterShowMessageRunnable(this, msg));
    }

    @Override
    public void onCaptchaSent(final boolean isSuccess) {
        // The superclass onCaptchaSent ends by calling startCountdown, which resolves to the
        // override below, so a successful send makes a further background hop before the Timer
        // exists.
        handler_.post(new RegisterCaptchaSentRunnable(this, isSuccess));
    }

    @Override
    public void updateCaptchaButton(final boolean canResend) {
        // The superclass body changes the button in both branches, so posting keeps those changes
        // on the UI thread when a worker thread calls this.
        handler_.post(new RegisterUpdateCaptchaRunnable(this, canResend));
    }

    @Override
    public void startCountdown() {
        // Only the Timer's creation runs on the executor thread; the Timer then fires on a thread
        // of its own.
        BackgroundExecutor.execute(new RegisterStartCountdownTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets only init_ and super.onCreate, so this activity registers with its own
        // notifier and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound by this call, so the view fields and progressDialog are null while
        // super.onCreate runs.
        setContentView(R.layout.activity_register);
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
        // The casts require these ids to be Buttons, an ImageView and EditTexts in the layout; a
        // mismatched layout fails here with ClassCastException.
        registerButton = ((Button) hasViews.findViewById(R.id.btn_register));
        captchaButton = ((Button) hasViews.findViewById(R.id.tv_send_captcha));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_back));
        nameField = ((EditText) hasViews.findViewById(R.id.account_name));
        captchaField = ((EditText) hasViews.findViewById(R.id.account_captcha));
        passwordField = ((EditText) hasViews.findViewById(R.id.account_pswd));
        phoneField = ((EditText) hasViews.findViewById(R.id.account_phone));
        // A missing id leaves its field null without error and simply gets no listener.
        if (backButton != null) {
            backButton.setOnClickListener(new RegisterBackClickListener(this));
        }
        View view = hasViews.findViewById(R.id.tv_back_login);
        if (view != null) {
            view.setOnClickListener(new RegisterBackLoginClickListener(this));
        }
        if (captchaButton != null) {
            captchaButton.setOnClickListener(new RegisterSendCaptchaClickListener(this));
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        }
        // The dialog is created only after the views exist; requestCaptcha and submitRegistration
        // call show on it without a null check.
        initProgressDialog();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload re-notifies, so new content rebinds the fields and attaches listeners to
        // the new views.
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
        // Runs RegisterActivity's startCountdown directly; the override would only queue another
        // task.
        super.startCountdown();
    }

    private void superShowMessage(String msg) {
        super.showMessage(msg);
    }

    private void superOnCaptchaSent(boolean isSuccess) {
        super.onCaptchaSent(isSuccess);
    }

    private void superUpdateCaptchaButton(boolean canResend) {
        super.updateCaptchaButton(canResend);
    }

}
