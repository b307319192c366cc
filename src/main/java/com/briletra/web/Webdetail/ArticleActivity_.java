/*
 * Binds the article screen's views and click listeners for ArticleActivity, then starts page
 * loading. onCreate registers this object with its own notifier, and setContentView makes that
 * notifier call onViewChanged. onViewChanged binds the views, attaches the listeners and calls
 * initPage, so the page starts loading only after the layout is inflated.
 */
package com.briletra.web.Webdetail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleActivity_
    extends ArticleActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes the registration in injectDependencies land
        // on injector; the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Through the overridden setContentView, this triggers onViewChanged, which binds the
        // views and starts loading.
        setContentView(R.layout.activity_article);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms below API level 5 do not call onBackPressed themselves, so the first back key
        // press calls it here; the key is still passed on to super.
        if ((SdkVersionHelper .getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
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
    public void onViewChanged(HasViews viewFinder) {
        titleView = ((TextView) viewFinder.findViewById(R.id.tv_top_title));
        rightButton = ((TextView) viewFinder.findViewById(R.id.tv_top_right));
        backButton = ((ImageView) viewFinder.findViewById(R.id.iv_top_back));
        webView = ((WebView) viewFinder.findViewById(R.id.wb_article));
        // Listeners are attached only to views the layout actually contains.
        if (backButton!= null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
        if (rightButton!= null) {
            rightButton.setOnClickListener(new RightClickListener(this));
        }
        // Runs last so that initData and configureWebView see the bound views.
        initPage();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(((HasViews) this));
    }

}
