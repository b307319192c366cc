/*
 * Binds AddBankActivity to the add_bank_activity layout in the same pattern as the other injected
 * activities. onCreate registers this activity with its own notifier while the base onCreate runs,
 * then sets the layout, and each setContentView overload triggers onViewChanged. That method finds
 * the card list and the title, wires the back icon to iv_top_back, and then calls initView, so the
 * base class runs with those views already assigned.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.swipemenulistview.SwipeMenuListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddBankActivity_
    extends AddBankActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjection(Bundle savedInstanceState) {
        // Unlike the invite screen, this one requests no window feature.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registration in initInjection attaches to it;
        // the previous scope is restored after the base onCreate.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousScope);
        setContentView(R.layout.add_bank_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes a first back press to onBackPressed by hand on SDK levels below 5, where the
        // framework does not.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the list and title are bound here; the form views exist only after the stub is
        // inflated, so initImportPanel looks them up itself.
        cardListView = ((SwipeMenuListView) hasViews.findViewById(R.id.ls_bank));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back!= null) {
            view_iv_top_back.setOnClickListener(new BackClickListener2(this));
        }
        // initView uses cardListView and titleView without null checks.
        initView();
    }

    /**
     * Forwards taps on the back icon to iv_top_back, which finishes the activity.
     */
    private final static class BackClickListener2
        implements View.OnClickListener
    {

        private AddBankActivity_ owner_;

        private BackClickListener2(AddBankActivity_ owner) {
            owner_ = owner;
        }

        @Override
        public void onClick(View view) {
            owner_.iv_top_back();
        }

    }

}
