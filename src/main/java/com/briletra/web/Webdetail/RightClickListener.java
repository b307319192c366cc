/*
 * Forwards refresh-button clicks to onViewClick, where the tv_top_right id reloads the WebView.
 */
package com.briletra.web.Webdetail;

import android.view.View;

class RightClickListener
    implements View.OnClickListener
{

    final ArticleActivity_ activity;

    RightClickListener(ArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }

}
