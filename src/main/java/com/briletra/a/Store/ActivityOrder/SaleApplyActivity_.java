/*
 * Subclass that binds the after-sale form layout to the parent's fields and then calls the
 * parent's initView. onCreate installs this instance's notifier around the parent's onCreate, so
 * the registration stays tied to it, and then sets sale_apply_activity. Each setContentView
 * overload notifies the injector, which runs onViewChanged. That method assigns thirteen fields
 * and attaches listeners to the back button, the top-right view, the submit button and the
 * connect-seller view. initView runs last because it writes to many of those fields.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaleApplyActivity_
        extends SaleApplyActivity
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
        // The previous notifier is restored after the parent's onCreate, so EventBus registration
        // there happens with injector active.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.sale_apply_activity);
    }

    // Platforms before API 5 don't route the back key to onBackPressed themselves
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; only the first event of a press, with repeat count 0, calls
        // onBackPressed.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        goodPriceView = (TextView)hasViews.findViewById(R.id.tv_ss_price);
        goodCoverView = (ImageView)hasViews.findViewById(R.id.iv_ss_cover);
        backButton = (ImageView)hasViews.findViewById(R.id.iv_top_back);
        submitButton = (Button)hasViews.findViewById(R.id.btn_submit);
        // dragView must be bound before initView, because setupDragView configures it right away.
        dragView = (DragLinearView)hasViews.findViewById(R.id.dlv);
        userPriceView = (TextView)hasViews.findViewById(R.id.tv_th_price);
        typeView = (TextView)hasViews.findViewById(R.id.tv_type);
        goodNumView = (TextView)hasViews.findViewById(R.id.tv_ss_num);
        shopNameView = (TextView)hasViews.findViewById(R.id.tv_ss_name);
        reasonInput = (EditText)hasViews.findViewById(R.id.et_ta_reason);
        goodTitleView = (TextView)hasViews.findViewById(R.id.tv_ss_title);
        rightView = (TextView)hasViews.findViewById(R.id.tv_top_right);
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        if (backButton != null)
            backButton.setOnClickListener(new SaleApplyBackClickListener(this));
        if (rightView != null)
            rightView.setOnClickListener(new SaleApplyTopRightClickListener(this));
        if (submitButton != null)
            submitButton.setOnClickListener(new SaleApplySubmitClickListener(this));
        // The connect-seller view is not kept in a field; it only gets a listener when the layout
        // contains it.
        View view = hasViews.findViewById(R.id.tv_connect_seller);
        if (view != null)
            view.setOnClickListener(new SaleApplyConnectSellerClickListener(this));
        // initView needs typeView, submitButton, dragView and the summary views, so it runs only
        // after all lookups.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying on each overload makes a later content change rebind the fields and rerun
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
