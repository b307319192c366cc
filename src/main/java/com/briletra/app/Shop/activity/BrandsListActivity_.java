/*
 * Generated subclass of BrandsListActivity that sets the layout and then binds the views. onCreate
 * makes lifecycleHelper the current OnViewChangedNotifier while init_ and the parent's onCreate
 * run, so the registration in init_ lands on this activity's own helper. It then restores the
 * previous notifier and sets the layout. Each setContentView overload fires the helper, which
 * calls onViewChanged. onViewChanged looks up the views, wires the back button and only then calls
 * showBrandsFragment, so titleView is bound before the title is written.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that sets the layout and binds its views.
 */
public final class BrandsListActivity_
    extends BrandsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered while it is the current notifier; each activity instance
     * has its own.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap both init_ and super.onCreate, and be undone before setContentView,
        // or the registration would land on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the swap is undone, is what triggers onViewChanged
        // through the overridden setContentView.
        setContentView(R.layout.activity_shop_brands_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // platforms before API 5 do not route the back key to onBackPressed()
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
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
        // findViewById returns null for an id missing from the layout; only backButton is checked
        // before use.
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        rightView = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        if (backButton != null) {
            backButton.setOnClickListener(new BrandsListClickListener(this));
        }
        // Runs after the title view is bound, because showBrandsFragment writes into it.
        showBrandsFragment();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so views are re-bound whichever form of setContentView is used.
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper.notifyViewChanged(this);
    }

}
