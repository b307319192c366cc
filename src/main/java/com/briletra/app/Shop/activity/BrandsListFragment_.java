/*
 * Generated subclass of BrandsListFragment that binds the grid view and moves loading onto the
 * main thread. onCreate registers the fragment with lifecycleHelper, and onViewCreated fires it so
 * that onViewChanged binds gridView. The parent's onCreateView calls loadBrands before
 * onViewCreated has run. Because this override only posts the real load to the main looper,
 * setupList runs after the current main-thread work, by which time gridView is bound. fragmentView
 * is stored in onCreateView and cleared in onDestroyView, and findViewById reads through it.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds the views and runs loading on the main thread.
 */
public final class BrandsListFragment_
    extends BrandsListFragment
    implements HasViews, OnViewChangedListener
{

    private View fragmentView;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void loadBrands() {
        mainHandler.post(new Runnable() {


            @Override
            public void run() {
                // Deferred rather than direct: setupList uses gridView, which is only bound in
                // onViewCreated.
                BrandsListFragment_.super.loadBrands();
            }

        }
        );
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (fragmentView == null) {
            return null;
        }
        return fragmentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        fragmentView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the pull-to-refresh grid that setupList and onBrandsLoaded use.
        gridView = ((PullToRefreshGridView) hasViews.findViewById(R.id.gridView));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier here, after the view exists, is what triggers onViewChanged.
        lifecycleHelper.notifyViewChanged(this);
    }

}
