/*
 * Subclass of FxEditActivity that installs its layout, binds its eight view fields and routes back
 * and share-button clicks to onViewClick. onCreate registers the activity with its own
 * OnViewChangedNotifier while that notifier is current, puts the previous one back after
 * super.onCreate, then sets the content view. Every setContentView overload notifies the notifier,
 * which calls onViewChanged. onViewChanged binds the fields first and calls loadGoodDetail last,
 * because that method writes to titleText and shareButton.
 */
package com.briletra.a.Store.ActivityGood;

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

public final class FxEditActivity_
    extends FxEditActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listener registered in init_ and is fired by the setContentView overloads.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework only wires onBackPressed to the back key from API level 5. Below that
        // level, a first, non-repeated press is forwarded here before super handles the event.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes init_ register with this activity's notifier; the previous notifier is
        // put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after the registration above, or onViewChanged would never run and
        // loadGoodDetail would never be called.
        setContentView(R.layout.fx_edit_activity);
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
        goodTitleText = ((TextView) hasViews.findViewById(R.id.tv_good_title));
        reasonEdit = ((EditText) hasViews.findViewById(R.id.ed_reason));
        shareButton = ((Button) hasViews.findViewById(R.id.btn_start_share));
        shopNameText = ((TextView) hasViews.findViewById(R.id.tv_shop_name));
        coverView = ((ImageView) hasViews.findViewById(R.id.iv_good_cover));
        fxPriceText = ((TextView) hasViews.findViewById(R.id.tv_good_fx_price));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        goodPriceText = ((TextView) hasViews.findViewById(R.id.tv_good_price));
        View iv_top_back = hasViews.findViewById(R.id.iv_top_back);
        if (iv_top_back!= null) {
            iv_top_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FxEditActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // shareButton is bound before this check, so a layout without btn_start_share leaves it
        // null and unwired.
        if (shareButton!= null) {
            shareButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FxEditActivity_.this.onViewClick(view);
                }

            }
            );
        }
        loadGoodDetail();
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
