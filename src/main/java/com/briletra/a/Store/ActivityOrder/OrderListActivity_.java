/*
 * Extends OrderListActivity to assign its title, tab indicator, back button, pager and right-hand
 * button fields once a layout is set, and then call init. onCreate makes this instance's notifier
 * current while the listener registers and the parent's onCreate runs, restores the previous
 * notifier, and then sets the sales_service_activity layout. Each setContentView overload notifies
 * after the parent call, which runs onViewChanged. The back and right-hand views both forward
 * clicks to handleClick, and onKeyDown adds manual back-key routing below API level 5.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.viewpagerindicator.TabPageIndicator;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderListActivity_
    extends OrderListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Passes straight to the activity's lookup, so this instance can serve as the HasViews passed
     * to onViewChanged.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in injectDependencies land on onViewChangedNotifier_;
        // restoring the saved notifier afterwards keeps it from collecting registrations made
        // elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set after super.onCreate, the view fields are still null during
        // the parent's onCreate.
        setContentView(R.layout.sales_service_activity);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registers with the notifier made current in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; init later uses titleView, rightButton, viewPager
        // and tabIndicator without checks, so the layout must contain those four.
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.pager));
        rightButton = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        // Both listeners call handleClick, which tells the back icon and the right-hand text apart
        // by id.
        if (backButton!= null) {
            backButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    handleClick(view);
                }

            }
            );
        }
        // init is called only after all five fields are assigned, because it reads them directly.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent sets the layout lets onViewChanged find its views; another
        // setContentView call repeats the binding and calls init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is routed to onBackPressed by hand
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        // The event still reaches the parent afterwards, whatever the level.
        return super.onKeyDown(keyCode, event);
    }

}
