/*
 * Binds the shipping screen for DispatchsActivity. onCreate swaps in its own notifier, registers,
 * runs the parent onCreate, restores the previous notifier and inflates delivery_activity. Each
 * setContentView override fires onViewChanged, which looks up views into the inherited fields,
 * sends back, top-right, submit and other-express taps to onViewClick, and ends by calling
 * initData.
 */
package com.briletra.a.Store.ActivityOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DispatchsActivity_ extends DispatchsActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Plain Activity lookup used by onViewChanged for every id.
     */
    @Override
    public View findViewById(int id) { return super.findViewById(id); }

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround inject and the parent onCreate, because registration
        // goes to whichever notifier is current; restoring afterwards keeps this registration off
        // other activities' notifiers.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating here triggers onViewChanged through the setContentView override.
        setContentView(R.layout.delivery_activity);
    }

    @Override
    public boolean onKeyDown(int k, KeyEvent e) {
        // Below API level 5 the platform does not call onBackPressed, so the first non-repeated
        // back press is forwarded before normal key handling.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((k == KeyEvent.KEYCODE_BACK) && (e.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(k, e);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field whose id is missing from the layout stays null; only the four tappable views are
        // null-checked here.
        otherExpressIcon = ((ImageView) hasViews.findViewById(R.id.iv_other_express));
        titleText = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        otherExpressEdit = ((EditText) hasViews.findViewById(R.id.et_other_express));
        backButton = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        expressList = ((ListView) hasViews.findViewById(R.id.lv_express));
        otherExpressText = ((TextView) hasViews.findViewById(R.id.tv_other_express));
        otherExpressLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_other_express));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        rightText = ((TextView) hasViews.findViewById(R.id.tv_top_right));
        expressNoEdit = ((EditText) hasViews.findViewById(R.id.et_express_no));
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }
            });
        }
        if (rightText != null) {
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }
            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }
            });
        }
        // The other-express box is an EditText that also takes a click listener, so tapping it
        // clears the list choice through onViewClick.
        if (otherExpressEdit != null) {
            otherExpressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onViewClick(view);
                }
            });
        }
        // initData runs after all lookups because initList uses expressList, expressNoEdit and
        // otherExpressEdit directly.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent installs the layout so the lookups see the new views.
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
