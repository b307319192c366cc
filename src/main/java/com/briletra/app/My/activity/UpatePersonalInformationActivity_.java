/*
 * AndroidAnnotations subclass for the profile field editor. onCreate sets the activity_my_gender
 * layout for both gender and nickname modes, and that content change calls onViewChanged.
 * onViewChanged binds the radio group, both radio buttons, the text box and the title, attaches
 * back and save listeners, and then runs setupViews. Launch intents target this class and must
 * carry the type extra that setupViews reads.
 */
package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpatePersonalInformationActivity_
    extends UpatePersonalInformationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes init_'s listener registration to viewNotifier_, then restores the previous
        // notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Comes after init_, because the no-title request is accepted only before content is set;
        // it also triggers the binding.
        setContentView(R.layout.activity_my_gender);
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
        genderGroup = ((RadioGroup) hasViews.findViewById(R.id.rg));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        girlButton = ((RadioButton) hasViews.findViewById(R.id.rtn_girl));
        textInput = ((EditText) hasViews.findViewById(R.id.et_text));
        boyButton = ((RadioButton) hasViews.findViewById(R.id.rtn_boy));
        {
            // Listeners are attached only for ids present in the layout; a missing view is
            // skipped.
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new PersonalInfoBackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_save);
            if (view!= null) {
                view.setOnClickListener(new PersonalInfoSaveClickListener(this));
            }
        }
        // Called last because setupViews fills the controls bound above.
        setupViews();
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
        // Below SDK 5, a first, non-repeated back key press calls onBackPressed; the event still
        // goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
