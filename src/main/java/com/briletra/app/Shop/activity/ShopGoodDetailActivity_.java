/*
 * Subclass started in place of ShopGoodDetailActivity: it binds the layout's views into the
 * parent's fields, attaches click listeners and then starts loading. onCreate swaps in its own
 * OnViewChangedNotifier while the parent's onCreate runs, registering itself as the listener, then
 * restores the previous notifier and sets the layout. Each setContentView overload notifies that
 * notifier, which calls onViewChanged, so the views are bound before loadGoodDetail runs.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopGoodDetailActivity_
    extends ShopGoodDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps injectBundle and super.onCreate so the registration lands on this
        // activity's notifier, not on the one active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_shop_good_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies, so another setContentView call would bind the views again and
        // call loadGoodDetail again.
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

    private void injectBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not send the back key to onBackPressed, so a first,
        // non-repeated press is forwarded by hand; the key still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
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
        // Views absent from the layout stay null, and the null checks below skip their listeners.
        callView = ((ImageView) hasViews.findViewById(R.id.tv_call));
        listView = ((XListView) hasViews.findViewById(R.id.listView));
        backView = ((ImageView) hasViews.findViewById(R.id.iv_back));
        shareView = ((ImageView) hasViews.findViewById(R.id.iv_share));
        fabiaoLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_shop_brand_fabiao));
        commentEdit = ((MyEditText) hasViews.findViewById(R.id.et_comment));
        sendCommentView = ((TextView) hasViews.findViewById(R.id.btn_send_comment));
        {
            View view = hasViews.findViewById(R.id.iv_go_comment_page);
            if (view!= null) {
                view.setOnClickListener(new ShopGoodDetailGoCommentClickListener(this));
            }
        }
        if (callView!= null) {
            callView.setOnClickListener(new ShopGoodDetailCallClickListener(this));
        }
        if (sendCommentView!= null) {
            sendCommentView.setOnClickListener(new ShopGoodDetailSendCommentClickListener(this));
        }
        if (backView!= null) {
            backView.setOnClickListener(new ShopGoodDetailBackClickListener(this));
        }
        if (shareView!= null) {
            shareView.setOnClickListener(new ShopGoodDetailShareClickListener(this));
        }
        // Runs last, after listView and commentEdit are assigned, because loadGoodDetail adds a
        // header view to listView.
        loadGoodDetail();
    }

}
