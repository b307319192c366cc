/*
 * Binds the share panel for ShareActivity and moves its work between threads. onCreate installs
 * notifier_ only while super.onCreate runs, registering this activity as its listener. Each
 * setContentView then notifies it, and onViewChanged binds shareLayout before calling
 * loadShareData, which needs it. The two cover loads run on BackgroundExecutor and the Weibo share
 * is posted to the main looper, each through a task object.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.briletra.a.Topic.view.ShareLinearLayout;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareActivity_ extends ShareActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Notifier owned by this instance; onCreate makes it the current one so initAnnotations
     * registers this activity on it.
     */
    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so shareToWeibo's work runs on the UI thread whichever thread
     * calls it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void initAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void loadCoverForWechatSession() {
        BackgroundExecutor.execute(new ShareFinishTask(this, "", 0, ""));
    }

    @Override
    public void loadCoverForWechatTimeline() {
        BackgroundExecutor.execute(new ShareStartTask(this, "", 0, ""));
    }

    @Override
    public void shareToWeibo() {
        handler_.post(new ShareStartRunnable(this));
    }

    // Let ShareFinishTask, ShareStartTask and ShareStartRunnable run the superclass versions that
    // this class replaces.
    void doFinishShare() {
        super.loadCoverForWechatSession();
    }

    void doStartShare() {
        super.loadCoverForWechatTimeline();
    }

    void startShare() {
        super.shareToWeibo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored but still notifies notifier_ directly, so
        // onViewChanged and loadShareData run here, once per setContentView call.
        setContentView(R.layout.activity_share);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every later addShareItem appends its tile to this layout.
        shareLayout = ((ShareLinearLayout) hasViews.findViewById(R.id.ll_share));
        loadShareData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier_.notifyViewChanged(this);
    }

    /**
     * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
     * findViewById does not implement; this one does, with the same lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
