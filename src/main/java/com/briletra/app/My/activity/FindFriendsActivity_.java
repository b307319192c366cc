/*
 * Subclass that binds FindFriendsActivity's views and moves both WeChat page sends onto a
 * background executor. onCreate makes this instance the view-changed listener, and the layout set
 * afterwards fires onViewChanged. That callback finds the title and list, sends the back arrow to
 * close, and calls initView, so initView runs only once the views exist. The background tasks
 * reach the base send methods through static bridges.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFriendsActivity_
        extends FindFriendsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers lets init_ register this listener on this activity's own notifier;
        // the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before setContentView, because requestWindowFeature throws once content
        // has been set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_find_friends);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key does not call onBackPressed, so that is done here. A repeat
        // count of 0 keeps a held key from firing more than once, and the event still goes on to
        // super.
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies the listener, so setting content again rebinds
        // the views and runs initView again.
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
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        friendsListView = ((ListView) hasViews.findViewById(R.id.ls_find_friends));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        // A layout without the back view gets no handler instead of failing.
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FindFriendsActivity_.this.close();
                }
            });
        }
        initView();
    }

    @Override
    public void sendWechatPage() {
        // The base method's bitmap decode and send run off the main thread, and the caller
        // continues without waiting for them.
        BackgroundExecutor.execute(new SendWechatPageTask(this, "", 0, ""));
    }

    @Override
    public void sendWechatTimelinePage() {
        BackgroundExecutor.execute(new SendWechatTimelinePageTask(this, "", 0, ""));
    }

    // Used by the background tasks to run the base implementations
    static void callSuperSendWechatTimelinePage(FindFriendsActivity_ activity) {
        activity.superSendWechatTimelinePage();
    }

    static void callSuperSendWechatPage(FindFriendsActivity_ activity) {
        activity.superSendWechatPage();
    }

    /**
     * Private bridges are needed because a super call can only be written inside this class body,
     * not in the separate task classes.
     */
    private void superSendWechatTimelinePage() {
        super.sendWechatTimelinePage();
    }

    private void superSendWechatPage() {
        super.sendWechatPage();
    }

}
