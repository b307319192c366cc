/*
 * Binds StoreProfitManagerActivity to the share_profit_detail_activity layout through the
 * AndroidAnnotations notifier. onCreate registers this object for view changes, runs the parent
 * onCreate with its own notifier in place, restores the previous notifier and sets the layout.
 * Setting the layout leads to onViewChanged, which fetches the title bar, the tab indicator and
 * the pager, hooks the back and help clicks to onClick and then calls init.
 */
package com.briletra.a.Store.ActivityWallet;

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

public final class StoreProfitManagerActivity_
    extends StoreProfitManagerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Required by HasViews; it defers to the normal activity lookup.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in init_ go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.share_profit_detail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for very old platform versions
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Calls onBackPressed and then still passes the key on.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public void onViewChanged(HasViews hasViews) {
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        iconBack = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        // initPager uses tabIndicator and pager directly, so the layout has to provide both ids.
        tabIndicator = ((TabPageIndicator) hasViews.findViewById(R.id.indicator));
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        if (iconBack != null) {
            iconBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreProfitManagerActivity_.this.onClick(view);
                }

            }
            );
        }
        if (rightText != null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    StoreProfitManagerActivity_.this.onClick(view);
                }

            }
            );
        }
        // Runs after all fields are assigned, because initTitle and initPager use them.
        init();
    }

}
