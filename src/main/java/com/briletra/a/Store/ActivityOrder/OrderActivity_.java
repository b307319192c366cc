/*
 * Subclass that binds OrderActivity's views through the androidannotations OnViewChangedNotifier.
 * onCreate installs this instance's notifier while the parent onCreate runs, so the registration
 * in initInjection goes to it, then restores the previous one and sets the layout. Each
 * setContentView variant fires the notifier, which calls onViewChanged to look up the views,
 * attach click listeners and run initData.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderActivity_ extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    public OrderActivity_()
    {
        // Created in the constructor so the notifier exists before onCreate and any setContentView
        // call use it.
        injector = new OnViewChangedNotifier();
    }

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle bundle)
    {
        // The previous notifier is restored right after the parent onCreate, so only registrations
        // made in between go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means the views exist when the overridden setContentView fires
        // the notifier.
        setContentView(R.layout.buy_order_activity);
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels below 5, the first press of the back key (code 4) calls onBackPressed; the
        // event is still passed on to the parent.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    /**
     * A view id missing from the layout leaves its field null, and the null checks below skip
     * attaching a listener to it.
     */
    public void onViewChanged(HasViews hasViews)
    {
        titleText = (TextView)hasViews.findViewById(R.id.tv_top_title);
        addressEdit = (EditText)hasViews.findViewById(R.id.et_address);
        numAndPriceText = (TextView)hasViews.findViewById(R.id.tv_good_num_and_price);
        mobileEdit = (EditText)hasViews.findViewById(R.id.et_mobile_phone);
        topRightText = (TextView)hasViews.findViewById(R.id.tv_top_right);
        numText = (TextView)hasViews.findViewById(R.id.tv_num);
        fxText = (TextView)hasViews.findViewById(R.id.tv_good_fx);
        nameEdit = (EditText)hasViews.findViewById(R.id.et_name);
        coverImage = (ImageView)hasViews.findViewById(R.id.iv_good_cover);
        inputEdit = (EditText)hasViews.findViewById(R.id.et_input);
        goodNameText = (TextView)hasViews.findViewById(R.id.tv_good_name);
        allPriceText = (TextView)hasViews.findViewById(R.id.tv_good_all_price);
        priceText = (TextView)hasViews.findViewById(R.id.tv_good_price);
        areaEdit = (EditText)hasViews.findViewById(R.id.et_area);
        msgText = (TextView)hasViews.findViewById(R.id.tv_good_msg);
        View view = hasViews.findViewById(R.id.iv_top_back);
        if(view != null)
            view.setOnClickListener(new BackClickListener(this));
        if(topRightText != null)
            topRightText.setOnClickListener(new HelpClickListener(this));
        view = hasViews.findViewById(R.id.btn_add);
        if(view != null)
            view.setOnClickListener(new AddClickListener(this));
        view = hasViews.findViewById(R.id.btn_sub);
        if(view != null)
            view.setOnClickListener(new SubClickListener(this));
        view = hasViews.findViewById(R.id.btn_sure);
        if(view != null)
            view.setOnClickListener(new SureClickListener(this));
        // Runs last because initData writes into the fields assigned above.
        initData();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every setContentView call triggers a fresh lookup, listener setup and initData run.
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyViewChanged(this);
    }

    private final OnViewChangedNotifier injector;
}
