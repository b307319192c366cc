/*
 * AndroidAnnotations subclass that binds the views and click listeners of MySettingActivity and
 * then starts its setup. onCreate registers this instance on its own notifier, and every
 * setContentView call then triggers onViewChanged. onViewChanged looks up each view by id,
 * attaches one listener per clickable row and finally calls setupViews. The parent binds no views
 * itself, so launch intents target this class, just as handleClick opens the other screens through
 * their underscore classes.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySettingActivity_
    extends MySettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that holds this activity as its listener; notifyViewChanged on it drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in viewNotifier_ so the registration in init_ lands on it. The previous global
        // notifier is restored after super.onCreate, so later registrations elsewhere do not go to
        // this activity's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Comes after the no-title request in init_, because Android accepts window feature
        // requests only before content is added. It also triggers the view binding.
        setContentView(R.layout.activity_my_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        cacheSizeView = ((TextView) hasViews.findViewById(R.id.tv_clear));
        findMeSwitch = ((CompoundButton) hasViews.findViewById(R.id.switch_find_me));
        followSwitch = ((CompoundButton) hasViews.findViewById(R.id.switch_follow_me));
        // Kept as a field because refreshSettings and onActivityResult change its visibility.
        passwordLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_update_pas));
        {
            // Each listener is attached only if its id exists in the layout; a missing view is
            // skipped instead of causing a null dereference.
            if (passwordLayout!= null) {
                passwordLayout.setOnClickListener(new SettingUpdatePasswordClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_bind_phone);
            if (view!= null) {
                view.setOnClickListener(new SettingBindPhoneClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_clear);
            if (view!= null) {
                view.setOnClickListener(new SettingClearCacheClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_about_baiwu);
            if (view!= null) {
                view.setOnClickListener(new SettingAboutBaiWuClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_to_grade);
            if (view!= null) {
                view.setOnClickListener(new SettingRateAppClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new SettingBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_out);
            if (view!= null) {
                view.setOnClickListener(new SettingLogoutClickListener(this));
            }
        }
        // Runs last because setupViews reads the fields assigned above.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the fields are bound again whenever the
        // content view is replaced.
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first, non-repeated back key press is routed to onBackPressed; the event
        // still goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
