/*
 * Extends MyNewFriendsActivity to hide the window title and bind its list and title views from
 * activity_my_new_friends. It attaches the back click and starts loadFans once the views exist.
 * onCreate installs a notifier owned by this instance for the registration in init_, restores the
 * previous one, and then calls setContentView, which fires onViewChanged. It also posts
 * showFansHeader, showToast and showFollowResult to a Handler on the main Looper, so those methods
 * may be called from any thread.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.Topic.entity.UsersResult;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyNewFriendsActivity_
    extends MyNewFriendsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call reaches onViewChanged, so loadFans runs inside onCreate after the fields are
        // assigned.
        setContentView(R.layout.activity_my_new_friends);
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
        viewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and setContentView, because Android requires window features
        // to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        listView = ((ListView) hasViews.findViewById(R.id.ls_new_fans));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        {
            // The back view is looked up locally, not kept in a field; if the id is missing, no
            // handler is attached.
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
        // Must follow the assignments above, since loadFans sets text on titleView.
        loadFans();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 低于 API 5 的系统不会自动调用 onBackPressed
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void showFansHeader(final UsersResult result) {
        // The post returns at once and the header is built later on the UI thread, so on return
        // neither the header nor loadRecommended has necessarily run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MyNewFriendsActivity_.super.showFansHeader(result);
            }
        });
    }

    @Override
    public void showToast(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MyNewFriendsActivity_.super.showToast(text);
            }
        });
    }

    @Override
    public void showFollowResult(final String result, final int followedPerson, final TextView followView) {
        // The final parameters are captured by the runnable, which calls the base method on the UI
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MyNewFriendsActivity_.super.showFollowResult(result, followedPerson, followView);
            }
        });
    }

}
