/*
 * Binds ShareProfitDetailActivity to the share_profit_detail_activity layout and wires its clicks
 * in the AndroidAnnotations pattern. onCreate installs this instance's OnViewChangedNotifier while
 * the base onCreate runs, so the activity is registered as a listener within that scope. It then
 * restores the previous scope and sets the layout. Each setContentView overload calls
 * notifyViewChanged, which reaches onViewChanged: it binds the title, back icon, pager, tab
 * indicator, submit button and right text, gives each clickable view that exists a listener
 * forwarding to onViewClick, and finally calls initView so the pager is set up only after its
 * views exist.
 */
package com.briletra.a.Store.ActivityWallet;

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

public final class ShareProfitDetailActivity_
    extends ShareProfitDetailActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    /**
     * Owned by this instance; listeners registered while it is the current scope are the ones it
     * notifies.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous scope, so the registration in initInjection
        // attaches to this injector and the old scope is restored afterwards.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        // The injector is a field and is referenced directly, so it still fires for this call
        // after the scope has been restored.
        setContentView(R.layout.share_profit_detail_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the framework does not dispatch onBackPressed, so a first back press
        // is routed to it by hand.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null if the layout lacks the id; the listeners are guarded, but
        // initView uses the title, right text, pager and indicator without checks.
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        if (backButton!= null) {
            backButton.setOnClickListener(new ShareBackClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new HelpClickListener2(this));
        }
        // The submit button reaches onViewClick too, where its id matches no case.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new ShareSubmitClickListener(this));
        }
        // Runs last, once all six view fields have been assigned.
        initView();
    }

    /**
     * Forwards taps on the right text to onViewClick, which opens the helper for tv_top_right.
     */
    private final static class HelpClickListener2
        implements View.OnClickListener
    {

        private ShareProfitDetailActivity_ owner_;

        private HelpClickListener2(ShareProfitDetailActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.onViewClick(view);
        }

    }

    /**
     * Forwards taps on the submit button to onViewClick, which takes no action for that id.
     */
    private final static class ShareSubmitClickListener
        implements View.OnClickListener
    {

        private ShareProfitDetailActivity_ owner_;

        private ShareSubmitClickListener(ShareProfitDetailActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.onViewClick(view);
        }

    }

    /**
     * Forwards taps on the back icon to onViewClick, which calls onBackPressed for iv_top_back.
     */
    private final static class ShareBackClickListener
        implements View.OnClickListener
    {

        private ShareProfitDetailActivity_ owner_;

        private ShareBackClickListener(ShareProfitDetailActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.onViewClick(view);
        }

    }

}
