/*
 * Subclass that binds MyBrandActivity's views and back button before running initView. onCreate
 * swaps in this instance's notifier so init_ registers the listener there, then restores the
 * previous notifier and sets the layout. The setContentView overloads fire onViewChanged, which
 * fills the fields and calls initView. init_ requests no window feature here.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyBrandActivity_
        extends MyBrandActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_brand);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is turned into onBackPressed here, once per press, and the
        // event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires onViewChanged, so setting content again rebinds the fields and
        // reruns initView.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvShowHint = ((TextView) hasViews.findViewById(R.id.tv_show_hint));
        // Both fields point at the same tv_show_hint view, so either name updates the one hint.
        hintView = ((TextView) hasViews.findViewById(R.id.tv_show_hint));
        tvTopTitle = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        lsFollowBrands = ((PullToRefreshListView) hasViews.findViewById(R.id.ls_follow_brands));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        // A layout without the back arrow gets no handler instead of failing.
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBrandActivity_.this.close();
                }
            });
        }
        // initView runs only after all the fields above are assigned, because it uses the title
        // and the list.
        initView();
    }

}
