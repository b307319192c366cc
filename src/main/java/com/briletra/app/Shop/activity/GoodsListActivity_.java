/*
 * Subclass of GoodsListActivity that sets the goods-list layout, binds the title bar views and
 * then shows the goods fragment. onCreate registers this activity with its own view-change
 * notifier while the parent's onCreate runs, then sets the layout. Any setContentView overload
 * fires the notifier, which calls onViewChanged. Binding ends with showGoodsFragment, which adds a
 * fragment only when main_fragment is empty, so a second binding pass keeps the existing fragment.
 */
package com.briletra.app.Shop.activity;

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

public final class GoodsListActivity_
    extends GoodsListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The notifier that was current before is put back, so the swap only covers this
        // activity's creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers the first binding pass; mBundle must be set by now, because showGoodsFragment
        // passes it to the fragment as its arguments.
        setContentView(R.layout.activity_shop_brands_list);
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
        // rightView is bound but gets no listener here.
        rightView = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        backView = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        // A layout without iv_top_back leaves backView null and skips the back handler.
        if (backView!= null) {
            backView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GoodsListActivity_ .this.onBackClicked(view);
                }

            }
            );
        }
        // Called after titleView is bound, since showGoodsFragment sets the title text first.
        showGoodsFragment();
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
