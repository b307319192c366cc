/*
 * Extends MyRingTryActivity to bind the empty-hint text, title and pull-to-refresh list from
 * activity_my_ring_try. It attaches the back click and calls loadGoods once those views exist.
 * onCreate installs a notifier owned by this instance for init_ to register on, restores the
 * previous one after super.onCreate, and then calls setContentView, whose overrides fire
 * onViewChanged.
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

public final class MyRingTryActivity_
    extends MyRingTryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here runs onViewChanged and so loadGoods, meaning the first load starts during
        // onCreate.
        setContentView(R.layout.activity_my_ring_try);
    }

    @Override
    public void setContentView(
            View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Every overload notifies after setting content, so a later call rebinds and runs
        // loadGoods again with a fresh empty adapter.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        emptyHintView = ((TextView) hasViews.findViewById(R.id.tv_show_hint));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.ls_try));
        {
            // Looked up without being stored; a layout without this id gets no back handler.
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                View.OnClickListener btnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        back();
                    }

                };
                view.setOnClickListener(btnClickListener);
            }
        }
        // Must follow the lookups, since loadGoods uses titleView and listView.
        loadGoods();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 低于 API 5 的系统不会自动调用 onBackPressed
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Only the first key-down of a back press acts; repeats are ignored, and the
            // superclass still sees the key.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
