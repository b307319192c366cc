/*
 * Shows a bundled HTML page in a WebView with JavaScript and zoom turned on. The page's JavaScript
 * callback and the title-bar right button both open the helper screen through Util.goToHelper. A
 * subclass fills the view fields before it calls init, and it routes title-bar taps to click.
 * onResume and onPause report page start and page end to MobclickAgent in matching pairs.
 */
package com.briletra.a.Certificate.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

public class AuthOrgListPageActivity extends BaseActivity {

    TextView mTvBarTitle;
    ImageView mIvBack;
    TextView mTvBarRight;

    WebView webView;

    // Exposed to the page's JavaScript under javascript_tag
    final class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void onClickInfo() {
            AuthOrgListPageActivity.this.onJsCallBack();
        }
    }

    private void initWebView(){

        WebSettings webseting = webView.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setSupportZoom(true);

        String path = "file:///android_asset/organ_score.html";
        webView.loadUrl(path);

        // The object is registered under javascript_tag, which is "infopage", so the page calls it
        // as infopage.onClickInfo().
        webView.addJavascriptInterface(new JavascriptInterface(),javascript_tag);

    }


    void init() {
        mTvBarTitle.setText("机构评分");

        initWebView();

    }


    void click(View view) {

        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.tv_bar_right:
                Util.goToHelper(this);
                break;
            default:
                break;
        }
    }


    static String javascript_tag = "infopage";
    public void onJsCallBack(){

       Util.goToHelper(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("机构评分页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("机构评分页");
        MobclickAgent.onPause(this);
    }
}
