/*
 * Subclass of WelcomeActivity that binds its view fields and click and touch listeners from the
 * activity_welcome layout, then calls init(). onCreate swaps in this instance's
 * OnViewChangedNotifier, registers itself and hides the title bar before the base onCreate runs.
 * It then restores the previous notifier and sets the content view, whose override fires
 * onViewChanged. IntentBuilder_ builds intents that start this class from a Context or a support
 * Fragment.
 */
package com.briletra.a.jewelryfans;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The static notifier is swapped so that registerOnViewChangedListener in init_ adds this
        // activity to onViewChangedNotifier_; the previous notifier is put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers notifyViewChanged, so view binding and init() happen at
        // the very end of onCreate.
        setContentView(R.layout.activity_welcome);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // requestWindowFeature has to run before any content view is set, so init_ comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_welcome, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each setContentView overload notifies listeners, so setting content again would rebind every
     * field and run init() again.
     */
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
        // An id missing from the layout leaves its field null; the click and touch listeners below
        // are attached only when their view exists.
        mViewFlipper = ((ViewFlipper) hasViews.findViewById(R.id.welcome_view));
        mDotsLayout = ((LinearLayout) hasViews.findViewById(R.id.welcome_dots));
        mSimpleWelcomePage = ((RelativeLayout) hasViews.findViewById(R.id.simple_welcome_page));
        View view_btn_start = hasViews.findViewById(R.id.btn_start);

        if (view_btn_start!= null) {
            view_btn_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WelcomeActivity_.this.click(view);
                }
            });
        }
        if (mViewFlipper!= null) {
            mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Forwards raw touches to onTouch, whose return value decides whether the
                    // flipper consumes the event.
                    return WelcomeActivity_.this.onTouch(motionEvent);
                }
            });
        }
        // Called last so the delayed runnables posted by init() find every field already assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<WelcomeActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WelcomeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), WelcomeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's
            // onActivityResult; a builder made from a Context uses the base start instead.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
