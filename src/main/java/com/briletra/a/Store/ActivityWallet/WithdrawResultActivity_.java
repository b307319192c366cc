/*
 * Subclass of WithdrawResultActivity that binds the result screen's text views and top bar clicks
 * once the layout is set, then starts loading with loadDetail. onCreate makes its own
 * OnViewChangedNotifier current while it registers itself and the superclass onCreate runs, then
 * restores the previous notifier and sets the layout. Each setContentView overload fires
 * viewHelper, which calls onViewChanged to assign the fields, attach the back and help listeners,
 * and call loadDetail.
 */
package com.briletra.a.Store.ActivityWallet;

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

public final class WithdrawResultActivity_
        extends WithdrawResultActivity
        implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registration goes to the notifier current at that moment, which is why onCreate swaps in
        // viewHelper before calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The old notifier is kept so it can be restored once the superclass onCreate returns.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout after the superclass onCreate triggers onViewChanged, so loadDetail
        // runs with a fully created activity.
        setContentView(R.layout.withdraw_result_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press (repeat count 0) is routed to onBackPressed; the
        // event still goes to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0 ) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are null if the layout has no matching id; bindPurse later writes to them
        // without checks.
        resultView = (TextView) hasViews.findViewById(R.id.tv_withdraw_result);
        priceView = (TextView) hasViews.findViewById(R.id.tv_withdraw_price);
        titleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
        stateView = (TextView) hasViews.findViewById(R.id.tv_withdraw_state);
        rightView = (TextView) hasViews.findViewById(R.id.tv_top_right);
        reasonView = (TextView) hasViews.findViewById(R.id.tv_withdraw_fail);
        timeView = (TextView) hasViews.findViewById(R.id.tv_time);
        bankNumberView = (TextView) hasViews.findViewById(R.id.tv_blank_number);
        bankNameView = (TextView) hasViews.findViewById(R.id.tv_blank_name);
        nameView = (TextView) hasViews.findViewById(R.id.tv_user_name);
        // Only the back arrow and the right-hand text get listeners, and each is attached only if
        // its view was found.
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new ResultBackListener(this));
        }
        if (rightView != null) {
            rightView.setOnClickListener(new ResultHelpListener(this));
        }
        // Runs after every field is assigned, and again on each later setContentView, which would
        // send the request again.
        loadDetail();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged on this activity after the new content is attached, so lookups see
        // the new views.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }
}
