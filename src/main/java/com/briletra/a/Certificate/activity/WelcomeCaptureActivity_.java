/*
 * Binds the welcome-capture screen's views and click handlers once its layout is set, and builds
 * intents that launch the screen. onCreate swaps in this activity's own OnViewChangedNotifier so
 * that init_ registers the activity as its listener, runs the superclass onCreate, then restores
 * the previous notifier before calling setContentView. Each setContentView overload then notifies
 * that notifier, which calls onViewChanged. onViewChanged looks up the five views, routes four of
 * them to the inherited click method and finally calls init. IntentBuilder_ starts the screen from
 * either a Context or a support Fragment.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeCaptureActivity_
    extends WelcomeCaptureActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only listeners registered while it is the current notifier, which is
     * during onCreate, receive its view-changed events.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which works only because onCreate has just
        // made onViewChangedNotifier_ current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs before any layout is set, so the view fields are still unbound while the superclass
        // onCreate executes.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the overridden setContentView notifies
        // onViewChangedNotifier_ directly, so binding still happens here.
        setContentView(R.layout.activity_welcome_capture);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms (before API 5) do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
            onBackPressed();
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
        // Each lookup yields null when the layout has no view with that id, which the null checks
        // below guard against.
        mIvToQr = ((ImageView) hasViews.findViewById(R.id.iv_wel_toqr));
        mIvBack = ((ImageView) hasViews.findViewById(R.id.back_btn));
        mTvBarRight = ((TextView) hasViews.findViewById(R.id.tv_bar_right));
        mBtnCustom = ((Button) hasViews.findViewById(R.id.btn_wel_custom));
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All four listeners forward the clicked view to the same inherited click
                    // method.
                    WelcomeCaptureActivity_.this.click(view);
                }

            });
        }
        if (mTvBarRight != null) {
            mTvBarRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WelcomeCaptureActivity_.this.click(view);
                }

            });
        }
        if (mBtnCustom != null) {
            mBtnCustom.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WelcomeCaptureActivity_.this.click(view);
                }

            });
        }
        if (mIvToQr != null) {
            mIvToQr.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WelcomeCaptureActivity_.this.click(view);
                }

            });
        }
        // Runs last, so init sees every view field already assigned, or null where the view is
        // absent.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Triggers onViewChanged on listeners registered with this notifier; the other two
        // overloads do the same after their super call.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, WelcomeCaptureActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its getActivity supplies the Context the intent
            // is built with.
            super(fragment.getActivity(), WelcomeCaptureActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the result is delivered to that fragment's onActivityResult;
            // otherwise the base builder handles the start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
