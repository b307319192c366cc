/*
 * Wires ShareWithdrawDetailActivity to its layout through the AndroidAnnotations notifier.
 * onCreate registers this object as a view listener while its own notifier is current, runs the
 * parent onCreate, restores the previous notifier and then sets the layout. Each setContentView
 * overload fires the notifier, which calls onViewChanged to look up the views, attach click
 * listeners and finally call init, so init runs after the fields are bound.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareWithdrawDetailActivity_
    extends ShareWithdrawDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Present to satisfy HasViews; it searches the activity content as usual.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the parent onCreate, so that setup is finished before the views are bound
        // and init runs.
        setContentView(R.layout.share_withdraw_detail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for very old platform versions
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // After the manual back call, the event still goes on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView call binds the fields again and runs init again.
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
        // A view missing from the layout comes back null; only the clickable ones are checked
        // before a listener is attached.
        blankIdInput = ((EditText) hasViews.findViewById(R.id.et_blank_id));
        realnameInput = ((EditText) hasViews.findViewById(R.id.et_realname));
        iconBack = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        hintText = ((TextView) hasViews.findViewById(R.id.tv_show_hint));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        incomeText = ((TextView) hasViews.findViewById(R.id.tv_income));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        txIncomeInput = ((EditText) hasViews.findViewById(R.id.et_tx_income));
        if (iconBack != null) {
            iconBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareWithdrawDetailActivity_.this.onClick(view);
                }

            }
            );
        }
        if (rightText != null) {
            rightText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShareWithdrawDetailActivity_.this.onClick(view);
                }

            }
            );
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new InternalSubmitLister());
        }
        // Called last, so every field above is set before the parent's setup uses it.
        init();
    }

    /**
     * Sends submit clicks to the same onClick switch as the other buttons.
     */
    private class InternalSubmitLister
        implements View.OnClickListener
    {


        @Override
        public void onClick(View view) {
            ShareWithdrawDetailActivity_.this.onClick(view);
        }

    }

}
