/*
 * AndroidAnnotations subclass that sets the ring-size layout and binds UserRingSizeActivity's view
 * fields. onCreate installs its notifier around super.onCreate and then calls setContentView.
 * Every setContentView overload fires the notifier, so onViewChanged looks up the views, attaches
 * the four click listeners and finally runs initViews. Any later setContentView call would rebind
 * the views and rerun initViews as well.
 */
package com.briletra.a.Tools.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ui.widget.numberpicker.RingSizePicker;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserRingSizeActivity_ extends UserRingSizeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping the static notifier in only around init_ and super.onCreate makes init_'s
        // registration land on this activity's notifier, then restores whatever notifier was
        // active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored, and it still reaches onViewChanged
        // because this activity's own notifier holds the registered listener.
        setContentView(R.layout.activity_user_ring_size);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The platform only dispatches Activity.onBackPressed from API level 5, so older releases
        // call it here on the first back press, not on key repeats.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id)
    {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {

        titleText = (TextView) hasViews.findViewById(R.id.tv_bar_title);
        getSizeButton = (TextView) hasViews.findViewById(R.id.tv_ring_size_get);
        sizeText = (TextView) hasViews.findViewById(R.id.tv_ring_size);
        saveButton = (Button) hasViews.findViewById(R.id.btn_ring_size_save);
        circleView = (ImageView) hasViews.findViewById(R.id.iv_circle);
        diameterText = (TextView) hasViews.findViewById(R.id.tv_diameter);
        sizePicker = (RingSizePicker) hasViews.findViewById(R.id.np_ring_size);
        rootLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_ring_size_root);
        rightText = (TextView) hasViews.findViewById(R.id.tv_bar_right);
        backTitleLayout = (LinearLayout) hasViews.findViewById(R.id.back_title);
        // The back button is kept only as a local, because it is needed just to attach its
        // listener.
        View backButton = hasViews.findViewById(R.id.back_btn);

        if (backButton != null)
        {
            backButton.setOnClickListener(new BackClickListener(this));
        }

        if (rightText != null)
        {
            rightText.setOnClickListener(new RightClickListener(this));
        }
        if (saveButton != null)
        {
            saveButton.setOnClickListener(new SaveClickListener(this));
        }
        if (getSizeButton != null)
        {
            getSizeButton.setOnClickListener(new GetSizeClickListener(this));
        }

        // initViews runs last, once every field above has been looked up.
        initViews();
    }

}
