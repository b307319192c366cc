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

import org.a.a.c.b_2;
import org.a.a.c.c_2;

public final class BannerWebActivity_ extends BannerWebActivity implements org.a.a.c.a_2, b_2 {
    private final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        setContentView(R.layout.activity_home_banner_web);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        requestWindowFeature(1);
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
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void onViewChanged(org.a.a.c.a_2 hasViews) {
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
            if (org.a.a.c_2.a() < Build.VERSION_CODES.ECLAIR) {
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
        extends org.a.a.a.a_2<BannerWebActivity_.IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BannerWebActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BannerWebActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
