/*
 * Subclass that sets the add_new_good_activity layout and binds AddNewGoodActivity's fields and
 * buttons once the content view exists. onCreate installs this instance's OnViewChangedNotifier
 * while injectDependencies registers the activity on it and while the parent's onCreate runs. It
 * then restores the previous notifier and sets the layout. Setting the layout sends a notification
 * that runs onViewChanged, which finds each field, attaches the freight, publish, back and
 * explanation click listeners where those views exist, and calls init last.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.widget.Topic.view.CoverLinearView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddNewGoodActivity_
    extends AddNewGoodActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        // The parent's onCreate runs here, so its EventBus registration happens before the layout
        // is set and before init runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after the notifier swap and registration; otherwise onViewChanged is not
        // reached and every field that init uses stays null.
        setContentView(R.layout.add_new_good_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so a later layout change rebinds the fields and runs init again.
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
        this.commission1Text = ((TextView) hasViews.findViewById(R.id.tv_commission1));
        this.titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        this.priceInput = ((EditText) hasViews.findViewById(R.id.ed_good_price));
        this.commission2Text = ((TextView) hasViews.findViewById(R.id.tv_commission2));
        // Cast to CoverLinearView, so the layout element with id dlv has to be of that type.
        this.imageView = ((CoverLinearView) hasViews.findViewById(R.id.dlv));
        this.stockInput = ((EditText) hasViews.findViewById(R.id.ed_good_store));
        this.fareText = ((TextView) hasViews.findViewById(R.id.tv_fare_name));
        this.titleInput = ((EditText) hasViews.findViewById(R.id.ed_good_title));
        this.contentInput = ((EditText) hasViews.findViewById(R.id.et_content));
        this.commission3Text = ((TextView) hasViews.findViewById(R.id.tv_commission3));
        this.commissionInput = ((EditText) hasViews.findViewById(R.id.ed_commission));
        View view_btn_select_freight = hasViews.findViewById(R.id.btn_select_freight);
        // Each listener is attached only if the layout contains that view, so an absent button is
        // skipped rather than causing an exception.
        if (view_btn_select_freight!= null) {
            view_btn_select_freight.setOnClickListener(new SelectFreightClickListener(this));
        }
        View view_btn_fabu_good = hasViews.findViewById(R.id.btn_fabu_good);
        if (view_btn_fabu_good!= null) {
            view_btn_fabu_good.setOnClickListener(new PublishGoodClickListener(this));
        }
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back!= null) {
            view_iv_top_back.setOnClickListener(new AddNewGoodBackClickListener(this));
        }
        View view_btn_fx_describe = hasViews.findViewById(R.id.btn_fx_describe);
        if (view_btn_fx_describe!= null) {
            view_btn_fx_describe.setOnClickListener(new FxDescribeClickListener(this));
        }
        // Runs after every field is bound, because init reads the intent, configures imageView and
        // sets the title text.
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5, the first back-key press calls onBackPressed directly; the
        // default handling still follows.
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
