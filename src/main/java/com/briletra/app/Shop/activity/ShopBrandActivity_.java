/*
 * Subclass of ShopBrandActivity that sets the brand layout, binds its views, routes clicks and
 * starts loading. onCreate registers this activity with its own view-change notifier while the
 * parent's onCreate runs. It then restores the previous notifier and sets the layout. Every
 * setContentView overload fires the notifier, which calls onViewChanged. That binds the title bar,
 * publish layout, comment input and list, attaches onViewClicked to four click targets, and ends
 * by calling loadData, so each binding pass ends in a load.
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

public final class ShopBrandActivity_
    extends ShopBrandActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity in init_, and is the notifier that every setContentView overload
     * fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With the notifier swapped in, the registration in init_ goes to this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Starts the binding pass and so loadData; titleView, publishLayout and listView are
        // assigned before loadData reads them.
        setContentView(R.layout.activity_shop_brand);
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
        backView = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        rightView = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        publishLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_shop_brand_fabiao));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        commentInput = ((MyEditText) hasViews.findViewById(R.id.et_comment));
        // Must be bound before loadData, which adds the header and adapter to it.
        listView = ((XListView) hasViews.findViewById(R.id.listView));
        {
            // tv_call, btn_send_comment, iv_go_comment_page and the back view all share
            // onViewClicked, which switches on the clicked view's id.
            View view = hasViews.findViewById(R.id.tv_call);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopBrandActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_send_comment);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopBrandActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_go_comment_page);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopBrandActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        {
            // Reuses the already bound backView; its id iv_top_back makes onViewClicked call
            // onBackPressed.
            if (backView!= null) {
                backView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopBrandActivity_ .this.onViewClicked(view);
                    }

                }
                );
            }
        }
        // The last step of binding, so every view that loadData touches is already assigned.
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is turned into onBackPressed here; from API 5 the platform does
        // that itself, and super receives the key either way.
        if (SdkVersionHelper.getSdkInt() < 5
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
