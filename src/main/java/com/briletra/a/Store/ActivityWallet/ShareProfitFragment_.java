/*
 * Subclass that plugs ShareProfitFragment into the AndroidAnnotations view notifier. onCreate
 * makes its own notifier current only while init_ and the parent onCreate run, then restores the
 * previous one. onCreateView records the returned root so findViewById can search it, and
 * onViewCreated tells registered listeners that the views are ready.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareProfitFragment_
    extends ShareProfitFragment
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView5 = super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        rootView5 = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
    }

    /**
     * Returns null before onCreateView and after onDestroyView, because the root is cleared there.
     */
    @Override
    public View findViewById(int id) {
        if (rootView5 == null) {
            return null;
        }
        return rootView5.findViewById(id);
    }

}
