/*
 * Binds CompanyCertStepActivity to the company_cert_step_activity layout. It assigns the three
 * DragLinearView groups, the note field and the title-bar views by id, attaches the back, help and
 * submit listeners, and then runs initViews. onCreate installs injector_ as the current notifier
 * while the parent's onCreate runs, restores the old one, and only then sets the layout. Its
 * setContentView passes this activity to injector_, which triggers onViewChanged.
 */
package com.briletra.a.Store.ActivityUser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyCertStepActivity_
        extends CompanyCertStepActivity
        implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while injector_ is current so that this activity registers on its own
        // notifier rather than on whichever notifier was current before.
        OnViewChangedNotifier oldContext = OnViewChangedNotifier.replaceNotifier(injector_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldContext);
        // Setting the layout here triggers onViewChanged, so the fields are bound only after the
        // parent's onCreate has finished.
        setContentView(R.layout.company_cert_step_activity);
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
        // onBackPressed was introduced in API level 5; on older levels a first, non-repeated back
        // press is forwarded to it, and the event still reaches super.onKeyDown.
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
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        companyUserImagesView = ((DragLinearView) hasViews.findViewById(R.id.clv20));
        otherImagesView = ((DragLinearView) hasViews.findViewById(R.id.clv30));
        // Ids clv10, clv20 and clv30 hold the company, company-user and other images, which
        // initViews pairs with request codes 1, 2 and 3.
        companyImagesView = ((DragLinearView) hasViews.findViewById(R.id.clv10));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        noteEdit = ((EditText) hasViews.findViewById(R.id.et_company_note));
        {
            if (backButton != null) {
                backButton.setOnClickListener(new StepBackClickListener(this));
            }
        }
        {
            if (rightText != null) {
                rightText.setOnClickListener(new StepHelpClickListener(this));
            }
        }
        {
            if (submitButton != null) {
                submitButton.setOnClickListener(new StepSubmitClickListener(this));
            }
        }
        // initViews uses the title views and all three image views, so it runs only after every
        // lookup above.
        initViews();
    }

}
