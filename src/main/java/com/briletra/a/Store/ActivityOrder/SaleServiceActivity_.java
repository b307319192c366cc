/*
 * Subclass that binds the after-sale center layout to the parent's fields and then calls the
 * parent's initView. onCreate swaps in this instance's notifier, registers the activity, runs the
 * parent's onCreate, restores the previous notifier, and then sets sales_service_activity. Each
 * setContentView overload notifies the injector, which calls onViewChanged. That method assigns
 * the pager, indicator, title, right and back views, attaches listeners to the back and right
 * views, and starts initView.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaleServiceActivity_
        extends SaleServiceActivity
        implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it displaced, which is put back after the parent's
        // onCreate so only injector holds this registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, yet still reaches onViewChanged through the
        // override below.
        setContentView(R.layout.sales_service_activity);
    }

    // Platforms before API 5 don't route the back key to onBackPressed themselves
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; repeat count 0 keeps a long press from calling onBackPressed
        // repeatedly.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        backButton = (ImageView)hasViews.findViewById(R.id.iv_top_back);
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        tabIndicator = (TabPageIndicator)hasViews.findViewById(R.id.indicator);
        rightView = (TextView)hasViews.findViewById(R.id.tv_top_right);
        viewPager = (ViewPager)hasViews.findViewById(R.id.pager);
        if (backButton != null)
            backButton.setOnClickListener(new SaleServiceBackClickListener(this));
        if (rightView != null)
            rightView.setOnClickListener(new SaleServiceTopRightClickListener(this));
        // initView needs viewPager and tabIndicator to set the adapter, so it runs only after they
        // are looked up.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies, so new content rebinds the fields and builds a fresh adapter.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }
}
