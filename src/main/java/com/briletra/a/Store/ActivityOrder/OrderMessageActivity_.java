/*
 * Subclass that fills the parent activity's view fields once its layout is in place. onCreate
 * installs this instance's notifier, registers the activity with it, runs the parent's onCreate,
 * and then restores whatever notifier was active before. It then sets the order_message_activity
 * layout. Every setContentView variant fires the notifier, which calls onViewChanged. That method
 * looks up four views, attaches click listeners to the back and right buttons, and finally calls
 * init(). init() must therefore come last, after all the fields are assigned.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderMessageActivity_
        extends OrderMessageActivity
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
        // replaceNotifier returns the previous notifier, so registerOnViewChangedListener during
        // the parent's onCreate binds this activity to injector only; restoring afterwards keeps
        // other instances from registering with it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged, because the
        // override of setContentView calls injector directly.
        setContentView(R.layout.order_message_activity);
    }

    // Platforms before API 5 don't route the back key to onBackPressed themselves
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is the back key; requiring repeat count 0 makes a held key trigger
        // onBackPressed once rather than on every repeat.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // findViewById returns null when the layout lacks an id; listeners below are attached only
        // to views that exist, but the fields are assigned either way.
        backButton = (ImageView)hasViews.findViewById(R.id.iv_top_back);
        rightButton = (TextView)hasViews.findViewById(R.id.tv_top_right);
        listView = (PullToRefreshListView)hasViews.findViewById(R.id.listView);
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        if (backButton != null)
            backButton.setOnClickListener(new OrderMessageBackClickListener(this));
        if (rightButton != null)
            rightButton.setOnClickListener(new OrderMessageTopRightClickListener(this));
        // Called after binding so init() can use backButton, rightButton, listView and titleView.
        init();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying on each overload means any content change rebinds the fields and reruns
        // init().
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
