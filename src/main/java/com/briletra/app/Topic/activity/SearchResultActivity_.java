/*
 * Final subclass that binds SearchResultActivity's views and click handlers from the
 * activity_search_result layout. onCreate installs its own notifier while it registers itself as
 * listener and runs the base onCreate, puts the previous notifier back, and then sets the layout.
 * Every setContentView overload then notifies this instance, so onViewChanged looks up the list,
 * keyword box and label row, attaches the tab and cancel clicks, and calls init last. Because init
 * runs only from there, the view fields are set before init reads them.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultActivity_
    extends SearchResultActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so init_ registers this activity
        // with onViewChangedNotifier_, and the old one can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView; the overloads below notify through
        // onViewChangedNotifier_ directly, so the restore does not affect them.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_search_result);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key (KEYCODE_BACK) on SDK versions below 5
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            this.onBackPressed();
        }
        // The key is still passed to the base class, and its result is returned in every case.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the content is set, so the lookups in onViewChanged can find the
        // layout's views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume these ids hold these view types in the layout; a mismatch throws
        // ClassCastException here.
        resultList = ((PullToRefreshListView) hasViews.findViewById(R.id.ls_search));
        keywordEdit = ((EditText) hasViews.findViewById(R.id.et_keyword));
        labelLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_label));
        View view_user = hasViews.findViewById(R.id.tv_user);
        // Each click view is optional; when an id is missing from the layout, that handler is
        // skipped.
        if (view_user!= null) {
            view_user.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultActivity_.this.showUserTab();
                }
            });
        }
        View view_cancel = hasViews.findViewById(R.id.tv_cancel);
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultActivity_.this.cancel();
                }
            });
        }
        View view_content = hasViews.findViewById(R.id.tv_content);
        if (view_content!= null) {
            view_content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tv_content selects the topic tab, while tv_user above selects the user tab.
                    SearchResultActivity_.this.showTopicTab();
                }
            });
        }
        // Runs after all fields and handlers are set, since init uses keywordEdit, resultList and
        // labelLayout.
        init();
    }

    /**
     * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
     * findViewById does not implement; this one does, with the same lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
