/*
 * Final subclass that binds SearchUserActivity's list and keyword box and wires the cancel click
 * from the activity_search_user layout. onCreate swaps in its own notifier while registering
 * itself and running the base onCreate, restores the previous one, then sets the layout. Each
 * setContentView overload notifies this instance, and onViewChanged binds the views and calls init
 * last, so the list and edit box exist before init uses them.
 */
package com.briletra.app.Topic.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briletra.a.Topic.view.PinnedHeaderExpandableListView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchUserActivity_
    extends SearchUserActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is the one current before this activity, and it is put back
        // once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_search_user);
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
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies after the content is set, so the lookups in onViewChanged see the layout's
        // views.
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PinnedHeaderExpandableListView) hasViews.findViewById(R.id.explistview));
        keywordEdit = ((EditText) hasViews.findViewById(R.id.et_keyword));
        View view_cancel = hasViews.findViewById(R.id.tv_cancel);
        // The cancel handler is attached only when the layout has tv_cancel.
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchUserActivity_.this.cancel();
                }
            });
        }
        // Must come after the bindings above, because init adds a watcher to keywordEdit and the
        // request it starts is for this list.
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
