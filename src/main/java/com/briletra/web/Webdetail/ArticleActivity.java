/*
 * Shows one article in a WebView, taking the URL and title from the activity bundle and loading
 * behind a loading dialog. Links go to LinkHandler first, and the WebView loads only those it does
 * not consume. Each finished page gets a script from assets injected, and then the WebView is
 * shown. loadingImages is shared with ArticleChromeClient, and initPage must run after the views
 * are bound.
 */
package com.briletra.web.Webdetail;

import android.annotation.SuppressLint;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

public class ArticleActivity extends BaseActivity {

    private static String TAG = "ArticleActivity";

    TextView titleView;

    TextView rightButton;

    ImageView backButton;

    WebView webView;

    /**
     * Cleared after the first onPageFinished, so each activity instance gets exactly one automatic
     * reload.
     */
    private boolean firstLoad = true;
    String articleUrl;
    String articleTitle;

    /**
     * Set while network images should be re-enabled on full load; ArticleChromeClient reads it and
     * clears it when progress reaches 100.
     */
    boolean loadingImages = false;

    private boolean handleUrl(String url) {
        Log.v(TAG, "url:" + url);

        // Returning true tells the WebView the link was consumed, so it does not navigate; false
        // lets it load the URL itself.
        return LinkHandler.handleLink(this, url);
    }

    private void initData() {
        articleUrl = mBundle.getString("article_url");
        articleTitle = mBundle.getString("article_title", "");

        titleView.setText(articleTitle);

        rightButton.setText("刷新");
    }

    private void reloadPage() {
        webView.reload();
    }

    /**
     * Needs titleView, rightButton and webView already bound, because initData and
     * configureWebView use them.
     */
    void initPage() {
        getSwipeBackLayout().setEnableGesture(false);
        initData();

        configureWebView(webView);
        // The dialog stays up until onPageFinished or onReceivedError dismisses it.
        LoadingDialog.getInstance(this).showWithMessage("");
        webView.loadUrl(articleUrl);
    }

    /**
     * Shared click handler for the back arrow and the refresh button; any other id is ignored.
     */
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.onBackPressed();
                break;

            case R.id.tv_top_right:
                reloadPage();
                break;
        }
    }

    @SuppressLint("JavascriptInterface")
    void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        // 优先加载正文
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        // Tells ArticleChromeClient to call setBlockNetworkImage(false) the first time progress
        // reaches 100.
        loadingImages = true;

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);

        String dir = this.getApplicationContext().getDir("database", ContextWrapper.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);

        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webView.addJavascriptInterface(new JsReturnBridge(), "jsReturn");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new ArticleWebViewClient());
        // Page events go to the inner client, and progress goes to ArticleChromeClient, which
        // shares loadingImages with this activity.
        webView.setWebChromeClient(new ArticleChromeClient(this, webView));
    }

    class JsReturnBridge {

    }

    private GestureDetector.OnGestureListener gestureListener = new ArticleGestureListener(this);

    private class ArticleWebViewClient extends WebViewClient{
        @Override
        public void onLoadResource(WebView view, String s) {
            super.onLoadResource(view, s);
        }
        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);

            String js="";
            try {
                // The asset is read whole into a buffer sized by available() and decoded as GB2312
                // into the script string.
                InputStream in=getAssets().open("jquerytouchSwipemin.js");
                /*读取二进制流，返回字节数*/
                int length=in.available();

                /*构建相等长度字节数组*/
                byte[] buffer=new byte[length];

                in.read(buffer);

                in.close();
                js=new String(buffer, "GB2312");

            }
            catch (IOException e)
            {
                // If reading fails, js stays empty, and the line below still loads a bare
                // "javascript:" URL.
                ToastUtils.show(ArticleActivity.this,"javascript加载失败");
            }
            webView.loadUrl("javascript:"+js);

            webView.setVisibility(View.VISIBLE);
            LoadingDialog.getInstance(ArticleActivity.this).dismiss();


            // The first completion reloads once; the second finds firstLoad false and stops, so
            // the reload does not repeat.
            if (firstLoad) {
                firstLoad = false;
                webView.reload();
            }
        }

        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the page and clears the dialog; a later load through the refresh button makes
            // the page visible again in onPageFinished.
            webView.setVisibility(View.GONE);
            LoadingDialog.getInstance(ArticleActivity.this).dismiss();
            ToastUtils.show(ArticleActivity.this,"加载失败，请重新加载！");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            return handleUrl(s);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing for the analytics agent is paired here and in onResume under the same page
        // name.
        MobclickAgent.onPageEnd("终端页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("终端页");
    }
}
