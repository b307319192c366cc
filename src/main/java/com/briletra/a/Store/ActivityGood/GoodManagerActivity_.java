/*
 * Binds GoodManagerActivity's views and click handlers through an OnViewChangedNotifier, and then
 * runs its page setup. onCreate installs this instance's notifier while super.onCreate runs,
 * registers itself on it, puts the earlier notifier back and sets the layout. Each setContentView
 * override notifies listeners once the layout is in place, which calls onViewChanged. That method
 * finds the views, attaches the back and right-button listeners and calls initPage last.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodManagerActivity_ extends GoodManagerActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Listeners registered through injectExtras_ go here; notifyViewChanged on it triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept in a local so it can be restored right after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while onViewChangedNotifier_ is installed, so this activity is
        // listening when setContentView fires.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Put back before setContentView, so only this activity's notifier is active when the
        // views are bound.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate means initPage runs after the base activity's
        // own setup.
        setContentView(R.layout.share_profit_detail_activity);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached, so lookups in onViewChanged find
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed for the first back-key event only on SDK levels below 5, and always
        // passes the event on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id absent from the layout leaves its field null.
        viewPager = (ViewPager) hasViews.findViewById(R.id.pager);
        titleText = (TextView) hasViews.findViewById(R.id.tv_top_title);
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        // Unlike the right button, the back button is stored in a field as well as getting a
        // listener.
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        // The listener is attached only when the back button exists in the layout.
        if (backButton != null) {
            backButton.setOnClickListener(new GoodManagerBackClickListener(this));
        }
        {
            // The right button is looked up only to attach its listener and is not stored.
            View view = hasViews.findViewById(R.id.tv_top_right);
            if (view != null) {
                view.setOnClickListener(new GoodManagerRightClickListener(this));
            }
        }
        // Runs last because initPage uses the fields assigned above.
        initPage();
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
