package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * Binds the views and the back click once the layout is set, then calls initView.
 */
public final class FindFriendsActivity_
        extends FindFriendsActivity
        implements org.a.a.c.a_2, org.a.a.c.b_2 {

    private final org.a.a.c.c_2 onViewChangedNotifier_ = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run before super.onCreate because requestWindowFeature has to come before any
        // content is set. The value returned here is passed back once super.onCreate is done.
        org.a.a.c.c_2 previousNotifier = org.a.a.c.c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previousNotifier);
        // The setContentView override below triggers onViewChanged, so initView runs inside this
        // call.
        setContentView(R.layout.activity_find_friends);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.a.a.c_2.a() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first back press acts and key repeats are ignored. super.onKeyDown
                    // still runs in every case.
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
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void onViewChanged(org.a.a.c.a_2 hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        friendsListView = ((ListView) hasViews.findViewById(R.id.ls_find_friends));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FindFriendsActivity_.this.close();
                }
            });
        }
        // Runs last because initView uses titleView and friendsListView, which must be assigned
        // first.
        initView();
    }

    @Override
    public void sendWechatPage() {
        // The base body does not run here. SendWechatPageTask reaches it through
        // callSuperSendWechatPage.
        org.a.a.a_2.a(new SendWechatPageTask(this, "", 0, ""));
    }

    @Override
    public void sendWechatTimelinePage() {
        org.a.a.a_2.a(new SendWechatTimelinePageTask(this, "", 0, ""));
    }

    // Used by the background tasks to run the base implementations
    static void callSuperSendWechatTimelinePage(FindFriendsActivity_ activity) {
        activity.superSendWechatTimelinePage();
    }

    static void callSuperSendWechatPage(FindFriendsActivity_ activity) {
        activity.superSendWechatPage();
    }

    /**
     * A super call only works inside this class, hence these private bridges for the static
     * helpers.
     */
    private void superSendWechatTimelinePage() {
        super.sendWechatTimelinePage();
    }

    private void superSendWechatPage() {
        super.sendWechatPage();
    }

}
