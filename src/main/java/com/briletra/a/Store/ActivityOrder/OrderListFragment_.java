/*
 * Extends OrderListFragment to bind its list view after the fragment's view is created and then
 * call loadOrders. onCreate makes this instance's notifier current while the listener registers
 * and the parent's onCreate runs, and then restores the previous one. onCreateView keeps the
 * parent's root view in rootView2 for findViewById. onViewCreated notifies, and onViewChanged
 * assigns listView and calls loadOrders. onDestroyView clears the stored root view.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderListFragment_
    extends OrderListFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView2;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, when no root view is
        // held.
        if (rootView2 == null) {
            return null;
        }
        return rootView2.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in injectDependencies land on this instance's notifier;
        // the saved notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's root view so that findViewById can search it.
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here runs onViewChanged after the view exists; each new view binds listView
        // again and calls loadOrders, which builds a new adapter and empty list.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        loadOrders();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's call, so lookups after the view is destroyed return null.
        rootView2 = null;
        super.onDestroyView();
    }

}
