/*
 * Subclass that routes view lookups and view-change notifications through an
 * OnViewChangedNotifier. onCreate installs its own notifier only for the duration of
 * super.onCreate, so listeners registered there attach to it, and onViewCreated later notifies
 * them. findViewById searches the view returned by onCreateView and returns null before that view
 * exists and after onDestroyView.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaleServiceFragment_
    extends SaleServiceFragment
    implements HasViews
{

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();
    private View rootView_;

    public SaleServiceFragment_() {
    }

    public View findViewById(int id) {
        return rootView_ == null ? null : rootView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    public void onDestroyView() {
        // Cleared before the parent call, so lookups made during view teardown return null.
        rootView_ = null;
        super.onDestroyView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector_.notifyViewChanged(this);
    }

    private void injectArguments(Bundle savedInstanceState) {
    }

}
