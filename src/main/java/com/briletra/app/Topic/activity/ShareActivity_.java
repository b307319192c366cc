package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.Topic.view.ShareLinearLayout;
import com.briletra.a.jewelryfans.R;

/**
 * Subclass that binds shareLayout and replaces the cover-loading and Weibo entry points.
 */
public final class ShareActivity_ extends ShareActivity
    implements org.a.a.c.a_2, org.a.a.c.b_2
{
    private final org.a.a.c.c_2 notifier_ = new org.a.a.c.c_2();

    /**
     * Bound to the main looper, so shareToWeibo always runs its work on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void initAnnotations(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
    }

    @Override
    public void loadCoverForWechatSession() {
        org.a.a.a_2.a(new ShareFinishTask(this, "", 0, ""));
    }

    @Override
    public void loadCoverForWechatTimeline() {
        org.a.a.a_2.a(new ShareStartTask(this, "", 0, ""));
    }

    @Override
    public void shareToWeibo() {
        handler_.post(new ShareStartRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // notifier_ is swapped in around super.onCreate so that registration during creation goes
        // to this instance. The previous notifier is then restored.
        org.a.a.c.c_2 previousNotifier = org.a.a.c.c_2.a(notifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previousNotifier);
        setContentView(R.layout.activity_share);
    }

    @Override
    public void onViewChanged(org.a.a.c.a_2 hasViews) {
        // shareLayout must be set before loadShareData, because addShareItem adds views to it.
        shareLayout = ((ShareLinearLayout) hasViews.findViewById(R.id.ll_share));
        loadShareData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.a((org.a.a.c.a_2) this);
    }
}
