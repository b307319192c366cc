/*
 * Subclass of AboutBaiWuActivity that binds its views with AndroidAnnotations. onCreate installs
 * this activity's notifier while init registers the activity and requests a window feature, then
 * restores the previous notifier and sets the layout. Each setContentView overload fires the
 * notifier. Its onViewChanged looks up the title, email and version views, attaches back and email
 * click listeners where they exist, and then calls initView.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutBaiWuActivity_
    extends AboutBaiWuActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance; init's registration reaches it only because onCreate makes it the
     * current notifier first.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window features must be requested before setContentView, so this runs inside onCreate,
        // ahead of the layout.
        requestWindowFeature(1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(bundle);
        super.onCreate(bundle);
        // The earlier notifier is restored before the layout is set, because notification below
        // goes through the viewNotifier field directly.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_about_bai_wu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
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
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        emailView = (TextView)hasViews.findViewById(R.id.tv_send_emil);
        versionView = (TextView)hasViews.findViewById(R.id.tv_version);
        View view = hasViews.findViewById(R.id.iv_top_back);
        if (view != null) {
            view.setOnClickListener(new AboutBaiWuBackClickListener(this));
        }
        // emailView is null-checked here, but initView always dereferences titleView and
        // versionView, so the layout must contain both.
        if (emailView != null) {
            emailView.setOnClickListener(new AboutBaiWuEmailClickListener(this));
        }
        initView();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

}
