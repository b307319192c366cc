/*
 * Forwards back-arrow clicks to ArticleActivity_.onViewClick, which dispatches on the clicked
 * view's id.
 */
package com.briletra.web.Webdetail;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final ArticleActivity_ activity;

    BackClickListener(ArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClick(view);
    }
}
