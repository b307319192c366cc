/*
 * Re-enables network image loading once a page reports full progress, using the activity's
 * loadingImages flag so it runs only once each time the flag is set.
 */
package com.briletra.web.Webdetail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleChromeClient
    extends WebChromeClient
{

    final ArticleActivity activity;
    final WebView webView;

    ArticleChromeClient(ArticleActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (newProgress >= 100 && activity.loadingImages) {
            webView.getSettings().setBlockNetworkImage(false);
            activity.loadingImages = false;
        }
    }
}
