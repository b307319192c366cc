/*
 * Binds GoodManager2Activity's views and click handlers through an OnViewChangedNotifier, and then
 * starts its page setup. onCreate installs this instance's notifier while super.onCreate runs,
 * registers itself as a listener on it, restores the earlier notifier and sets the layout. Each
 * setContentView override notifies listeners after the view is in place, which leads to
 * onViewChanged. That method finds the views, attaches listeners and calls initPage, so page setup
 * only ever sees bound views.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodManager2Activity_ extends GoodManager2Activity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's listeners; notifyViewChanged on it is what drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is kept so it can be put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // injectExtras_ registers this activity on whichever notifier is installed, which at this
        // point is onViewChangedNotifier_.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps later registrations from landing in this instance's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the base activity's own onCreate work is done before views
        // are bound and initPage runs.
        setContentView(R.layout.share_profit_detail_activity);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super.setContentView so findViewById can already see the new layout.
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
        // Only on SDK levels below 5, and only for the first back-key event, does this call
        // onBackPressed; the event still goes to super either way.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, so these fields may stay
        // null.
        viewPager = (ViewPager) hasViews.findViewById(R.id.pager);
        titleText = (TextView) hasViews.findViewById(R.id.tv_top_title);
        rightText = (TextView) hasViews.findViewById(R.id.tv_top_right);
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            // The back listener is attached only if the layout has that view.
            if (view != null) {
                view.setOnClickListener(new GoodManager2BackClickListener(this));
            }
        }
        // The right-button listener is attached only when rightText was found.
        if (rightText != null) {
            rightText.setOnClickListener(new GoodManager2RightClickListener(this));
        }
        // Called last so initPage sees every field assigned above.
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
