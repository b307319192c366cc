/*
 * Subclasses LoginActivity for AndroidAnnotations: it binds the layout's views into the superclass
 * fields, attaches click listeners, and runs the QQ and Weibo user-info fetches on
 * BackgroundExecutor. onCreate installs this instance's OnViewChangedNotifier while the superclass
 * initialises. setContentView then fires onViewChanged, which fills the view fields, wires the
 * listeners and finally calls initView. The private super-calling helpers exist so that the
 * background fetch runs LoginActivity's own body; calling the public override would only queue
 * another task.
 */
package com.briletra.account.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; calling notifyViewChanged on it is what runs onViewChanged for this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the background tasks reach the superclass implementations.
    static void callSuperFetchQqUserInfo(LoginActivity_ activity) {
        activity.superFetchQqUserInfoFromServer();
    }

    static void callSuperFetchWeiboUserInfo(LoginActivity_ activity, Bundle bundle) {
        activity.superFetchWeiboUserInfoFromServer(bundle);
    }

    // The same entries under the names LoginTask and LoginBundleTask call.
    static void init(LoginActivity_ activity) {
        activity.superFetchQqUserInfoFromServer();
    }

    static void init(LoginActivity_ activity, Bundle bundle) {
        activity.superFetchWeiboUserInfoFromServer(bundle);
    }

    /**
     * The click entry the LoginViewClickListener classes call; onClick(View) tells the buttons apart
     * by id.
     */
    void handleClick(View view) {
        onClick(view);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate makes
        // onViewChangedNotifier_ beforehand, so this must run inside that swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A window feature has to be requested before any content is set, so it runs here, ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void fetchWeiboUserInfoFromServer(Bundle bundle) {
        // Returns at once; the fetch runs on an executor thread through WeiboUserInfoTask, which
        // receives this activity and the bundle.
        BackgroundExecutor.execute(new WeiboUserInfoTask(this, "", 0, "", bundle));
    }

    @Override
    public void fetchQqUserInfoFromServer() {
        BackgroundExecutor.execute(new QqUserInfoTask(this, "", 0, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this instance's notifier only for init_ and super.onCreate, then restore the
        // previous one so later registrations go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content last fires onViewChanged, so the view fields are still null while
        // super.onCreate runs.
        setContentView(R.layout.activity_loign_new);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK 5 the platform does not route the back key to onBackPressed, so a first,
        // non-repeated BACK press calls it here; the key event still reaches the superclass
        // afterwards.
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
        // A lookup returns null when the id is absent from the layout, which is why each listener
        // below is attached only after a null check.
        wxLoginButton = ((ImageView) hasViews.findViewById(R.id.wxlogin));
        cancelIcon = ((ImageView) hasViews.findViewById(R.id.iv_cancel));
        weiboLoginButton = ((ImageView) hasViews.findViewById(R.id.wblogin));
        qqLoginButton = ((ImageView) hasViews.findViewById(R.id.qqlogin));
        mobileInput = ((EditText) hasViews.findViewById(R.id.account_name));
        passwordInput = ((EditText) hasViews.findViewById(R.id.account_pswd));
        View view = hasViews.findViewById(R.id.login_btn);
        if (view != null) {
            view.setOnClickListener(new LoginButtonClickListener(this));
        }
        View view_ = hasViews.findViewById(R.id.register);
        if (view_ != null) {
            view_.setOnClickListener(new LoginRegisterClickListener(this));
        }
        if (cancelIcon != null) {
            cancelIcon.setOnClickListener(new LoginCancelClickListener(this));
        }
        if (qqLoginButton != null) {
            qqLoginButton.setOnClickListener(new QqLoginClickListener(this));
        }
        if (weiboLoginButton != null) {
            weiboLoginButton.setOnClickListener(new WeiboLoginClickListener(this));
        }
        if (wxLoginButton != null) {
            wxLoginButton.setOnClickListener(new WxLoginClickListener(this));
        }
        View view_2 = hasViews.findViewById(R.id.forget_passwd);
        if (view_2 != null) {
            view_2.setOnClickListener(new ForgetPasswordClickListener(this));
        }
        // Runs after every field is assigned and every listener attached, so initView sees the
        // bound views.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload re-notifies, so setting new content again rebinds the fields and attaches
        // fresh listeners to the new views.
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

    private void superFetchQqUserInfoFromServer() {
        // Calls LoginActivity's implementation directly; going through the override would only
        // queue another background task.
        super.fetchQqUserInfoFromServer();
    }

    private void superFetchWeiboUserInfoFromServer(Bundle bundle) {
        super.fetchWeiboUserInfoFromServer(bundle);
    }

}
