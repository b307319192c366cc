/*
 * Subclass that binds AddGoodActivity's views and click handlers whenever the content view is set.
 * onCreate swaps in this instance's OnViewChangedNotifier so injectDependencies registers the
 * activity on it, restores the previous notifier, then sets the layout. Each setContentView
 * variant sends a notification that runs onViewChanged. onViewChanged looks up every view and
 * attaches the back and finish listeners, and only then calls init, since init uses the bound
 * picture view.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGoodActivity_
    extends AddGoodActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in injectDependencies lands on this instance's notifier; restoring the
        // previous one afterwards leaves the shared slot as it was before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged, so views are bound only
        // once the parent's onCreate has run.
        setContentView(R.layout.add_good_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the layout later rebinds the fields
        // and runs init again.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.finishButton = ((Button) hasViews.findViewById(R.id.btn_top_finish));
        this.priceInput = ((EditText) hasViews.findViewById(R.id.et_good_price));
        this.titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        this.imageView = ((DragLinearView) hasViews.findViewById(R.id.dlv));
        this.titleInput = ((EditText) hasViews.findViewById(R.id.et_good_title));
        this.linkInput = ((EditText) hasViews.findViewById(R.id.et_good_link));
        View view_btn_top_back = hasViews.findViewById(R.id.btn_top_back);
        // A listener is attached only when its view exists in the layout, so an absent view is
        // skipped instead of causing an exception.
        if (view_btn_top_back!= null) {
            view_btn_top_back.setOnClickListener(new AddGoodBackClickListener(this));
        }
        if (finishButton!= null) {
            finishButton.setOnClickListener(new AddGoodFinishClickListener(this));
        }
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, the first press of the back key is forwarded to onBackPressed by
        // hand; super.onKeyDown still runs afterwards in every case.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
