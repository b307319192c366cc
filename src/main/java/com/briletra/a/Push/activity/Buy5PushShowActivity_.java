package com.briletra.a.Push.activity;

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

public  final class Buy5PushShowActivity_
    extends Buy5PushShowActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * The value returned by OnViewChangedNotifier.replaceNotifier(viewHelper) goes back to OnViewChangedNotifier.replaceNotifier right after super.onCreate, so
     * the change wraps only this activity's creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectViews(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Every setContentView override passes this activity to viewHelper.a once the layout is
        // set. That route leads to onViewChanged and so to bindContent.
        setContentView(R.layout.activity_push_show);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBackPressed only on its first, non-repeated press and only while
        // SdkVersionHelper.getSdkInt() is below 5. The event still reaches super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectViews(Bundle savedInstanceState) {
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

    /**
     * titleView and contentView must exist in the layout, since bindContent uses them without
     * checks. The back button gets its listener only if it is found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    	contentView = ((TextView) hasViews.findViewById(R.id.tv_push_content));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        if (backButton!= null) {
        	backButton.setOnClickListener(new PushShowClickListener(this));
        }
        bindContent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(((HasViews) this));
    }

}
