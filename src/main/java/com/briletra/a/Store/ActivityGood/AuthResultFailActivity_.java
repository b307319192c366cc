/*
 * Subclass of AuthResultFailActivity that installs the failure layout, binds its six view fields
 * and sends clicks on the back, submit and right-header views to onViewClick. During onCreate,
 * this activity's notifier is current only while init_ registers the activity as a listener. The
 * setContentView call afterwards notifies that notifier, which calls onViewChanged. onViewChanged
 * binds every field before it calls loadCertInfo, so the request and its later callback find the
 * views in place.
 */
package com.briletra.a.Store.ActivityGood;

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

public final class AuthResultFailActivity_
    extends AuthResultFailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the registration made in init_ and is notified by each setContentView overload
     * below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed for the back key. A first,
        // non-repeated press is forwarded to it here, and the event still goes on to super.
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
        // Restoring the previous notifier limits this activity's notifier to the one registration
        // done in init_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers onViewChanged. If this ran before init_, the fields
        // would stay unbound and loadCertInfo would never be called.
        setContentView(R.layout.auth_fail_activity);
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
        photoView = ((ImageView) hasViews.findViewById(R.id.iv_auth_photo));
        reasonText = ((TextView) hasViews.findViewById(R.id.tv_auth_reason));
        idCardText = ((TextView) hasViews.findViewById(R.id.tv_auth_idcard));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        nameText = ((TextView) hasViews.findViewById(R.id.tv_auth_name));
        View iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultFailActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // btn_submit is not kept in a field, only given a listener. Like the other views, it is
        // skipped when the layout lacks it.
        View btn_submit = hasViews.findViewById(R.id.btn_submit);
        if (btn_submit!= null) {
            btn_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultFailActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (rightText!= null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AuthResultFailActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // Runs last, after every lookup above, because loadCertInfo uses titleText and rightText
        // without null checks.
        loadCertInfo();
    }

}
