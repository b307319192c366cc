/*
 * Subclass of StoreWithdrawDetailActivity that binds the withdrawal detail screen's views and
 * click handlers, then hands control to the superclass's init(). onCreate registers this activity
 * with its own OnViewChangedNotifier while the superclass onCreate runs, then sets the layout.
 * Every setContentView overload fires that notifier, which calls onViewChanged to look up views by
 * id, attach listeners and run init(). updateCodeButton is queued on the main thread and comes
 * back through callSuperUpdateCodeButton to the superclass version.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreWithdrawDetailActivity_
        extends StoreWithdrawDetailActivity
        implements HasViews, OnViewChangedListener {

    @Override
    public View findViewById(int id) { return super.findViewById(id); }
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
     * updateCodeButton.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, so it must run after replaceNotifier in
        // onCreate for the listener to land on viewHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void callSuperUpdateCodeButton(StoreWithdrawDetailActivity_ activity, boolean isLeft) {
        activity.superUpdateCodeButton(isLeft);
    }

    @Override
    public void updateCodeButton(boolean isLeft) {
        // The update is queued rather than run inline, so the caller returns at once and the
        // button changes on a later main-thread message.
        SetLoadingRunnable setLoadingRunnable_ = new SetLoadingRunnable(this, isLeft);
        handler.post(setLoadingRunnable_);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes viewHelper current and returns the old notifier so it can be put
        // back after the superclass onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Setting the layout last means onViewChanged, and so init(), runs only after the
        // superclass onCreate has finished.
        setContentView(R.layout.store_withdraw_detail_activity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back press (repeat count 0) is sent to onBackPressed here; in
        // every case the event still goes on to the superclass.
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
        // Any of these lookups yields null if the layout lacks that id, so listeners below are
        // attached only to views that were found.
        incomeHintText = (TextView) hasViews.findViewById(R.id.tv_balance);
        amountInput = (EditText) hasViews.findViewById(R.id.et_input_price);
        blankIdText = (TextView) hasViews.findViewById(R.id.tv_bank_number);
        codeInput = (EditText) hasViews.findViewById(R.id.et_phone);
        titleView = (TextView) hasViews.findViewById(R.id.tv_top_title);
        emptyCardLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_add_blank);
        codeButton = (Button) hasViews.findViewById(R.id.btn_code);
        cardLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_blank);
        blankNameText = (TextView) hasViews.findViewById(R.id.tv_bank_name);
        realnameText = (TextView) hasViews.findViewById(R.id.tv_name);
        hintText = (TextView) hasViews.findViewById(R.id.tv_show_hint);
        rightText = (TextView) hasViews.findViewById(R.id.tv_top_right);
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new BackClickListener(this));
        }
        if (rightText != null) {
            rightText.setOnClickListener(new HelpClickListener(this));
        }
        View view_btn_submit = hasViews.findViewById(R.id.btn_submit);
        if (view_btn_submit != null) {
            view_btn_submit.setOnClickListener(new SubmitClickListener(this));
        }
        if (codeButton != null) {
            codeButton.setOnClickListener(new CodeClickListener(this));
        }
        View view_btn_add_blank = hasViews.findViewById(R.id.btn_add_blank);
        if (view_btn_add_blank != null) {
            view_btn_add_blank.setOnClickListener(new AddBlankClickListener(this));
        }
        if (cardLayout != null) {
            cardLayout.setOnClickListener(new BlankClickListener(this));
        }
        View view_btn_sure = hasViews.findViewById(R.id.btn_sure);
        if (view_btn_sure != null) {
            view_btn_sure.setOnClickListener(new SureClickListener(this));
        }
        // init() runs after all fields and listeners are set, so it can rely on the bound views.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call notifies again, so fields are rebound and init() runs again on
        // every layout change.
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

    /**
     * The static helper calls this rather than updateCodeButton, because the override would just
     * post another runnable instead of doing the update.
     */
    private void superUpdateCodeButton(boolean isLeft) {
        super.updateCodeButton(isLeft);
    }
}
