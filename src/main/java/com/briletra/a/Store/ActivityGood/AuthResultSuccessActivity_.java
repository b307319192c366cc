/*
 * Subclass of AuthResultSuccessActivity that installs the success layout, binds the title,
 * right-header, name and ID views, and routes back and right-header clicks to onViewClick.
 * onCreate makes this activity's notifier current while init_ registers the activity, restores the
 * previous notifier, then sets the layout. That setContentView notifies the listener, and
 * onViewChanged binds the fields and ends by calling loadCertInfo.
 */
package com.briletra.a.Store.ActivityGood;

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

public final class AuthResultSuccessActivity_
    extends AuthResultSuccessActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Target of the registration in init_; each setContentView overload notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From API level 5 the framework itself calls onBackPressed for the back key. On older
        // levels, the first, non-repeated press is forwarded to it here.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the notifier swap so that inflating the layout reaches onViewChanged through
        // the registered listener.
        setContentView(R.layout.auth_result_success_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        nameText = ((TextView) hasViews.findViewById(R.id.tv_auth_name));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        idCardText = ((TextView) hasViews.findViewById(R.id.tv_auth_idcard));
        // Views are looked up by id and are null when the layout lacks them; listeners are
        // attached only to non-null views.
        View iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultSuccessActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultSuccessActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // Called only after all four fields are assigned, because loadCertInfo writes to titleView
        // and rightText immediately.
        loadCertInfo();
    }

}
