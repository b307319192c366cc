/*
 * Subclass that binds the result screen's sixteen views and three click listeners once the layout
 * is set. onCreate installs its own OnViewChangedNotifier, registers itself through
 * bindInjections, runs super.onCreate, restores the previous notifier and then sets the layout.
 * setContentView notifies that notifier, which calls onViewChanged. onViewChanged binds the views
 * and calls loadPage last, so the title and the request start only after every field is assigned.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCertResultActivity_
    extends CompanyCertResultActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come first so that the registration in bindInjections lands on injector_
        // and not on an outer notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector_);
        bindInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout last makes onViewChanged run after super.onCreate has returned.
        setContentView(R.layout.company_cert_result_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API level 5 is the back key turned into onBackPressed here; the key still
        // goes to the parent handler afterwards.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
    }

    @Override
    public void onViewChanged(HasViews finder) {
        iv_clv12 = ((ImageView) finder.findViewById(R.id.iv_clv12));
        iv_clv31 = ((ImageView) finder.findViewById(R.id.iv_clv31));
        btn_resubmit = ((Button) finder.findViewById(R.id.btn_resubmit));
        iv_clv13 = ((ImageView) finder.findViewById(R.id.iv_clv13));
        tv_show_content = ((TextView) finder.findViewById(R.id.tv_show_content));
        tv_company_name = ((TextView) finder.findViewById(R.id.tv_company_name));
        tv_company_user = ((TextView) finder.findViewById(R.id.tv_company_user));
        tv_top_right = ((TextView) finder.findViewById(R.id.tv_top_right));
        iv_top_back = ((ImageView) finder.findViewById(R.id.iv_top_back));
        iv_clv21 = ((ImageView) finder.findViewById(R.id.iv_clv21));
        tv_real_name = ((TextView) finder.findViewById(R.id.tv_real_name));
        tv_show_title = ((TextView) finder.findViewById(R.id.tv_show_title));
        iv_clv32 = ((ImageView) finder.findViewById(R.id.iv_clv32));
        iv_clv11 = ((ImageView) finder.findViewById(R.id.iv_clv11));
        tv_top_title = ((TextView) finder.findViewById(R.id.tv_top_title));
        iv_clv22 = ((ImageView) finder.findViewById(R.id.iv_clv22));
        // Listeners are attached only to views that exist in the layout, so a layout without one
        // of these ids still loads.
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new CertResultBackClickListener(this));
        }
        if (tv_top_right!= null) {
            tv_top_right.setOnClickListener(new CertResultHelpClickListener(this));
        }
        if (btn_resubmit!= null) {
            btn_resubmit.setOnClickListener(new CertResultResubmitClickListener(this));
        }
        // Must follow the lookups, because loadPage writes to tv_top_title and tv_top_right and
        // showCert later fills the other views.
        loadPage();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call repeats the binding and sends the cert request again.
        injector_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(((HasViews) this));
    }

}
