/*
 * Subclass that binds the checkout layout to the parent's fields and calls the parent's initView.
 * onCreate swaps in this instance's notifier, registers the activity, runs the parent's onCreate,
 * restores the old notifier, and then sets buy_order_pay_activity. Every setContentView overload
 * notifies the injector, which triggers onViewChanged. That method assigns six fields, attaches
 * listeners to the back, right and pay views, and calls initView last.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderPayActivity_
        extends OrderPayActivity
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
        // Swapping notifiers around the parent's onCreate confines this activity's registration to
        // injector and leaves the earlier notifier active for others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the parent's onCreate has already registered with EventBus
        // before views are bound.
        setContentView(R.layout.buy_order_pay_activity);
    }

    // Platforms before API 5 don't route the back key to onBackPressed themselves
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; repeat count 0 limits it to one onBackPressed call per
        // press.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        payPriceView = (TextView)hasViews.findViewById(R.id.tv_pay_price);
        shopNameView = (TextView)hasViews.findViewById(R.id.tv_shop_name);
        rightView = (TextView)hasViews.findViewById(R.id.tv_top_right);
        goodPriceView = (TextView)hasViews.findViewById(R.id.tv_good_price);
        payTypeGroup = (RadioGroup)hasViews.findViewById(R.id.rg_pay);
        // The back and pay views are not stored in fields; the local variable is reused just to
        // attach their listeners.
        View view = hasViews.findViewById(R.id.iv_top_back);
        if (view != null)
            view.setOnClickListener(new OrderPayBackClickListener(this));
        if (rightView != null)
            rightView.setOnClickListener(new OrderPayTopRightClickListener(this));
        view = hasViews.findViewById(R.id.btn_pay);
        if (view != null)
            view.setOnClickListener(new OrderPayButtonClickListener(this));
        // initView writes to titleView, rightView, shopNameView, goodPriceView and payPriceView,
        // so it must follow the lookups above.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every overload notifies, so replacing the content again rebinds the fields and reruns
        // initView.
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
