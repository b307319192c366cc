/*
 * Shows a web page in a WebView under a title bar whose right-hand text opens the partner list
 * screen. initView fills in the title bar and then calls loadInviteUrl, which turns on JavaScript
 * and zoom, installs InviteWebViewClient, shows a loading dialog and loads the fixed invite
 * address. The client sends each URL the page tries to open through handleUrl to UrlRouter,
 * dismisses the dialog when a page finishes, and on a load error hides the WebView and shows a
 * toast. onResume and onPause bracket the time the screen is visible for MobclickAgent page
 * statistics.
 */
package com.briletra.a.Store.ActivityUser;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.Webdetail.UrlRouter;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 邀请合伙人界面
 */
public class PartnerInviteActivity extends BaseActivity {
    /**
     * Taken from the runtime class, so under the injected subclass the tag reads
     * "PartnerInviteActivity_".
     */
    final String TAG = getClass().getSimpleName();
    /**
     * These three views are assigned by the subclass's onViewChanged before initView runs, and
     * initView uses them without null checks.
     */
    TextView titleText;
    TextView rightText;
    WebView webView;

    void initView() {
        titleText.setText("邀请合伙人");
        rightText.setText("我的合伙人");
        rightText.setTextSize(14);
        rightText.setTextColor(getResources().getColor(R.color.col_5B3CAA));
        rightText.setVisibility(View.VISIBLE);

        loadInviteUrl();
    }

    private class InviteWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // If the router returns true, WebView does not load the URL itself; if it returns
            // false, WebView loads it in place.
            return handleUrl(url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Runs after every finished load, including pages reached by later in-page navigation.
            LoadingDialog.create(PartnerInviteActivity.this).dismiss();
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The parameter here is named view, so webView resolves to the activity's field, not
            // the callback argument.
            webView.setVisibility(View.GONE);
            LoadingDialog.create(PartnerInviteActivity.this).dismiss();
            ToastUtils.show(PartnerInviteActivity.this, "加载失败，请重新加载！");
        }
    }

    /**
     * 处理跳转
     */
    private boolean handleUrl(String url) {
        Log.v(TAG, "url:" + url);
        return UrlRouter.open(this, url);
    }

    void iv_top_back() {
        onBackPressed();
    }

    void myPartners() {
        // Starts the injected subclass rather than the plain class so that its views get bound; no
        // extras are passed.
        IntentUtils.startActivity(this, MyPartnersActivity_.class, null);
    }

    private void loadInviteUrl() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        WebViewClient webViewClient = new InviteWebViewClient();
        webView.setWebViewClient(webViewClient);
        //加载加载框
        LoadingDialog.create(this).show();
        // The client is installed before this load, so shouldOverrideUrlLoading and onPageFinished
        // apply to the first page too.
        webView.loadUrl(Buy5Interface.PARTNERS_INVITES_URL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart so the analytics agent can pair
        // the start and end of the visit.
        MobclickAgent.onPageEnd("邀请合伙人"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("邀请合伙人"); // 统计页面
        MobclickAgent.onResume(this);
    }
}
