/*
 * Subclass that sets the auth_name_activity layout and binds AuthNameActivity's views before its
 * init runs. onCreate swaps in this instance's notifier so injectDependencies registers the
 * activity on it, and restores the previous notifier after the parent's onCreate. It then sets the
 * layout, and the resulting notification runs onViewChanged. onViewChanged looks up the name, ID
 * card, photo, example, submit and top-bar views, attaches four click listeners and finally calls
 * init.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthNameActivity_
    extends AuthNameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so views are bound only after the
        // parent's onCreate has run.
        setContentView(R.layout.auth_name_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later setContentView rebinds the views and runs init
        // again.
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
        this.rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        this.photoImage = ((ImageView) hasViews.findViewById(R.id.iv_auth_photo));
        this.titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        this.nameInput = ((EditText) hasViews.findViewById(R.id.et_auth_name));
        this.exampleImage = ((ImageView) hasViews.findViewById(R.id.iv_auth_example));
        this.submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        this.idCardInput = ((EditText) hasViews.findViewById(R.id.et_auth_idcard));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back!= null) {
            view_iv_top_back.setOnClickListener(new AuthNameBackClickListener(this));
        }
        // The submit, right-text and photo listeners go on fields bound just above, and each is
        // attached only when its view exists in the layout.
        if (this.submitButton!= null) {
            this.submitButton.setOnClickListener(new AuthSubmitClickListener(this));
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new AuthHelpClickListener(this));
        }
        if (photoImage!= null) {
            photoImage.setOnClickListener(new AuthPhotoClickListener(this));
        }
        // Called last, so init sees every field already bound.
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platform levels below 5, the first back press goes to onBackPressed; super.onKeyDown
        // still runs afterwards.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

}
