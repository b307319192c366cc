/*
 * Subclass that supplies the runtime wiring for CertNeedSelOrgActivity. It asks for a window with
 * no title and sets the activity_cert_need_sel_org layout. It then binds the four view fields and
 * the two title-bar click listeners, and calls onInit to build the organization buttons. Every
 * setContentView overload fires its own OnViewChangedNotifier, so each content change runs
 * onViewChanged again. The static intent methods return an IntentBuilder_ that starts this class
 * from a Context or from a support Fragment.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CertNeedSelOrgActivity_
    extends CertNeedSelOrgActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // previousNotifier holds what OnViewChangedNotifier.replaceNotifier returned and is passed back after super.onCreate, so
        // the swap lasts only for the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ comes before super.onCreate because requestWindowFeature must be called before any
        // content is added to the window.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, which binds the fields and then runs onInit.
        setContentView(R.layout.activity_cert_need_sel_org);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Activity.onBackPressed arrived with Eclair, so on older platforms the first back-key
        // press is routed to it by hand. The repeat-count check makes a held key fire only once.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static CertNeedSelOrgActivity_ .IntentBuilder_ intent(Context context) {
        return new CertNeedSelOrgActivity_ .IntentBuilder_(context);
    }

    public static CertNeedSelOrgActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CertNeedSelOrgActivity_ .IntentBuilder_(fragment);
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
        // btnContainer has to resolve here because onInit adds its buttons to it. mLlBack is bound
        // to back_title, while the back click listener goes on back_btn.
        btnContainer = ((LinearLayout) hasViews.findViewById(R.id.btn_container));
        mTvBarRight = ((TextView) hasViews.findViewById(R.id.tv_bar_right));
        mLlBack = ((LinearLayout) hasViews.findViewById(R.id.back_title));
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        View view_back_btn = hasViews.findViewById(R.id.back_btn);
        // A layout without back_btn skips the listener instead of crashing.
        if (view_back_btn!= null) {
            view_back_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CertNeedSelOrgActivity_ .this.click(view);
                }

            }
            );
        }
        {
            View view = hasViews.findViewById(R.id.tv_bar_right);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CertNeedSelOrgActivity_ .this.click(view);
                    }

                }
                );
            }
        }
        // onInit runs last so that btnContainer and the title TextView are already bound when it
        // fills them.
        onInit();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CertNeedSelOrgActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CertNeedSelOrgActivity_ .class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // The fragment's host activity serves as the Context, and the fragment is kept so a
            // result can be sent back to it.
            super(fragmentSupport.getActivity(), CertNeedSelOrgActivity_ .class);
            fragmentSupport_ = fragmentSupport;
        }

        @Override
        public void startForResult(int requestCode) {
            // When a fragment is set, the result goes to the fragment's onActivityResult.
            // Otherwise the base builder starts the activity from the Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
