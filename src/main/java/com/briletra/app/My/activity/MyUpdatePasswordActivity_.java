/*
 * AndroidAnnotations subclass that wires MyUpdatePasswordActivity to its layout. The content view
 * set in onCreate triggers onViewChanged, which binds the title and three inputs, attaches back,
 * reset and submit listeners, and then calls setupTitle. resetAndShowMessage is overridden to post
 * its work to the main thread through handler_. The posted work reaches the parent body through
 * the private superResetAndShowMessage bridge, so a call from any thread clears the inputs on the
 * UI thread.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyUpdatePasswordActivity_
    extends MyUpdatePasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted runs on the UI thread whichever thread posts
     * it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes init_'s listener registration to viewNotifier_, and restores the previous
        // notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Must come after init_, whose window feature request is accepted only before content is
        // set.
        setContentView(R.layout.activity_my_update_password);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before any listener is attached or setupTitle runs.
        newPasswordInput = ((EditText) hasViews.findViewById(R.id.et_new_password));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        oldPasswordInput = ((EditText) hasViews.findViewById(R.id.et_original_password));
        confirmPasswordInput = ((EditText) hasViews.findViewById(R.id.et_sure_new_password));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new UpdatePasswordBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_reset_password);
            if (view!= null) {
                view.setOnClickListener(new UpdatePasswordResetClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_sure);
            if (view!= null) {
                view.setOnClickListener(new UpdatePasswordSubmitClickListener(this));
            }
        }
        setupTitle();
    }

    @Override
    public void resetAndShowMessage(String message) {
        // Posting instead of running directly means the inputs are changed only on the main
        // thread; this call returns before that happens.
        handler_.post(new UpdatePasswordRunnable(this, message));
    }

    // lets the posted runnable run the superclass implementation on the main thread
    static void callSuperResetAndShowMessage(MyUpdatePasswordActivity_ activity, String message) {
        activity.superResetAndShowMessage(message);
    }

    /**
     * What UpdatePasswordRunnable runs on the main thread: the superclass body, not the override
     * above, which would only post again.
     */
    void doResetAndShowMessage(String message) {
        superResetAndShowMessage(message);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so the views are bound again after any content change.
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first, non-repeated back key press calls onBackPressed before the event
        // goes to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.resetAndShowMessage can be named only inside an instance method of this class. This
     * private method is therefore the path the static helper and doResetAndShowMessage use to
     * bypass the posting override.
     */
    private void superResetAndShowMessage(String message) {
        super.resetAndShowMessage(message);
    }

}
