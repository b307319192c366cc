/*
 * Binds MyPartnersActivity to the share_profit_detail_activity layout: it assigns the pager, tab
 * indicator, title-bar views and an optional submit button by id, attaches click listeners, and
 * then runs initViews. onCreate makes injector_ the current notifier during the parent's onCreate,
 * restores the old one, and then sets the layout. Each setContentView overload notifies injector_,
 * which calls onViewChanged.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPartnersActivity_
        extends MyPartnersActivity
        implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity while injector_ is current, so onViewChanged is attached
        // to this activity's own notifier.
        OnViewChangedNotifier oldContext = OnViewChangedNotifier.replaceNotifier(injector_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldContext);
        // This setContentView call starts the binding; the parent's onCreate, including its
        // EventBus registration, has already run by this point.
        setContentView(R.layout.share_profit_detail_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed was introduced in API level 5; on older levels a first, non-repeated back
        // press is forwarded to it, and super.onKeyDown still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        {
            // Each listener is attached only when its view exists in the layout, so a layout
            // without a submit button is also accepted.
            if (backButton != null) {
                backButton.setOnClickListener(new PartnersBackClickListener(this));
            }
        }
        {
            if (rightText != null) {
                rightText.setOnClickListener(new PartnersHelpClickListener(this));
            }
        }
        {
            if (submitButton != null) {
                submitButton.setOnClickListener(new PartnersSubmitClickListener(this));
            }
        }
        // initViews uses the pager, the tab indicator and the title views, so it must follow all
        // these lookups.
        initViews();
    }

}
