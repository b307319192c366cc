/*
 * Shows the web page of a Banner received as the "banner" intent extra, with the banner's title in
 * the top bar. The WebView runs JavaScript, sends link navigations through LinkHandler, and
 * exposes a bridge so page script can open the helper screen through Util.goToHelper. A loading
 * dialog covers the load until the page finishes or fails, and Umeng records the visit between
 * onResume and onPause. The view fields must already be set when init runs.
 */
package com.briletra.a.Home.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.Banner;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.web.Webdetail.LinkHandler;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.umeng.analytics.MobclickAgent;

public class BannerWebActivity extends BaseActivity
{
    TextView mTvBarTitle;
    WebView mWebView;
    /**
     * Name under which the bridge object is visible to page script, so the page calls
     * infopage.onClickInfo().
     */
    static String javascript_tag = "infopage";
    Banner banner;
    final String TAG=getClass().getSimpleName();

    void init()
    {
        Bundle b = this.getIntent().getExtras();
        if (b != null)
        {
            banner = (Banner) b.getSerializable("banner");
            mTvBarTitle.setText(banner.getTitle());
        }
        initWebView();
    }

    private void initWebView()
    {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // The bridge is added before loadUrl because WebView injects it only into pages loaded
        // after the call.
        mWebView.addJavascriptInterface(new JavascriptInterface(), javascript_tag);
        mWebView.setWebViewClient(new SampleWebViewClient());
        LoadingDialog.getInstance(this).showWithMessage("正在加载...");
		mWebView.loadUrl(banner.getUrl());
    }
    private class SampleWebViewClient extends WebViewClient
    {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning true tells the WebView the handler took the URL and it must not load it;
            // false lets the WebView navigate there itself.
            return protocol(url);
        }

        @Override
        public void onLoadResource(WebView view, String url)
        {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            LoadingDialog.getInstance(BannerWebActivity.this).dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On an error the WebView is hidden and the dialog dismissed, so the user sees the
            // toast rather than an error page.
            mWebView.setVisibility(View.GONE);
            LoadingDialog.getInstance(BannerWebActivity.this).dismiss();
            ToastUtils.show(BannerWebActivity.this, "加载失败，请重新加载！");
        }
    }
    private boolean protocol(String url)
    {
        Log.v(TAG, "url:" + url);
        return LinkHandler.handleLink(this, url);
    }
    final class JavascriptInterface
    {
        @android.webkit.JavascriptInterface
        public void onClickInfo()
        {
            onJsCallBack();
        	
        }
    }
    
    public void onJsCallBack()
    {	
    	Util.goToHelper(this);

    }

	void click()
	{
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// The page name must match the one given to onPageStart in onResume so Umeng can pair the
		// start and end of each visit.
		MobclickAgent.onPageEnd("广告图展示页");
        MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("广告图展示页");
        MobclickAgent.onResume(this);
	}
	
}
