/*
 * Keeps MyPartnerFragment's root view in rootView4 from onCreateView until onDestroyView, and
 * makes findViewById search that view. Once the view is created, injector_ is notified with this
 * fragment.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPartnerFragment_ extends MyPartnerFragment
        implements HasViews {

    private View rootView4;

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier oldContext = OnViewChangedNotifier.replaceNotifier(injector_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent reuses its first inflated view, so rootView4 may be the same view across
        // recreations.
        rootView4 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        rootView4 = null;
        super.onDestroyView();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view exists or after it is destroyed, rather than searching a
        // stale view.
        if (rootView4 == null) {
            return null;
        }
        return rootView4.findViewById(id);
    }

}
