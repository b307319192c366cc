/*
 * Binds GoodSingleActivity's two grids and back button through an OnViewChangedNotifier, and then
 * calls initData. onCreate installs this instance's notifier during super.onCreate, registers
 * itself on it, restores the earlier notifier and sets good_single_activity. Each setContentView
 * override notifies listeners, so onViewChanged, and with it initData, runs while onCreate is
 * still setting the layout.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodSingleActivity_ extends GoodSingleActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned previous notifier is put back once super.onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this activity on onViewChangedNotifier_, which is the installed notifier at
        // this moment.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the setContentView override
        // below.
        setContentView(R.layout.good_single_activity);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the grids can be found by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Calls onBackPressed for the first back-key event only on SDK levels below 5, and always
        // passes the event on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These stay null if the layout lacks the ids, and initData would then fail when it sets
        // their adapters.
        editGrid = ((GridView) hasViews.findViewById(R.id.gv_edit));
        shareGrid = ((GridView) hasViews.findViewById(R.id.gv_share));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view != null) {
                // The back listener is attached only when that view exists.
                view.setOnClickListener(new GoodSingleBackClickListener(this));
            }
        }
        // Runs after both grids are bound, because initData fills them.
        initData();
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
