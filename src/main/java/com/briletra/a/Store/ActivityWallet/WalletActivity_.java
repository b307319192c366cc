/*
 * Subclass of WalletActivity that binds the wallet screen's views and buttons once its layout is
 * set, then calls init(). onCreate makes its own OnViewChangedNotifier current while registering
 * itself and running the superclass onCreate, puts the old notifier back, and then sets the
 * layout. Each setContentView overload fires viewHelper, which calls onViewChanged to fill the
 * view fields, attach a listener to each button that exists and run init().
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshScrollView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalletActivity_ extends WalletActivity implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Adds this activity to the notifier current at call time, which onCreate has just set to
        // viewHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is put back after the superclass onCreate so the swap does not
        // outlast registration.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // The layout is set after the superclass onCreate, and this call is what triggers the
        // first onViewChanged.
        setContentView(R.layout.wallet_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press (repeat count 0) is routed to onBackPressed;
        // the event is passed to the superclass either way.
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
        // Each lookup is null when the layout lacks the id; the button fields are null-checked
        // below before listeners are set.
        refreshScrollView = (PullToRefreshScrollView) hasViews.findViewById(R.id.refreshScrollView);
        shareProfitText = (TextView) hasViews.findViewById(R.id.tv_share_profit);
        titleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
        smallProfitText = (TextView) hasViews.findViewById(R.id.tv_small_profit);
        addBankButton = (Button) hasViews.findViewById(R.id.btn_add_bank);
        authButton = (Button) hasViews.findViewById(R.id.btn_auth);
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new WalletBackListener(this));
        }
        // Both pairs of buttons, details and withdraw, get separate listeners, one for each income
        // type shown on the screen.
        View view_btn_check_details = hasViews.findViewById(R.id.btn_check_details);
        if (view_btn_check_details != null) {
            view_btn_check_details.setOnClickListener(new CheckDetailsListener(this));
        }
        View view_btn_check_details2 = hasViews.findViewById(R.id.btn_check_details2);
        if (view_btn_check_details2 != null) {
            view_btn_check_details2.setOnClickListener(new CheckShareDetailsListener(this));
        }
        View view_btn_withdraw = hasViews.findViewById(R.id.btn_withdraw);
        if (view_btn_withdraw != null) {
            view_btn_withdraw.setOnClickListener(new WithdrawListener(this));
        }
        View view_btn_withdraw2 = hasViews.findViewById(R.id.btn_withdraw2);
        if (view_btn_withdraw2 != null) {
            view_btn_withdraw2.setOnClickListener(new ShareWithdrawListener(this));
        }
        if (addBankButton != null) {
            addBankButton.setOnClickListener(new AddBankListener(this));
        }
        if (authButton != null) {
            authButton.setOnClickListener(new AuthListener(this));
        }
        // Called only after all views are bound and wired, so init() can use them; a later
        // setContentView repeats the whole binding.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged on the registered listener, here this activity, after the new
        // content is in place.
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
