/*
 * Builds the banner page on top of BannerWebActivity. onCreate makes this activity the view-change
 * listener; setting the layout then fires onViewChanged, which binds the title and WebView, wires
 * the back icon to click(), and finally calls init(). Each setContentView override notifies
 * listeners, so views rebind whenever the content is replaced. IntentBuilder_ starts this class
 * from a Context or from a support Fragment.
 */
package com.briletra.a.Home.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerWebActivity_ extends BannerWebActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current so the registration in init_ lands on it, and
        // the earlier notifier is restored after super.onCreate so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored triggers onViewChanged and therefore
        // init(); the view fields stay null until this call.
        setContentView(R.layout.activity_home_banner_web);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        requestWindowFeature(1);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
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
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        mWebView = ((WebView) hasViews.findViewById(R.id.webView));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        click();
                    }
                });
            }
        }
        // init() runs last because it uses mTvBarTitle and mWebView, which are bound just above.
        init();
    }

    public static BannerWebActivity_.IntentBuilder_ intent(Context context) {
        return new BannerWebActivity_.IntentBuilder_(context);
    }

    public static BannerWebActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new BannerWebActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // On versions before ECLAIR, the first, non-repeated back press calls onBackPressed
            // directly; on later versions only super.onKeyDown handles the key.
            if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
            break;
        default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BannerWebActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BannerWebActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's activity supplies the Context, so the fragment has to be attached
            // when the builder is created.
            super(fragment.getActivity(), BannerWebActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment delivers the result to the fragment's onActivityResult
            // instead of the activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
