/*
 * Subclass that binds the form's views and click listeners once the layout is set. onCreate
 * installs its own OnViewChangedNotifier, registers itself as a listener, runs super.onCreate,
 * restores the previous notifier and then calls setContentView. Every setContentView overload
 * notifies that notifier, which calls onViewChanged to look up the views, attach the listeners and
 * call loadCertInfo.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCertActivity_
    extends CompanyCertActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindInjections registers with whichever notifier is current, so the swap must happen
        // before it.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector_);
        bindInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs last, so onViewChanged and loadCertInfo happen only after super.onCreate has
        // finished.
        setContentView(R.layout.company_cert_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the back key is mapped to onBackPressed by hand; the event still goes
        // on to the parent handler.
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
        tv_top_title = ((TextView) finder.findViewById(R.id.tv_top_title));
        et_email = ((EditText) finder.findViewById(R.id.et_email));
        et_company_user_idcard = ((EditText) finder.findViewById(R.id.et_company_user_idcard));
        et_company_name = ((EditText) finder.findViewById(R.id.et_company_name));
        iv_top_back = ((ImageView) finder.findViewById(R.id.iv_top_back));
        et_realname = ((EditText) finder.findViewById(R.id.et_realname));
        btn_submit = ((Button) finder.findViewById(R.id.btn_submit));
        et_company_id = ((EditText) finder.findViewById(R.id.et_company_id));
        et_company_user = ((EditText) finder.findViewById(R.id.et_company_user));
        et_idcard = ((EditText) finder.findViewById(R.id.et_idcard));
        tv_top_right = ((TextView) finder.findViewById(R.id.tv_top_right));
        // Listeners are attached only to views found in the layout, and a missing view is skipped
        // instead of failing.
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new CertBackClickListener(this));
        }
        if (tv_top_right!= null) {
            tv_top_right.setOnClickListener(new CertHelpClickListener(this));
        }
        if (btn_submit!= null) {
            btn_submit.setOnClickListener(new CertSubmitClickListener(this));
        }
        // Runs after the fields are bound, because loadCertInfo writes to the title bar views.
        loadCertInfo();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change runs onViewChanged again, so the fields are rebound and loadCertInfo
        // runs again.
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
