/*
 * Subclass that binds MyBindPhoneActivity's views and click routes and moves its UI callbacks onto
 * the main thread. The layout set in onCreate triggers onViewChanged, which looks up the six
 * fields, routes the back, submit and code-button clicks to the shared onClick, then runs
 * initView. The four toast and button callbacks are posted to the main looper, so listeners and
 * the countdown can call them from any thread. startCountdown runs the base method on the
 * background executor.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBindPhoneActivity_
        extends MyBindPhoneActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper when the activity is constructed, so every posted callback runs on
     * the UI thread no matter which thread posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers lets init_ register this listener on this activity's own notifier;
        // the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ calls requestWindowFeature, which only works before any content is set, so it
        // comes before setContentView.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_bind_password);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is turned into onBackPressed here, once per press, and the
        // event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires onViewChanged, so setting content again rebinds the
        // fields and reruns initView.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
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
        tvBindPhone = ((TextView) hasViews.findViewById(R.id.tv_bind_phone));
        tvTopTitle = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        etInputAuthCode = ((EditText) hasViews.findViewById(R.id.et_input_auth_code));
        etBindNewPhone = ((EditText) hasViews.findViewById(R.id.et_bind_new_phone));
        etInputPassword = ((EditText) hasViews.findViewById(R.id.et_input_password));
        tvAuthCode = ((TextView) hasViews.findViewById(R.id.tv_auth_code));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBindPhoneActivity_.this.onClick(view);
                }
            });
        }
        View view_tv_commit = hasViews.findViewById(R.id.tv_commit);
        if (view_tv_commit != null) {
            view_tv_commit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBindPhoneActivity_.this.onClick(view);
                }
            });
        }
        // The code button gets a click route only if the layout has it, like the two views above.
        if (tvAuthCode != null) {
            tvAuthCode.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBindPhoneActivity_.this.onClick(view);
                }
            });
        }
        initView();
    }

    @Override
    public void showErrorToast(final String e) {
        // Posting defers the base call to a later turn of the main loop, even when the caller is
        // already on the UI thread. Any exception it throws is swallowed, so a toast after the
        // activity has finished fails quietly.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyBindPhoneActivity_.super.showErrorToast(e);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onCaptchaSent(final boolean success) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyBindPhoneActivity_.super.onCaptchaSent(success);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void dismissAndToast(final String msg) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyBindPhoneActivity_.super.dismissAndToast(msg);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void updateCaptchaButton(final boolean enable) {
        // The countdown timer thread can call this; posting keeps the view updates on the UI
        // thread. Posts run in the order they were queued, so ticks from one thread update the
        // button in order.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    MyBindPhoneActivity_.super.updateCaptchaButton(enable);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void startCountdown() {
        // The base method creates and schedules the Timer, so the countdown starts shortly after
        // onCaptchaSent returns rather than inside it.
        BackgroundExecutor.execute(new StartCountdownTask(this, "", 0, ""));
    }

    // Used by the background task to run the base implementation
    static void callSuperStartCountdown(MyBindPhoneActivity_ activity) {
        activity.superStartCountdown();
    }

    /**
     * This bridge exists because only code in this class can call super.startCountdown.
     */
    private void superStartCountdown() {
        super.startCountdown();
    }

}
