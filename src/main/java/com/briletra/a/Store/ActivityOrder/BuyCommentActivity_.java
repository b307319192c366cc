/*
 * Binds the review screen for BuyCommentActivity. onCreate swaps in its own notifier, registers,
 * runs the parent onCreate, restores the previous notifier and inflates buy_comment_activity. The
 * overridden setContentView then fires onViewChanged, which looks up the rating bars, texts, edit
 * box, checkbox and image container, routes back and submit taps to onViewClick, and finally calls
 * initData.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ui.widget.RatingBar;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyCommentActivity_ extends BuyCommentActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Plain Activity lookup that onViewChanged uses for every id.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    /**
     * Holds this activity's onViewChanged registration and is fired by each setContentView
     * override.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap must come before inject
        // and the restore after the parent onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.buy_comment_activity);
    }

    @Override
    public boolean onKeyDown(int k, KeyEvent e) {
        // From API level 5 the platform calls onBackPressed itself; older levels get the first
        // non-repeated back press forwarded here.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((k == KeyEvent.KEYCODE_BACK) && (e.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(k, e);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // rb1, rb2 and rb3, with their _text labels, map to the description, quality and price
        // scores that submit checks.
        descText = ((TextView) hasViews.findViewById(R.id.rb1_text));
        shopNameText = ((TextView) hasViews.findViewById(R.id.tv_good_msg));
        suggestionEdit = ((EditText) hasViews.findViewById(R.id.et_suggestion));
        qualityRating = ((RatingBar) hasViews.findViewById(R.id.rb2));
        goodPriceText = ((TextView) hasViews.findViewById(R.id.tv_good_price));
        qualityText = ((TextView) hasViews.findViewById(R.id.rb2_text));
        coverImage = ((ImageView) hasViews.findViewById(R.id.iv_good_cover));
        priceText = ((TextView) hasViews.findViewById(R.id.rb3_text));
        suggestionHint = ((TextView) hasViews.findViewById(R.id.tv_suggestion_hint));
        imageContainer = ((DragLinearView) hasViews.findViewById(R.id.dragLinearView));
        goodNumberText = ((TextView) hasViews.findViewById(R.id.tv_good_number));
        priceRating = ((RatingBar) hasViews.findViewById(R.id.rb3));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        descRating = ((RatingBar) hasViews.findViewById(R.id.rb1));
        goodNameText = ((TextView) hasViews.findViewById(R.id.tv_good_name));
        anonymousCheck = ((CheckBox) hasViews.findViewById(R.id.cb_sel));
        {
            // Back and submit share onViewClick, which tells them apart by view id.
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_submit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.fl_suggestion);
            if (view!= null) {
                // The suggestion frame gets a touch listener rather than a click listener; its
                // handling lives in SuggestionTouchListener.
                view.setOnTouchListener(new SuggestionTouchListener(this));
            }
        }
        // initData dereferences most of these fields without null checks, so the layout must
        // supply their ids before this call.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has installed the layout, so lookups see the new views.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

}
