/*
 * Subclass of AboutMeActivity that binds its views with AndroidAnnotations. onCreate swaps in this
 * activity's notifier so init can register the activity and request a window feature, then
 * restores the prior notifier and sets the layout. Each setContentView overload notifies.
 * onViewChanged then finds the six text views, attaches click listeners to the four edit rows and
 * the back button where each exists, and finally calls loadData.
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

public final class AboutMeActivity_
    extends AboutMeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void init(Bundle bundle) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // This must run before any setContentView call, because window features cannot be
        // requested after content is set.
        requestWindowFeature(1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound and data loaded only
        // after super.onCreate returns.
        setContentView(R.layout.activity_about_me);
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
        nickNameView = (TextView)hasViews.findViewById(R.id.tv_nick_name);
        titleView = (TextView)hasViews.findViewById(R.id.tv_top_title);
        signView = (TextView)hasViews.findViewById(R.id.tv_sign);
        rankView = (TextView)hasViews.findViewById(R.id.tv_rank);
        genderView = (TextView)hasViews.findViewById(R.id.tv_gender);
        cityView = (TextView)hasViews.findViewById(R.id.tv_city);
        View view = hasViews.findViewById(R.id.rl_update_name);
        if (view != null) {
            view.setOnClickListener(new AboutMeNameClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.rl_update_gender);
        if (view1 != null) {
            view1.setOnClickListener(new AboutMeGenderClickListener(this));
        }
        View view2 = hasViews.findViewById(R.id.rl_update_city);
        if (view2 != null) {
            view2.setOnClickListener(new AboutMeCityClickListener(this));
        }
        View view3 = hasViews.findViewById(R.id.rl_update_sign);
        if (view3 != null) {
            view3.setOnClickListener(new AboutMeSignClickListener(this));
        }
        View view4 = hasViews.findViewById(R.id.iv_top_back);
        if (view4 != null) {
            view4.setOnClickListener(new AboutMeBackClickListener(this));
        }
        // loadData comes last because it writes to the views found above. A missing title view
        // always throws there, and missing nickname or signature views throw when a user exists.
        loadData();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every overload notifies, so replacing the content view binds the views again, reattaches
        // the listeners and reloads the account data.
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
