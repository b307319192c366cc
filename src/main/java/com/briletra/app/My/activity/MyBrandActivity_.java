package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;

/**
 * Binds the hint, title and list after the layout is set, then calls initView.
 */
public final class MyBrandActivity_
        extends MyBrandActivity
        implements org.a.a.c.a_2, org.a.a.c.b_2 {

    private final org.a.a.c.c_2 onViewChangedNotifier_ = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate. The value returned here is passed back once
        // super.onCreate is done.
        org.a.a.c.c_2 previousNotifier = org.a.a.c.c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previousNotifier);
        // The setContentView override triggers onViewChanged, so initView and the first load start
        // inside this call.
        setContentView(R.layout.activity_my_brand);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.a.a.c_2.a() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first back press acts and repeats are ignored. super.onKeyDown
                    // still runs afterwards.
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    private void init_(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void onViewChanged(org.a.a.c.a_2 hasViews) {
        tvShowHint = ((TextView) hasViews.findViewById(R.id.tv_show_hint));
        tvTopTitle = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        lsFollowBrands = ((PullToRefreshListView) hasViews.findViewById(R.id.ls_follow_brands));
        View view_iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (view_iv_top_back != null) {
            view_iv_top_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MyBrandActivity_.this.close();
                }
            });
        }
        // Runs last because initView needs lsFollowBrands and tvTopTitle already assigned.
        initView();
    }

}
