/*
 * Binds CompanyCertResultSuccessActivity to the company_cert_result_success_activity layout: it
 * looks up the result text views and title-bar views by id, attaches the resubmit, back and help
 * click listeners, and then calls loadPage. The link between layout and fields runs through
 * injector_. onCreate makes it the current OnViewChangedNotifier while the parent's onCreate runs,
 * restores the previous notifier and then sets the layout. Each setContentView overload passes
 * this activity to injector_, which leads to onViewChanged, so the fields are assigned only once a
 * layout is set, and loadPage runs after that.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCertResultSuccessActivity_
        extends CompanyCertResultSuccessActivity
        implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    /**
     * Notifier owned by this activity; init_ registers the activity on it, and each setContentView
     * overload tells it that the views changed.
     */
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injector_ is made current before init_ so that the registration in init_ lands on this
        // activity's own notifier; the previous notifier is put back right after the parent's
        // onCreate.
        OnViewChangedNotifier oldContext = OnViewChangedNotifier.replaceNotifier(injector_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldContext);
        // Setting the layout here is what triggers onViewChanged, so the fields stay unassigned
        // until this line runs.
        setContentView(R.layout.company_cert_result_success_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed was introduced in API level 5, so on older levels a first, non-repeated
        // back press is forwarded to it here; the event still reaches super.onKeyDown either way.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent from the layout; the listener blocks below
        // check for null before attaching.
        tv_company_id = ((TextView) hasViews.findViewById(R.id.tv_company_id));
        tv_real_name = ((TextView) hasViews.findViewById(R.id.tv_real_name));
        // Field names and ids differ here: tv_company_user_idacrd reads tv_company_user_id, and
        // tv_idcard below reads tv_real_name_id.
        tv_company_user_idacrd = ((TextView) hasViews.findViewById(R.id.tv_company_user_id));
        tv_top_title = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        tv_company_name = ((TextView) hasViews.findViewById(R.id.tv_company_name));
        iv_top_back = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        tv_top_right = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        tv_idcard = ((TextView) hasViews.findViewById(R.id.tv_real_name_id));
        tv_company_user = ((TextView) hasViews.findViewById(R.id.tv_company_user));
        {
            View view = hasViews.findViewById(R.id.btn_resubmit);
            if (view != null) {
                view.setOnClickListener(new ResultResubmitClickListener(this));
            }
        }
        {
            if (iv_top_back != null) {
                iv_top_back.setOnClickListener(new ResultBackClickListener(this));
            }
        }
        {
            if (tv_top_right != null) {
                tv_top_right.setOnClickListener(new ResultHelpClickListener(this));
            }
        }
        // Runs last, so every field above is already assigned when the page is filled.
        loadPage();
    }

}
