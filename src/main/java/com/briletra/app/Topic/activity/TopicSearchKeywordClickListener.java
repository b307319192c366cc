/*
 * Click listener bound to one keyword view: a tap opens the search result screen with that view's
 * text as the keyword extra.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class TopicSearchKeywordClickListener implements View.OnClickListener {
    final TopicSearchActivity activity;
    final TextView keywordView;

    TopicSearchKeywordClickListener(TopicSearchActivity activity, TextView keywordView) {
        this.activity = activity;
        this.keywordView = keywordView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchResultActivity_.class);
        // The text is read at click time, so the view's current text is what gets searched.
        intent.putExtra("keyword", keywordView.getText().toString());
        activity.startActivity(intent);
    }
}
