/*
 * Extends MyNotifyActivity to bind its title, back button and pull-to-refresh list from the
 * activity_listview layout, then starts loadMessages. onCreate installs a notifier owned by this
 * instance while init_ registers on it, restores the previous one after super.onCreate, and then
 * calls setContentView, whose overrides fire onViewChanged.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyNotifyActivity_
    extends MyNotifyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Installed only during onCreate, so only this activity registers on it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged and with it loadMessages, so the message load
        // begins during onCreate.
        setContentView(R.layout.activity_listview);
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
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call would bind again and call loadMessages again, rebuilding
        // the adapter.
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
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        if (backButton!= null) {
            View.OnClickListener btnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }

            };
            backButton.setOnClickListener(btnClickListener);
        }
        // Called only after all three fields are set, since readArguments and setupList use
        // titleView and listView.
        loadMessages();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 低于 API 5 的系统不会自动调用 onBackPressed
        if (SdkVersionHelper.getSdkInt() < 5) {
            // Only the first key-down of a press triggers onBackPressed; the superclass still
            // handles the key.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
