/*
 * Subclass of EnterBrandActivity that sets its layout, finds its views and wires their clicks
 * through the AndroidAnnotations view-change notifier. onCreate swaps in this instance's notifier
 * so that init_ registers the activity with it. It then runs the parent's onCreate, restores the
 * previous notifier and sets the layout. Each setContentView overload fires the notifier, which
 * calls onViewChanged. That binds emailView and titleView, attaches the back and email click
 * handlers, and calls initTitle once the views exist.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EnterBrandActivity_
    extends EnterBrandActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity in init_, and is the notifier that every setContentView overload
     * fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is why onCreate swaps in
        // onViewChangedNotifier_ before calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is put back after super.onCreate, so the swap covers only this
        // activity's creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means binding and initTitle run only after the parent's onCreate
        // has finished.
        setContentView(R.layout.activity_enter_brand);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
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
        // The casts expect TextViews under these ids; an id missing from the layout yields null,
        // which the email block below checks.
        emailView = ((TextView) hasViews.findViewById(R.id.tv_send_emil));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            // A layout without iv_top_back skips the back handler instead of failing.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EnterBrandActivity_ .this.onBackClicked(view);
                    }

                }
                );
            }
        }
        {
            if (emailView!= null) {
                emailView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        EnterBrandActivity_ .this.onEmailClicked(view);
                    }

                }
                );
            }
        }
        // Runs after every binding above, so initTitle can use titleView.
        initTitle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API 5, where Activity has no back-key handling of its own, is the key turned
        // into onBackPressed here; super still receives the key in every case.
        if (SdkVersionHelper.getSdkInt() < 5
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
